// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Only five of Bukkit's types.
     */
    ZOMBIE, SKELETON, CREEPER, SPIDER, COW
}
