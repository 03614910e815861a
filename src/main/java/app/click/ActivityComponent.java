package app.click;

import ff.f_2;

public final class ActivityComponent implements bf.a_2, ff.a_2, f_2, gf.a_2 {

    public final ApplicationComponent parent;
    public final ActivityComponent self;
    public final if_.a_2 provider;

    public ActivityComponent(
            final ApplicationComponent parent) {

        this.self = this;
        this.parent = parent;
        // ProviderFactory is final and not an hf.a_2, so the wrap below always runs.
        if_.a_2 provider = new ProviderFactory();
        // Wrap the provider in a double check so its value is created only once.
        if (!(provider instanceof hf.a_2)) {
            final hf.a_2 doubleCheck = new hf.a_2();
            doubleCheck.b = hf.a_2.c;
            doubleCheck.a = provider;
            provider = doubleCheck;
        }
        // Each ActivityComponent gets its own wrapped provider, so values are not shared between
        // activity components.
        this.provider = provider;
    }

    /** Builds the activity component that serves the activity injectors. */
    @Override
    public final Object b(final android.app.Activity activity) {
        return new AppComponent(this.parent, this);
    }
}
