// Stand-in for QuiptMC's QuiptBlockWithEntity: a block with an entity that the library registers.
package com.quiptmc.fabric.blocks.abstracts;

import com.quiptmc.fabric.blocks.abstracts.properties.BlockProperty;

import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public abstract class QuiptBlockWithEntity extends class_2237 {
    protected QuiptBlockWithEntity(class_4970.class_2251 settings) {
        super(settings);
    }

    public abstract class_2248 block();

    public abstract BlockProperty<?>[] properties();
}
