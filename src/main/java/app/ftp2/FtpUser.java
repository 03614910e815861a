package app.ftp2;

/**
 * The user the Wi-Fi transfer screen serves: name, password (null = none) and home directory.
 */
public final class FtpUser extends NativeUser {

    public FtpUser(String name, String password, String homeDirectory) {
        super(name, password, homeDirectory);
    }
}
