// Stand-in for Firebase Components internals (com.google.firebase.inject / com.google.firebase.components), which no served package holds; used by the di/ copy.
package api;

/** com.google.firebase.events.Subscriber side of the components event bus. */
public interface Listener {
}
