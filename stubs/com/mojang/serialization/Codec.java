// Stand-in for Mojang's Codec: decodes a value from plain Java values and encodes it to them.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<String> STRING = of(String.class);
    public static final Codec<Float> FLOAT = of(Float.class);

    private final Function<Object, DataResult<A>> decoder;
    private final Function<A, Object> encoder;

    public Codec(Function<Object, DataResult<A>> decoder, Function<A, Object> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <A> Codec<A> of(Class<A> type) {
        return new Codec<>(input -> type.isInstance(input) ? DataResult.success(type.cast(input))
                : DataResult.error(() -> "Not a " + type.getSimpleName() + ": " + input), value -> value);
    }

    /**
     * Takes the plain input with no DynamicOps, and encodeStart returns the value itself instead
     * of a DataResult, unlike Mojang's Codec.
     */
    public DataResult<A> parse(Object input) {
        return decoder.apply(input);
    }

    public Object encodeStart(A value) {
        return encoder.apply(value);
    }

    public Codec<A> validate(Function<A, DataResult<A>> check) {
        return new Codec<>(input -> parse(input).flatMap(check), encoder);
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(map -> map.containsKey(name) ? parse(map.get(name)) : DataResult.error(() -> "No key " + name),
                value -> Map.of(name, encodeStart(value)));
    }
}
