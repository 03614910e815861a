/*
 * Contract for sources of session settings: a nullable enabled flag, sampling rate and restart
 * timeout, plus a Continuation-based remote fetch.
 */
package app.preferences;

import kotlin.coroutines.Continuation;
import duration.RestartTimeout;

public interface SessionConfigSource {

    Boolean getSessionEnabled();

    Double getSamplingRate();

    RestartTimeout getRestartTimeout();

    Object fetchRemoteConfigs(Continuation continuation);
}
