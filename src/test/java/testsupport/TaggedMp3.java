package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A silent MP3 file with ID3v2 title, artist and album tags, as a device's tagged music is. */
public final class TaggedMp3 {
    private TaggedMp3() {
    }

    /** Writes seconds of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) after the tags. */
    public static File write(File file, int seconds, String title, String artist, String album) throws IOException {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        frames.write(frame("TIT2", title));
        frames.write(frame("TPE1", artist));
        frames.write(frame("TALB", album));
        byte[] tags = frames.toByteArray();
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0});
            // The tag size is "synchsafe": seven bits a byte.
            out.write(new byte[]{(byte) (tags.length >> 21 & 0x7f), (byte) (tags.length >> 14 & 0x7f),
                    (byte) (tags.length >> 7 & 0x7f), (byte) (tags.length & 0x7f)});
            out.write(tags);
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xff;
            frame[1] = (byte) 0xfb;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xc0;
            // Each frame holds 1152 samples.
            for (long i = 0; i < seconds * 44100L / 1152 + 1; i++) {
                out.write(frame);
            }
        }
        return file;
    }

    private static byte[] frame(String id, String text) {
        byte[] value = text.getBytes(StandardCharsets.ISO_8859_1);
        int size = value.length + 1;
        byte[] frame = new byte[10 + size];
        System.arraycopy(id.getBytes(StandardCharsets.US_ASCII), 0, frame, 0, 4);
        frame[4] = (byte) (size >> 24);
        frame[5] = (byte) (size >> 16);
        frame[6] = (byte) (size >> 8);
        frame[7] = (byte) size;
        System.arraycopy(value, 0, frame, 11, value.length);
        return frame;
    }
}
