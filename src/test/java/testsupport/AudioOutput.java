package testsupport;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output, for tests that play sound: Robolectric's own AudioTrack counts every
 * frame as played the moment it is written, so a player would run through a song as fast as it
 * can read the file. Here a playing track plays its frames at its sample rate as the test clock
 * (SystemClock) moves on and waits when it has played all it was given; a write that does not
 * wait takes only what fits in the track's buffer, as on a device.
 * Use it with {@code @Config(shadows = AudioOutput.class)}.
 */
@Implements(AudioTrack.class)
public class AudioOutput extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;

    /** Frames played before {@link #since}. */
    private long played;
    /** The clock time from which the track plays on, or -1 while it is paused or not started. */
    private long since = -1;

    @Implementation
    @Override
    protected void play() {
        super.play();
        headPosition();
        since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        headPosition();
        since = -1;
        Shadow.directlyOn(track, AudioTrack.class, "pause");
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        played = 0;
        if (since >= 0) {
            since = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return super.native_write_byte(audioData, offsetInBytes, isBlocking ? sizeInBytes : fitting(sizeInBytes), format, isBlocking);
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(java.nio.ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean blocking) {
        return super.native_write_native_bytes(audioData, positionInBytes, blocking ? sizeInBytes : fitting(sizeInBytes), format, blocking);
    }

    /** The part of sizeInBytes, in whole frames, that fits in the buffer beside what is not played yet. */
    private int fitting(int sizeInBytes) {
        int frameSize = track.getChannelCount() * bytesPerSample(track.getAudioFormat());
        long pending = super.getPlaybackHeadPosition() - headPosition();
        long room = Math.max(0, track.getBufferSizeInFrames() - pending) * frameSize;
        return (int) Math.min(sizeInBytes, room);
    }

    private static int bytesPerSample(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                return 4;
            default:
                return 2;
        }
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) headPosition();
    }

    private long headPosition() {
        long written = super.getPlaybackHeadPosition();
        if (since >= 0) {
            long now = SystemClock.uptimeMillis();
            played += (now - since) * track.getSampleRate() / 1000;
            since = now;
        }
        // With nothing more to play the head waits for the next write.
        played = Math.min(played, written);
        return played;
    }
}
