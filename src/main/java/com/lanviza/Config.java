/*
 * Holds the mod's settings in static fields that the whole client shares: the active mode, the
 * left-click, right-click and tracer colors, and the tracer width. Other code reads them through
 * the getters whenever it needs them. The mode can also be changed in game through the client
 * command that initialize registers, which replies in chat.
 */
package com.lanviza;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.lanviza.utility.render3d.ColorRGBA;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Config {

    /**
     * Kept as typed at first and upper-cased by setMode later, so every reader compares it
     * ignoring case.
     */
    private static String MODE = "Solo";
    private static ColorRGBA LEFT_CLICK_COLOR = new ColorRGBA(0f, 0.3f, 1f, 0.35f);
    private static ColorRGBA RIGHT_CLICK_COLOR = new ColorRGBA(1f, 0.7f, 0f, 0.35f);
    private static ColorRGBA TRACER_COLOR = new ColorRGBA(0.47f, 1.0f, 0.47f,.925f);
    private static float TRACER_WIDTH = 4.25f;


    /**
     * Accepts Solo, Duo or None in any letter case and stores the word upper-cased, so "duo"
     * becomes "DUO". Any other word returns false and leaves the mode as it was.
     */
    public static boolean setMode(String mode) {
        if (!(mode.equalsIgnoreCase("Solo") || mode.equalsIgnoreCase("Duo") || mode.equalsIgnoreCase("None"))) return false;
        MODE = mode.toUpperCase();
        return true;
    }
    public static String getMode() {
        return MODE;
    }
    public static void setLeftClickColor(ColorRGBA color) {
        LEFT_CLICK_COLOR = color;
    }
    public static ColorRGBA getLeftClickColor() {
        return LEFT_CLICK_COLOR;
    }
    public static void setRightClickColor(ColorRGBA color) {
        RIGHT_CLICK_COLOR = color;
    }
    public static ColorRGBA getRightClickColor() {
        return RIGHT_CLICK_COLOR;
    }
    public static void setTracerColor(ColorRGBA color) {
        TRACER_COLOR = color;
    }
    public static ColorRGBA getTracerColor() {
        return TRACER_COLOR;
    }
    public static void setTracerWidth(float width) {
        TRACER_WIDTH = width;
    }
    public static float getTracerWidth() {
        return TRACER_WIDTH;
    }

    /**
     * Registers /tikizzniper setMode <mode> with a single-word argument. The result of setMode
     * chooses between a red message listing the valid modes and a green one echoing the stored,
     * upper-cased mode.
     */
    public static void initialize() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("tikizzniper").then(ClientCommands.literal("setMode").then(ClientCommands.argument("mode", StringArgumentType.word()).executes(ctx -> {
                String mode = StringArgumentType.getString(ctx, "mode");
                if (!setMode(mode)) {
                    Minecraft.getInstance().player.sendSystemMessage(Component.literal("§cError! Available modes: Solo (Default), Duo, None (Off)"));
                } else Minecraft.getInstance().player.sendSystemMessage(Component.literal("§aUpdated mode successfully: " + getMode() + "!"));
                return 0;
            }))));
        });
    }
}
