/*
 * Reports whether the device has internet through a shared, lazily created ConnectivityManager.
 * isInternetConnected chooses its API by SDK level. Before Android M it checks the active
 * NetworkInfo; from M on it checks the active Network's capabilities. A missing manager, no active
 * network or any exception yields false, and exceptions are also reported to Crashlytics.
 */
package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public class NetworkHelper {

    public static NetworkHelper instance 		        = 	null;
    public ConnectivityManager connectivityManager     = 	null;

    public static NetworkHelper getInstance(Context context) {
        if (instance == null) {
            // The context is used only when the first instance is built; later calls ignore it.
            instance		 		= 	new NetworkHelper(context);
        }
        return instance;
    }

    public NetworkHelper(Context context) {
        initConnectivityManager(context);
    }

    // Initialize ConnectivityManager
    public final void initConnectivityManager(Context context) {
        if (context != null) {
            connectivityManager 			= 	(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } else {
            connectivityManager 			= 	(ConnectivityManager) MyApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    /**
     * Method to check the internet connectivity
     *
     * @return false= Internet not connected, true= Connected
     */
    public boolean isInternetConnected(Context context) {
        try {
            if (connectivityManager == null) {
                initConnectivityManager(context);
            }
            if (connectivityManager != null) {

                // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older
                // devices need the NetworkInfo path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // The network must be both connected and available; a null active network
                    // means offline.
                    return (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable());
                } else {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        // NET_CAPABILITY_INTERNET says the network claims internet access; it does
                        // not require the connection to be validated.
                        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
            }
        } catch (Exception ce) {
            // Report the crash
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("isInternetConnected Crash-> " + ce.getMessage()));
        }
        // Reached when there is no manager, no active network on M and later, or after a caught
        // exception.
        return false;
    }
}
