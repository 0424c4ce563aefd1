// Stand-in for QuiptMC's AbstractQuiptParticle: a sprite particle made for an effect.
package com.quiptmc.fabric.particles;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;

public abstract class AbstractQuiptParticle<T> extends class_703 {
    protected AbstractQuiptParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, T parameters, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        method_18140(spriteProvider);
    }

    protected float darken(float value, float factor) {
        return value * factor;
    }
}
