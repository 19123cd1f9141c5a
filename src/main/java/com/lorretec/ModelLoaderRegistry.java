package com.lorretec;

import androidx.core.util.Pools;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** Registry of loader factories keyed by model class and data class. */
public final class ModelLoaderRegistry {
    public static final CombinedLoaderFactory DEFAULT_FACTORY = new CombinedLoaderFactory();
    public static final EmptyLoader EMPTY_LOADER = new EmptyLoader(1);

    /**
     * Entries keep registration order; activeEntries holds entries whose loaders are being built,
     * as a recursion guard.
     */
    public final ArrayList entries;
    public final HashSet activeEntries;
    public final Pools.Pool pool;
    public final CombinedLoaderFactory defaultFactory;

    /**
     * The default factory is always DEFAULT_FACTORY; the pool is only used when several loaders
     * are combined.
     */
    public ModelLoaderRegistry(ListPool pool) {
        entries = new ArrayList();
        activeEntries = new HashSet();
        this.pool = pool;
        this.defaultFactory = DEFAULT_FACTORY;
    }

    /** Removes all current input stream loaders from the registry and registers the given factory. */
    public final synchronized ArrayList replaceInputStreamLoader(
            NetworkUrlLoaderFactory factory) {
        // Removal runs before append, so the new factory is never among the returned ones.
        ArrayList removed = removeInputStreamLoaders();
        append(NetworkUrl.class, InputStream.class, factory);
        return removed;
    }

    /**
     * Removes and returns all previously registered factories that load InputStreams for
     * NetworkUrl models.
     */
    public final synchronized ArrayList removeInputStreamLoaders() {
        ArrayList factoriesToRemove = new ArrayList();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            LoaderEntry entry = (LoaderEntry) iterator.next();
            // isAssignableFrom also matches entries registered for supertypes, so an (Object,
            // InputStream) entry is removed too.
            boolean isImageLoader =
                    entry.modelClass.isAssignableFrom(NetworkUrl.class)
                            && entry.dataClass.isAssignableFrom(InputStream.class);
            if (isImageLoader) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // looping.
                iterator.remove();
                factoriesToRemove.add(entry.factory);
            }
        }
        return factoriesToRemove;
    }

    /** Appends the given factory to the end of the registered entries. */
    public final synchronized void append(
            Class modelClass,
            Class dataClass,
            DataLoaderFactory factory) {
        LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
        entries.add(entries.size(), entry);
    }

    /**
     * Returns loaders of every registered entry whose model class accepts the given class, in
     * registration order.
     */
    public final synchronized ArrayList buildModelLoaders(
            Class modelClass) {
        try {
            ArrayList modelLoaders = new ArrayList();
            // Factories may call back into this registry; synchronized is reentrant on the same
            // thread, and the guard skips entries already being built.
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
                // Avoid stack overflow when building loaders recursively by skipping entries that
                // are already being built higher in the chain.
                if (!activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    activeEntries.add(entry);
                    DataLoaderFactory factory = entry.factory;
                    DataLoader loader = factory.build(this);
                    // A factory returning null throws here, and the catch then clears the whole
                    // guard.
                    Preconditions.checkNotNull(loader);
                    modelLoaders.add(loader);
                    activeEntries.remove(entry);
                }
            }
            return modelLoaders;
        } catch (Throwable t) {
            // Clear the recursion guard so a failure here doesn't affect later requests.
            activeEntries.clear();
            throw t;
        }
    }

    /**
     * Returns a loader for the given model and data classes, combining them if more than one
     * matches.
     */
    public final synchronized DataLoader build(
            Class modelClass, Class dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            boolean ignoredAnyEmptyLoaders = false;
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
                // Avoid stack overflow when building loaders recursively by skipping entries that
                // are already being built higher in the chain.
                if (activeEntries.contains(entry)) {
                    // Skipping an entry that is being built makes an empty result return
                    // EMPTY_LOADER instead of throwing.
                    ignoredAnyEmptyLoaders = true;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass)
                        && entry.dataClass.isAssignableFrom(dataClass)) {
                    activeEntries.add(entry);
                    loaders.add(buildLoader(entry));
                    activeEntries.remove(entry);
                }
            }

            // Two or more matches are combined with the pool, one is returned as is, and none with
            // nothing skipped throws NoLoaderAvailableException.
            if (loaders.size() > 1) {
                return new CombinedDataLoader(loaders, pool);
            } else if (loaders.size() == 1) {
                return (DataLoader) loaders.get(0);
            } else if (ignoredAnyEmptyLoaders) {
                return EMPTY_LOADER;
            } else {
                throw new NoLoaderAvailableException(modelClass, dataClass);

            }
        } catch (Throwable t) {
            // Clear the recursion guard so a failure here doesn't affect later requests.
            activeEntries.clear();
            throw t;
        }
    }

    /**
     * Not synchronized and does not touch the guard; callers keep activeEntries in step.
     */
    public final DataLoader buildLoader(LoaderEntry entry) {
        DataLoaderFactory factory = entry.factory;
        DataLoader loader = factory.build(this);
        Preconditions.checkNotNull(loader);
        return loader;
    }

    /** For the given model class, returns a list of supported data classes in registration order. */
    public final synchronized ArrayList getDataClasses(
            Class modelClass) {
        ArrayList result = new ArrayList();
        for (LoaderEntry entry : (ArrayList<LoaderEntry>) entries) {
            // Duplicates are dropped with equals. For NetworkUrl with entries (Object,
            // InputStream), (NetworkUrl, InputStream), (NetworkUrl, File) the result is
            // [InputStream, File].
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }
}
