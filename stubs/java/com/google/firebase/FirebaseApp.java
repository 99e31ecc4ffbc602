// Stand-in for Firebase's core (com.google.firebase:firebase-common's FirebaseApp), kept beside the other Firebase
// stand-ins that Maven Central does not serve here. Only the members the app calls: it holds the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    /** Like Firebase's start-up provider, the default app is made from the running application when none was set up. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
