// Stand-in for WorldGuard (see README.md).
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Arrays;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    // The server has one world
    private final RegionManager regionManager = new RegionManager();

    public RegionManager getRegionManager(World world) {
        return regionManager;
    }

    @Override
    public void onEnable() {
        // region ID X1 Y1 Z1 X2 Y2 Z2
        getCommand("region").setExecutor((sender, command, label, args) -> {
            regionManager.addRegion(new ProtectedRegion(args[0], Arrays.stream(args, 1, 7).mapToInt(Integer::parseInt).toArray()));
            return true;
        });
    }
}
