/*
 * Stand-in for the Google Play services token service that GoogleAuthUtil.getToken asks on a device (Play
 * services can't run here): a Robolectric shadow of GoogleAuthUtil that answers, for the signed-in Google
 * account, the code the app then sends to the API's google-login, by which the stand-in server knows the account.
 */
package com.app.freshcartz.buyer.stubserver;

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
