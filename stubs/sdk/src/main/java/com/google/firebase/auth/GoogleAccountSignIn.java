// Stand-in for Google's sign-in page, which Firebase Auth's Google provider opens in the browser:
// a sign-in service that can't be had here. The user signs in with the device's Google account
// (the first account of type com.google that the AccountManager holds) and Google answers with an
// ID token for it: a JWT whose claims name the account (iss, sub, email). It carries no signature,
// as no Google key exists here; FirebaseAuth and the replacement backend read its claims.
package com.google.firebase.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import org.json.JSONObject;

final class GoogleAccountSignIn {
    private GoogleAccountSignIn() {
    }

    /** The ID token of the device's Google account; without one the sign-in fails as a cancelled one would. */
    static String idTokenFor(Context context) throws Exception {
        Account[] accounts = AccountManager.get(context.getApplicationContext()).getAccountsByType("com.google");
        if (accounts.length == 0) throw new IllegalStateException("No Google account on this device");
        String email = accounts[0].name;
        JSONObject claims = new JSONObject()
                .put("iss", "https://accounts.google.com")
                .put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""))
                .put("email", email)
                .put("iat", System.currentTimeMillis() / 1000);
        return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
    }

    /** The claims of a Google ID token, or null when it is none. */
    static JSONObject claims(String idToken) {
        try {
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return claims.optString("sub").isEmpty() ? null : claims;
        } catch (RuntimeException | org.json.JSONException e) {
            return null;
        }
    }

    private static String encode(String value) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }
}
