// Stand-in for Minecraft's FormattedCharSequence (the game is not rebuilt): text laid out for
// drawing, left to right.
package net.minecraft.util;

/**
 * Holds a plain string, unlike Minecraft's interface that feeds styled characters.
 */
public record FormattedCharSequence(String text) { }
