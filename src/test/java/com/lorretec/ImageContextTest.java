/*
 * Robolectric tests of ImageContext and LazyDrawableResource. The context helper wraps the
 * application in a ContextWrapper. It passes a registry supplier that counts its calls and an
 * options supplier that keeps the options it makes. Tests can then check what was built and how
 * often.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageContextTest {
    private final ImageRegistry registry = new ImageRegistry();
    private ImageRequestOptions options;
    private int made;

    private ImageContext context(Application app) {
        return new ImageContext(new ContextWrapper(app), new BufferPool(), () -> {
            made++;
            return registry;
        }, null, () -> options = new ImageRequestOptions(), new ArrayMap(), new ArrayList(), null, null, 0);
    }

    @Test
    public void wrapsTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        // Given a wrapper, ImageContext still reports the application itself as its base context.
        assertSame(app, context(app).getBaseContext());
    }

    @Test
    public void optionsAreBuiltOnceAndLocked() {
        ImageContext context = context(RuntimeEnvironment.getApplication());
        ImageRequestOptions first = context.getOptions();
        // The options come back locked and are the same instance the supplier built.
        assertTrue(first.locked);
        assertSame(options, first);
        // A second call returns the same options instead of building new ones.
        assertSame(first, context.getOptions());
    }

    @Test
    public void registryIsMadeOnce() {
        ImageContext context = context(RuntimeEnvironment.getApplication());
        assertSame(registry, context.getRegistry());
        assertSame(registry, context.getRegistry());
        // Two gets, one supplier call: the registry is made once and cached.
        assertEquals(1, made);
    }

    @Test
    public void lazyDrawableWrapsTheBitmapOnFirstGet() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        LazyDrawableResource resource = new LazyDrawableResource(RuntimeEnvironment.getApplication().getResources(), () -> bitmap);
        // The first get wraps the supplied bitmap itself in a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) resource.get();
        assertSame(bitmap, drawable.getBitmap());
        // Later gets return the cached drawable.
        assertSame(drawable, resource.get());
    }
}
