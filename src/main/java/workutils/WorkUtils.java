/*
 * Gathers unrelated static helpers and a set of abstract callbacks for subclasses. The helpers
 * find the Activity behind a Context and read content URI triggers from bytes. Others group digits
 * with commas, convert small integer codes into work-setting codes, and spot cancellation anywhere
 * in a cause chain. The rest open a URL in a Custom Tab, turn raw error text into a user message,
 * and build a Google ID option bundle. launchCustomTab uses findCustomTabsPackage to pick the
 * browser, and it writes the only shared state, tabs.TabLaunchState.lastLaunchTime.
 */
package workutils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import logging.Logger;

import app.state.OfferwallSuccess;

public abstract class WorkUtils {
    public static final int UNUSED_INT_A = 0;
    public static final int UNUSED_INT_B = 0;
    public static final int UNUSED_INT_C = 0;
    public static final int UNUSED_INT_D = 0;
    public static final int UNUSED_INT_E = 0;
    public static final int UNUSED_INT_F = 0;
    public static final int UNUSED_INT_G = 0;
    public static final int UNUSED_INT_H = 0;
    public static final int UNUSED_INT_I = 0;
    public static final int UNUSED_INT_J = 0;

    public abstract boolean onSelectionChanged(OfferwallSuccess earnUiState, Object selectionEntry, Object selectionEntry2);

    public abstract boolean onCandidatePaired(OfferwallSuccess earnUiState, Object mainScreenContent, Object mainScreenContent2);

    public abstract boolean onValueChanged(OfferwallSuccess earnUiState, Object obj, Object obj2);

    public abstract void onCandidateUpdated(Object mainScreenContent, Object mainScreenContent2);

    public abstract void onThreadCompleted(Object mainScreenContent, Thread thread);

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. It returns
     * null as soon as a context is neither an Activity nor a wrapper, which includes a null
     * argument.
     */
    public static final Activity findActivity(Context context) {
        Context context2 = context;
        while (!(context2 instanceof Activity)) {
            if (!(context2 instanceof ContextWrapper)) {
                return null;
            }
            Context baseContext = ((ContextWrapper) context2).getBaseContext();
            context2 = baseContext;
        }
        return (Activity) context2;
    }

    /**
     * Reads an int count, then that many pairs of a UTF URI string and a boolean, and builds one
     * ContentUriTrigger per pair in read order. Null input, or a count of zero or less, gives an
     * empty set.
     */
    public static java.util.Set deserializeUris(byte[] bytes) {
        java.util.Set triggers = new java.util.LinkedHashSet();
        if (bytes != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                int readInt = objectInputStream.readInt();
                while (readInt > 0) {
                    triggers.add(new androidx.work.Constraints.ContentUriTrigger(Uri.parse(objectInputStream.readUTF()), objectInputStream.readBoolean()));
                    readInt--;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The object stream is closed only if its constructor succeeded; a close failure
                // is only printed and does not change the result.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                try {
                    byteArrayInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return triggers;
    }

    /**
     * Keeps the last three digits as one group and splits the rest into pairs from the right. For
     * 1234567, the leading part is "1234" and the last group is "567". Walking leftwards appends
     * 4, 3, a comma, then 2, 1; reversing gives "12,34", so the result is "12,34,567". Three
     * digits or fewer come back unchanged.
     */
    public static final String formatWithGrouping(long value) {
        // A negative value is formatted by its magnitude and prefixed with a minus sign.
        if (value < 0) {
            return "-" + formatWithGrouping(-value);
        }
        String digits = String.valueOf(value);
        if (digits.length() <= 3) {
            return digits;
        }
        String lastThree = digits.substring(digits.length() - 3);
        String leading = digits.substring(0, digits.length() - 3);
        StringBuilder sb = new StringBuilder();
        int length = leading.length() - 1;
        // Leading digits are grouped in pairs, walking from the right.
        if (length >= 0) {
            int groupCount = 0;
            while (true) {
                sb.append(leading.charAt(length));
                groupCount++;
                // A comma is added only while digits remain to the left, so there is no leading
                // comma: 12345 keeps "12" intact and yields "12,345".
                if (groupCount == 2 && length > 0) {
                    sb.append(',');
                    groupCount = 0;
                }
                if (length == 0) {
                    break;
                }
                length--;
            }
        }
        // Digits were collected right to left, so the buffer is reversed before it is joined to
        // the last group.
        sb.reverse();
        return sb.toString() + "," + lastThree;
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other input fails Preconditions.checkArgument, which throws
     * IllegalArgumentException.
     */
    public static int toBackoffPolicy(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            androidx.core.util.Preconditions.checkArgument(false, "Could not convert " + i + " to BackoffPolicy");
            return 0;
        }
        return 1;
    }

    /**
     * Shifts each input up by one: 0 to 4 become 1 to 5, and 5 becomes 6 only on API 30 or later.
     * For example, 3 returns 4, while 5 on API 29 fails the argument check and throws.
     */
    public static int toNetworkType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (Build.VERSION.SDK_INT >= 30 && i == 5) {
                                return 6;
                            }
                            androidx.core.util.Preconditions.checkArgument(false, "Could not convert " + i + " to NetworkType");
                            return 0;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other value throws from the argument check.
     */
    public static int toOutOfQuotaPolicy(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            androidx.core.util.Preconditions.checkArgument(false, "Could not convert " + i + " to OutOfQuotaPolicy");
            return 0;
        }
        return 1;
    }

    /**
     * Maps 0 to 5 onto 1 to 6, so 2 returns 3; anything else throws from the argument check.
     */
    public static int toWorkState(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                return 6;
                            }
                            androidx.core.util.Preconditions.checkArgument(false, "Could not convert " + i + " to State");
                            return 0;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Returns true for a CancellationException, or when the lowercased message contains one of the
     * listed phrases; otherwise it repeats the test on the cause. The null at the end of the chain
     * returns false. For example, a RuntimeException wrapping an exception with the message "Job
     * was cancelled" is true at the second level.
     */
    public static boolean isCancellation(Throwable th) {
        String str = "";
        if (th == null) {
            return false;
        }
        if (th instanceof CancellationException) {
            return true;
        }
        if (th instanceof CancellationException) {
            return true;
        }
        String message2 = th.getMessage();
        if (message2 != null) {
            str = message2;
        }
        // A null or blank message skips the text test and goes straight to the cause.
        if (!StringsKt.isBlank(str)) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            if (StringsKt.contains(lowerCase, "cancellation", false) || StringsKt.contains(lowerCase, "cancelled", false) || StringsKt.contains(lowerCase, "canceled", false) || StringsKt.contains(lowerCase, "standalonecoroutine", false) || StringsKt.contains(lowerCase, "job was cancelled", false)) {
                return true;
            }
        }
        return isCancellation(th.getCause());
    }

    /**
     * Opens the trimmed URL as a VIEW intent carrying Custom Tabs extras, pinned to a browser
     * package when one is found. It returns true only after startActivity succeeds. A blank
     * string, a parse failure, or any exception while building or starting the intent gives false,
     * and the failures are logged with the raw string.
     */
    public static boolean launchCustomTab(Context context, String str) {
        Uri uri = null;
        if (!StringsKt.isBlank(str)) {
            try {
                uri = Uri.parse(StringsKt.trim(str).toString());
            } catch (Exception e) {
                Logger logger = new Logger();
                Object[] args = new Object[1];
                args[0] = str;
                logger.getClass();
                Logger.log(args);
            }
            if (uri != null) {
                try {
                    Intent tabIntent = new Intent(Intent.ACTION_VIEW);
                    tabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    tabIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                    tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 2);
                    tabIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -16184558);
                    bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", -16184558);
                    bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", -16184558);
                    tabIntent.putExtras(bundle);
                    // This bundle goes to startActivity as the entering animation; a second bundle
                    // with the same animations is stored as the exit animation extra.
                    Bundle startAnimation = ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                    tabIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                    // Including the session extra, even as null, marks the intent as a Custom Tabs
                    // request for a supporting browser.
                    tabIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
                    Intent intent = tabIntent;
                    // Without a found package, the intent stays unpinned and the system resolves
                    // it to any VIEW handler.
                    String findCustomTabsPackage = findCustomTabsPackage(context);
                    if (findCustomTabsPackage != null) {
                        intent.setPackage(findCustomTabsPackage);
                    }
                    intent.addFlags(268435456);
                    context.startActivity(intent.setData(uri), startAnimation);
                    MutableState tabState = tabs.TabLaunchState.state;
                    // elapsedRealtime counts time since boot, so the recorded launch time is not
                    // affected by wall-clock changes.
                    tabs.TabLaunchState.lastLaunchTime = SystemClock.elapsedRealtime();
                    return true;
                } catch (Exception e2) {
                    Logger logger2 = new Logger();
                    Object[] args2 = new Object[1];
                    args2[0] = str;
                    logger2.getClass();
                    Logger.log(args2);
                }
            }
        }
        return false;
    }

    /**
     * Tries three sources in order and returns the first package offering a CustomTabsService.
     * These are the listed Chrome channel packages, then the default handler for an https VIEW
     * intent, then the first service found by a general query. An exception in any step is ignored
     * and the next step runs; null means nothing was found.
     */
    public static String findCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String str : CollectionsKt.listOf(new String[]{"com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary"})) {
            try {
                // A non-null resolveService result means the package exposes the Custom Tabs
                // service action.
                if (packageManager.resolveService(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(str), 0) != null) {
                    return str;
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // The URL only serves to find which activity handles plain web links; it is never
            // opened.
            ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://google.com")), 0);
            ActivityInfo activityInfo = resolveActivity != null ? resolveActivity.activityInfo : null;
            if (activityInfo != null && activityInfo.packageName != null && packageManager.resolveService(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(activityInfo.packageName), 0) != null) {
                return activityInfo.packageName;
            }
        } catch (Exception ignored) {
        }
        try {
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (!queryIntentServices.isEmpty()) {
                // Only the first query result is used, and only when its package name is
                // non-blank.
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                String packageName = serviceInfo != null ? serviceInfo.packageName : null;
                if (packageName != null && !StringsKt.isBlank(packageName)) {
                    return packageName;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Checks the lowercased text in a fixed order: network, session or authentication, server
     * errors, then technical text that falls back to str2. Text matching none of these is returned
     * trimmed, and null or blank input returns str2. Order matters: "HTTP 504 Gateway Timeout"
     * contains "timeout", so it gets the network message rather than the server one.
     */
    public static String toUserMessage(String str, String str2) {
        String message;
        if (str == null || StringsKt.isBlank(str)) {
            return str2;
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        if (!StringsKt.contains(lowerCase, "unable to resolve host", false) && !StringsKt.contains(lowerCase, "failed to connect", false) && !StringsKt.contains(lowerCase, "sockettimeout", false) && !StringsKt.contains(lowerCase, "connection timed out", false) && !StringsKt.contains(lowerCase, "connectexception", false) && !StringsKt.contains(lowerCase, "no route to host", false) && !StringsKt.contains(lowerCase, "network is unreachable", false) && !StringsKt.contains(lowerCase, "network error", false) && !StringsKt.contains(lowerCase, "timeout", false)) {
            if (!StringsKt.contains(lowerCase, "401", false) && !StringsKt.contains(lowerCase, "unauthorized", false) && !StringsKt.contains(lowerCase, "firebaseauth", false) && !StringsKt.contains(lowerCase, "token expired", false) && !StringsKt.contains(lowerCase, "authentication", false)) {
                // Status codes are matched as plain substrings of the lowercased text.
                if (!StringsKt.contains(lowerCase, "500", false) && !StringsKt.contains(lowerCase, "502", false) && !StringsKt.contains(lowerCase, "503", false) && !StringsKt.contains(lowerCase, "504", false) && !StringsKt.contains(lowerCase, "internal server error", false) && !StringsKt.contains(lowerCase, "bad gateway", false) && !StringsKt.contains(lowerCase, "gateway timeout", false)) {
                    // Technical error text is replaced by the default message.
                    if (StringsKt.contains(lowerCase, "exception", false) || StringsKt.contains(lowerCase, "cancellation", false) || StringsKt.contains(lowerCase, "cancelled", false) || StringsKt.contains(lowerCase, "canceled", false) || StringsKt.contains(lowerCase, "coroutine", false) || StringsKt.contains(lowerCase, "standalone", false) || StringsKt.contains(lowerCase, "job was", false) || StringsKt.contains(lowerCase, "json", false) || StringsKt.contains(lowerCase, "nullpointer", false) || StringsKt.contains(lowerCase, "syntaxerror", false) || StringsKt.contains(lowerCase, "stacktrace", false) || StringsKt.contains(lowerCase, "retrofit", false) || StringsKt.contains(lowerCase, "okhttp", false) || StringsKt.contains(lowerCase, "http", false) || StringsKt.contains(lowerCase, "at com.", false) || StringsKt.contains(lowerCase, "at java.", false) || StringsKt.contains(lowerCase, "at kotlin.", false)) {
                        return str2;
                    }
                    // Only text without any listed marker is shown to the user, trimmed of
                    // surrounding whitespace.
                    message = StringsKt.trim(str).toString();
                    return message;
                }
                message = "Server is temporarily busy. Please try again shortly.";
                return message;
            }
            message = "Session expired. Please try again or re-open the app.";
            return message;
        }
        message = "Network connection issue. Please check your internet connection.";
        return message;
    }

    /**
     * Sets only the server client id. The nonce, linked service id and token deposition scopes are
     * null, and filtering to authorized accounts, verified phone number requests and auto-select
     * are all turned off.
     */
    public static final Bundle buildGoogleIdBundle(String webClientId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", webClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null);
        bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false);
        return bundle;
    }
}
