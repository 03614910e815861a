// Stand-in for the Mobile Ads SDK's initialization callback: when the settings manager
// reports that initialization finished, it marks the manager initialized and notifies its listeners.
package t8;

public final class h2_2 {
    public final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        manager.c();
    }
}
