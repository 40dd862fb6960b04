/*
 * Checks that SafeCommand queues commands and sends them through the client's task loop in order.
 * It strips a leading slash and sends them at least 400 ms apart.
 */
package com.lanviza.utility.hypixel;

import com.lanviza.Game;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SafeCommandTest {
    @Test
    void queuedCommandsAreSentInOrderOneAtATimeWithoutASlash() {
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        SafeCommand.initialize();
        SafeCommand.safeCommand("/pc first");
        SafeCommand.safeCommand("pc second");
        List<String> sent = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        long end = System.currentTimeMillis() + 2000;
        // Polls runTasks for 2 s and records each non-empty print with the time it was seen.
        while (System.currentTimeMillis() < end) {
            String out = Game.printed(client::runTasks);
            if (!out.isEmpty()) {
                sent.add(out);
                times.add(System.currentTimeMillis());
            }
        }
        assertEquals(List.of("command: pc first\n", "command: pc second\n"), sent);
        // The gap is measured between the moments the test saw each print.
        assertTrue(times.get(1) - times.get(0) >= 400, times.toString());
    }
}
