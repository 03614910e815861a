package usermanager;

import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.PasswordEncryptor;
import org.apache.ftpserver.usermanager.UserManagerFactory;

import app.ftp2.FtpUser;

/**
 * Builds the user manager of the Wi-Fi transfer server (the FtpServer UserManager branch of
 * app.session.StateHolder, which cannot be built): it holds the configured user (set in user) and
 * the admin name. The user data file/URL and password encryptor are not used. Shared through
 * instance.
 */
public final class FtpUserManagerFactory implements UserManagerFactory {
    public static FtpUserManagerFactory instance;

    public final int kind;
    public String adminName = "admin";
    public File userDataFile;
    public URL userDataUrl;
    public FtpUser user;
    public PasswordEncryptor passwordEncryptor;

    public FtpUserManagerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public UserManager createUserManager() {
        StateHolder manager = new StateHolder(adminName, new FtpUser[0]);
        // The user is added under its own name only if that name is non-empty.
        if (user != null && !TextUtils.isEmpty(user.name)) {
            manager.second.put(user.name, user);
        }
        return manager;
    }
}
