// Stand-in for the Mobile Ads SDK's mediation adapter creator that the settings
// manager is handed at init. The stand-in has no mediation adapters.
package com.google.android.gms.internal.ads;

public final class fn {
    public fn() {
    }
}
