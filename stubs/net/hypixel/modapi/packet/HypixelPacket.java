// Stand-in for the Hypixel Mod API's HypixelPacket (the API is not served here).
package net.hypixel.modapi.packet;

public interface HypixelPacket { }
