/*
 * Exposes a RandomAccessFile opened read-write as an OutputStream whose writes start at the given
 * position and overwrite in place, so bytes past the written range stay.
 */
package app.ftp2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class RandomAccessFileOutputStream extends OutputStream {

    public final RandomAccessFile file;

    public RandomAccessFileOutputStream(File file, long position) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        this.file = raf;
        raf.seek(position);
    }

    @Override public void close() throws IOException {
        super.close();
        // Closing releases the underlying file; super.close() does nothing for a plain
        // OutputStream.
        file.close();
    }

    @Override public void write(int oneByte) throws IOException {
        file.write(oneByte);
    }

    @Override public void write(byte[] buffer) throws IOException {
        file.write(buffer);
    }

    @Override public void write(byte[] buffer, int offset, int count) throws IOException {
        file.write(buffer, offset, count);
    }
}
