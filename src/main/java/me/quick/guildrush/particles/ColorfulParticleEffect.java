/*
 * Defines a particle that carries a packed int color and a float scale, and also acts as its own
 * particle type. The map codec reads and writes the fields "color" and "scale" and rejects a scale
 * outside MIN_SCALE..MAX_SCALE. The packet codec sends the same two values without that check.
 * Both codecs rebuild instances through the constructor, which clamps the scale into range. TYPE
 * ties both codecs, the copying function and a red default together, and each instance reports
 * TYPE, CODEC and PACKET_CODEC through its overrides.
 */
package me.quick.guildrush.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.quiptmc.fabric.particles.QuiptParticleEffect;
import com.quiptmc.fabric.particles.QuiptParticleType;

import java.util.function.Function;

import net.minecraft.class_2396;
import net.minecraft.class_3532;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9848;

import org.joml.Vector3f;

public class ColorfulParticleEffect extends QuiptParticleType<ColorfulParticleEffect> implements QuiptParticleEffect {
    public static final float MIN_SCALE = 0.01F;
    public static final float MAX_SCALE = 4.0F;
    public static final int RED = 16711680;
    public static final ColorfulParticleEffect DEFAULT = new ColorfulParticleEffect(RED, 1.0f);
    public static final class_9139<class_9129, ColorfulParticleEffect> PACKET_CODEC = class_9139.method_56435(class_9135.field_49675, particle -> particle.color, class_9135.field_48552, ColorfulParticleEffect::getScale, ColorfulParticleEffect::new);
    /**
     * A value out of range makes decoding fail with an error message rather than being clamped.
     * For example, a stored 5.0 is rejected, while the constructor would turn 5.0 into 4.0.
     */
    protected static final Codec<Float> SCALE_CODEC = Codec.FLOAT
            .validate(
                    (scale -> scale >= MIN_SCALE && scale <= MAX_SCALE ? DataResult.success(scale) : DataResult.error(() -> "Value must be within range [" + MIN_SCALE + ";" + MAX_SCALE + "]: " + scale))
            );
    public static final MapCodec<ColorfulParticleEffect> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                            class_5699.field_54067.fieldOf("color").forGetter(particle -> particle.color), SCALE_CODEC.fieldOf("scale").forGetter(ColorfulParticleEffect::getScale)
                    )
                    .apply(instance, ColorfulParticleEffect::new)
    );
    /**
     * Copies color and scale into a fresh instance and is handed to TYPE as its conversion
     * function.
     */
    static Function<ColorfulParticleEffect, ColorfulParticleEffect> function = parameters -> new ColorfulParticleEffect(parameters.color, parameters.scale);
    public static final QuiptParticleType<ColorfulParticleEffect> TYPE = QuiptParticleType.complex(CODEC, PACKET_CODEC, function, new ColorfulParticleEffect(RED, 1.0f));
    private final float scale;
    private final int color;

    public ColorfulParticleEffect(int color, float scale) {
        super(true);
        // Clamping keeps scale within [0.01, 4.0] even for direct calls and for values from the
        // packet codec, which has no range check. For example, 0.0 becomes 0.01 and 9.0 becomes
        // 4.0.
        this.scale = class_3532.method_15363(scale, MIN_SCALE, MAX_SCALE);
        this.color = color;
    }

    @Override
    public class_2396<ColorfulParticleEffect> method_10295() {
        return TYPE;
    }

    public Vector3f getColor() {
        return class_9848.method_64963(this.color);
    }

    @Override
    public MapCodec<ColorfulParticleEffect> method_29138() {
        return CODEC;
    }

    @Override
    public class_9139<? super class_9129, ColorfulParticleEffect> method_56179() {
        return PACKET_CODEC;
    }

    public float getScale() {
        return this.scale;
    }

    @Override
    public ColorfulParticleEffect effect(ColorfulParticleEffect parameters) {
        // Ignores the receiver and returns a copy built from the argument's color and scale, the
        // same result as the static function.
        return new ColorfulParticleEffect(parameters.color, parameters.getScale());
    }
}
