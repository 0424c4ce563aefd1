// Stand-in for QuiptMC's QuiptSimpleParticleType: the effect of a particle type that takes no parameters.
package com.quiptmc.fabric.particles;

public class QuiptSimpleParticleType {
}
