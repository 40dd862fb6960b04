// Stand-in for Minecraft's SoundEvent (the game is not rebuilt): a sound named by its location.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) { }
