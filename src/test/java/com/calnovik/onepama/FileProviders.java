package com.calnovik.onepama;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the paths it resolved in a static cache, and each Robolectric test has its own
 * temporary folders: a test that takes a photo forgets the paths of the tests before it.
 */
public final class FileProviders {
    private FileProviders() {
    }

    public static void forgetPaths() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }
}
