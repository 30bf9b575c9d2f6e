// Stand-in for DataFixerUpper's DynamicOps: reads and builds values of one serialized format.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    T createNumeric(Number value);

    T createString(String value);

    T emptyMap();

    DataResult<T> get(T input, String key);

    T set(T input, String key, T value);
}
