package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashMap;
import java.util.Map;

import app.parcel.BundleCreator;

// Stands in for RemoteMessage of firebase-messaging 17 (not on Maven Central): a push message
// held as the Bundle it arrived in. Keys starting with "gcm." belong to the platform, such as the
// notification's "gcm.notification.title" and "gcm.notification.body"; the other string entries
// are the message's data.
public class RemoteMessage implements Parcelable {

    // Reads the Bundle back from field 2 of a safe-parcel object, as writeToParcel writes it.
    public static final Parcelable.Creator<RemoteMessage> CREATOR = new BundleCreator();

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only keys starting with "gcm." are left out here; Firebase also leaves out keys
            // starting with "google." and the "from", "message_type" and "collapse_key" entries.
            if (value instanceof String && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    // Null for a data-only message, one without a notification title or body.
    public Notification getNotification() {
        if (bundle.getString("gcm.notification.title") == null && bundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(Bundle bundle) {
            title = bundle.getString("gcm.notification.title");
            body = bundle.getString("gcm.notification.body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
