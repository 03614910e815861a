package views;

/**
 * The app's listener for the end of Mobile Ads initialization (OnInitializationCompleteListener);
 * it has nothing to do when initialization completes.
 */
public final class InitializationListener {
    public void onInitializationComplete() {
    }
}
