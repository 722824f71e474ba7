/*
 * Process-wide holder for privacy flags (GDPR subject, user consent, below consent age,
 * usage-stats consent and the US privacy string), mirrored into a key-value store named
 * "tjcPrefrences". a(Context) keeps the first context, fills every still-null flag from storage,
 * then writes each non-null flag back. The setters update one flag and persist it at once. A
 * usage-stats change, or a sync while that flag is set, may queue a regulations request on the
 * single-thread executor.
 */
package com.tapjoy;

import android.content.Context;

import com.google.firebase.crashlytics.internal.concurrency.gamma_2;
import com.tapjoy.internal.g0_2;
import com.tapjoy.internal.t1_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TJPrivacyPolicy {
    /**
     * Singleton created on the first getInstance call and reused afterwards.
     */
    public static TJPrivacyPolicy h;
    /**
     * Until a(Context) sets this, the setters change memory only and nothing is persisted.
     */
    public Context f;
    /**
     * A single thread, so queued regulations requests run one at a time in submission order.
     */
    public final ExecutorService g;
    public TJStatus c;
    public TJStatus a;
    public TJStatus b;
    public TJStatus d;
    public String e;

    public TJPrivacyPolicy() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        // Null means not known yet, which lets a(Context) fill a flag from storage without
        // overwriting a value already set in memory.
        this.g = Executors.newSingleThreadExecutor();
    }

    public static TJPrivacyPolicy getInstance() {
        if (h == null) {
            h = new TJPrivacyPolicy();
        }
        return h;
    }

    /**
     * The body reads and writes through getInstance, so it acts on the singleton even if called on
     * another instance.
     */
    public final synchronized void a(Context context) {

        // Only the first non-null context is kept, so the store location never changes once
        // chosen.
        if (context != null && this.f == null) {
            this.f = context;
        }

        TJPrivacyPolicy settings = TJPrivacyPolicy.getInstance();
        if (settings.f != null) {
            TJKeyValueStorage storage = new TJKeyValueStorage(settings.f, "tjcPrefrences");

            // Sync GDPR
            if (settings.a == null && storage.contains("gdpr")) {
                // A stored Boolean maps true to TRUE and false to FALSE, and a stored Integer goes
                // through TJStatus.valueOf with UNKNOWN's code as the default. A key of any other
                // type leaves the field null.
                if (storage.getValueType("gdpr") == Boolean.class) {
                    settings.a = storage.getBoolean("gdpr", false) ? TJStatus.TRUE : TJStatus.FALSE;
                } else if (storage.getValueType("gdpr") == Integer.class) {
                    settings.a = TJStatus.valueOf(storage.getInt("gdpr", TJStatus.UNKNOWN.getValue()));
                }
            }

            // Sync consent Status
            if (settings.b == null && storage.contains("cgdpr")) {
                if (storage.getValueType("cgdpr") == String.class) {
                    // For consent a String is accepted: exactly "1" gives TRUE, and any other
                    // string gives FALSE.
                    settings.b = Objects.equals(storage.getString("cgdpr", ""), "1") ? TJStatus.TRUE : TJStatus.FALSE;
                } else if (storage.getValueType("cgdpr") == Integer.class) {
                    settings.b = TJStatus.valueOf(storage.getInt("cgdpr", TJStatus.UNKNOWN.getValue()));
                }
            }

            // Sync below consent age
            if (settings.c == null && storage.contains("below_consent_age")) {
                if (storage.getValueType("below_consent_age") == Boolean.class) {
                    settings.c = storage.getBoolean("below_consent_age", false) ? TJStatus.TRUE : TJStatus.FALSE;
                } else if (storage.getValueType("below_consent_age") == Integer.class) {
                    settings.c = TJStatus.valueOf(storage.getInt("below_consent_age", TJStatus.UNKNOWN.getValue()));
                }
            }

            // Sync US Privacy Status
            if (settings.e == null) {
                // Unlike the other flags, this read is not guarded by contains, so it runs
                // whenever the field is still null.
                settings.e = storage.getString("us_privacy", "");
            }


            if (settings.d == null && storage.contains("usage_stats_consent")) {
                if (storage.getValueType("usage_stats_consent") == Boolean.class) {
                    settings.d = storage.getBoolean("usage_stats_consent", false) ? TJStatus.TRUE : TJStatus.FALSE;
                } else if (storage.getValueType("usage_stats_consent") == Integer.class) {
                    settings.d = TJStatus.valueOf(storage.getInt("usage_stats_consent", TJStatus.UNKNOWN.getValue()));
                }
            }
        }

        // Second phase: every non-null flag is written back, so values set in memory before a
        // context existed are persisted now.
        settings = TJPrivacyPolicy.getInstance();
        if (settings.f != null) {

            if (settings.a != null) {
                // UNKNOWN removes the key rather than storing its code. A later sync therefore
                // leaves the field null instead of reading UNKNOWN back.
                if (settings.a == TJStatus.UNKNOWN) {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).remove("gdpr");
                } else {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).setValue("gdpr", settings.a.getValue());
                }
            }

            if (settings.f != null && settings.b != null) {
                if (settings.b == TJStatus.UNKNOWN) {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).remove("cgdpr");
                } else {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).setValue("cgdpr", settings.b.getValue());
                }
            }

            if (settings.f != null && settings.c != null) {
                if (settings.c == TJStatus.UNKNOWN) {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).remove("below_consent_age");
                } else {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).setValue("below_consent_age", settings.c.getValue());
                }
            }

            if (settings.f != null && settings.e != null) {
                // An empty string plays the role UNKNOWN plays for the status flags and deletes
                // the key.
                if (settings.e.isEmpty()) {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).remove("us_privacy");
                } else {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).setValue("us_privacy", settings.e);
                }
            }

            if (settings.f != null && settings.d != null) {
                if (settings.d == TJStatus.UNKNOWN) {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).remove("usage_stats_consent");
                } else {
                    (new TJKeyValueStorage(settings.f, "tjcPrefrences")).setValue("usage_stats_consent", settings.d.getValue());
                }

                // The request is made only inside the usage-stats branch, so a sync where that
                // flag is null sends nothing, even if other flags were written.
                settings.b();
            }
        }
    }

    /**
     * Returns without queuing anything unless Tapjoy reports a connection and the g0_2 check on
     * the stored context returns true. Otherwise the work is queued on the executor, so the caller
     * does not wait for it.
     */
    public final void b() {
        if (!Tapjoy.isConnected()) {
            return;
        }

        if (!new g0_2(this.f).a()) {
            TapjoyLog.d("TJRegulationsRequest feature is not enabled.");
            return;
        }

        // gamma_2 with index 2 runs the static a() on the executor thread.
        g.submit(new gamma_2(2));
    }

    public TJStatus getBelowConsentAge() {
        return c;
    }

    public TJStatus getSubjectToGDPR() {
        return a;
    }

    public String getUSPrivacy() {
        return e;
    }

    public TJStatus getUsageStatsConsent() {
        return d;
    }

    public TJStatus getUserConsent() {
        return b;
    }

    /**
     * This setter, like those for GDPR subject, US privacy and user consent, always stores the
     * value in memory. It persists only when a context is known and the value is non-null, so null
     * changes memory but leaves storage as it was.
     */
    public void setBelowConsentAge(TJStatus belowConsentAge) {
        this.c = belowConsentAge;

        if (this.f != null && this.c != null) {
            if (this.c == TJStatus.UNKNOWN) {
                (new TJKeyValueStorage(this.f, "tjcPrefrences")).remove("below_consent_age");
                return;
            }

            (new TJKeyValueStorage(this.f, "tjcPrefrences")).setValue("below_consent_age", this.c.getValue());
        }
    }

    public void setSubjectToGDPR(TJStatus subjectToGDPR) {
        this.a = subjectToGDPR;

        if (this.f != null && this.a != null) {
            if (this.a == TJStatus.UNKNOWN) {
                (new TJKeyValueStorage(this.f, "tjcPrefrences")).remove("gdpr");
                return;
            }

            (new TJKeyValueStorage(this.f, "tjcPrefrences")).setValue("gdpr", this.a.getValue());
        }
    }

    public void setUSPrivacy(String USPrivacy) {
        this.e = USPrivacy;

        if (this.f != null && this.e != null) {
            if (this.e.isEmpty()) {
                (new TJKeyValueStorage(this.f, "tjcPrefrences")).remove("us_privacy");
                return;
            }

            (new TJKeyValueStorage(this.f, "tjcPrefrences")).setValue("us_privacy", this.e);
        }
    }

    public void setUsageStatsConsent(TJStatus usageStatsConsent) {
        // Unlike the other setters, an unchanged value returns early, so setting the same status
        // again neither rewrites storage nor queues another request.
        if (this.d == usageStatsConsent) {
            return;
        }
        this.d = usageStatsConsent;

        if (this.f != null && this.d != null) {
            if (this.d == TJStatus.UNKNOWN) {
                new TJKeyValueStorage(this.f, "tjcPrefrences").remove("usage_stats_consent");
            } else {
                new TJKeyValueStorage(this.f, "tjcPrefrences").setValue("usage_stats_consent", this.d.getValue());
            }

            // Only a changed, non-null value reaches this call, and the request still depends on
            // the checks in b.
            b();
        }
    }

    public void setUserConsent(TJStatus userConsent) {
        this.b = userConsent;

        if (this.f != null && this.b != null) {
            if (userConsent == TJStatus.UNKNOWN) {
                (new TJKeyValueStorage(this.f, "tjcPrefrences")).remove("cgdpr");
                return;
            }

            (new TJKeyValueStorage(this.f, "tjcPrefrences")).setValue("cgdpr", this.b.getValue());
        }
    }

    /**
     * Any exception while creating the t1_2 or calling its d method is caught and logged with its
     * message, so it does not escape the runnable.
     */
    public static void a() {
        try {
            t1_2 request = new t1_2();
            request.d();
        } catch (Exception e) {
            TapjoyLog.e("Failed to send regulations request: " + e.getMessage());
        }
    }
}
