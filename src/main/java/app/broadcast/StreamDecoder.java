/*
 * Decodes a metadata buffer in one of two ways, chosen by the constructor value. Kind 0 parses a
 * bit-packed section into AitUrl entries. Any other kind reads two strings, two longs and the
 * remaining bytes into one EventMessage. The kind-0 path walks nested lengths: the section length
 * bounds a loop of entries, each entry's length bounds a loop of tag-length descriptors, and the
 * reader is reset to each computed end so unread bytes are skipped.
 */
package app.broadcast;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;


public final class StreamDecoder extends SimpleMetadataDecoder {

    /**
     * 0 selects the section parser; any other value selects the event-message parser.
     */
    public final int kind;

    public StreamDecoder(int i) {
        this.kind = i;
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        Metadata.Entry[] entries;
        switch (this.kind) {
            case 0:
                // Only sections with table id 116 are read.
                if (byteBuffer.get() != 116) {
                    return null;
                }
                // The bit reader starts at index 0 of the backing array, so it rereads the table
                // id byte that get() consumed; the skipBits(12) below covers those 8 bits plus 4
                // more.
                byte[] data = byteBuffer.array();
                int limit = byteBuffer.limit();
                ParsableBitArray reader = new ParsableBitArray(data, limit);
                reader.skipBits(12);
                // After 24 bits the reader is at byte 3, so a length of 40 gives sectionEnd = 3 +
                // 40 - 4 = 39.
                int sectionLength = reader.readBits(12);
                // Leaves out the last 4 bytes of the section.
                int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                reader.skipBits(44);
                // Reads a 12-bit byte count and skips a variable-length block of that size before
                // the entry loop.
                reader.skipBytes(reader.readBits(12));
                reader.skipBits(16);
                ArrayList urls = new ArrayList();
                // Each pass reads one entry; the loop ends once the reader reaches or passes
                // sectionEnd.
                while (reader.getBytePosition() < sectionEnd) {
                    reader.skipBits(48);
                    int controlCode = reader.readBits(8);
                    reader.skipBits(4);
                    // The 12-bit length counts from the byte after it, so adding the current byte
                    // position gives the absolute end of this entry.
                    int entryEnd = reader.readBits(12) + reader.getBytePosition();
                    // Both are reset for each entry, so a base or path never carries over to the
                    // next entry.
                    String urlBase = null;
                    String urlPath = null;
                    while (reader.getBytePosition() < entryEnd) {
                        int tag = reader.readBits(8);
                        int length = reader.readBits(8);
                        // The 8-bit length excludes the tag and length bytes themselves.
                        int descriptorEnd = reader.getBytePosition() + length;
                        if (tag == 2) {
                            int protocolId = reader.readBits(16);
                            reader.skipBits(8);
                            if (protocolId == 3) {
                                // Several bases may follow one another; each overwrites urlBase,
                                // so only the last one is kept.
                                while (reader.getBytePosition() < descriptorEnd) {
                                    int baseLength = reader.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] baseBytes = new byte[baseLength];
                                    reader.readBytes(baseBytes, 0, baseLength);
                                    urlBase = new String(baseBytes, charset);
                                    int extensionCount = reader.readBits(8);
                                    for (int i = 0; i < extensionCount; i++) {
                                        // Each extension is a length byte followed by that many
                                        // bytes, skipped unread.
                                        reader.skipBytes(reader.readBits(8));
                                    }
                                }
                            }
                        } else if (tag == 21) {
                            Charset charset2 = StandardCharsets.US_ASCII;
                            byte[] pathBytes = new byte[length];
                            reader.readBytes(pathBytes, 0, length);
                            // The whole descriptor payload is the path; a later tag-21 descriptor
                            // in the same entry replaces it.
                            urlPath = new String(pathBytes, charset2);
                        }
                        // Positions are read in bytes but set in bits.
                        reader.setPosition(descriptorEnd * 8);
                    }
                    // Jumps to the entry end even if the descriptors overran or stopped short of
                    // it.
                    reader.setPosition(entryEnd * 8);
                    if (urlBase != null && urlPath != null) {
                        urls.add(new AitUrl(controlCode, urlBase.concat(urlPath)));
                    }
                }
                // A section without any complete base-and-path pair returns null, the same as a
                // wrong table id.
                if (urls.isEmpty()) {
                    return null;
                }
                return new Metadata(urls);
            default:
                byte[] payload = byteBuffer.array();
                int payloadLimit = byteBuffer.limit();
                ParsableByteArray byteReader = new ParsableByteArray(payload, payloadLimit);
                // Fields follow in order: two null-terminated strings, two 64-bit values, then all
                // remaining bytes.
                String firstString = byteReader.readNullTerminatedString();
                // getClass() throws NullPointerException if the string is null, so a short buffer
                // fails here rather than later.
                firstString.getClass();
                String secondString = byteReader.readNullTerminatedString();
                secondString.getClass();
                entries = new Metadata.Entry[1];
                // The message data is copied from the current position to the limit, so it holds
                // everything after the two longs.
                entries[0] = new EventMessage(firstString, secondString, byteReader.readLong(), byteReader.readLong(), Arrays.copyOfRange(byteReader.getData(), byteReader.getPosition(), byteReader.limit()));
                break;
        }
        // Only the default branch reaches here; the kind-0 branch returns on every path.
        return new Metadata(entries);
    }
}
