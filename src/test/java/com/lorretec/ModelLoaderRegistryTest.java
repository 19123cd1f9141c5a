/*
 * Unit tests of ModelLoaderRegistry. They check which appended entries match a model class and the
 * order of the loaders and data classes they give. They also cover how build returns one loader,
 * combines several or throws, and how a factory that builds recursively gets the empty loader.
 * Further tests cover failures clearing the guard and replacing the InputStream loaders. A last
 * test covers the byte-array and digest pools.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;

public class ModelLoaderRegistryTest {
    private final ModelLoaderRegistry registry = new ModelLoaderRegistry(new ListPool());
    /**
     * Three distinct loaders, compared by identity to show which entry produced each result.
     */
    private final DataLoader a = new EmptyLoader(0), b = new EmptyLoader(0), c = new EmptyLoader(0);

    @Test
    public void entriesAcceptingTheModelGiveLoadersAndDataClassesInOrder() {
        registry.append(Object.class, InputStream.class, r -> a);
        registry.append(String.class, InputStream.class, r -> b);
        registry.append(NetworkUrl.class, File.class, r -> c);
        registry.append(NetworkUrl.class, InputStream.class, r -> b);
        // Entries match when the model is the entry's class or a subtype, so the Object and
        // NetworkUrl entries match and the String one does not; loaders keep append order: a, c,
        // b.
        assertEquals(Arrays.asList(a, c, b), registry.buildModelLoaders(NetworkUrl.class));
        // Data classes are distinct and in first-seen order: InputStream from the Object entry,
        // then File.
        assertEquals(Arrays.asList(InputStream.class, File.class), registry.getDataClasses(NetworkUrl.class));
    }

    @Test
    public void buildGivesTheOneLoaderACombinedOneOrThrows() {
        registry.append(NetworkUrl.class, InputStream.class, r -> a);
        // A single matching loader is returned as is.
        assertSame(a, registry.build(NetworkUrl.class, InputStream.class));
        registry.append(Object.class, InputStream.class, r -> b);
        // Two matches give a CombinedDataLoader with both loaders in append order, sharing the
        // registry's pool.
        CombinedDataLoader combined = (CombinedDataLoader) registry.build(NetworkUrl.class, InputStream.class);
        assertEquals(Arrays.asList(a, b), combined.loaders);
        assertSame(registry.pool, combined.pool);
        // With no entry for File data, build throws NoLoaderAvailableException.
        assertThrows(NoLoaderAvailableException.class, () -> registry.build(NetworkUrl.class, File.class));
    }

    @Test
    public void factoryBuildingThroughTheRegistryGetsTheEmptyLoader() {
        DataLoader[] inner = new DataLoader[1];
        registry.append(NetworkUrl.class, InputStream.class, r -> {
            // Building the same entry from inside its factory gets EMPTY_LOADER instead of
            // recursing.
            inner[0] = r.build(NetworkUrl.class, InputStream.class);
            return a;
        });
        assertSame(a, registry.build(NetworkUrl.class, InputStream.class));
        assertSame(ModelLoaderRegistry.EMPTY_LOADER, inner[0]);
    }

    @Test
    public void failureClearsTheRecursionGuard() {
        registry.append(NetworkUrl.class, InputStream.class, r -> null);
        // A factory returning null makes build throw, and the active-entry guard is still cleared
        // afterwards.
        assertThrows(NullPointerException.class, () -> registry.build(NetworkUrl.class, InputStream.class));
        assertTrue(registry.activeEntries.isEmpty());
        assertThrows(NullPointerException.class, () -> registry.buildModelLoaders(NetworkUrl.class));
        assertTrue(registry.activeEntries.isEmpty());
    }

    @Test
    public void replaceRemovesSupertypeInputStreamEntriesAndAppends() {
        DataLoaderFactory any = r -> a, url = r -> b;
        registry.append(Object.class, InputStream.class, any);
        registry.append(NetworkUrl.class, InputStream.class, url);
        registry.append(NetworkUrl.class, File.class, r -> c);
        DataLoader d = new EmptyLoader(0);
        // Both InputStream entries, for Object and NetworkUrl, are removed and returned in order.
        // The File entry stays and the new factory is appended after it, so c comes before d.
        assertEquals(Arrays.asList(any, url), registry.replaceInputStreamLoader(r -> d));
        assertEquals(Arrays.asList(c, d), registry.buildModelLoaders(NetworkUrl.class));
    }

    @Test
    public void poolsHandBackWhatWasPut() {
        BufferPool buffers = new BufferPool();
        byte[] buffer = (byte[]) buffers.get(16, byte[].class);
        buffers.put(buffer);
        // A 32-byte request yields an array of length 32, while the 8-byte request below gets the
        // pooled buffer back.
        assertEquals(32, ((byte[]) buffers.get(32, byte[].class)).length);
        assertSame(buffer, buffers.get(8, byte[].class));
        DigestPool digests = new DigestPool(Object::new);
        Object first = digests.acquire();
        digests.release(first);
        // A released object is handed out again by the next acquire.
        assertSame(first, digests.acquire());
    }
}
