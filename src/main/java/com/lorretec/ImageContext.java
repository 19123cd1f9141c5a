package com.lorretec;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

public final class ImageContext extends ContextWrapper {
    public static final ImageDefaults defaultRegistry = new ImageDefaults();
    public final List decoders;
    public final ImageEngine engine;
    public final Map factories;
    public ImageRequestOptions options;
    public final OptionsFactory pool;
    public final BufferPool registry;
    public final MemoizedSupplier loader;
    public final int logLevel;
    public final TargetFactory transcoders;
    public final ImageFeatures requestFactory;

    public ImageContext(Context context, BufferPool bufferPool, RegistrySupplier registrySupplier, ImageEngine imageEngine, OptionsFactory optionsFactory, ArrayMap arrayMap, List list, TargetFactory targetFactory, ImageFeatures imageFeatures, int i) {
        // Wraps the application context, so keeping this object does not hold on to an Activity
        // passed in.
        super(context.getApplicationContext());
        this.registry = bufferPool;
        this.engine = imageEngine;
        this.pool = optionsFactory;
        this.decoders = list;
        this.factories = arrayMap;
        this.transcoders = targetFactory;
        this.requestFactory = imageFeatures;
        this.logLevel = i;
        this.loader = new MemoizedSupplier(registrySupplier);
    }

    // Built by the options factory once, on first use, and locked against further changes
    public final synchronized ImageRequestOptions getOptions() {
        // Synchronized, so concurrent first calls still create one instance, and it is locked
        // before being stored.
        if (this.options == null) {
            // Throws if no options factory was supplied.
            this.pool.getClass();
            ImageRequestOptions requestOptions = this.pool.build();
            requestOptions.locked = true;
            this.options = requestOptions;
        }
        return this.options;
    }

    public final ImageRegistry getRegistry() {
        // The supplier's result must be an ImageRegistry, or this cast throws.
        return (ImageRegistry) this.loader.get();
    }
}
