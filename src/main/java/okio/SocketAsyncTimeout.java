/*
 * Ties an AsyncTimeout to a Socket. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException reports the failure as a SocketTimeoutException.
 */
package okio;

import streamutil.Util;
import app.util.CoreUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Async timeout that closes its socket when it fires.
 */
public final class SocketAsyncTimeout extends AsyncTimeout {

    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        CoreUtils.checkParameterIsNotNull(socket, "socket");
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // The cause, when given, is chained so the underlying IOException stays visible in the
        // trace.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            // Closing makes threads blocked on the socket's streams fail, which ends the timed-out
            // call.
            socket.close();
        } catch (Exception ex) {
            TimeoutLog.logger.log(Level.WARNING, "Failed to close timed out socket ".concat(String.valueOf(socket)), (Throwable) ex);
        } catch (AssertionError ae) {
            if (Util.isAndroidGetsocknameError(ae)) {
                TimeoutLog.logger.log(Level.WARNING, "Failed to close timed out socket ".concat(String.valueOf(socket)), (Throwable) ae);
                return;
            }
            throw ae;
        }
    }
}
