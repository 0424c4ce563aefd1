// Stand-in for Minecraft's ParticleEffect: a particle to show, and its type.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
