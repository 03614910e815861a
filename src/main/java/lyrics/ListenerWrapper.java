package lyrics;

/**
 * Marks the object an LrcView tells about taps on its time indicator; LrcGestureListener does the
 * seek itself through the implementing callback's fragment.
 */
public interface ListenerWrapper {
}
