/*
 * Reads game chat for the party messages that Duo mode sends and keeps the two positions they
 * carry. One is the target the leader announced, which members read; the other is a member's
 * suggestion, which the leader reads. Messages are parsed on arrival, and Duo reads the results
 * each frame.
 */
package com.lanviza.modes;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.core.BlockPos;

public class ChatInsight {
    private static BlockPos currentDuoTarget = null;
    public static BlockPos getCurrentDuoTarget() {
        return currentDuoTarget;
    }
    private static BlockPos currentDuoTargetSuggestion = null;
    private static final String FOUND_STRING = "Zzniped Tiki at: ";
    private static final String NOT_FOUND_STRING = "No Tiki in sight!";
    private static final String SUGGESTION_STRING = "Hey Leader! I found a Tiki at: ";
    public static BlockPos getCurrentDuoTargetSuggestion() {
        return currentDuoTargetSuggestion;
    }
    public static void setCurrentDuoTargetSuggestion(BlockPos newPos) {
        currentDuoTargetSuggestion = newPos;
    }

    public static void initialize() {
        ClientReceiveMessageEvents.GAME.register((component, overlay) -> {
            String content = component.getString();
            // Only messages with the shared prefix are parsed. The checks run in order, so the
            // leader's "Thanks! Zzniped Tiki at:" rebroadcast also counts as found, not as a
            // suggestion.
            if (!content.contains("TikiZzniper Duos: ")) return;
            try {
                if (content.contains(FOUND_STRING)) {
                    // The substring drops everything before the marker, such as the sender's name.
                    // For "... Zzniped Tiki at: x:10 y:64 z:-3" the steps leave "10 64 -3", which
                    // gives BlockPos(10, 64, -3).
                    String coordinates = content.substring(content.indexOf(FOUND_STRING), content.length());
                    coordinates = coordinates.replace(FOUND_STRING, "");
                    String coords = coordinates.replaceAll("[xyz]:", "");
                    String[] parts = coords.split(" ");
                    currentDuoTarget = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                } else if (content.contains(NOT_FOUND_STRING)) {
                    currentDuoTarget = null;
                } else if (content.contains(SUGGESTION_STRING)) {
                    String coordinates = content.substring(content.indexOf(SUGGESTION_STRING), content.length());
                    coordinates = coordinates.replace(SUGGESTION_STRING, "");
                    String coords = coordinates.replaceAll("[xyz]:", "");
                    String[] parts = coords.split(" ");
                    currentDuoTargetSuggestion = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        });

    }
}
