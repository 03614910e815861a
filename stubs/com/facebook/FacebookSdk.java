// Stand-in for the Facebook SDK's FacebookSdk (com.facebook:facebook-core), which is not on the class path.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK settings util.CheckUtils reads: the Graph domain and the SDK's background executor. */
public final class FacebookSdk {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static volatile String facebookDomain = "facebook.com";

    private FacebookSdk() {
    }

    public static String getFacebookDomain() {
        return facebookDomain;
    }

    public static void setFacebookDomain(String domain) {
        facebookDomain = domain;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
