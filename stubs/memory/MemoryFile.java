// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package memory;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;

/** The in-memory file a colour table is written to, and the loader that serves it (API 30+). */
public final class MemoryFile {
    private MemoryFile() {
    }

    public static FileDescriptor createFileDescriptor() throws ErrnoException {
        return Os.memfd_create("temp.arsc", 0);
    }

    /** Nothing to set up before a loader is made on API 30+ (the library's class-verification outline). */
    public static void prepare() {
    }

    public static ResourcesLoader newLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadProvider(ParcelFileDescriptor descriptor) throws IOException {
        return ResourcesProvider.loadFromTable(descriptor, null);
    }
}
