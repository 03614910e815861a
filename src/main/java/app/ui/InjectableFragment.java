package app.ui;

/**
 * The fragment {@link HiltComponentFragmentBase} injects (its single subclass).
 */
public interface InjectableFragment {
}
