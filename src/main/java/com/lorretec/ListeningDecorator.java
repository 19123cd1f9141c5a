/*
 * Wraps an ExecutorService once, in the constructor, with Guava's listeningDecorator, and forwards
 * every call to that wrapper.
 */
package com.lorretec;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

/**
 * Runs everything on the wrapped executor service; shutting this down shuts that down.
 */
public class ListeningDecorator extends ForwardingListeningExecutorService implements ListeningExecutor {
    private final ListeningExecutorService delegate;

    public ListeningDecorator(ExecutorService executorService) {
        this.delegate = MoreExecutors.listeningDecorator(executorService);
    }

    @Override
    protected ListeningExecutorService delegate() {
        return delegate;
    }
}
