package app.util2;

/**
 * An iterator over an EntryChain that must be told when an entry is removed, so it can step past
 * it.
 */
public abstract class DiffCallbackFactory {
    public abstract void onEntryRemoved(Node node);
}
