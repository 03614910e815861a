// Stand-in for the Mobile Ads SDK's settings manager (IMobileAdsSettingManager): keeps the
// init callback, adapter creator and request configuration, and runs initialization locally.
package t8;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fn;

public class b1_2 {
    public h2_2 initCallback;
    public fn adapterCreator;
    public v2_2 requestConfiguration;
    public boolean initialized;

    public void T5(h2_2 callback) throws RemoteException {
        initCallback = callback;
    }

    public void e1(fn creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void J2(v2_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    /** Initializes (no network) and reports completion to the callback. */
    public void x() throws RemoteException {
        initialized = true;
        adsupport.AdStandIn.initialized = true;
        if (initCallback != null) {
            initCallback.a();
        }
    }
}
