package com.lorretec;

/** No registered entry loads the model class as the data class. */
public final class NoLoaderAvailableException extends RuntimeException {
    public NoLoaderAvailableException(Class modelClass, Class dataClass) {
        super("No loader for " + modelClass + " to " + dataClass);
    }
}
