package testsupport;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;

/**
 * The device's audio effect engine, for tests that open the equalizer: Robolectric's effects
 * answer every parameter they were not given with a 4-byte zero (too long for the 2-byte ones, so
 * reading a band level or a strength fails) and its equalizer has no presets. Here each effect
 * keeps the parameters it is given and the audio session it was created on (Robolectric's own
 * setup does not match this platform's); the equalizer has five bands of -15..15 dB and a few presets
 * that set its band levels; bass boost and virtualizer take a strength. Parameters never set
 * read as zero. Use it with {@code @Config(shadows = {AudioEffects.class, AudioEffects.EqualizerEngine.class})}.
 */
@Implements(AudioEffect.class)
public class AudioEffects extends ShadowAudioEffect {
    @RealObject
    private AudioEffect effect;

    private final Map<ByteBuffer, byte[]> parameters = new HashMap<>();

    private int audioSession;

    /** The audio session the effect was created on. */
    public static int audioSession(AudioEffect effect) {
        return ((AudioEffects) Shadow.extract(effect)).audioSession;
    }

    @Implementation
    protected int native_setup(Object self, String type, String uuid, int priority, int audioSession, int deviceType,
            String deviceAddress, int[] id, Object[] desc, Parcel attributionSource, boolean probe) {
        this.audioSession = audioSession;
        return AudioEffect.SUCCESS;
    }

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        return set(parameters, effect, param, psize, value, vsize);
    }

    @Implementation
    @Override
    protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
        return get(parameters, effect, param, psize, value, vsize);
    }

    /** The equalizer, which Robolectric's own equalizer shadow would otherwise answer for. */
    @Implements(Equalizer.class)
    public static class EqualizerEngine extends AudioEffects {
    }

    static final int[] CENTER_FREQUENCIES_MILLIHERTZ = {60_000, 230_000, 910_000, 3_600_000, 14_000_000};
    static final String[] PRESETS = {"Normal", "Classical", "Rock"};
    static final short[][] PRESET_LEVELS = {
        {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {500, 300, -100, 300, 500}};

    private static int set(Map<ByteBuffer, byte[]> parameters, AudioEffect effect, byte[] param, int psize,
            byte[] value, int vsize) {
        parameters.put(key(param, psize), Arrays.copyOf(value, vsize));
        int[] ids = ints(param, psize);
        if (effect instanceof Equalizer && ids[0] == Equalizer.PARAM_CURRENT_PRESET) {
            short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort();
            for (int band = 0; band < PRESET_LEVELS[preset].length; band++) {
                parameters.put(key(Equalizer.PARAM_BAND_LEVEL, band), shorts(PRESET_LEVELS[preset][band]));
            }
        }
        return AudioEffect.SUCCESS;
    }

    private static int get(Map<ByteBuffer, byte[]> parameters, AudioEffect effect, byte[] param, int psize,
            byte[] value, int vsize) {
        byte[] answer = parameters.get(key(param, psize));
        if (answer == null) {
            answer = fixed(effect, ints(param, psize));
        }
        Arrays.fill(value, 0, vsize, (byte) 0);
        if (answer != null) {
            System.arraycopy(answer, 0, value, 0, Math.min(answer.length, vsize));
        }
        return vsize;
    }

    /** What the engine reports before being told otherwise, or null for zero. */
    private static byte[] fixed(AudioEffect effect, int[] ids) {
        if (effect instanceof Equalizer) {
            switch (ids[0]) {
                case Equalizer.PARAM_NUM_BANDS:
                    return shorts((short) CENTER_FREQUENCIES_MILLIHERTZ.length);
                case Equalizer.PARAM_LEVEL_RANGE:
                    return shorts((short) -1500, (short) 1500);
                case Equalizer.PARAM_CENTER_FREQ:
                    return ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                            .putInt(CENTER_FREQUENCIES_MILLIHERTZ[ids[1]]).array();
                case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                    return shorts((short) PRESETS.length);
                case Equalizer.PARAM_GET_PRESET_NAME:
                    return PRESETS[ids[1]].getBytes(StandardCharsets.ISO_8859_1);
                default:
                    return null;
            }
        }
        if ((effect instanceof BassBoost && ids[0] == BassBoost.PARAM_STRENGTH_SUPPORTED)
                || (effect instanceof Virtualizer && ids[0] == Virtualizer.PARAM_STRENGTH_SUPPORTED)) {
            return ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(1).array();
        }
        return null;
    }

    private static ByteBuffer key(byte[] param, int psize) {
        return ByteBuffer.wrap(Arrays.copyOf(param, psize));
    }

    private static ByteBuffer key(int... ids) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * ids.length).order(ByteOrder.nativeOrder());
        for (int id : ids) {
            buffer.putInt(id);
        }
        return ByteBuffer.wrap(buffer.array());
    }

    private static int[] ints(byte[] param, int psize) {
        ByteBuffer buffer = ByteBuffer.wrap(param, 0, psize).order(ByteOrder.nativeOrder());
        int[] ids = new int[psize / 4];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = buffer.getInt();
        }
        return ids;
    }

    private static byte[] shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short value : values) {
            buffer.putShort(value);
        }
        return buffer.array();
    }
}
