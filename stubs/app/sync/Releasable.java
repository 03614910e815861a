// Stand-in for a library release callback that R8 merged into app.playlist2.PlaylistActionHandler
// (its default kind): something that releases the object it is handed.
package app.sync;

public interface Releasable {
    void release(Object value);
}
