// Stand-in for WorldGuard.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId(), region);
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id);
    }

    /**
     * Returns a plain list, where WorldGuard returns an ApplicableRegionSet.
     */
    public List<ProtectedRegion> getApplicableRegions(Location location) {
        return regions.values().stream()
                .filter(region -> region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ())).toList();
    }
}
