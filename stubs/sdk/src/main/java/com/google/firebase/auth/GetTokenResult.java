// Stand-in for Firebase Auth's token result (see FirebaseAuth.java in this folder).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
