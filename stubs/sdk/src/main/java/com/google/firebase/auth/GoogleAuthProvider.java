// Stand-in for Firebase Auth's Google provider (see FirebaseAuth.java in this folder).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
