// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Scanner;

import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class adds its own plugin loading, spawn simulation and
 * console loop.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        // Only world and world_nether exist, as a new record on each call; any other name gives
        // null.
        return name.matches("world|world_nether") ? new World(name) : null;
    }

    public void loadPlugin(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        // findResource: the stubs jar on the class path holds a plugin.yml too
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(jar.getParentFile(), description.getName()));
        pluginManager.enablePlugin(plugin);
    }

    // spawn TYPE REASON X Y Z: true if a listener cancelled it
    public boolean spawn(String... words) throws ReflectiveOperationException {
        EntityType type = EntityType.valueOf(words[1]);
        // Spawns always use world, whatever the words say.
        CreatureSpawnEvent event = new CreatureSpawnEvent(() -> type,
                new Location(getWorld("world"), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5])),
                CreatureSpawnEvent.SpawnReason.valueOf(words[2]));
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String arg : args) {
            server.loadPlugin(new File(arg));
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("spawn")) {
                System.out.println(words[1] + (server.spawn(words) ? " cancelled" : " spawned"));
            } else if (!server.pluginManager.dispatchCommand(System.out::println, line)) {
                System.out.println("Unknown command.");
            }
        }
    }
}
