// Stand-in for the Hypixel Mod API's ServerboundPartyInfoPacket (the API is not served here): asks
// the server about the player's party.
package net.hypixel.modapi.packet.impl.serverbound;

import net.hypixel.modapi.packet.HypixelPacket;

public class ServerboundPartyInfoPacket implements HypixelPacket { }
