/*
 * Runs the mod end to end by launching the loader in a child JVM on the test's classpath, typing
 * commands on its standard input and checking the drawing lines it prints. The temporary folder is
 * the working directory, so a config saved in one run is read by the next run in the same test.
 * The colour-band test calls the client's colour function directly.
 */
package com.lanberio;

import com.lanberio.client.PingHudClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PingHudTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the game through the loader in a fresh JVM in dir, types the lines, returns what it printed. */
    static String start(File dir, String... lines) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.api.FabricLoader")
                .directory(dir).redirectErrorStream(true).start();
        try (OutputStream in = game.getOutputStream()) {
            // Closing standard input ends the game's read loop, so the readAllBytes call below
            // returns once the process has finished.
            in.write((String.join("\n", lines) + "\n").getBytes());
        }
        return new String(game.getInputStream().readAllBytes());
    }

    @Test
    public void hudShowsOwnPingInMultiplayerOnly() throws Exception {
        String out = start(folder.getRoot(), "join Steve", "player Steve 42", "hud", "singleplayer Steve", "hud");
        assertTrue(out, out.contains("Hello Fabric world!"));
        assertTrue(out, out.contains("text \"42 ms\" centred at 213,182 colour #FF55FF55"));
        // An equal first and last index means exactly one text line was drawn, so the second hud,
        // given in singleplayer, drew nothing.
        assertEquals(out, out.indexOf("text"), out.lastIndexOf("text"));
    }

    @Test
    public void settingsSavedFromModMenuAreUsedOnNextStart() throws Exception {
        start(folder.getRoot(), "config", "set 1 false", "set 2 500", "set 4 #0000FF", "save");
        String out = start(folder.getRoot(), "join Steve", "player Steve 42", "hud");
        assertTrue(out, out.contains("text \"42 ms\" centred at 413,182 colour #FF0000FF"));
    }

    @Test
    public void pingColorBandsAtBounds() {
        assertEquals(0xFF55FF55, PingHudClient.getPingColor(80));
        assertEquals(0xFFFFFF55, PingHudClient.getPingColor(81));
        assertEquals(0xFFFFAA00, PingHudClient.getPingColor(300));
        assertEquals(0xFFFF5555, PingHudClient.getPingColor(301));
    }
}
