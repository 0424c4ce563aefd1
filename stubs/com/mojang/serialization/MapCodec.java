// Stand-in for Mojang's MapCodec: decodes a value from a map of plain Java values and encodes it to one.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public class MapCodec<A> {
    private final Function<Map<String, ?>, DataResult<A>> decoder;
    private final Function<A, Map<String, Object>> encoder;

    public MapCodec(Function<Map<String, ?>, DataResult<A>> decoder, Function<A, Map<String, Object>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public DataResult<A> decode(Map<String, ?> input) {
        return decoder.apply(input);
    }

    public Map<String, Object> encode(A value) {
        return encoder.apply(value);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
