/*
 * Keeps FTP users in a HashMap keyed by name, filled by either constructor and changed by save and
 * delete. Lookups, existence checks and authentication all read that map. getAllUserNames returns
 * a sorted copy of the keys, and admin checks compare against the name fixed at construction.
 * Nothing is persisted: the map lives only as long as this object.
 */
package usermanager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;

import app.ftp2.FtpUser;

/**
 * The FTP server's in-memory user manager, under the name the merged CustomTabsSession gives it:
 * first is the admin name, second the users by name, fourth the password encryptor (unused).
 */
public final class StateHolder implements UserManager {
    public final String first;
    public final HashMap<String, User> second = new HashMap<>();
    public Object fourth;

    /**
     * Each element must be an FtpUser. A later user with the same name replaces an earlier one, so
     * there is at most one entry per name.
     */
    public StateHolder(Collection users, String admin) {
        this.first = admin;
        for (Object user : users) {
            second.put(((FtpUser) user).name, (FtpUser) user);
        }
    }

    public StateHolder(String admin, FtpUser[] users) {
        this.first = admin;
        for (FtpUser user : users) {
            second.put(user.name, user);
        }
    }

    @Override
    public User getUserByName(String name) {
        return second.get(name);
    }

    @Override
    public String[] getAllUserNames() {
        ArrayList<String> names = new ArrayList<>(second.keySet());
        // HashMap key order is unspecified, so the names are sorted into natural String order for
        // a stable result.
        Collections.sort(names);
        return names.toArray(new String[0]);
    }

    @Override
    public void delete(String name) {
        second.remove(name);
    }

    @Override
    public void save(User user) {
        // Saving under an existing name overwrites that user.
        second.put(user.getName(), user);
    }

    @Override
    public boolean doesExist(String name) {
        return second.containsKey(name);
    }

    /**
     * Passwords compare with TextUtils.equals, so a null password matches only a null stored one.
     * Anonymous logins need a user named "anonymous".
     */
    @Override
    public User authenticate(Authentication authentication) throws AuthenticationFailedException {
        if (authentication instanceof UsernamePasswordAuthentication) {
            UsernamePasswordAuthentication credentials = (UsernamePasswordAuthentication) authentication;
            // A linear scan over all users. The name compare is case-sensitive, and the supplied
            // username must be non-null or equals throws.
            for (User candidate : second.values()) {
                if (credentials.getUsername().equals(candidate.getName())
                        && TextUtils.equals(credentials.getPassword(), candidate.getPassword())) {
                    return candidate;
                }
            }
            throw new AuthenticationFailedException("Authentication failed");
        }
        // Any other authentication type fails, as does an anonymous login when no "anonymous" user
        // is stored.
        if (!(authentication instanceof AnonymousAuthentication) || !doesExist("anonymous")) {
            throw new AuthenticationFailedException("Authentication failed");
        }
        return getUserByName("anonymous");
    }

    @Override
    public String getAdminName() {
        return first;
    }

    @Override
    public boolean isAdmin(String name) {
        // TextUtils.equals treats two nulls as equal, so a null name counts as admin only when the
        // admin name is also null.
        return TextUtils.equals(first, name);
    }
}
