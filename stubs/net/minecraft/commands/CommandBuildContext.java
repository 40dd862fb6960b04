// Stand-in for Minecraft's CommandBuildContext (the game is not rebuilt): handed to command
// registration; the mod's command needs nothing from it.
package net.minecraft.commands;

public class CommandBuildContext { }
