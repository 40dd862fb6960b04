/*
 * Acts as the client entry point: it sets up rendering, party tracking, command sending, the
 * settings command and chat parsing. It then registers a per-frame callback, run before
 * translucent terrain, that calls the handler for the current mode.
 */
package com.lanviza;

import com.lanviza.modes.ChatInsight;
import com.lanviza.modes.Duo;
import com.lanviza.modes.None;
import com.lanviza.modes.Solo;
import com.lanviza.utility.hypixel.PartyState;
import com.lanviza.utility.hypixel.SafeCommand;
import com.lanviza.utility.render3d.Render3D;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;

public class TikiZzniper implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Render3D.initialize();
        PartyState.initialize();
        SafeCommand.initialize();
        Config.initialize();
        ChatInsight.initialize();
        LevelRenderEvents.BEFORE_TRANSLUCENT_TERRAIN.register(context -> {
            // The mode is read again every frame, so a change from the command or Duo's fallback
            // applies on the next frame.
            if (Config.getMode().equalsIgnoreCase("SOLO")) {
                Solo.stepSolo(context, null);
            } else if (Config.getMode().equalsIgnoreCase("DUO")) {
                Duo.stepDuo(context);
            } else if (Config.getMode().equalsIgnoreCase("NONE")) {
                None.stepNone();
            }
        });
    }
}
