// Stand-in for Fabric API's LevelRenderContext (Fabric is not served here): what a level render
// stage hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.state.level.LevelRenderState;

public record LevelRenderContext(LevelRenderState levelState, PoseStack poseStack) { }
