/*
 * Runs one Duo step in-process with a fresh player and no party data yet. It checks that the step
 * prints the retry hint and sets the configured mode back to SOLO.
 */
package com.lanviza.modes;

import com.lanviza.Config;
import com.lanviza.Game;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.level.LevelRenderState;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DuoTest {
    /**
     * No party info has arrived in this process, as in the first seconds after joining.
     */
    @Test
    void duoBeforeTheFirstPartyAnswerGoesBackToSolo() {
        Minecraft.getInstance().player = new LocalPlayer();
        Config.setMode("Duo");
        String out = Game.printed(() -> Duo.stepDuo(new LevelRenderContext(new LevelRenderState(), new PoseStack())));
        // Only the tail of the hint is matched, so colour codes in front of it do not matter.
        assertTrue(out.contains("give it a few seconds (up to 10) and retry!"), out);
        assertEquals("SOLO", Config.getMode());
    }
}
