package com.welrorel.protection.functional;

/**
 * A {@link Receiver} under the name the fetch code uses for its log sink.
 */
public interface Consumer<T> extends Receiver<T> {
}
