/*
 * Builds a BitmapDrawable over a Bitmap resource only on the first get, then returns that same
 * drawable.
 */
package com.lorretec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Wraps a Bitmap resource; the BitmapDrawable over it is made on the first get. */
public final class LazyDrawableResource implements ResourceHandle {
    private final Resources resources;
    private final ResourceHandle bitmapResource;
    private BitmapDrawable drawable;

    public LazyDrawableResource(Resources resources, ResourceHandle bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public synchronized Object get() {
        if (drawable == null) {
            drawable = new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
        }
        return drawable;
    }
}
