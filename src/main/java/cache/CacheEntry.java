package cache;

import java.lang.reflect.Method;

/** The three reflective methods used to read a class's module name; null where not available. */
public final class CacheEntry {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public CacheEntry(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
