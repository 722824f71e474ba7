// Stand-in for Firebase Auth's credential (see FirebaseAuth.java in this folder).
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
