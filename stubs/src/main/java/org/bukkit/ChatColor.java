// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colors and formats.
     */
    GREEN('a'), RED('c'), YELLOW('e'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
