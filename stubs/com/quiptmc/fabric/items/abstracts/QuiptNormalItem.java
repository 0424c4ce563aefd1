// Stand-in for QuiptMC's QuiptNormalItem: a plain item that the library registers.
package com.quiptmc.fabric.items.abstracts;

import net.minecraft.class_1792;

public abstract class QuiptNormalItem extends class_1792 {
    protected QuiptNormalItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
