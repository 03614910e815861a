// Stand-in for the Facebook SDK's codeless shake-gesture listener (ViewIndexingTrigger); the
// stand-in has no gesture detection.
package app.device;

public class SensorCallback {
}
