// Stand-in for WorldGuard.
package com.sk89q.worldguard.protection.regions;

/** A box between two corners, both included. */
public class ProtectedRegion implements Comparable<ProtectedRegion> {
    private final String id;
    private final int[] corners;

    /**
     * WorldGuard's ProtectedRegion is abstract; this stub is itself a box of six corner numbers.
     */
    public ProtectedRegion(String id, int[] corners) {
        this.id = id;
        this.corners = corners;
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        int[] point = {x, y, z};
        for (int i = 0; i < 3; i++) {
            if (point[i] < Math.min(corners[i], corners[i + 3]) || point[i] > Math.max(corners[i], corners[i + 3])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(ProtectedRegion other) {
        return id.compareTo(other.id);
    }
}
