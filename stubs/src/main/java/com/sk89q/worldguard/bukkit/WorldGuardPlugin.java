// Stand-in for WorldGuard.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    private final Map<World, RegionManager> regionManagers = new HashMap<>();

    public RegionManager getRegionManager(World world) {
        return regionManagers.computeIfAbsent(world, key -> new RegionManager());
    }

    @Override
    public void onEnable() {
        // region ID X1 Y1 Z1 X2 Y2 Z2 WORLD
        getCommand("region").setExecutor((sender, command, label, args) -> {
            // Takes an ID, six corners and a world here; WorldGuard's region define uses a
            // WorldEdit selection.
            getRegionManager(getServer().getWorld(args[7])).addRegion(new ProtectedRegion(args[0], Arrays.stream(args, 1, 7).mapToInt(Integer::parseInt).toArray()));
            return true;
        });
    }
}
