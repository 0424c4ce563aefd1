// Stand-in for QuiptMC's QuiptParticleEffect: a particle effect of a Quipt particle type.
package com.quiptmc.fabric.particles;

import net.minecraft.class_2394;

public interface QuiptParticleEffect extends class_2394 {
}
