/*
 * One instance, built at class load, is handed out by getInstance; the private constructor blocks
 * any other, and recordException forwards each throwable to the Crashlytics singleton.
 */
package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records caught exceptions with Firebase Crashlytics.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
