/*
 * Client particle built on class_709 that fixes its colour channels to 0, 1, 1 and field_17867 to
 * 0.125, and leaves all movement to the superclass. The Factory creates one particle per
 * QuiptSimpleParticleType spawn and applies method_18140 with its sprite provider before returning
 * it. Each method_3070 call applies method_18142 with the same provider before delegating to
 * super.
 */
package me.quick.guildrush.client.particles;

import com.quiptmc.fabric.particles.QuiptSimpleParticleType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_709;

@Environment(EnvType.CLIENT)
public class QuiptPortalParticle extends class_709 {
    private final class_4002 spriteProvider;
    protected QuiptPortalParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.field_3861 = 0.0f;
        this.field_3842 = 1.0f;
        this.field_3859 = 1.0f;
        this.field_17867 = 0.125f;
    }

    @Override
    public void method_3070() {
        // Runs before super.method_3070, so it works on the state from before the superclass
        // advances it on this call.
        this.method_18142(this.spriteProvider);
        super.method_3070();
    }

    @Environment(value= EnvType.CLIENT)
    public static class Factory implements class_707<QuiptSimpleParticleType> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(QuiptSimpleParticleType simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            QuiptPortalParticle portalParticle = new QuiptPortalParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
            portalParticle.method_18140(this.spriteProvider);
            return portalParticle;
        }
    }
}
