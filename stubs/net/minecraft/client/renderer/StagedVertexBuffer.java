// Stand-in for the game renderer's StagedVertexBuffer (the renderer is not rebuilt): keeps each
// draw's vertices for the frame, and "draws" one by printing its pipeline, topology, vertices,
// colour and texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.render.TextureSetup;

public class StagedVertexBuffer {
    private final Map<Draw, List<float[]>> vertices = new IdentityHashMap<>();

    public Draw appendDraw(VertexFormat format, PrimitiveTopology topology) {
        Draw draw = new Draw(format, topology);
        this.vertices.put(draw, new ArrayList<>());
        return draw;
    }

    public VertexConsumer getVertexBuilder(Draw draw) { return new VertexConsumer(vertexList(draw)); }

    /**
     * Nothing is sent to the GPU: the draw becomes one printed line.
     */
    public void draw(Draw draw, RenderPipeline pipeline, TextureSetup texture) {
        List<float[]> list = vertexList(draw);
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "draw %s %s %s %d vertices",
                pipeline.location(), pipeline.depthStencilState().isPresent() ? "depth-tested" : "see-through",
                draw.topology(), list.size()));
        if (!list.isEmpty()) {
            float[] c = list.get(0);
            line.append(" colour ").append(c[3]).append('/').append(c[4]).append('/').append(c[5]).append('/').append(c[6]);
        }
        line.append(" texture ").append(texture == null ? "none" : texture.texture().label()).append(':');
        for (float[] v : list) {
            // Adding 0 turns -0.0 into 0.0.
            line.append(String.format(Locale.ROOT, " (%.2f, %.2f, %.2f)", v[0] + 0f, v[1] + 0f, v[2] + 0f));
        }
        System.out.println(line);
    }

    /**
     * Starts the next frame: the draws appended so far are gone.
     */
    public void clear() { this.vertices.clear(); }

    private List<float[]> vertexList(Draw draw) {
        List<float[]> list = this.vertices.get(draw);
        if (list == null) throw new IllegalStateException("The draw is not in this frame's buffer");
        return list;
    }

    public record Draw(VertexFormat format, PrimitiveTopology topology) { }
}
