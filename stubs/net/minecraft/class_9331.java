// Stand-in for Minecraft's ComponentType: one kind of item component, known by identity, and its codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;

    public class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public Codec<T> codec() {
        return codec;
    }
}
