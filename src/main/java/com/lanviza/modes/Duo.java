/*
 * Runs Duo mode each frame. The party leader picks a target and posts it to party chat, and the
 * other members follow that position or suggest their own find when the leader has none. Messages
 * go out through SafeCommand and come back through ChatInsight. Each side keeps its last target so
 * that a message is sent only when the target changes. Without a party or a known leader, the mode
 * falls back to Solo.
 */
package com.lanviza.modes;

import com.lanviza.Config;
import com.lanviza.utility.TikiUtil;
import com.lanviza.utility.hypixel.PartyState;
import com.lanviza.utility.hypixel.SafeCommand;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Duo {
    private static final Minecraft client = Minecraft.getInstance();
    /**
     * The leader's target from the last frame, compared against the new one to detect a change.
     */
    private static BlockPos previousTarget = null;
    /**
     * A member's own closest Tiki from the last frame, so the same find is suggested only once.
     */
    private static BlockPos previousOwnTarget = null;
    public static void stepDuo(LevelRenderContext context) {
        PartyState.PartyInfo partyInfo = PartyState.getLatestPartyInfo();
        if (partyInfo != null && partyInfo.isInParty()) {
            if (partyInfo.leaderUUID() == null) {
                // warn the user that the mode has been changed because
                // the party leader is unknown.
                Config.setMode("SOLO");
                client.player.sendSystemMessage(Component.literal("§cDetected you are in a party, but for some reason, the party leader is unknown. Assuming the party has been disbanded and putting you back in §r§aSolo mode§r§c."));
                return;
            }
            if (partyInfo.playerIsLeader()) {
                // The leader prefers its own closest Tiki and clears the stored suggestion when it
                // has one. Otherwise it uses the latest member suggestion, which may itself be
                // null.
                BlockPos closest = TikiUtil.getClosestTiki(TikiUtil.getAvailableTikis());
                BlockPos target = closest;
                if (target == null) target = ChatInsight.getCurrentDuoTargetSuggestion();
                else ChatInsight.setCurrentDuoTargetSuggestion(null);

                // Sent once, when the target goes from a position to null. Members clear their
                // target when they see this text.
                if (target == null && previousTarget != null) {
                    // tell the party there are no more tikis
                    SafeCommand.safeCommand("pc TikiZzniper Duos: No Tiki in sight! Go look for some!");
                }
                // A suggested target is posted with the found wording only when the last frame had
                // no target, so members switch to it.
                if (closest == null && ChatInsight.getCurrentDuoTargetSuggestion() != null && previousTarget == null) {
                    // broadcast the suggested tiki instead.
                    SafeCommand.safeCommand("pc TikiZzniper Duos: Thanks! Zzniped Tiki at: x:" + target.getX() + " y:" + target.getY() + " z:" + target.getZ());
                }

                // The suggestion check keeps a suggested target from being posted a second time
                // here.
                if (target != null && !target.equals(previousTarget) && !target.equals(ChatInsight.getCurrentDuoTargetSuggestion())) {
                    // announce the new target to the party
                    SafeCommand.safeCommand("pc TikiZzniper Duos: Zzniped Tiki at: x:" + target.getX() + " y:" + target.getY() + " z:" + target.getZ());
                }

                previousTarget = target;
                Solo.stepSolo(context, target);
            }
            else {
                // A member follows the leader's posted target. With none, it clears its markers
                // and suggests its own closest Tiki.
                BlockPos target = ChatInsight.getCurrentDuoTarget();
                if (target == null) {
                    BlockPos ownTarget = TikiUtil.getClosestTiki(TikiUtil.getAvailableTikis());
                    if (ownTarget != null && !ownTarget.equals(previousOwnTarget)) {
                        SafeCommand.safeCommand("pc TikiZzniper Duos: Hey Leader! I found a Tiki at: x:" + ownTarget.getX() + " y:" + ownTarget.getY() + " z:" + ownTarget.getZ());
                    }
                    previousOwnTarget = ownTarget;
                    None.stepNone();
                } else {
                    Solo.stepSolo(context, target);
                }
            }

        } else {
            // warn the user that the mode has been changed because
            // they are not in a party.
            Config.setMode("Solo");
            client.player.sendSystemMessage(Component.literal("§4You §r§care NOT in a party. The §r§4duo mode§r§c only works if you are in a party. Your mode has been changed to §r§asolo mode§r§c instead."));
            client.player.sendSystemMessage(Component.literal("§8If you are in a party, give it a few seconds (up to 10) and retry!"));
        }
    }
}
