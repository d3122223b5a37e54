// Stand-in for Mojang DataFixerUpper: own minimal code.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
