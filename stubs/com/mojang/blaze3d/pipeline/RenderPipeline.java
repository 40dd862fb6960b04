// Stand-in for the game renderer's RenderPipeline (the renderer is not rebuilt): a named way to
// draw, with its vertex format, topology and depth test.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location, VertexFormat format, PrimitiveTopology topology, Optional<DepthStencilState> depthStencilState) {
    public static Builder builder(Snippet snippet) { return new Builder(snippet); }

    /**
     * The format bound at vertex buffer slot 0; no other slot has one.
     */
    public VertexFormat getVertexFormatBinding(int slot) { return slot == 0 ? this.format : null; }

    public PrimitiveTopology getPrimitiveTopology() { return this.topology; }

    /**
     * Without a depth-stencil state nothing is depth-tested.
     */
    public enum DepthStencilState { LESS_EQUAL }

    public record Snippet(VertexFormat format, PrimitiveTopology topology) { }

    public static class Builder {
        private final Snippet snippet;
        private Identifier location;
        private Optional<DepthStencilState> depthStencilState = Optional.of(DepthStencilState.LESS_EQUAL);

        private Builder(Snippet snippet) { this.snippet = snippet; }

        public Builder withLocation(Identifier location) {
            this.location = location;
            return this;
        }

        public Builder withDepthStencilState(Optional<DepthStencilState> state) {
            this.depthStencilState = state;
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(this.location, this.snippet.format(), this.snippet.topology(), this.depthStencilState);
        }
    }
}
