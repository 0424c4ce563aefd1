// Stand-in for Minecraft's Particle, with its billboard and sprite parts: no renderer, only its state, open to the host.
package net.minecraft;

/**
 * Holds a particle's position, velocity, age, size and colour without drawing it; unlike
 * Minecraft's Particle, its tick only saves the last position and ages the particle until it
 * passes its lifetime, never moving it by velocity or applying gravity or drag.
 */
public abstract class class_703 {
    protected final class_5819 field_3840 = new class_5819(System.nanoTime());
    public float field_3861 = 1;
    public float field_3842 = 1;
    public float field_3859 = 1;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public double field_3874;
    public double field_3854;
    public double field_3871;
    public double field_3858;
    public double field_3838;
    public double field_3856;
    public int field_3847 = 20;
    public int field_3866;
    public float field_17867 = 0.1f;
    private class_238 box;
    private boolean dead;
    public class_2960 sprite;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        field_3874 = field_3858 = x;
        field_3854 = field_3838 = y;
        field_3871 = field_3856 = z;
        field_3852 = velocityX;
        field_3869 = velocityY;
        field_3850 = velocityZ;
        box = new class_238(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
    }

    public abstract class_3999 method_18122();

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) method_3085();
    }

    public void method_3085() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public class_238 method_3064() {
        return box;
    }

    public void method_3067(class_238 box) {
        this.box = box;
    }

    public void method_3072() {
        field_3874 = (box.minX() + box.maxX()) / 2;
        field_3854 = box.minY();
        field_3871 = (box.minZ() + box.maxZ()) / 2;
    }

    /** Packed light: the stand-in world has no light, so it is dark. */
    public int method_3068(float tint) {
        return 0;
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    public void method_18140(class_4002 provider) {
        sprite = provider.method_18139(0, 1);
    }

    public void method_18142(class_4002 provider) {
        sprite = provider.method_18139(field_3866, field_3847);
    }
}
