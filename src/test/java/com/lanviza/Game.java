/*
 * Test helpers that run the game's main class in a child JVM fed with typed lines, or capture what
 * a block of code prints. play starts the child with this JVM's own launcher and class path and
 * merges stderr into stdout. It fails the test if the child exits nonzero.
 */
package com.lanviza;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Test helper: plays the stand-in game from its start, or records what code prints.
 */
public class Game {
    /**
     * Starts the stand-in game in its own process, types the lines into it and returns all it
     * printed once the input has ended.
     */
    public static String play(String... lines) throws Exception {
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            // Closing the writer ends the child's input, which lets it finish so that readAllBytes
            // can return.
            in.write(String.join("\n", lines) + "\n");
        }
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /**
     * The output of each frame, in order; [0] is what came before the first frame.
     */
    public static String[] frames(String out) {
        // The -1 limit keeps a trailing empty piece. Output ending in "frame\n" therefore still
        // gives an entry for the last frame, e.g. "a frame\n" gives ["a ", ""].
        return out.split("frame\n", -1);
    }

    public static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally, so a throwing action does not leave System.out redirected.
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
