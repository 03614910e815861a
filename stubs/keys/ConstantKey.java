// Stand-in for the R8-merged library key type (keys.ConstantKey) that app.ui2.MediaTrackInfo's shared static keys are made of; no served package holds it under this name.
package keys;

/** A key told apart by the number it is made with. */
public final class ConstantKey {
    public final int id;

    public ConstantKey(int id) {
        this.id = id;
    }
}
