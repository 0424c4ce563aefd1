// Stand-in for Minecraft's PortalParticle: a plain particle.
package net.minecraft;

/**
 * Unlike Minecraft's PortalParticle, it sets no colour, size or lifetime and does not curve
 * inward.
 */
public class class_709 extends class_703 {
    protected class_709(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }
}
