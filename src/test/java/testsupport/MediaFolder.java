package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import mediastore.MediaStoreStandIn;

/** A folder of real media files served as the device's MediaStore (see MediaStoreStandIn). */
public final class MediaFolder {
    /**
     * Only static helpers; never instantiated.
     */
    private MediaFolder() {
    }

    /** Registers the MediaStore stand-in for authority "media", serving the files under dir. */
    public static MediaStoreStandIn serve(File dir) {
        MediaStoreStandIn provider = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        provider.serve(dir);
        return provider;
    }

    /**
     * Answers the delete request (MediaStore.createDeleteRequest) the activity launched last, as the
     * user does on the system's confirmation screen: allowed, the items are deleted (files and
     * rows); either way the activity gets the result.
     */
    public static void answerDeleteRequest(ComponentActivity activity, boolean allow) {
        ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(activity).getLastIntentSenderRequest();
        // Unwraps the launched IntentSender to the intent saved in its PendingIntent, which
        // carries the action and the items' URIs as ClipData.
        Intent confirm = Shadows.shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        // Fails fast if some other IntentSender launch came last, so a test never answers the
        // wrong request.
        if (!MediaStoreStandIn.DELETE_REQUEST.equals(confirm.getAction())) {
            throw new IllegalStateException("not a delete request: " + confirm);
        }
        if (allow) {
            ClipData items = confirm.getClipData();
            for (int i = 0; i < items.getItemCount(); i++) {
                activity.getContentResolver().delete(items.getItemAt(i).getUri(), null, null);
            }
        }
        // Delivers the outcome to the callback registered under the request's code, with no data
        // intent.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode,
                allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /** Writes a silent PCM WAV file of the given length: 8 kHz, 8 bit, mono (8000 bytes a second). */
    public static File wav(File file, int seconds) throws IOException {
        return wav(file, seconds, 8000);
    }

    /** Writes a silent 8-bit mono PCM WAV file of the given length at sampleRate (its bytes a second). */
    public static File wav(File file, int seconds, int sampleRate) throws IOException {
        // One byte per sample and one channel, so the data size is seconds × rate; 40 s at 8000
        // gives 320000 bytes.
        int data = seconds * sampleRate;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes (44 − 8 = 36 plus the data). The
        // fmt chunk gives PCM format 1, one channel, a byte rate equal to the sample rate, a block
        // align of 1 and 8 bits.
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        // getAbsoluteFile keeps a relative path from giving a null parent.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            byte[] silence = new byte[sampleRate];
            // 8-bit PCM is unsigned, so 0x80 is the midpoint, that is, silence.
            java.util.Arrays.fill(silence, (byte) 0x80);
            for (int i = 0; i < seconds; i++) {
                out.write(silence);
            }
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /**
     * Writes an MP4 file with one video track (H.263 sample entry) of the given length and frame
     * size: one 16-byte frame a second. Its container is real (a player reads its duration and
     * size); the frames hold no picture.
     */
    public static File mp4(File file, int seconds, int width, int height) throws IOException {
        // Times are in milliseconds; every frame is 16 bytes and lasts one second.
        int timescale = 1000;
        int frame = 16;
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200),
                "isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        // Duration is seconds × 1000; the rate (0x10000) and volume (0x100) are 1.0 in fixed
        // point; the next track ID is 2.
        byte[] mvhd = box("mvhd", ints(0, 0, 0, timescale, seconds * timescale, 0x10000), shorts(0x100, 0),
                new byte[8], ints(matrix), new byte[24], ints(2));
        // Flags 7 mark the track enabled and in the movie; the track ID is 1; width and height are
        // 16.16 fixed point.
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, seconds * timescale, 0, 0), shorts(0, 0, 0, 0), ints(matrix),
                ints(width << 16, height << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, timescale, seconds * timescale), shorts(0x55c4, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[13]);
        // The H.263 sample entry points at data reference 1, holds one frame per sample and ends
        // with a d263 child box.
        byte[] entry = box("s263", new byte[6], shorts(1, 0, 0), new byte[12], shorts(width, height),
                ints(0x480000, 0x480000, 0), shorts(1), new byte[32], shorts(0x18, 0xffff),
                box("d263", ints(0), new byte[]{0, 10, 0}));
        byte[] stsd = box("stsd", ints(0, 1), entry);
        // A single run: seconds samples, each 1000 ticks long.
        byte[] stts = box("stts", ints(0, 1, seconds, timescale));
        // All samples sit in one chunk, so a single chunk offset locates every frame.
        byte[] stsc = box("stsc", ints(0, 1, 1, seconds, 1));
        byte[] stsz = box("stsz", ints(0, frame, seconds));
        // Computed ahead of time because stco's chunk offset depends on the moov size. Each 8 is a
        // container header (moov, trak, mdia, minf, stbl), and 20 is stco itself: an 8-byte header
        // plus three ints.
        int moovSize = 8 + mvhd.length + 8 + tkhd.length + 8 + mdhd.length + hdlr.length + 8
                + box("vmhd", ints(1), new byte[8]).length + 8 + stsd.length + stts.length + stsc.length
                + stsz.length + 20;
        // The offset skips ftyp, moov and mdat's 8-byte header, landing on the first frame byte.
        byte[] stco = box("stco", ints(0, 1, ftyp.length + moovSize + 8));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr,
                box("minf", box("vmhd", ints(1), new byte[8]), box("stbl", stsd, stts, stsc, stsz, stco)))));
        // Guards that offset against any box here changing size without moovSize following.
        if (moov.length != moovSize) {
            throw new IllegalStateException("moov " + moov.length + " != " + moovSize);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(moov);
            out.write(box("mdat", new byte[seconds * frame]));
        }
        return file;
    }

    /**
     * Each box is a big-endian size that includes the 8-byte header, then the four-letter type,
     * then the parts in order.
     */
    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        out.writeInt(size);
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : parts) {
            out.write(part);
        }
        return bytes.toByteArray();
    }

    /**
     * ByteBuffer defaults to big-endian, the byte order MP4 needs.
     */
    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /**
     * Values are cut to 16 bits, so 0xffff is written as all ones.
     */
    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }
}
