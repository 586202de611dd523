/*
 * Cancels natural and default spawns of prohibited mob types inside any WorldGuard region, unless
 * the spawn block lies in one of Main's ignored regions. Main's sets are read on every event, so a
 * reload takes effect at once.
 */
package me.daltaza.lpsz;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobListener implements Listener {

    private final WorldGuardPlugin wgp;
    Main plugin;

    public MobListener(Main _plugin) {
        this.wgp = _plugin.getWorldGuard();
        this.plugin = _plugin;
    }

    /**
     * HIGHEST runs after lower-priority handlers, and ignoreCancelled skips spawns already
     * cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void mobSpawn(CreatureSpawnEvent event) {
        EntityType entityType = event.getEntity().getType();
        // Is this mob scheduled to beeing deleted?
        if ((event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL || event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.DEFAULT) && plugin.prohibitedMobs.contains(entityType)) {
            RegionManager rm = wgp.getRegionManager(event.getLocation().getWorld());
            // Under any worldgard protection?
            if (rm.getApplicableRegions(event.getLocation()).iterator().hasNext()) {
                for (ProtectedRegion pr : plugin.ignoredRegions) {
                    // Are we in an ignored region of this world?
                    if (rm.getRegion(pr.getId()) == pr && pr.contains(event.getLocation().getBlockX(), event.getLocation().getBlockY(), event.getLocation().getBlockZ())) {
                        return;
                    }
                }
                // Prevent the mob from spawning
                event.setCancelled(true);
            }
        }
    }
}
