// Stand-in for the Hypixel Mod API's ClientboundPartyInfoPacket (the API is not served here): the
// server's answer about the player's party.
package net.hypixel.modapi.packet.impl.clientbound;

import java.util.Optional;
import java.util.UUID;

import net.hypixel.modapi.packet.HypixelPacket;

public class ClientboundPartyInfoPacket implements HypixelPacket {
    private final boolean inParty;
    private final UUID leader;

    public ClientboundPartyInfoPacket(boolean inParty, UUID leader) {
        this.inParty = inParty;
        this.leader = leader;
    }

    public boolean isInParty() { return this.inParty; }

    public Optional<UUID> getLeader() { return Optional.ofNullable(this.leader); }
}
