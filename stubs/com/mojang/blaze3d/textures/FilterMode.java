// Stand-in for the game renderer's FilterMode (the renderer is not rebuilt).
package com.mojang.blaze3d.textures;

public enum FilterMode {
    /**
     * The game's FilterMode also has LINEAR.
     */
    NEAREST
}
