/*
 * End-to-end tests that run the game through Game.play with a script of input lines and check its
 * printed output, mostly split per frame with Game.frames. Assertions pin exact draw lines
 * (pipeline, vertex count, colour, camera-relative vertices), chat and party commands, and when
 * the pickup sound plays. Because of this, a change to message text, colours or draw order fails
 * these tests.
 */
package com.lanviza;

import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static com.lanviza.Game.frames;
import static com.lanviza.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each job played from the stand-in game's start, as a player types it.
 */
class GameTest {
    private static final String SOUND = "sound: minecraft:entity.experience_orb.pickup\n";
    /**
     * Expected end points are block centres minus the tp position. E.g. the head at (-742, 138,
     * 231) with tp (-742, 138, 215) gives (0.50, 0.50, 16.50), and (-759, 127, 245) gives (-16.50,
     * -10.50, 30.50).
     */
    private static final String TRACER = "draw render3d:render_pipelines/line_overlays_pipeline_seethrough see-through LINES 2 vertices colour 0.47/1.0/0.47/0.925 texture none: (0.00, 0.00, 2.00) ";
    private static final String FOUND = "command: pc TikiZzniper Duos: Zzniped Tiki at: x:-742 y:138 z:231\n";

    /**
     * Lists each draw's texture name in order. E.g. "none none L E F T" is two untextured draws
     * followed by one draw per letter.
     */
    private static String textures(String frame) {
        return Pattern.compile("texture (\\S+):").matcher(frame).results().map(m -> m.group(1)).collect(Collectors.joining(" "));
    }

    private static int count(String out, String part) {
        // Counts literal matches of part by splitting. Quoting keeps "!" and "." literal, and the
        // -1 limit makes a match at the very end count: "aXbX" with "X" gives 2.
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void loadsTheModFromItsManifestAndRegistersItsCommand() throws Exception {
        String out = play("/tikizzniper setMode None");
        // The whole output must match exactly, so any extra print breaks this test.
        assertEquals("loaded TikiZzniper 1.0.0\njoined the world\nchat: §aUpdated mode successfully: NONE!\n", out);
    }

    @Test
    void setModeTakesAnyCaseAndRefusesOthers() throws Exception {
        String[] f = frames(play("/tikizzniper setMode Trio", "head -742 138 231", "tp -742 138 215", "frame", "/tikizzniper setMode dUo"));
        // f[0] is output before the first frame, where the rejected Trio command's error lands.
        // The Duo switch comes after the frame, so its confirmation closes f[1].
        assertTrue(f[0].endsWith("chat: §cError! Available modes: Solo (Default), Duo, None (Off)\n"), f[0]);
        assertTrue(f[1].startsWith(SOUND + TRACER), f[1]);
        assertTrue(f[1].endsWith("chat: §aUpdated mode successfully: DUO!\n"), f[1]);
    }

    @Test
    void soloFarDrawsOneTracerToTheClosestTiki() throws Exception {
        String[] f = frames(play("head -742 138 231", "head -759 127 245", "tp -742 138 215", "frame 2",
                "air -742 138 231", "frame", "air -759 127 245", "frame"));
        // The sound comes with the first frame aimed at a head and again whenever the target
        // changes or is lost. f[2] repeats the tracer without it.
        assertEquals(SOUND + TRACER + "(0.50, 0.50, 16.50)\n", f[1]);
        assertEquals(TRACER + "(0.50, 0.50, 16.50)\n", f[2]);
        assertEquals(SOUND + TRACER + "(-16.50, -10.50, 30.50)\n", f[3]);
        assertEquals(SOUND + "chat: §8Couldn't find a Tiki! You can either look around or hop servers!\n", f[4]);
    }

    @Test
    void soloNearShowsTheHeadToClickAndLinesToTheOthers() throws Exception {
        String[] f = frames(play("head -742 137 231 0", "head -742 138 231 4", "head -742 139 231 4", "head -759 127 245",
                "tp -742 138 225", "frame", "head -742 137 231 6", "frame"));
        // From tp (-742, 138, 225) the white line runs from the bottom head's centre (0.5, -0.5,
        // 6.5) to the far head, and the box sits on the bottom head's block.
        assertTrue(f[1].startsWith(SOUND + "draw render3d:render_pipelines/line_overlays_pipeline_seethrough see-through LINES 2 vertices colour 1.0/1.0/1.0/1.0 texture none: (0.50, -0.50, 6.50) (-16.50, -10.50, 20.50)\n"
                + "draw render3d:render_pipelines/block_overlays_pipeline depth-tested QUADS 24 vertices colour 0.0/0.3/1.0/0.35 texture none: (0.00, -1.00, 6.00) "), f[1]);
        // Rotations 0, 4, 4 from bottom to top match click(4, 4, 0) in TikiUtilTest, giving the
        // blue box and LEFT. Turning the bottom head to 6 matches click(4, 4, 6), giving orange
        // and RIGHT.
        assertEquals("none none L E F T", textures(f[1]));
        assertTrue(f[2].contains("QUADS 24 vertices colour 1.0/0.7/0.0/0.35 texture none: (0.00, -1.00, 6.00) "), f[2]);
        assertEquals("none none R I G H T", textures(f[2]));
        // 0.925 is the tracer colour's alpha, so this checks that no tracer is drawn here.
        assertFalse(f[1].contains("0.925") || f[2].contains("0.925"));
    }

    @Test
    void duoLeaderAnnouncesItsTargetsOnce() throws Exception {
        String out = play("party leader", "head -742 138 231", "tp -742 138 215", "wait 10500", "/tikizzniper setMode Duo", "frame 2",
                "air -742 138 231", "frame 2",
                "chat §9Party §8> Friend§f: TikiZzniper Duos: Hey Leader! I found a Tiki at: x:-759 y:127 z:245", "frame 2", "wait 2000");
        String lost = "command: pc TikiZzniper Duos: No Tiki in sight! Go look for some!\n";
        String thanks = "command: pc TikiZzniper Duos: Thanks! Zzniped Tiki at: x:-759 y:127 z:245\n";
        // Each message must appear exactly once across six frames and a 2 s wait, so repeating an
        // announcement every frame fails.
        assertEquals(1, count(out, FOUND), out);
        assertEquals(1, count(out, lost), out);
        assertEquals(1, count(out, thanks), out);
        assertTrue(out.indexOf(FOUND) < out.indexOf(lost) && out.indexOf(lost) < out.indexOf(thanks), out);
        // f[6] comes after the member's suggestion, and the tracer then points at the suggested
        // head (-759, 127, 245).
        assertTrue(frames(out)[6].startsWith(TRACER + "(-16.50, -10.50, 30.50)\n"), out);
    }

    @Test
    void duoMemberFollowsTheLeaderOrSuggestsItsOwnTiki() throws Exception {
        String out = play("party member", "head -742 138 231", "tp -742 138 215", "wait 10500", "/tikizzniper setMode Duo", "frame 2", "wait 1200",
                "chat §9Party §8> Leader§f: TikiZzniper Duos: Zzniped Tiki at: x:-759 y:127 z:245", "frame");
        String[] f = frames(out);
        // The suggestion may go out in either of the first two frames. Joining them also requires
        // that nothing is drawn there.
        assertEquals("command: pc TikiZzniper Duos: Hey Leader! I found a Tiki at: x:-742 y:138 z:231\n", f[1] + f[2]);
        // After the leader's message, the member traces the leader's target instead of its own
        // head.
        assertEquals(SOUND + TRACER + "(-16.50, -10.50, 30.50)\n", f[3]);
    }

    @Test
    void duoWarnsAndGoesBackToSoloOnEachPolledPartyState() throws Exception {
        String[] f = frames(play("party noleader", "head -742 138 231", "tp -742 138 215", "wait 10500", "/tikizzniper setMode Duo", "frame 2",
                "party none", "wait 10000", "/tikizzniper setMode Duo", "frame"));
        // f[2] drawing a solo tracer shows the mode fell back after the warning.
        assertTrue(f[1].startsWith("chat: §cDetected you are in a party, but for some reason, the party leader is unknown."), f[1]);
        assertTrue(f[2].startsWith(SOUND + TRACER), f[2]);
        // f[3] follows "party none", a 10 s wait and another Duo attempt.
        assertTrue(f[3].startsWith("chat: §4You §r§care NOT in a party."), f[3]);
        assertTrue(f[3].contains("chat: §8If you are in a party, give it a few seconds (up to 10) and retry!\n"), f[3]);
    }

    @Test
    void noneDrawsNothing() throws Exception {
        String[] f = frames(play("head -742 137 231 0", "head -742 138 231 4", "head -742 139 231 4", "head -759 127 245",
                "tp -742 138 225", "frame", "/tikizzniper setMode None", "frame"));
        assertTrue(f[1].contains("draw "), f[1]);
        // After setMode None the next frame prints nothing, so no earlier draws remain.
        assertEquals("", f[2]);
    }
}
