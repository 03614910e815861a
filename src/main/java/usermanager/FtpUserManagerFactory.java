package usermanager;

import android.text.TextUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.PasswordEncryptor;
import org.apache.ftpserver.usermanager.UserManagerFactory;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;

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
        final String admin = adminName;
        final HashMap<String, User> users = new HashMap<>();
        // The user is added under its own name only if that name is non-empty.
        if (user != null && !TextUtils.isEmpty(user.name)) {
            users.put(user.name, user);
        }
        return new UserManager() {
            @Override
            public User getUserByName(String name) {
                return users.get(name);
            }

            @Override
            public String[] getAllUserNames() {
                ArrayList<String> names = new ArrayList<>(users.keySet());
                Collections.sort(names);
                return names.toArray(new String[0]);
            }

            @Override
            public void delete(String name) {
                users.remove(name);
            }

            @Override
            public void save(User user) {
                users.put(user.getName(), user);
            }

            @Override
            public boolean doesExist(String name) {
                return users.containsKey(name);
            }

            /**
             * Passwords compare with TextUtils.equals, so a null password matches only a null
             * stored one. Anonymous logins need a user named "anonymous".
             */
            @Override
            public User authenticate(Authentication authentication) throws AuthenticationFailedException {
                if (authentication instanceof UsernamePasswordAuthentication) {
                    UsernamePasswordAuthentication credentials = (UsernamePasswordAuthentication) authentication;
                    for (User candidate : users.values()) {
                        if (credentials.getUsername().equals(candidate.getName())
                                && TextUtils.equals(credentials.getPassword(), candidate.getPassword())) {
                            return candidate;
                        }
                    }
                    throw new AuthenticationFailedException("Authentication failed");
                }
                if (!(authentication instanceof AnonymousAuthentication) || !doesExist("anonymous")) {
                    throw new AuthenticationFailedException("Authentication failed");
                }
                return getUserByName("anonymous");
            }

            @Override
            public String getAdminName() {
                return admin;
            }

            @Override
            public boolean isAdmin(String name) {
                return TextUtils.equals(admin, name);
            }
        };
    }
}
