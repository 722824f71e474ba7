// Stand-in for Firebase Auth (com.google.firebase.auth), which no registry serves here. Only the
// members the app calls. A sign-in keeps the user in memory; the user's ID token carries the
// credential it signed in with, which the replacement backend in stubs/backend checks.
package com.google.firebase.auth;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The backend's custom tokens read "uid.secret"; the ID token is the custom token itself. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        int dot = token.indexOf('.');
        if (dot <= 0) return Tasks.forException(new IllegalArgumentException("Malformed custom token"));
        return signedIn(new FirebaseUser(token.substring(0, dot), null, "ct." + token));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signedIn(new FirebaseUser(email, email, "pw." + FirebaseUser.encode(email + "\n" + password)));
    }

    /** A Google credential holds when its ID token names a Google account (see GoogleAccountSignIn). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        org.json.JSONObject claims = credential.idToken == null ? null : GoogleAccountSignIn.claims(credential.idToken);
        if (claims == null) return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed"));
        return signedIn(new FirebaseUser("google:" + claims.optString("sub"), claims.optString("email", null),
                "google." + FirebaseUser.encode(credential.idToken)));
    }

    /** Opens the provider's sign-in in the browser (Google's: GoogleAccountSignIn) and signs in with its credential. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        if (!"google.com".equals(provider.getProviderId())) {
            return Tasks.forException(new IllegalArgumentException("Unsupported provider: " + provider.getProviderId()));
        }
        try {
            return signInWithCredential(GoogleAuthProvider.getCredential(GoogleAccountSignIn.idTokenFor(activity), null));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** No sign-in flow is ever left pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }
}
