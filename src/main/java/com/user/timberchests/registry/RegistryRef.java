/*
 * A Supplier subtype; of adapts any supplier of a subtype by delegating each get call.
 */
package com.user.timberchests.registry;

import java.util.function.Supplier;

@FunctionalInterface
public interface RegistryRef<T> extends Supplier<T> {
    static <T> RegistryRef<T> of(Supplier<? extends T> supplier) {
        return supplier::get;
    }
}
