// Stand-in for QuiptMC's QuiptComponents: the registry of item components, by namespace:key.
package com.quiptmc.fabric.items.components;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_9331;

public final class QuiptComponents {
    private static final Map<String, class_9331<?>> COMPONENTS = new HashMap<>();

    public static <T> class_9331<T> register(String namespace, String key, Codec<T> codec) {
        class_9331<T> type = new class_9331<>(codec);
        COMPONENTS.put(namespace + ":" + key, type);
        return type;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_9331<T> get(String namespace, String key, Class<T> type) {
        return (class_9331<T>) COMPONENTS.get(namespace + ":" + key);
    }
}
