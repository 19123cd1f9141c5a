package com.lorretec;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * An executor service whose submitted tasks give futures that take completion listeners.
 */
public interface ListeningExecutor extends ListeningExecutorService {
}
