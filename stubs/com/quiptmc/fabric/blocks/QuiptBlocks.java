// Stand-in for QuiptMC's QuiptBlocks: the registry of blocks, their block items and block entity types.
package com.quiptmc.fabric.blocks;

import com.quiptmc.fabric.blocks.abstracts.QuiptBlockWithEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public final class QuiptBlocks {
    private static final Map<String, QuiptBlockWithEntity> BLOCKS = new HashMap<>();
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    private static final Map<String, class_2591<?>> TYPES = new HashMap<>();

    public static <B extends QuiptBlockWithEntity, E extends class_2586> B register(String name, Function<class_4970.class_2251, B> factory, class_4970.class_2251 settings, boolean withItem, BiFunction<class_2338, class_2680, E> entity) {
        B block = factory.apply(settings);
        BLOCKS.put(name, block);
        if (withItem) ITEMS.put(name, new class_1792(new class_1792.class_1793()));
        TYPES.put(name, new class_2591<>(entity, block));
        return block;
    }

    public static QuiptBlockWithEntity get(String name) {
        return BLOCKS.get(name);
    }

    public static class_1792 item(String name) {
        return ITEMS.get(name);
    }

    public static class_2591<?> type(String name) {
        return TYPES.get(name);
    }
}
