package app.ftp2;

import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * An FTP account: name, password (null = none) and home directory. Logins are not limited; write
 * access is an authority that the subclasses switch on or off.
 */
public class FtpAccount extends BaseUser {
    public final String name;

    public FtpAccount(String name, String password, String homeDirectory) {
        this.name = name;
        setName(name);
        setPassword(password);
        setHomeDirectory(homeDirectory);
        setEnabled(true);
        List<Authority> authorities = new ArrayList<>();
        authorities.add(new ConcurrentLoginPermission(0, 0));
        setAuthorities(authorities);
    }
}
