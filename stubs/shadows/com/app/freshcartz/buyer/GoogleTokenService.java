/*
 * Stand-in for Google Play services' token service, which GoogleAuthUtil.getToken binds to on a device (Play services
 * can't run here): a Robolectric shadow that answers, for the signed-in Google account, the code the app then sends to
 * the API's google-login; the stand-in server knows the account by it.
 */
package com.app.freshcartz.buyer;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAuthUtil.class)
public class GoogleTokenService {
    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        return "google-" + account.name;
    }
}
