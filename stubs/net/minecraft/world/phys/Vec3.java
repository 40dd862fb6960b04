// Stand-in for Minecraft's Vec3 (the game is not rebuilt): an immutable point or direction.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double x() { return this.x; }
    public double y() { return this.y; }
    public double z() { return this.z; }

    public Vec3 add(Vec3 other) { return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z); }

    public double distanceTo(Vec3 other) {
        return Math.sqrt(Math.pow(this.x - other.x, 2) + Math.pow(this.y - other.y, 2) + Math.pow(this.z - other.z, 2));
    }
}
