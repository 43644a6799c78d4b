package com.welrorel.protection.functional;

/**
 * Function from F to T that may fail with the checked exception E.
 */
public interface ThrowingFunction<F, T, E extends Exception> {
    /**
     * HttpResponse.catching and unchecked turn this into a plain Function or a plain value.
     */
    public T apply(F input) throws E;
}
