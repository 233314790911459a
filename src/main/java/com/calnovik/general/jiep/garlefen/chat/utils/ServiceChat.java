package com.calnovik.general.jiep.garlefen.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calnovik.general.jiep.garlefen.chat.model.Chat;
import com.calnovik.general.jiep.garlefen.chat.view.VerifikasiAkun;
import com.calnovik.onepama.R;
import com.google.firebase.database.FirebaseDatabase;

import chat.data.ChatPreferences;
import chat.data.ChatRepository;

import java.util.List;

/**
 * Background check for garleFen chat messages, scheduled every 15 minutes with network (job id 1)
 * by the chat entry screens: it reads the conversations under "messages" and shows a notification
 * for each conversation's newest message that is addressed to the user and still unread
 * (ChatRepository.loadUnreadChats). A tap on it opens the chat.
 */
public class ServiceChat extends JobService {

    public static final String CHANNEL_ID = "ChatGarlefen";

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (TextUtils.isEmpty(new ChatPreferences(this).getNrp())) {
            return false;
        }
        FirebaseDatabase.getInstance().getReference("messages").get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                List<Chat> unread = new ChatRepository(this).loadUnreadChats(task.getResult());
                for (Chat chat : unread) {
                    notifyChat(chat);
                }
            }
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The check was cut short; it runs again at the next period.
        return true;
    }

    public void notifyChat(Chat chat) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat garleFen",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, VerifikasiAkun.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_1pama_notif)
                .setContentTitle(chat.getSenderName())
                .setContentText(chat.getText())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // One notification per sender: a newer message replaces the older one.
        manager.notify(String.valueOf(chat.getSenderId()).hashCode(), builder.build());
    }
}
