// Stand-in for QuiptMC's QuiptItems: the registry of items.
package com.quiptmc.fabric.items;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1792;

public final class QuiptItems {
    private static final Map<String, class_1792> ITEMS = new HashMap<>();

    public static <I extends class_1792> I register(String name, Function<class_1792.class_1793, I> factory, class_1792.class_1793 settings) {
        I item = factory.apply(settings);
        ITEMS.put(name, item);
        return item;
    }

    public static class_1792 get(String name) {
        return ITEMS.get(name);
    }
}
