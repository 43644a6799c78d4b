package com.welrorel.protection.functional;

/**
 * Accepts values of type T.
 */
public interface Receiver<T> {
    /**
     * Option.ifPresent calls this only when a value is present.
     */
    public void accept(T t);
}
