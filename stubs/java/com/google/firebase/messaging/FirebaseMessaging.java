// Stand-in for com.google.firebase:firebase-messaging: the served library waits for Google Play
// services, which the host lacks, so its topic tasks never complete here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the device's topic subscriptions in memory; each call's task completes at once. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** The topics this device is subscribed to, as the messaging server would send to it. */
    public synchronized Set<String> getSubscribedTopics() {
        // The public FirebaseMessaging class has no such method, as it offers no way to list a
        // device's subscriptions.
        return new LinkedHashSet<>(topics);
    }
}
