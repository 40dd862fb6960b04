// Stand-in for Minecraft's Style (the game is not rebuilt): plain texts have the empty style.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style();
}
