// Stand-in for DataFixerUpper's Codec: decodes a value from a serialized form and encodes it back.
package com.mojang.serialization;

import java.util.Objects;

public interface Codec<A> {
    Codec<Long> LONG = new Codec<>() {
        @Override
        public <T> DataResult<Long> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::longValue);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long input) {
            return DataResult.success(ops.createNumeric(input));
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).flatMap(v -> codec.parse(ops, v));
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T prefix) {
                return codec.encodeStart(ops, value).map(v -> ops.set(prefix, name, v));
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                // A field that is present but fails to parse gives that error here, whereas
                // DataFixerUpper's optionalFieldOf, as Minecraft 1.20.1 uses it, falls back to the
                // default.
                return ops.get(input, name).result().map(v -> codec.parse(ops, v)).orElseGet(() -> DataResult.success(defaultValue));
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T prefix) {
                return Objects.equals(value, defaultValue) ? DataResult.success(prefix)
                        : codec.encodeStart(ops, value).map(v -> ops.set(prefix, name, v));
            }
        };
    }
}
