// Stand-in for the Bukkit API (see README.md).
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, SPIDER, COW, PIG
}
