// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package colors;

import android.content.Context;

import com.google.android.material.color.ColorResourcesOverride;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import loaders.ResourcesLoaderOps;

/** The colour-resource override of this API level, and the resource table of a colour map. */
public final class DynamicColorFactory {
    /** Null below API 30, where colour resources cannot be replaced through a loader. */
    public static final ResourcesLoaderOps LOADER_OPS;

    static {
        ColorResourcesOverride override = ColorResourcesOverride.getInstance();
        LOADER_OPS = override == null ? null : new ResourcesLoaderOps(override);
    }

    private DynamicColorFactory() {
    }

    /** ColorResourcesTableCreator.create(context, colors): a compiled resources.arsc table. */
    public static byte[] createTable(Context context, Map<Integer, Integer> colors) throws Exception {
        Class<?> creator = Class.forName("com.google.android.material.color.ColorResourcesTableCreator");
        Method create = creator.getDeclaredMethod("create", Context.class, Map.class);
        create.setAccessible(true);
        try {
            return (byte[]) create.invoke(null, context, colors);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
