/*
 * Holds the state shared by the listener and the command: the entity types whose spawns are
 * blocked and the WorldGuard regions exempt from that. On enable it checks for WorldGuard first,
 * and only if present registers MobListener and the executor, writes the default config and fills
 * both sets from the "prohibited_mobs" and "ignored_regions" keys. Each loader builds a temporary
 * set and swaps it in, so both can be rerun on reload.
 */
package me.daltaza.lpsz;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.TreeSet;
import java.util.logging.Level;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public Plugin worldGuard;
    public TreeSet<EntityType> prohibitedMobs;
    public TreeSet<ProtectedRegion> ignoredRegions;

    @Override
    public void onEnable() {
        // Initialize fields
        prohibitedMobs = new TreeSet<>();
        ignoredRegions = new TreeSet<>();
        worldGuard = getWorldGuard();
        // Is the worldguard plugin present?
        if (worldGuard == null) {
            getLogger().severe("Missing mandatory dependency: Worldguard plugin.");
            this.getServer().getPluginManager().disablePlugin(this);
        } else {
            // Register event handler
            this.getServer().getPluginManager().registerEvents(new MobListener(this), this);
            // Load command processor
            this.getCommand("lpsz").setExecutor(new LpszCommandExecutor(this));
            // Load configuration file
            saveDefaultConfig();
            // Load mob list
            loadProhibitedMobList();
            // Load ignored regions
            loadIgnoredRegions();
        }
    }

    @Override
    public void onDisable() {
    }

    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
        // Returns null both when no plugin named "WorldGuard" is loaded and when the one by that
        // name isn't a WorldGuardPlugin.
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }
        return (WorldGuardPlugin) plugin;
    }

    public boolean loadProhibitedMobList() {
        boolean ret = true;
        TreeSet<EntityType> tempProhibitedMobs = new TreeSet<>();
        // Each name must match an EntityType constant exactly, e.g. "ZOMBIE"; valueOf is
        // case-sensitive, so "zombie" is logged and skipped.
        for (String mobName : getConfig().getStringList("prohibited_mobs")) {
            try {
                tempProhibitedMobs.add(EntityType.valueOf(mobName));
            } catch (IllegalArgumentException ex) {
                getLogger().warning("Invalid value in configuration file: ".concat(mobName));
            }
        }
        // We make no sense if prohibited mob list loading fails
        if (tempProhibitedMobs.isEmpty()) {
            getLogger().severe("This plugin make no sense without a prohibited mob list, new configuration will not be loaded.");
            ret = false;
        } else {
            prohibitedMobs = tempProhibitedMobs;
        }
        return ret;
    }

    public boolean loadIgnoredRegions() {
        boolean ret = true;
        WorldGuardPlugin wgp = getWorldGuard();
        World world;
        RegionManager rm;
        ProtectedRegion pr;
        TreeSet<ProtectedRegion> tempIgnoredRegions = new TreeSet<>();
        // Entries have the form "world.region". A malformed one aborts the whole load and keeps
        // the old set, while a missing world or region only skips that entry and returns false,
        // still replacing the set with the valid entries.
        for (String regionName : getConfig().getStringList("ignored_regions")) {
            // "world.spawn" splits into two parts and passes; "spawn" (one part) or "a.b.c"
            // (three) fails.
            if (regionName.split("\\.").length != 2) {
                getLogger().log(Level.WARNING, "The configured region {0} is not valid!", regionName);
                getLogger().info("Ignored regions configuration will NOT be loaded.");
                getLogger().info("The correct sintax for this key is: [world.region_name, world.region_name2, world2.region_name, ...]");
                return false;
            }
            world = getServer().getWorld(regionName.split("\\.")[0]);
            if (world == null) {
                getLogger().log(Level.WARNING, "The configured region {0} has a non-existent world name. It will be ignored!", regionName);
                ret = false;
                continue;
            }
            rm = wgp.getRegionManager(world);
            pr = rm.getRegion(regionName.split("\\.")[1]);
            if (pr == null) {
                getLogger().log(Level.WARNING, "The configured region {0} has a non-existent region name. It will be ignored!", regionName);
                ret = false;
                continue;
            }
            tempIgnoredRegions.add(pr);
        }
        ignoredRegions = tempIgnoredRegions;
        return ret;
    }

    public String getPluginFullDescription() {
        // Builds the description's full name, then " by " and the first author listed in the
        // plugin description.
        return getDescription().getFullName().concat(" by ".concat(getDescription().getAuthors().get(0)));
    }

}
