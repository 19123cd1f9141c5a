package com.lorretec;

/** Hears that a folder's listing was taken in, or why not. */
public interface ListingCallback {
    void onComplete(boolean more);

    void onFailure(String message);
}
