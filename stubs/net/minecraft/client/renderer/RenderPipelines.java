// Stand-in for the game renderer's RenderPipelines (the renderer is not rebuilt): the snippets and
// pipelines that the mod builds on.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class RenderPipelines {
    private static final List<RenderPipeline> PIPELINES = new ArrayList<>();
    /**
     * Snippets carry only a vertex format and topology, while the game's also set shaders,
     * uniforms and blending.
     */
    public static final RenderPipeline.Snippet LINES_SNIPPET = new RenderPipeline.Snippet(VertexFormat.POSITION_COLOR_NORMAL_LINE_WIDTH, PrimitiveTopology.LINES);
    public static final RenderPipeline.Snippet DEBUG_FILLED_SNIPPET = new RenderPipeline.Snippet(VertexFormat.POSITION_COLOR, PrimitiveTopology.QUADS);
    private static final RenderPipeline.Snippet TEXT_SNIPPET = new RenderPipeline.Snippet(VertexFormat.POSITION_TEX_COLOR_LIGHTMAP, PrimitiveTopology.QUADS);
    public static final RenderPipeline TEXT = register(RenderPipeline.builder(TEXT_SNIPPET)
            .withLocation(Identifier.fromNamespaceAndPath("minecraft", "pipeline/text")).build());
    public static final RenderPipeline TEXT_SEE_THROUGH = register(RenderPipeline.builder(TEXT_SNIPPET)
            .withLocation(Identifier.fromNamespaceAndPath("minecraft", "pipeline/text_see_through"))
            .withDepthStencilState(Optional.empty()).build());

    /**
     * Two pipelines may not share a location.
     */
    public static synchronized RenderPipeline register(RenderPipeline pipeline) {
        if (PIPELINES.stream().anyMatch(p -> p.location().equals(pipeline.location()))) {
            throw new IllegalStateException("Pipeline " + pipeline.location() + " is already registered");
        }
        PIPELINES.add(pipeline);
        return pipeline;
    }
}
