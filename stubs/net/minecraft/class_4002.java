// Stand-in for Minecraft's SpriteProvider: the sprite, named by its texture, for a particle's age.
package net.minecraft;

public interface class_4002 {
    class_2960 method_18139(int age, int maxAge);
}
