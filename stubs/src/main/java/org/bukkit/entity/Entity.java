// Stand-in for the Bukkit API (see README.md).
package org.bukkit.entity;

public interface Entity {
    EntityType getType();
}
