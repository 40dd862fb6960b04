// Stand-in for the game renderer's PrimitiveTopology (the renderer is not rebuilt).
package com.mojang.blaze3d;

public enum PrimitiveTopology {
    LINES,
    QUADS
}
