// Stand-in for the game renderer's VertexFormat (the renderer is not rebuilt): named layouts only.
package com.mojang.blaze3d.vertex;

public enum VertexFormat {
    POSITION_COLOR,
    POSITION_COLOR_NORMAL_LINE_WIDTH,
    POSITION_TEX_COLOR_LIGHTMAP
}
