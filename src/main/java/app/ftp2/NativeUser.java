package app.ftp2;

import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.ArrayList;
import java.util.List;

/**
 * An account served from the device's own file system (see NativeFileSystemView). writePermission
 * adds or removes its WritePermission authority; NativeFtpFile judges writes by the files alone.
 */
public class NativeUser extends FtpAccount {

    public NativeUser(String name, String password, String homeDirectory) {
        super(name, password, homeDirectory);
        setWritePermission(true);
    }

    public final boolean getWritePermission() {
        return !getAuthorities(WritePermission.class).isEmpty();
    }

    public final void setWritePermission(boolean writePermission) {
        List<Authority> authorities = new ArrayList<>();
        for (Authority authority : getAuthorities()) {
            if (!(authority instanceof WritePermission)) {
                authorities.add(authority);
            }
        }
        if (writePermission) {
            authorities.add(new WritePermission());
        }
        setAuthorities(authorities);
    }
}
