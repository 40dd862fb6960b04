/*
 * Feeds party chat lines straight into the game-message event and checks the duo target and
 * suggestion that ChatInsight parses from them.
 */
package com.lanviza.modes;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ChatInsightTest {
    private static void chat(String message) {
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal(message), false);
    }

    @Test
    void partyChatSetsAndClearsTheTargets() {
        ChatInsight.initialize();
        // The negative z checks that a minus sign is parsed.
        BlockPos target = new BlockPos(-742, 138, -231);
        BlockPos suggestion = new BlockPos(-759, 127, 245);
        chat("§9Party §8> Leader§f: TikiZzniper Duos: Zzniped Tiki at: x:-742 y:138 z:-231");
        chat("§9Party §8> Friend§f: TikiZzniper Duos: Hey Leader! I found a Tiki at: x:-759 y:127 z:245");
        assertEquals(target, ChatInsight.getCurrentDuoTarget());
        assertEquals(suggestion, ChatInsight.getCurrentDuoTargetSuggestion());

        // A line without the "TikiZzniper Duos: " prefix, or with no numeric coordinates, leaves
        // the target unchanged.
        chat("§9Party §8> Someone§f: Zzniped Tiki at: x:1 y:2 z:3");
        chat("§9Party §8> Someone§f: TikiZzniper Duos: Zzniped Tiki at: here");
        assertEquals(target, ChatInsight.getCurrentDuoTarget());

        chat("§9Party §8> Leader§f: TikiZzniper Duos: No Tiki in sight! Go look for some!");
        // The leader's no-Tiki message clears the target but keeps the suggestion.
        assertNull(ChatInsight.getCurrentDuoTarget());
        assertEquals(suggestion, ChatInsight.getCurrentDuoTargetSuggestion());
    }
}
