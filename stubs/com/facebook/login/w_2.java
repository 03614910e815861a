// Stand-in for com.facebook.login.w_2 (Facebook Login's LoginFragment, R8-renamed; the Facebook
// SDK is not served). Only what app.playlist2.PlaylistActionHandler kind 3 calls: l() gives the
// login client, whose i(requestCode, resultCode, data) receives the login activity's result.
package com.facebook.login;

import android.content.Intent;

public class w_2 {
    public final Client loginClient = new Client();

    public Client l() {
        return loginClient;
    }

    public static class Client {
        public int lastRequestCode;
        public int lastResultCode;
        public Intent lastData;

        /** Keeps the delivered result; no login is ever in progress in this build. */
        public boolean i(int requestCode, int resultCode, Intent data) {
            lastRequestCode = requestCode;
            lastResultCode = resultCode;
            lastData = data;
            return false;
        }
    }
}
