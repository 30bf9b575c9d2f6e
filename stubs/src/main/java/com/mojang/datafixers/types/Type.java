// Stand-in for DataFixerUpper's Type: the data-fixer type of a serialized value (block entity types pass null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
