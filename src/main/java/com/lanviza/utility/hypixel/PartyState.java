/*
 * Keeps a cached snapshot of the player's party status. initialize registers a Hypixel Mod API
 * handler that replaces the snapshot whenever a party info packet arrives, and schedules a party
 * info request every 10 seconds on the shared scheduler, starting at once. getLatestPartyInfo
 * returns null until the first reply has been handled.
 */
package com.lanviza.utility.hypixel;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.hypixel.modapi.HypixelModAPI;
import net.hypixel.modapi.packet.impl.clientbound.ClientboundPartyInfoPacket;
import net.hypixel.modapi.packet.impl.serverbound.ServerboundPartyInfoPacket;
import net.minecraft.client.Minecraft;

public class PartyState {
    public record PartyInfo(boolean isInParty, UUID leaderUUID, boolean playerIsLeader) {}

    private static PartyInfo latestPartyInfo = null;

    public static PartyInfo getLatestPartyInfo() {
        return latestPartyInfo;
    }

    public static void initialize() {
        HypixelModAPI.getInstance().createHandler(ClientboundPartyInfoPacket.class, p -> {
            // leaderUUID is null outside a party or when no leader is given; playerIsLeader
            // compares that leader with the local player's UUID.
            PartyState.latestPartyInfo = new PartyInfo(
                p.isInParty(),
                    p.isInParty() && p.getLeader().isPresent() ? p.getLeader().get() : null,
                    p.isInParty() && p.getLeader().isPresent() && p.getLeader().get().equals(Minecraft.getInstance().player.getUUID())
            );
        });

        Scheduler.getScheduler().scheduleAtFixedRate(() -> {
            HypixelModAPI.getInstance().sendPacket(new ServerboundPartyInfoPacket());
        }, 0, 10, TimeUnit.SECONDS);
    }
}
