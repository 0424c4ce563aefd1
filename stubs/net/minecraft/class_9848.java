// Stand-in for Minecraft's ColorHelper.
package net.minecraft;

import org.joml.Vector3f;

/**
 * Splits 0xRRGGBB into three channels from 0 to 1.
 */
public class class_9848 {
    public static Vector3f method_64963(int rgb) {
        return new Vector3f((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f);
    }
}
