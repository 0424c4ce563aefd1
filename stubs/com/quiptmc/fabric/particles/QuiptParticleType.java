// Stand-in for QuiptMC's QuiptParticleType: a particle type that makes its effects, and the registry of them.
package com.quiptmc.fabric.particles;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public abstract class QuiptParticleType<T extends QuiptParticleEffect> extends class_2396<T> {
    private static final Map<String, QuiptParticleType<?>> TYPES = new HashMap<>();

    protected QuiptParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    public static void register(String name, QuiptParticleType<?> type) {
        TYPES.put(name, type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends QuiptParticleEffect> QuiptParticleType<T> get(String name) {
        return (QuiptParticleType<T>) TYPES.get(name);
    }

    public abstract T effect(T parameters);

    public static <T extends QuiptParticleEffect> QuiptParticleType<T> complex(MapCodec<T> codec, class_9139<? super class_9129, T> packetCodec, Function<T, T> function, T defaultEffect) {
        return new QuiptParticleType<>(false) {
            @Override
            public MapCodec<T> method_29138() {
                return codec;
            }

            @Override
            public class_9139<? super class_9129, T> method_56179() {
                return packetCodec;
            }

            @Override
            public T effect(T parameters) {
                return function.apply(parameters);
            }
        };
    }
}
