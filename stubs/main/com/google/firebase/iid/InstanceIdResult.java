package com.google.firebase.iid;

// Stands in for InstanceIdResult of firebase-iid 17 (not on Maven Central).
public interface InstanceIdResult {
    String getId();

    String getToken();
}
