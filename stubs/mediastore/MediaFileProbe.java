// Stand-in part of MediaStore (the device's media scanner): reads what MediaStore's scanner reads
// from a media file (duration, the video frame size, the title/artist/album tags) with Media3's
// extractors, the way a player opens the file. Used by MediaStoreStandIn.
package mediastore;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MediaFileProbe implements ExtractorOutput {
    /** Duration in milliseconds, 0 when the file's container gives none. */
    long durationMs;
    int width;
    int height;
    String title;
    String artist;
    String album;
    String albumArtist;
    String composer;
    String genre;
    int track;
    int year;

    private SeekMap seekMap;
    private boolean tracksEnded;
    private final List<Format[]> formats = new ArrayList<>();

    /** Reads the file with the first Media3 extractor that recognises it. */
    static MediaFileProbe read(File file) {
        MediaFileProbe probe = new MediaFileProbe();
        Uri uri = Uri.fromFile(file);
        for (Extractor extractor : new DefaultExtractorsFactory().createExtractors(uri, Collections.emptyMap())) {
            FileDataSource source = new FileDataSource();
            try {
                long length = source.open(new DataSpec(uri));
                boolean sniffed = extractor.sniff(new DefaultExtractorInput(source, 0, length));
                source.close();
                if (sniffed) {
                    probe.extract(extractor, uri);
                    break;
                }
            } catch (IOException | RuntimeException e) {
                // Not this extractor's format (or a damaged file): try the next one.
            } finally {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
                extractor.release();
            }
        }
        return probe;
    }

    private void extract(Extractor extractor, Uri uri) throws IOException {
        extractor.init(this);
        PositionHolder seek = new PositionHolder();
        long position = 0;
        // Reads until the container has told its tracks, their formats and its seek map (that is,
        // its duration), following the extractor's seeks; stops at the end of the file.
        for (int reads = 0; reads < 100_000 && !complete(); ) {
            FileDataSource source = new FileDataSource();
            try {
                long length = source.open(new DataSpec.Builder().setUri(uri).setPosition(position).build());
                ExtractorInput input = new DefaultExtractorInput(source, position,
                        length == C.LENGTH_UNSET ? C.LENGTH_UNSET : position + length);
                int result = Extractor.RESULT_CONTINUE;
                while (result == Extractor.RESULT_CONTINUE && !complete() && reads++ < 100_000) {
                    result = extractor.read(input, seek);
                }
                if (result == Extractor.RESULT_SEEK) {
                    position = seek.position;
                } else if (result == Extractor.RESULT_END_OF_INPUT) {
                    break;
                }
            } finally {
                source.close();
            }
        }
        if (seekMap != null && seekMap.getDurationUs() != C.TIME_UNSET) {
            durationMs = seekMap.getDurationUs() / 1000;
        }
        MediaMetadata.Builder tags = new MediaMetadata.Builder();
        for (Format[] format : formats) {
            if (format[0] == null) {
                continue;
            }
            if (format[0].width > 0 && width == 0) {
                width = format[0].width;
                height = format[0].height;
            }
            if (format[0].metadata != null) {
                tags.populateFromMetadata(format[0].metadata);
            }
        }
        MediaMetadata metadata = tags.build();
        title = text(metadata.title);
        artist = text(metadata.artist);
        album = text(metadata.albumTitle);
        albumArtist = text(metadata.albumArtist);
        composer = text(metadata.composer);
        genre = text(metadata.genre);
        // Only the track number is kept here, whereas MediaStore's track column also encodes the
        // disc number, as 1xxx for tracks on the first disc and 2xxx for the second.
        track = metadata.trackNumber == null ? 0 : metadata.trackNumber;
        year = metadata.recordingYear != null ? metadata.recordingYear
                : metadata.releaseYear != null ? metadata.releaseYear : 0;
    }

    private boolean complete() {
        if (seekMap == null || !tracksEnded) {
            return false;
        }
        for (Format[] format : formats) {
            if (format[0] == null) {
                return false;
            }
        }
        return true;
    }

    private static String text(CharSequence value) {
        return value == null || value.length() == 0 ? null : value.toString();
    }

    @Override
    public TrackOutput track(int id, int type) {
        Format[] format = new Format[1];
        formats.add(format);
        DiscardingTrackOutput discard = new DiscardingTrackOutput();
        return new TrackOutput() {
            @Override
            public void format(Format value) {
                format[0] = value;
            }

            @Override
            public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
                return discard.sampleData(input, length, allowEndOfInput, part);
            }

            @Override
            public void sampleData(ParsableByteArray data, int length, int part) {
                discard.sampleData(data, length, part);
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            }
        };
    }

    @Override
    public void endTracks() {
        tracksEnded = true;
    }

    @Override
    public void seekMap(SeekMap map) {
        seekMap = map;
    }
}
