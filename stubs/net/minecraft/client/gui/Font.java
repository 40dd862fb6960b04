// Stand-in for the game's Font (the game is not rebuilt): every character is a 6 by 8 glyph quad
// whose texture is named after the character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.font.TextRenderable;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class Font {
    private static final int GLYPH_WIDTH = 6;
    private static final int GLYPH_HEIGHT = 8;

    /**
     * Every character counts 6 pixels, while the game uses each glyph's own advance.
     */
    public int width(Component text) { return text.getString().length() * GLYPH_WIDTH; }

    /**
     * Lays the glyphs out from (x, y) to the right. The colour is ARGB.
     */
    public PreparedText prepareText(FormattedCharSequence text, float x, float y, int color, boolean dropShadow, boolean includeEmpty, int backgroundColor) {
        // dropShadow, includeEmpty and backgroundColor are ignored, so no shadow or background
        // quads are made, unlike the game.
        return visitor -> {
            for (int i = 0; i < text.text().length(); i++) {
                visitor.acceptGlyph(new Glyph(text.text().charAt(i), x + i * GLYPH_WIDTH, y, color));
            }
        };
    }

    public interface PreparedText {
        void visit(GlyphVisitor visitor);
    }

    public interface GlyphVisitor {
        void acceptGlyph(TextRenderable.Styled glyph);
    }

    private record Glyph(char character, float x, float y, int color) implements TextRenderable.Styled {
        public GpuTextureView textureView() { return new GpuTextureView(String.valueOf(this.character)); }

        public void render(Matrix4f pose, VertexConsumer consumer, int packedLight, boolean seeThrough) {
            float a = (this.color >>> 24) / 255f, r = (this.color >> 16 & 255) / 255f;
            float g = (this.color >> 8 & 255) / 255f, b = (this.color & 255) / 255f;
            float[][] corners = {{0, 0}, {0, GLYPH_HEIGHT}, {GLYPH_WIDTH, GLYPH_HEIGHT}, {GLYPH_WIDTH, 0}};
            for (float[] c : corners) {
                consumer.addVertex(pose, this.x + c[0], this.y + c[1], 0f).setColor(r, g, b, a);
            }
        }
    }
}
