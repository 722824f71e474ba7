/*
 * Single-argument callback whose behaviour depends on which constructor created it. The locale
 * form passes a selected string, with the stored preferences, context, navigation controller and
 * state, to ComposeMainActivity.onLocaleSelected. The sign-in form handles the activity result
 * from the Google sign-in intent. It clears the signing-in flag, extracts an ID token and gives it
 * with the selected role to the LoginViewModel; on most failures it restarts sign-in through a
 * browser flow or reports an error on the view model. The two forms share untyped fields, so
 * invoke casts them according to variant.
 */
package com.privolia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.privolia.app.compose.viewmodel.LoginViewModel;

import androidx.activity.result.ActivityResult;

import app.compose.lambdas2.BooleanStateLambda;
import app.compose.lambdas2.LoginScreenKt;
import app.config.CoreLocals;
import app.config.LocalePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda implementation for use in java */
public final class GoogleSignInResultHandler implements Function1 {
    /**
     * Set only by the constructors: 1 for the sign-in form and 0 for the locale form. The casts in
     * invoke are valid only when the fields have the types the matching constructor stored.
     */
    public final int variant;
    /**
     * Holds a LoginViewModel in the sign-in form and LocalePreferences in the locale form.
     */
    public final Object owner;
    public final Context context;
    public final MutableState signingIn;
    /**
     * Holds the selected-role state in the sign-in form and the NavHostController in the locale
     * form.
     */
    public final Object extra;

    public GoogleSignInResultHandler(LoginViewModel viewModel, Context context, MutableState state0, MutableState state1) {
        variant = 1;
        this.owner = viewModel;
        this.context = context;
        this.signingIn = state0;
        this.extra = state1;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                // The argument must be a String; any other type throws ClassCastException.
                return ComposeMainActivity.onLocaleSelected((LocalePreferences) owner, context, (NavHostController) extra, signingIn, (String) o);
            default:
                {
                    LoginViewModel viewModel = (LoginViewModel) owner;
                    // The role is read from this state each time it is used, so the value passed
                    // is whatever the state holds when sign-in goes ahead.
                    State credentialState = (MutableState) extra;
                    ActivityResult result = (ActivityResult) o;
                    // The flag is cleared first, so it ends false on every path that does not
                    // start the browser flow, including a null result intent and the ignored
                    // status codes.
                    LoginScreenKt.setBooleanState(signingIn, false);
                    Intent data = result.getData();
                    // A result with no data intent ends here without touching the view model; the
                    // only effect is the cleared flag.
                    if (data != null) {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        try {
                            // getResult rethrows a failed task's ApiException as that type. Other
                            // failures come out as different exceptions and reach the general
                            // catch.
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            String idToken = account != null ? account.getIdToken() : null;
                            // An empty token is treated like a missing one: an account whose
                            // getIdToken returns "" gets the same error as a null account.
                            if (idToken != null && idToken.length() != 0) {
                                String selectedRole = (String) credentialState.getValue();
                                // A runtime exception thrown by signInWithGoogle lands in the
                                // general catch below and starts the browser fallback.
                                viewModel.signInWithGoogle(idToken, selectedRole);
                            } else {
                                viewModel.setError("Google Sign-In failed: No ID token returned.");
                            }
                        } catch (ApiException e) {
                            // Cancellation and interrupted sign-in are ignored; other failures fall back to the browser flow.
                            if (e.getStatusCode() != 12501 && e.getStatusCode() != 16) {
                                // The browser flow needs an Activity found from the context.
                                // Without one the failure is reported on the view model; for
                                // example, status code 7 gives "Google Sign-In failed (7): "
                                // followed by the localized message or "Unknown error".
                                Activity activity = CoreLocals.findActivity(context);
                                if (activity != null) {
                                    // Raised again before the browser flow starts; the
                                    // BooleanStateLambda handed over wraps this same state.
                                    signingIn.setValue(Boolean.TRUE);
                                    LoginScreenKt.launchBrowserSignIn(activity, viewModel, (String) credentialState.getValue(), new BooleanStateLambda(signingIn, 7));
                                } else {
                                    viewModel.setError("Google Sign-In failed (" + e.getStatusCode() + "): " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "Unknown error"));
                                }
                            }
                        } catch (Exception e) {
                            // Any other exception takes the same browser fallback, with a
                            // different BooleanStateLambda kind.
                            Activity activity = CoreLocals.findActivity(context);
                            if (activity != null) {
                                signingIn.setValue(Boolean.TRUE);
                                LoginScreenKt.launchBrowserSignIn(activity, viewModel, (String) credentialState.getValue(), new BooleanStateLambda(signingIn, 0));
                            } else {
                                // Without an activity, the message uses the exception's localized
                                // message, or "Unknown error" when that is null.
                                viewModel.setError("Google Sign-In error: " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "Unknown error"));
                            }
                        }
                    }
                    // Unit is returned on every sign-in path, whether sign-in succeeded or not.
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Locale form: here the MutableState argument is stored in signingIn and the navigation
     * controller in extra.
     */
    public GoogleSignInResultHandler(LocalePreferences preferences, Context context, NavHostController navController, MutableState state) {
        variant = 0;
        this.owner = preferences;
        this.context = context;
        this.extra = navController;
        this.signingIn = state;
    }

}
