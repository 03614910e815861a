// Stand-in for the Facebook SDK's codeless sensor helper (CodelessMatcher/ViewIndexer holder);
// the stand-in indexes nothing.
package app.device;

public class SensorHelper {
    public SensorHelper() {
    }
}
