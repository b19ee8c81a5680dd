/*
 * Receives push messages, passes parts of their data on as local broadcasts on the "event" action,
 * and posts a system notification that opens MainNavigationActivity. onMessageReceived parses the
 * data map and its nested payload JSON. It then chooses broadcasts either by the payload's event
 * name or by which keys the payload carries. Finally it builds one notification whose
 * PendingIntent carries the event and, in some branches, the raw payload. onNewToken stores each
 * new messaging token in the default SharedPreferences under the key "deviceId".
 */
package com.fenvizo.letsplay.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MainNavigationActivity;

import request.RequestType;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Parses what getData() returns as JSON, and its "payload" string as a second JSON object. Any parse
     * error or missing required key below jumps to the catch, so no later broadcast and no
     * notification is sent for that message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            JSONObject json = new JSONObject(remoteMessage.getData());
            // Absent keys fall back to "{}" and "", so a message without them still parses.
            String payload = json.has("payload") ? json.getString("payload") : "{}";
            String message = json.has("message") ? json.getString("message") : "";
            JSONObject pay = new JSONObject(payload);
            // An empty event matches none of the named events, so the key-based branch runs.
            String event = pay.has("event") ? pay.getString("event") : "";

            // Created before the branch so the eventId and game branches can attach the raw
            // payload to it as "data".
            Intent intent = new Intent(this, MainNavigationActivity.class);
            // Multiplayer and logout events are only broadcast by name
            if (event.equalsIgnoreCase(RequestType.EVENT_END_MULTIPLAYER.name()) ||
                    event.equalsIgnoreCase(RequestType.NOTIFY_START_MULTIPLAYER.name()) ||
                    event.equalsIgnoreCase(RequestType.EVENT_START_MULTIPLAYER.name()) ||
                    event.equalsIgnoreCase(RequestType.FORCE_LOGOUT.name()) ||
                    event.equalsIgnoreCase(RequestType.END_GAME_WARNING.name()) ||
                    event.equalsIgnoreCase(RequestType.END_GAME_FORCE_LOGOUT.name())) {

                // Names are compared case-insensitively with the constant names, so "force_logout"
                // matches FORCE_LOGOUT. Receivers get only the event string, and the activity
                // intent gets no "data".
                Intent pushNotification = new Intent("event");
                pushNotification.putExtra("event", event);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushNotification);
            } else {
                // The three key checks are independent, so one payload with eventId, token and
                // game sends three separate broadcasts on the same action.
                if (pay.has("eventId")) {
                    Intent pushNotification = new Intent("event");
                    pushNotification.putExtra("eventId", pay.getString("eventId"));
                    intent.putExtra("data", payload);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushNotification);
                }
                if (pay.has("token")) {
                    Intent pushNotification = new Intent("event");
                    pushNotification.putExtra("token", pay.getInt("token"));
                    // A token payload must also carry a player object with an int coins. If it
                    // does not, the exception skips the notification, while any broadcasts already
                    // sent stay sent.
                    pushNotification.putExtra("coins",pay.getJSONObject("player").getInt("coins"));
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushNotification);
                }
                if (pay.has("game")) {
                    Intent pushNotification = new Intent("event");
                    // A game payload needs totalCoins, coins, playerId and game.name; if any one
                    // is missing, the code throws before this broadcast.
                    pushNotification.putExtra("totalCoins", pay.getInt("totalCoins"));
                    pushNotification.putExtra("coins", pay.getInt("coins"));
                    pushNotification.putExtra("name", pay.getJSONObject("game").getString("name"));
                    pushNotification.putExtra("playerId", pay.getInt("playerId"));
                    intent.putExtra("data", payload);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushNotification);
                }
            }
            intent.putExtra("event", event);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, whose extras are replaced by those of the newest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O on. Re-creating the same channel id on each
            // message keeps it registered and may rename it to this message's title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        remoteMessage.getNotification().getTitle(),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        } catch (Exception e) {

        }
    }

    @Override
    public void onNewToken(String s) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("deviceId", s);
        // commit writes synchronously, so the token is stored before the method returns.
        editor.commit();
    }
}
