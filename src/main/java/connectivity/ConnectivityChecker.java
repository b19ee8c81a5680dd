/*
 * On every connectivity broadcast, reads the active network and tells the single static listener
 * whether it is connected. isConnected can also be called directly from anywhere with a Context.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by AppController for connectivity changes; passes each change on to the screen in
 * front, which sets itself as the listener.
 */
public class ConnectivityChecker extends BroadcastReceiver {

    /**
     * Static and single: setting a new listener replaces the old one, and with null the broadcast
     * is ignored.
     */
    public static ConnectivityListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onConnectionChanged(isConnected(context));
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network counts as offline, as does a network that exists but is not yet
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityListener {
        void onConnectionChanged(boolean isConnected);
    }
}
