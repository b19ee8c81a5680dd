package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

// Stands in for FirebaseInstanceId of firebase-iid 17 (not on Maven Central). There is no
// Firebase backend here, so the id and token are made on the device and kept for the process.
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Random per process, unlike Firebase, which keeps the id across app restarts and gets the
     * token from its servers.
     */
    private final String id = UUID.randomUUID().toString();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // An already completed task, so listeners run on their next turn.
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
