/*
 * Maps one input of type F to a result of type T.
 */
package com.welrorel.protection.functional;

public interface Function<F, T> {
    public T apply(F input);
}
