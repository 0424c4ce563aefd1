/*
 * Holds one shadow block's fade state: an active flag that only setActive changes, and only ever
 * to true, plus an opacity starting at 1 that each tick() call lowers by FADE_STEP.
 */
package me.quick.guildrush.blocks;

import com.quiptmc.fabric.blocks.QuiptBlocks;

import java.awt.Color;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ShadowBlockEntity extends class_2586 {
    private boolean isActive = false;
    private float opacity = 1f;

    /**
     * One sixtieth per call, so about 60 calls take the opacity from 1 to 0; ShadowBlock calls it
     * once per scheduled pass.
     */
    private static final float FADE_STEP = 1f / (20f * 3f);

    public ShadowBlockEntity(class_2338 pos, class_2680 state) {
        super(QuiptBlocks.type("shadow_block"), pos, state);
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive() {
        this.isActive = true;
    }


    /**
     * Fades the shadow by one step.
     *
     * @return true once the shadow is fully transparent
     */
    public boolean tick() {
        this.opacity -= FADE_STEP;

        this.method_5431();

        // Opacity can end slightly below zero on the last step, which is why this test uses <= 0.
        return opacity <= 0;
    }

    public float getOpacity() {
        return opacity;
    }

    public Color color() {
        // The clamp covers that last step below zero, since java.awt.Color rejects alpha values
        // outside 0 to 1.
        return new Color(0f, 0f, 0f, Math.max(this.opacity, 0f));
    }
}
