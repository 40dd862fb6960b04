// Stand-in for the game renderer's VertexConsumer (the renderer is not rebuilt): writes each vertex,
// moved by its matrix, as x, y, z, r, g, b, a into the list it was given.
package com.mojang.blaze3d.vertex;

import java.util.List;

import org.joml.Matrix4fc;
import org.joml.Vector3f;

public class VertexConsumer {
    private final List<float[]> vertices;

    public VertexConsumer(List<float[]> vertices) {
        this.vertices = vertices;
    }

    public VertexConsumer addVertex(Matrix4fc matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
        this.vertices.add(new float[] {p.x, p.y, p.z, 1f, 1f, 1f, 1f});
        return this;
    }

    public VertexConsumer setColor(float r, float g, float b, float a) {
        float[] vertex = this.vertices.get(this.vertices.size() - 1);
        vertex[3] = r;
        vertex[4] = g;
        vertex[5] = b;
        vertex[6] = a;
        return this;
    }

    /**
     * Normals and line widths are not drawn by the stand-in renderer.
     */
    public VertexConsumer setNormal(float x, float y, float z) { return this; }

    public VertexConsumer setLineWidth(float width) { return this; }
}
