// Stand-in for androidx.browser custom-tabs service proxy internals (R8-merged, not exposed by the served library); used by app.media.data.CustomTabsSession.sendStringAndBundle.
package customtabs;

public final class TabsServiceStub {
    public static int fallbackCode;
}
