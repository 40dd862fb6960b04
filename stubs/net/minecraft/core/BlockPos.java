// Stand-in for Minecraft's BlockPos (the game is not rebuilt): a block's integer coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() { return this.x; }
    public int getY() { return this.y; }
    public int getZ() { return this.z; }

    public BlockPos above() { return new BlockPos(this.x, this.y + 1, this.z); }
    public BlockPos below() { return new BlockPos(this.x, this.y - 1, this.z); }

    public double distSqr(BlockPos other) {
        double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
