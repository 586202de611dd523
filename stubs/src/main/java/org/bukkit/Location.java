// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Integer coordinates, unlike Bukkit's double-based Location.
 */
public record Location(World getWorld, int getBlockX, int getBlockY, int getBlockZ) {
}
