// Stand-in for Minecraft's Component (the game is not rebuilt): a plain chat text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public class Component {
    /**
     * Text only, with no style or siblings, unlike the game's.
     */
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) { return new Component(text); }

    public String getString() { return this.text; }

    public FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(this.text); }
}
