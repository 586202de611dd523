/*
 * Handles /lpsz with exactly one argument: "version" prints Main's name-and-author line, "reload"
 * rereads the config and reruns Main's two loaders, and "list" prints Main's current mob and
 * region sets. Any other argument count or word falls back to the usage text.
 */
package me.daltaza.lpsz;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;

public class LpszCommandExecutor implements CommandExecutor {

    private Main plugin;

    public LpszCommandExecutor(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Both zero arguments and extra ones, e.g. "/lpsz list all", show help rather than acting
        // on the first word.
        if (args.length != 1) {
            showHelp(sender);
        } else {
            switch (args[0]) {
                case "version":
                    sender.sendMessage(plugin.getPluginFullDescription());
                    break;
                case "reload":
                    plugin.reloadConfig();
                    // The && short-circuits: if the mob list loads empty, the region list is not
                    // reread and failure is reported.
                    if (plugin.loadProhibitedMobList() && plugin.loadIgnoredRegions()) {
                        sender.sendMessage(ChatColor.GREEN + "Configuration successful reloaded.");
                    } else {
                        sender.sendMessage(ChatColor.RED + "Something has gone wrong reloading configuration. See console.");
                    }
                    break;
                case "list":
                    sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.ITALIC + "Current prohibited mob are:");
                    // Entity types come out in enum declaration order, since the set is a TreeSet.
                    for (EntityType entityType : plugin.prohibitedMobs) {
                        sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.ITALIC + "    * " + entityType.toString());
                    }
                    sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.ITALIC + "Ignored regions: " + (plugin.ignoredRegions.isEmpty() ? "<none>" : ""));
                    for (ProtectedRegion region : plugin.ignoredRegions) {
                        sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.ITALIC + "    * " + region.getId());
                    }
                    break;
                default:
                    showHelp(sender);
                    break;
            }
        }
        // Returning true in every case keeps Bukkit from also printing the command's usage string.
        return true;
    }

    private void showHelp(CommandSender sender) {
        sender.sendMessage(ChatColor.YELLOW + "Usage /lpsz [version|reload|list]");
        sender.sendMessage(ChatColor.YELLOW + "/lpsz version - Shows plugin version.");
        sender.sendMessage(ChatColor.YELLOW + "/lpsz reload - Reloads plugin configuration file.");
        sender.sendMessage(ChatColor.YELLOW + "/lpsz list - Shows current prohibited mob list.");
    }

}
