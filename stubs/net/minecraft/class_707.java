// Stand-in for Minecraft's ParticleFactory: makes the particle that an effect shows.
package net.minecraft;

public interface class_707<T> {
    class_703 method_3090(T effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
