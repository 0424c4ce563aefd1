// Stand-in for Mojang's RecordCodecBuilder: a map codec made of a record's fields, here a group of two.
package com.mojang.serialization.codecs;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here, while Mojang's RecordCodecBuilder offers group for up
         * to sixteen fields.
         */
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group<>(first, second);
        }
    }

    public record Group<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new MapCodec<>(map -> first.codec.decode(map).flatMap(a -> second.codec.decode(map).flatMap(b -> DataResult.success(constructor.apply(a, b)))), value -> {
                Map<String, Object> map = new HashMap<>(first.codec.encode(first.getter.apply(value)));
                map.putAll(second.codec.encode(second.getter.apply(value)));
                return map;
            });
        }
    }
}
