package com.welrorel.protection.concurrent;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

public final class ExecutorReceiver<T> implements Receiver<T> {
    private final Executor executor;
    private final Receiver<T> delegate;

    private ExecutorReceiver(Receiver<T> delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    /**
     * Wraps a {@link Receiver} so it will be delivered with {@link Receiver#accept(Object)}
     * on the given {@link Executor}.
     *
     * @param receiver the receiver to wrap
     * @param executor the executor to use
     * @param <T>      the type of object that the receiver accepts
     * @return the wrapped receiver.
     */
    public static <T> Receiver<T> wrap(Receiver<T> receiver, Executor executor) {
        ExecutorReceiver<T> executorReceiver = new ExecutorReceiver<>(receiver, executor);
        return executorReceiver;
    }

    @Override
    public void accept(T t) {
        // This returns before delivery happens. Ordering and threading depend entirely on the
        // executor, and anything the delegate throws surfaces on the executor's thread, not to the
        // caller.
        executor.execute(() -> deliver(t));
    }

    /**
     * The delegate runs on whichever thread the executor chooses, so it must tolerate being called
     * off the caller's thread.
     */
    private void deliver(T t) {
        delegate.accept(t);
    }
}
