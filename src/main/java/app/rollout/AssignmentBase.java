/*
 * Abstract base for assignment types. Its static initializer runs once, when the class is first
 * initialized, and registers ColorViewHolder.INSTANCE for both this class and RolloutAssignment in
 * a new AdapterRegistryImpl.
 */
package app.rollout;

import registry.AdapterRegistry;
import registryimpl.AdapterRegistryImpl;

public abstract class AssignmentBase {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        AdapterRegistry adapterRegistryImpl;
        adapterRegistryImpl = new AdapterRegistryImpl();
        Class<AssignmentBase> assignmentClass = AssignmentBase.class;
        ColorViewHolder colorAdapter = ColorViewHolder.INSTANCE;
        adapterRegistryImpl.register(assignmentClass, colorAdapter);
        adapterRegistryImpl.register(RolloutAssignment.class, colorAdapter);
    }
}
