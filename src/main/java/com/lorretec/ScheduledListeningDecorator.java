/*
 * Adds the scheduling methods of Guava's ListeningScheduledExecutorService to ListeningDecorator
 * by forwarding all four schedule calls to a second Guava listening decorator around the same
 * executor service. Scheduled work therefore runs on that service's threads and returns futures
 * that take listeners.
 */
package com.lorretec;

import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A ListeningDecorator that also keeps the wrapped service's scheduling methods.
 */
public final class ScheduledListeningDecorator extends ListeningDecorator implements ListeningScheduledExecutorService {
    private final ListeningScheduledExecutorService scheduled;

    public ScheduledListeningDecorator(ScheduledExecutorService executorService) {
        super(executorService);
        // Wraps the same service a second time, so scheduled tasks share its threads with any
        // other work given to it.
        this.scheduled = MoreExecutors.listeningDecorator(executorService);
    }

    @Override
    public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return scheduled.schedule(command, delay, unit);
    }

    @Override
    public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduled.schedule(callable, delay, unit);
    }

    /**
     * A fixed rate counts each start from the initial delay whatever the run time; a fixed delay
     * counts from the end of the previous run.
     */
    @Override
    public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduled.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduled.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
