/*
 * Turns each incoming Firebase message into a system notification, and forwards refreshed
 * registration tokens as a broadcast inside the app. onMessageReceived builds a one-shot,
 * immutable PendingIntent that reopens MainActivity. On Android O and later it creates the
 * notification channel, then posts a notification whose text and expanded text are read from two
 * keys in the message's data map. onNewToken puts the token in an Intent that
 * LocalBroadcastManager delivers only to receivers in this process.
 */
package com.lanteza;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import androidx.constraintlayout.widget.R$1;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
        public static final String TAG = "";
        public static final String ACTION_TOKEN = "";
        public static final String EXTRA_TOKEN = "";

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {

                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and finishes the activities
                // above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationManager notificationManager =
                        getSystemService(NotificationManager.class);

                String NOTIFICATION_CHANNEL_ID = getString(R.string.pushnotification_channel_id);

                // Channels exist only from API 26; registering an id that already exists creates
                // no duplicate, so repeating this for each message is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel =
                                new NotificationChannel(NOTIFICATION_CHANNEL_ID, StringDecoder.copyValueOf("", 9), NotificationManager.IMPORTANCE_DEFAULT);
                        if (notificationManager != null)
                                notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.pushnotification_channel_id))
                                .setContentTitle(getString(R.string.app_name))
                                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notification_white : R.drawable.ic_notification)
                                .setContentText(remoteMessage.getData().get(StringDecoder.copyValueOf("", 90)))
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get(StringDecoder.copyValueOf("", 779))))
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                if (notificationManager != null)
                        notificationManager.notify((int) System.currentTimeMillis()%10000, notificationBuilder.build());

        }

        @Override
        public void onNewToken(String token){

                super.onNewToken(token);
                // The action and extra key come from StringDecoder; a receiver must register for
                // the same action to get the token.
                Intent intent = new Intent(StringDecoder.copyValueOf("", 6));
                intent.putExtra(StringDecoder.copyValueOf("", 2867), token);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        }

}
