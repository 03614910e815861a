package app.ftp2;

import java.io.File;

import org.apache.ftpserver.ftplet.FileSystemFactory;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;

/**
 * The FTP server's file system: each NativeUser gets a NativeFileSystemView rooted at its home
 * directory (the FileSystemFactory branch of app.media4.MediaComponents, which cannot be built).
 */
public final class NativeFileSystemFactory implements FileSystemFactory {

    @Override
    public FileSystemView createFileSystemView(User user) throws FtpException {
        // Any other User type, including null, fails here.
        if (!(user instanceof NativeUser)) {
            throw new FtpException("Unsupported user type.");
        }
        // We only support a case of the native file system.
        return new NativeFileSystemView((NativeUser) user, new File(user.getHomeDirectory()));
    }
}
