// Stand-in for one Mobile Ads SDK feature flag: a name and its default value.
package com.google.android.gms.internal.ads;

public final class fg_2 {
    public final String name;
    public final Object defaultValue;

    public fg_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value: its default (the stand-in fetches no remote flags). */
    public Object k() {
        return defaultValue;
    }
}
