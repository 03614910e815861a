/*
 * Adapts one java.io.File to the FTP server's file interface, reporting the account's name as both
 * owner and group. Most methods pass straight to File. The stream methods add 1 MiB buffering and
 * pick how to open the file from the transfer offset, while isWritable and listFiles handle
 * missing paths and non-directories.
 */
package app.ftp2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ftplet.FtpFile;

public final class NativeFtpFile implements FtpFile {

    /**
     * Not final: NativeFileSystemView reassigns it to reuse this object for another path or to
     * move the working directory.
     */
    public File file;
    public final FtpAccount user;

    public NativeFtpFile(FtpAccount user, File file) {
        this.user = user;
        this.file = file;
    }

    @Override
    public InputStream createInputStream(long offset) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        if (offset == 0) {
            return new BufferedInputStream(inputStream, 1048576);
        }
        // skip may skip fewer bytes than asked; the stream is then still returned, starting
        // wherever skip stopped.
        if (inputStream.skip(offset) == offset) {
            return new BufferedInputStream(inputStream, 1048576);
        }
        return new BufferedInputStream(inputStream, 1048576);
    }

    @Override
    public OutputStream createOutputStream(long offset) throws IOException {
        OutputStream outputStream;
        // Offset 0 truncates, an offset equal to the current length appends, and any other offset
        // writes in place without truncating; e.g. offset 100 on a 500-byte file overwrites from
        // byte 100 on.
        if (offset == 0) {
            outputStream = new FileOutputStream(file);
        } else if (offset == file.length()) {
            outputStream = new FileOutputStream(file, true);
        } else {
            outputStream = new RandomAccessFileOutputStream(file, offset);
        }
        return new BufferedOutputStream(outputStream, 1048576);
    }

    @Override
    public boolean delete() {
        return file.delete();
    }

    @Override
    public boolean doesExist() {
        return file.exists();
    }

    @Override
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @Override
    public String getGroupName() {
        return user.name;
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public int getLinkCount() {
        return 0;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getOwnerName() {
        return user.name;
    }

    @Override
    public Object getPhysicalFile() {
        return file;
    }

    @Override
    public long getSize() {
        return file.length();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean isHidden() {
        return file.isHidden();
    }

    @Override
    public boolean isReadable() {
        return file.canRead();
    }

    @Override
    public boolean isRemovable() {
        // Removability is judged only by the file's own write permission.
        return file.canWrite();
    }

    @Override
    public boolean isWritable() {
        File realFile = file;
        if (realFile.exists()) {
            return realFile.canWrite();
        }
        // A missing file is writable if its nearest existing ancestor is.
        File parentFile = realFile;
        // For /a/b/c where only /a exists, the loop steps to /a/b, then /a, and returns /a's write
        // permission; reaching a null parent gives false.
        do {
            parentFile = parentFile.getParentFile();
            if (parentFile == null) {
                return false;
            }
        } while (!parentFile.exists());
        return parentFile.canWrite();
    }

    @Override
    public List<NativeFtpFile> listFiles() {
        List<NativeFtpFile> list;
        // null marks a missing path or a non-directory, while an existing directory that is empty
        // or that File.listFiles cannot read gives an empty list.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                list = new ArrayList<>(0);
            } else {
                ArrayList<NativeFtpFile> arrayList = new ArrayList<>(files.length);
                for (File child : files) {
                    // Children get new objects sharing this account, not pooled ones.
                    arrayList.add(new NativeFtpFile(user, child));
                }
                list = arrayList;
            }
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public boolean mkdir() {
        return file.mkdir();
    }

    @Override
    public boolean move(FtpFile destination) {
        // The destination is rebuilt from its absolute path, so any FtpFile implementation works;
        // renameTo's result is returned as is.
        File newFile = new File(destination.getAbsolutePath());
        return file.renameTo(newFile);
    }

    @Override
    public boolean setLastModified(long time) {
        return file.setLastModified(time);
    }
}
