/*
 * Drives the LPSZ plugin through the stub server, with a fresh server for each test. Setup loads
 * the WorldGuard stub, defines farm (x 0 to 9) and town (x 20 to 29) in world, and then loads LPSZ
 * with its default config. Tests rewrite config.yml, send lpsz reload, and then check chat replies
 * or whether simulated spawns at y 5, z 5 are cancelled.
 */
package me.daltaza.lpsz;

import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.StringJoiner;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class LpszTest {

    private final Server server = new Server();
    /**
     * The data folder is the plugin name beside the loaded folder, so target/classes with the name
     * LPSZ gives target/LPSZ.
     */
    private final File config = new File("target/LPSZ/config.yml");

    @Before
    public void start() throws Exception {
        // Deleting first lets LPSZ write its default config again, so every test starts from it.
        Files.deleteIfExists(config.toPath());
        // Loads WorldGuard from the place its class came from, and defines both regions before
        // LPSZ loads so they already exist.
        server.loadPlugin(new File(WorldGuardPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        run("region farm 0 0 0 9 9 9 world");
        run("region town 20 0 0 29 9 9 world");
        server.loadPlugin(new File("target/classes"));
    }

    private String run(String line) {
        StringJoiner messages = new StringJoiner("\n");
        server.getPluginManager().dispatchCommand(messages::add, line);
        // Strips each § and the code after it, as ChatColor writes them; with no reply the result
        // is an empty string.
        return messages.toString().replaceAll("\u00a7.", "");
    }

    private String reload(String mobs, String regions) throws Exception {
        // For example, ZOMBIE and world.town write prohibited_mobs: [ZOMBIE] and then
        // ignored_regions: [world.town].
        Files.writeString(config.toPath(), "prohibited_mobs: [" + mobs + "]\nignored_regions: [" + regions + "]\n");
        return run("lpsz reload");
    }

    /** Spawns TYPE for REASON at block X 5 5. */
    private boolean cancelled(String typeReasonX) throws Exception {
        // ZOMBIE NATURAL 5 becomes spawn ZOMBIE NATURAL 5 5 5, a zombie at 5 5 5 in world, inside
        // farm.
        return server.spawn(("spawn " + typeReasonX + " 5 5").split(" "));
    }

    @Test
    public void enable() throws Exception {
        assertTrue(config.exists());
        Server bare = new Server();
        bare.loadPlugin(new File("target/classes"));
        // enablePlugin registers a plugin before onEnable, so a missing plugin means LPSZ disabled
        // itself without WorldGuard.
        assertNull(bare.getPluginManager().getPlugin("LPSZ"));
        assertFalse(bare.getPluginManager().dispatchCommand(message -> { }, "lpsz version"));
    }

    @Test
    public void spawnControl() throws Exception {
        reload("ZOMBIE", "world.town");
        assertTrue(cancelled("ZOMBIE NATURAL 5") && cancelled("ZOMBIE DEFAULT 5"));
        assertFalse(cancelled("ZOMBIE SPAWNER 5") || cancelled("COW NATURAL 5"));
        // Outside every region, and inside the ignored one
        assertFalse(cancelled("ZOMBIE NATURAL 50") || cancelled("ZOMBIE NATURAL 25"));
        // An ignored region of another world
        run("region farm 0 0 0 9 9 9 world_nether");
        reload("ZOMBIE", "world_nether.farm");
        // Spawns always happen in world, so ignoring the nether farm leaves the farm in world
        // prohibited.
        assertTrue(cancelled("ZOMBIE NATURAL 5"));
    }

    @Test
    public void version() {
        assertEquals("LPSZ v1.0 by daltaza", run("lpsz version"));
    }

    @Test
    public void reloadAndItsErrors() throws Exception {
        String failure = "Something has gone wrong reloading configuration. See console.";
        String list = "Current prohibited mob are:\n    * COW\nIgnored regions: \n    * farm";
        // NOT_A_MOB is dropped without failing the reload, since COW is still valid.
        assertEquals("Configuration successful reloaded.", reload("COW, NOT_A_MOB", "world.farm"));
        assertEquals(list, run("lpsz list"));
        // No valid mob, or a malformed region: what was loaded before stays
        assertEquals(failure, reload("NOT_A_MOB", "world.town"));
        assertEquals(failure, reload("COW", "world.town.old"));
        assertEquals(list, run("lpsz list"));
        // An unknown world or region is skipped
        assertEquals(failure, reload("COW", "nether.farm, world.none, world.town"));
        assertTrue(run("lpsz list").endsWith(" \n    * town"));
    }

    @Test
    public void list() {
        assertTrue(run("lpsz list").endsWith("* SPIDER\nIgnored regions: <none>"));
    }

    @Test
    public void usage() {
        assertTrue(run("lpsz").startsWith("Usage /lpsz"));
        assertEquals(run("lpsz"), run("lpsz foo"));
    }
}
