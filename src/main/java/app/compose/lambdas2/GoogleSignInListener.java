/*
 * Completion callback that starts Google sign-in once a Task finishes: it asks the
 * GoogleSignInClient for its sign-in Intent and hands it to the activity-result launcher. If
 * either step throws, control passes to LoginScreenKt.launchBrowserSignIn with the activity, the
 * view model, a value read from showDialog and a dismiss callback built over errorText.
 */
package app.compose.lambdas2;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.privolia.app.compose.viewmodel.LoginViewModel;

import androidx.activity.compose.ManagedActivityResultLauncher;

public final class GoogleSignInListener implements OnCompleteListener {
    public final ManagedActivityResultLauncher launcher;
    public final GoogleSignInClient client;
    public final Activity activity;
    public final LoginViewModel viewModel;
    public final MutableState showDialog;
    public final MutableState errorText;

    public GoogleSignInListener(ManagedActivityResultLauncher launcher, GoogleSignInClient client, Activity activity, LoginViewModel viewModel, MutableState showDialog, MutableState errorText) {
        this.launcher = launcher;
        this.client = client;
        this.activity = activity;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
        this.errorText = errorText;

    }

    @Override
    public final void onComplete(Task task) {
        // The task's result is not examined, so the intent is launched whenever onComplete runs.
        try {
            final Intent intent = this.client.getSignInIntent();
            this.launcher.launch(intent);
        } catch (final Exception e) {
            // Fall back to the browser sign-in flow when the Google intent cannot be launched
            final String error = (String) this.showDialog.getValue();
            // Kind 2 of BooleanStateLambda over errorText becomes the dismiss callback for the
            // browser flow.
            BooleanStateLambda dismiss = new BooleanStateLambda(errorText, 2);
            // showDialog's value is cast to String inside the catch block, so it must hold a
            // String or null; a ClassCastException here is not caught by this handler.
            LoginScreenKt.launchBrowserSignIn(activity, viewModel, error, dismiss);
        }
    }

}
