/*
 * Holds the shared parts of an image-loading setup on top of the application context: buffer pool,
 * engine, decoders, factories, target factory, features and log level. Request options are built
 * lazily through the options factory, and the registry is fetched through a wrapper built around
 * the supplied registry supplier.
 */
package com.lorretec;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public final class ImageContext extends ContextWrapper {
    public static final ImageDefaults defaults = new ImageDefaults();
    public final List decoders;
    public final ImageEngine engine;
    public final Map factories;
    public ImageRequestOptions options;
    public final OptionsFactory optionsFactory;
    public final BufferPool bufferPool;
    public final MemoizedSupplier registrySupplier;
    public final int logLevel;
    public final TargetFactory targetFactory;
    public final ImageFeatures features;

    public ImageContext(Context context, BufferPool bufferPool, RegistrySupplier registrySupplier, ImageEngine imageEngine, OptionsFactory optionsFactory, ArrayMap arrayMap, List list, TargetFactory targetFactory, ImageFeatures imageFeatures, int logLevel) {
        // Wrapping the application context, not the given one, keeps this long-lived object from
        // holding on to the caller's context.
        super(context.getApplicationContext());
        this.bufferPool = bufferPool;
        this.engine = imageEngine;
        this.optionsFactory = optionsFactory;
        this.decoders = list;
        this.factories = arrayMap;
        this.targetFactory = targetFactory;
        this.features = imageFeatures;
        this.logLevel = logLevel;
        this.registrySupplier = new MemoizedSupplier(registrySupplier);
    }

    // Built by the options factory once, on first use, and locked against further changes
    public final synchronized ImageRequestOptions getOptions() {
        // The check and the assignment both run under the instance lock, so two threads calling at
        // once cannot both invoke build().
        if (this.options == null) {
            this.optionsFactory.getClass();
            ImageRequestOptions requestOptions = this.optionsFactory.build();
            // The lock flag is set before the field is published, so no caller ever receives
            // unlocked options.
            requestOptions.locked = true;
            this.options = requestOptions;
        }
        return this.options;
    }

    /**
     * Every call goes through the wrapper made in the constructor, and the cast assumes the
     * supplier yields an ImageRegistry.
     */
    public final ImageRegistry getRegistry() {
        return (ImageRegistry) this.registrySupplier.get();
    }
}
