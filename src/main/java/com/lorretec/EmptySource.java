/*
 * A source that holds no data: it stays in the INITIAL state, is never finished, reports zero
 * available bytes and accepts only zero-length reads.
 */
package com.lorretec;

public final class EmptySource extends AbstractSource {
    @Override
    public final int read(byte[] buffer, int off, int n) {
        // Only a request of exactly zero succeeds; any other count, negative included, throws.
        if (n != 0) {
            throw new IllegalStateException("Cannot read in this state");
        }
        return 0;
    }

    @Override
    public final ReadState getState() {
        return ReadState.INITIAL;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final int available() {
        return 0;
    }
}
