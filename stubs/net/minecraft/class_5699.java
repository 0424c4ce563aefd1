// Stand-in for Minecraft's Codecs: the colour codec, an 0xRRGGBB int.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5699 {
    public static final Codec<Integer> field_54067 = Codec.of(Integer.class);
}
