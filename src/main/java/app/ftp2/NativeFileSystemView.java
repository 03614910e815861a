/*
 * Gives an FTP session a view of the local file system rooted at a home directory. Paths are
 * resolved against a mutable working directory, and any path whose canonical form falls outside
 * home is refused. getFile hands out NativeFtpFile objects and tracks them in inUse; dispose moves
 * them to pool, so later getFile calls reuse them by replacing their file field instead of
 * allocating.
 */
package app.ftp2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpFile;

public final class NativeFileSystemView implements FileSystemView {

    public final NativeFtpFile homeDirectory;
    public final ArrayList inUse;
    public final ArrayList pool;
    public final FtpAccount user;
    public final NativeFtpFile workingDirectory;

    public NativeFileSystemView(FtpAccount user, File homePath) {
        this.user = user;
        this.inUse = new ArrayList();
        this.pool = new ArrayList();
        this.homeDirectory = new NativeFtpFile(user, homePath);
        // A separate object from homeDirectory, because changeWorkingDirectory mutates its file
        // field while home must stay fixed.
        this.workingDirectory = new NativeFtpFile(user, homePath);
    }

    @Override
    public boolean changeWorkingDirectory(String str) {
        File file = new File(str);
        if (!file.isAbsolute()) {
            file = new File(workingDirectory.file.getPath() + File.separator + str);
        }
        // Checked on the canonical path, so a relative path with .. that climbs out of home is
        // rejected.
        if (!isInsideHome(file)) {
            return false;
        }
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        workingDirectory.file = file;
        return true;
    }

    @Override
    public void dispose() {
        // Files handed out so far are kept for reuse by getFile.
        this.pool.addAll(this.inUse);
        this.inUse.clear();
    }

    @Override
    public FtpFile getFile(String absolutePath) {
        // A leading slash is taken as is; "." and "./" mean the working directory; anything else
        // is appended to it, e.g. "a" with working directory /h/x gives /h/x/a.
        String path = absolutePath.charAt(0) == '/' ? absolutePath : "./".equals(absolutePath) ? workingDirectory.file.getPath() : ".".equals(absolutePath) ? workingDirectory.file.getPath() : workingDirectory.file.getPath() + "/" + absolutePath;
        if (!isInsideHome(new File(path))) {
            return null;
        }
        NativeFtpFile file;
        if (pool.isEmpty()) {
            file = new NativeFtpFile(user, new File(path));
        } else {
            ArrayList arrayList = pool;
            file = (NativeFtpFile) arrayList.remove(arrayList.size() - 1);
            file.file = new File(path);
        }
        inUse.add(file);
        return file;
    }

    @Override
    public FtpFile getHomeDirectory() {
        return homeDirectory;
    }

    @Override
    public FtpFile getWorkingDirectory() {
        return workingDirectory;
    }

    @Override
    public boolean isRandomAccessible() {
        return true;
    }

    private boolean isInsideHome(File target) {
        try {
            String home = homeDirectory.file.getCanonicalPath();
            String path = target.getCanonicalPath();
            String prefix = home.endsWith(File.separator) ? home : home + File.separator;
            // The trailing separator stops a sibling such as /home2 from matching a home of /home.
            return path.equals(home) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
