// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package inject;

/** com.google.firebase.inject.Provider. */
public interface Provider {
    Object get();
}
