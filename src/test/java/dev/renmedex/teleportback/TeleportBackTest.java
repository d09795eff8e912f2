/*
 * Runs the plug-in end to end: each play call feeds lines on standard input to Server.main, which
 * enables the plug-in anew, and returns everything printed since the test began.
 */
package dev.renmedex.teleportback;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class TeleportBackTest {
    static final Path CFG = Path.of("plugins/TeleportBack/Config.yml");
    static final String BACK = "] You teleported back to your last location!\n", NONE = "] There is no Location to teleport.\n";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws IOException {
        // Deleting the config makes each test start from the plug-in's defaults.
        Files.deleteIfExists(CFG);
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    // All printed so far, less the message prefix.
    String play(String... lines) throws Exception {
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        Server.main(null);
        return out.toString("UTF-8").replace("§cTeleportBack §7> §c", "");
    }

    @Test
    public void writesDefaultsAndKeepsAnEditedConfig() throws Exception {
        // This run has no input and prints nothing, so the assertion sees only the second run's
        // output.
        play();
        // The text is changed between runs, so the second run must read it rather than rewrite the
        // defaults.
        Files.writeString(CFG, Files.readString(CFG).replace("There is no", "No"));
        assertEquals("[a] No Location to teleport.\n", play("a join teleportback.normal", "a /back"));
    }

    @Test
    public void backReturnsOnceToTheSpotLeft() throws Exception {
        assertEquals("b at 1.0 2.0 3.0\nb at 0.0 64.0 0.0\n[b" + BACK + "[b" + NONE + "[console] Only for Players!\n[c] Insufficient Permission.\n",
            play("b join teleportback.normal", "b tp 1 2 3", "b /back", "b /back", "console /back", "c join", "c /back"));
    }

    @Test
    public void storesOnlyWhatThePermissionsAllow() throws Exception {
        // d holds only the death node, so its tp stores nothing; e holds only the normal one, so
        // /back goes to spawn, the spot tp left, not to where e died.
        assertEquals("d at 1.0 2.0 3.0\n[d" + NONE + "[d] You died! use /back to teleport back to your deathpoint.\nd at 1.0 2.0 3.0\n[d" + BACK
                + "e at 1.0 2.0 3.0\ne at 0.0 64.0 0.0\n[e" + BACK,
            play("d join teleportback.death", "d tp 1 2 3", "d /back", "d die", "d /back", "e join teleportback.normal", "e tp 1 2 3", "e die", "e /back"));
    }
}
