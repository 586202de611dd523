// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values = Map.of();

    // A missing file gives an empty configuration
    public FileConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) {
                this.values = map;
            }
        } catch (IOException ex) {
        }
    }

    public List<String> getStringList(String key) {
        // Every item becomes text, nested maps too; Bukkit keeps only strings and primitive
        // values.
        return values.get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
