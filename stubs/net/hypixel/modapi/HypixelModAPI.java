// Stand-in for the Hypixel Mod API (not served here), with a stand-in for Hypixel's server behind
// it (not rebuilt): while the player is connected, each party info request is answered from the
// party that the stand-in start sets, and the answer goes to the registered handlers.
package net.hypixel.modapi;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.hypixel.modapi.packet.HypixelPacket;
import net.hypixel.modapi.packet.impl.clientbound.ClientboundPartyInfoPacket;
import net.hypixel.modapi.packet.impl.serverbound.ServerboundPartyInfoPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class HypixelModAPI {
    private static final HypixelModAPI INSTANCE = new HypixelModAPI();
    private final List<Handler<?>> handlers = new CopyOnWriteArrayList<>();
    /**
     * A random UUID that matches no player, made once per run.
     */
    private final UUID otherLeader = UUID.randomUUID();
    private volatile String party = "none";

    public static HypixelModAPI getInstance() { return INSTANCE; }

    public <T extends HypixelPacket> void createHandler(Class<T> type, Consumer<T> handler) {
        this.handlers.add(new Handler<>(type, handler));
    }

    public void sendPacket(HypixelPacket packet) {
        LocalPlayer player = Minecraft.getInstance().player;
        // The request is answered here at once, before sendPacket returns, and only while a player
        // is set, unlike the real API, which sends it to the server and runs the handlers when the
        // reply arrives.
        if (player == null || !(packet instanceof ServerboundPartyInfoPacket)) return;
        String party = this.party;
        UUID leader = switch (party) {
            case "leader" -> player.getUUID();
            case "member" -> this.otherLeader;
            default -> null;
        };
        ClientboundPartyInfoPacket answer = new ClientboundPartyInfoPacket(!party.equals("none"), leader);
        for (Handler<?> h : this.handlers) h.handle(answer);
    }

    /**
     * What the server says of the player's party: none, leader (led by the player), member (led by
     * another player) or noleader (in a party with no leader reported).
     */
    public void setServerParty(String party) {
        if (!List.of("none", "leader", "member", "noleader").contains(party)) {
            throw new IllegalArgumentException("Unknown party state " + party);
        }
        this.party = party;
    }

    private record Handler<T extends HypixelPacket>(Class<T> type, Consumer<T> handler) {
        void handle(HypixelPacket packet) {
            if (this.type.isInstance(packet)) this.handler.accept(this.type.cast(packet));
        }
    }
}
