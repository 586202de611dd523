// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class CreatureSpawnEvent {
    public enum SpawnReason {
        NATURAL, DEFAULT, SPAWNER
    }

    private final Entity entity;
    private final Location location;
    private final SpawnReason reason;
    private boolean cancelled;

    /**
     * The location is passed in here; Bukkit's event takes it from the spawned entity.
     */
    public CreatureSpawnEvent(Entity entity, Location location, SpawnReason reason) {
        this.entity = entity;
        this.location = location;
        this.reason = reason;
    }

    public Entity getEntity() {
        return entity;
    }

    public Location getLocation() {
        return location;
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
