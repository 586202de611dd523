// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) {
        this.yaml = new Yaml().load(in);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    public String getFullName() {
        return getName() + " v" + yaml.get("version");
    }

    public List<String> getAuthors() {
        return (List<String>) yaml.get("authors");
    }

    /**
     * Gives only the command names; Bukkit's returns a map from each name to its settings.
     */
    public Set<String> getCommands() {
        return ((Map<String, Object>) yaml.get("commands")).keySet();
    }
}
