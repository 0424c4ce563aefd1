/*
 * Client particle that takes its colour from a ColorfulParticleEffect, dimmed by a per-particle
 * shade, and moves along a fixed curve anchored at its spawn point. Factory builds one particle
 * per spawn, and every particle shares the sprite provider given at registration. The constructor
 * records the start position and sets the limit field_3847. Each method_3070 call then recomputes
 * the position from startX/Y/Z, the velocity fields and the ratio t = field_3866 / field_3847.
 * method_18132 and method_3068 read the same ratio to grow the size and raise the upper byte of
 * the packed int.
 */
package me.quick.guildrush.client.particles;

import com.quiptmc.fabric.particles.AbstractQuiptParticle;

import me.quick.guildrush.particles.ColorfulParticleEffect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ColorfulPortalParticle extends AbstractQuiptParticle<ColorfulParticleEffect> {
    private final class_4002 spriteProvider;
    private final double startX;
    private final double startY;
    private final double startZ;

    protected ColorfulPortalParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ColorfulParticleEffect parameters, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ, parameters, spriteProvider);

        this.spriteProvider = spriteProvider;

        float shade = this.field_3840.method_43057() * 0.4F + 0.6F;

        Vector3f color = parameters.getColor();
        this.field_3861 = this.darken(color.x(), shade);
        this.field_3842 = this.darken(color.y(), shade);
        this.field_3859 = this.darken(color.z(), shade);

        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;

        // The spawn point is kept apart because method_3070 overwrites field_3874/3854/3871 from
        // these copies on every call. Without them the curve would be applied to an already moved
        // position and drift.
        this.startX = this.field_3874;
        this.startY = this.field_3854;
        this.startZ = this.field_3871;

        // field_3847 ends up between 40 and 49 inclusive, because Math.random() * 10 truncates to
        // 0 through 9.
        this.field_17867 = 0.1F * (this.field_3840.method_43057() * 0.2F + 0.5F);
        this.field_3847 = (int)(Math.random() * 10.0) + 40;
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    public void method_3069(double dx, double dy, double dz) {
        this.method_3067(this.method_3064().method_989(dx, dy, dz));
        this.method_3072();
    }

    /**
     * Scales field_17867 by 1 − (1 − t)², where t = (field_3866 + tickDelta) / field_3847. For
     * example, t = 0.5 gives 0.75, so the value rises fast at first and reaches field_17867 at t =
     * 1.
     */
    public float method_18132(float tickDelta) {
        float f = (field_3866 + tickDelta) / this.field_3847;
        f = 1.0F - f;
        f = f * f;
        f = 1.0F - f;
        return this.field_17867 * f;
    }

    /**
     * Keeps the low byte of the super value and raises bits 16–23 by t⁴ × 240, where t =
     * field_3866 / field_3847, capped at 240. For example, t = 0.5 adds 15. Bits 8–15 and those
     * above 23 are not carried into the result.
     */
    public int method_3068(float tint) {
        int i = super.method_3068(tint);
        float f = (float) this.field_3866 / this.field_3847;
        f = f * f;
        f = f * f;
        int j = i & 255;
        int k = i >> 16 & 255;
        k += (int)(f * 15.0F * 16.0F);
        if (k > 240) {
            k = 240;
        }

        return j | k << 16;
    }

    public void method_3070() {
        this.method_18142(this.spriteProvider);
        // The current position is copied into field_3858/3838/3856 before the branch below
        // replaces it.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The counter is compared before it is incremented. So method_3085 runs on the call after
        // field_3866 has already reached field_3847, and no position update happens on that call.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
        } else {
            float f = (float) this.field_3866 / this.field_3847;
            float progress = f;
            // f becomes 1 − (2t² − t), which gives 1 at t = 0, 1.125 at t = 0.25, 1 at t = 0.5 and
            // 0 at t = 1. The particle first overshoots slightly along its velocity, then returns
            // to the start. Y also gets 1 − t added, so it begins 1.0 higher and settles at
            // startY.
            f = -f + f * f * 2.0F;
            f = 1.0F - f;
            this.field_3874 = this.startX + this.field_3852 * f;
            this.field_3854 = this.startY + this.field_3869 * f + (1.0F - progress);
            this.field_3871 = this.startZ + this.field_3850 * f;
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<ColorfulParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(ColorfulParticleEffect parameters, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ColorfulPortalParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, parameters, this.spriteProvider);
        }
    }
}
