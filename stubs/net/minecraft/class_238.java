// Stand-in for Minecraft's Box.
package net.minecraft;

/**
 * Corners are kept as given here, unlike Minecraft's Box, which sorts each pair so min is the
 * smaller.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_989(double x, double y, double z) {
        return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }
}
