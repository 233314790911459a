/*
 * Turns a successful Retrofit reply carrying a ClsOMasServices alert into a high-priority
 * notification and an immediate on-screen dialog. onResponse builds the notification from the
 * header, subject and sub_header. It then starts DialogNotificationActivityLongsoranMtbuOmas with
 * the alert fields and the current media and ring volumes, and uses that same intent as the
 * full-screen intent. It plays a sound chosen by keywords, raises both volumes to maximum and
 * starts a repeating vibration. If that dialog path throws, tapping the notification opens
 * MainActivity instead; on Android O and later channel "1Pama0001" is registered before posting.
 */
package app.omas.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.calnovik.omas.activity.AlertBreakdownServices;
import com.calnovik.omas.activity.DialogNotificationActivityLongsoranMtbuOmas;
import com.calnovik.omas.model.ClsOMasServices;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is read only for serviceContext, which supplies resources and system services, and
 * for tag, which names the notification channel.
 */
public class AlertNotificationCallback implements Callback<ClsOMasServices> {
    public final AlertBreakdownServices activity;

    public AlertNotificationCallback(AlertBreakdownServices activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsOMasServices> call, Response<ClsOMasServices> response) {
        // Non-2xx replies and a null body post nothing, and the outer catch swallows any exception
        // below, so a failure at any step drops the alert without a trace.
        if (response.isSuccessful()) {

            try {
                final ClsOMasServices data = response.body();

                if (data != null) {

                    NotificationManager notificationManager = null;
                    // The same id is the notification id and the PendingIntent request code, so
                    // distinct ids keep alerts from replacing each other; a non-numeric string
                    // makes parseInt throw into the outer catch.
                    int NOTIFICATION_ID = Integer.parseInt(ApiContainer.randomDigits(100));

                    // The channel id starts as null; on O and later it is set to "1Pama0001" just
                    // before build, which posting on those versions needs.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity.serviceContext, (String) null);

                    NotificationCompat.BigTextStyle textStyle;
                    // The sound selection below reads the header and subject of the response.
                    String messageTitle = data.getHeader();


                    String message = data.getSubject();
                    notificationBuilder.setContentTitle(data.getHeader());
                    textStyle = new NotificationCompat.BigTextStyle();
                    textStyle.bigText(message);
                    notificationBuilder.setStyle(textStyle);

                    notificationBuilder.setContentText(data.getSubject());
                    notificationBuilder.setSubText(data.getSub_header());
                    int rc = activity.serviceContext.getResources().getColor(R.color.colorPrimary);


                    notificationBuilder.setColor(rc);
                    notificationBuilder.setSmallIcon(R.drawable.ic_1pama_notif);
                    Bitmap logo = BitmapFactory.decodeResource(activity.serviceContext.getResources(),
                            com.calnovik.onepama.omas.R.drawable.logopamaomas);
                    notificationBuilder.setLargeIcon(logo);
                    NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();


                    pictureStyle.bigPicture(BitmapFactory.decodeResource(activity.serviceContext.getResources(),
                            com.calnovik.onepama.omas.R.drawable.logopamaomas));
                    // Passing null hides the large icon in the expanded view, so the logo is not
                    // shown twice beside the big picture.
                    pictureStyle.bigLargeIcon((Bitmap) null);
                    notificationBuilder.setStyle(pictureStyle);
                    long when = System.currentTimeMillis();
                    notificationBuilder.setWhen(when);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    // The dialog path widens these defaults to DEFAULT_ALL below; the MainActivity
                    // fallback keeps only sound and vibration.
                    notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    notificationBuilder.setSound(defaultSoundUri);
                    Intent intent = null;
                    try {


                        // Both volumes are read here, before they are forced to maximum further
                        // down, so the dialog gets the earlier levels in the "music" and "ring"
                        // extras.
                        AudioManager audio = (AudioManager) activity.serviceContext.getSystemService(Context.AUDIO_SERVICE);
                        int StreamLevelMedia = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int StreamLevelRing = audio.getStreamVolume(AudioManager.STREAM_RING);

                        intent = new Intent(activity.serviceContext,
                                DialogNotificationActivityLongsoranMtbuOmas.class);
                        // NEW_TASK lets startActivity run from a context that is not an activity;
                        // REORDER_TO_FRONT brings a running instance forward instead of stacking
                        // another.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        intent.putExtra("pid", data.getPid());
                        intent.putExtra("nrp", data.getNrp());
                        intent.putExtra("header", data.getHeader());
                        intent.putExtra("sub_header", data.getSub_header());
                        intent.putExtra("subject", data.getSubject());
                        intent.putExtra("intent", data.getIntent());
                        intent.putExtra("music", StreamLevelMedia);

                        intent.putExtra("ring", StreamLevelRing);

                        // The dialog opens at once, not only when the notification is tapped; the
                        // same intent is then wrapped as the full-screen intent.
                        activity.serviceContext.startActivity(intent);


                        // FLAG_MUTABLE states mutability as Android 12 and later require; without
                        // a distinct request code a matching PendingIntent would be reused with
                        // its old extras.
                        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(
                                activity.serviceContext, NOTIFICATION_ID, intent,
                                PendingIntent.FLAG_MUTABLE);
                        notificationBuilder
                                    .setFullScreenIntent(fullScreenPendingIntent, true);
                        // Ongoing keeps the user from swiping it away; setTimeoutAfter(50000)
                        // removes it after 50 seconds instead.
                        notificationBuilder.setOngoing(true);


                        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                        notificationBuilder.setTimeoutAfter(50000);


                        long time = System.currentTimeMillis();


                        notificationBuilder.setWhen(time);

                        // This replaces the social category set earlier, marking the alert like an
                        // incoming call together with the full-screen intent.
                        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
                        // If no branch matches, mp stays null and the calls below throw, caught
                        // just below.
                        MediaPlayer mp = null;

                        try {
                            // Tests run in order and the first match wins: a subject with both
                            // "evakuasi" and "waspada" plays the laser alert, and the header is
                            // checked for "mtbu" only when no subject keyword matched.
                            if (message.toLowerCase().contains("evakuasi")) {
                                // create is static; it returns a new prepared player.
                                mp = mp.create(activity.serviceContext, R.raw.suara_alert_laser);
                            } else if (
                                    message.toLowerCase().contains("waspada") &&
                                            message.toLowerCase().contains("progresif")
                            ) {
                                mp = mp.create(activity.serviceContext, R.raw.suara_alert_laser_waspada);
                            } else if (message.toLowerCase().contains("tidak boleh bekerja")) {
                                mp = mp.create(activity.serviceContext, R.raw.suara_phd_mtbu);
                            } else if (message.toLowerCase().contains("sudah dinyalakan")) {
                                mp = mp.create(activity.serviceContext, R.raw.laser_sound);
                            } else if (messageTitle.toLowerCase().contains("mtbu")) {
                                mp = mp.create(activity.serviceContext, R.raw.laser_sound);
                            }

                            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            mp.setLooping(false);
                            // With looping off, completion always fires, so each player releases
                            // itself once it finishes.
                            mp.setOnCompletionListener(player -> player.release());

                            mp.start();

                        } catch (Exception e1) {
                            // Releases a player that was created but failed before or during
                            // start.
                            if (mp != null) mp.release();
                            e1.printStackTrace();
                        }

                        try {
                            AudioManager audio1 = (AudioManager) activity.serviceContext.getSystemService(Context.AUDIO_SERVICE);
                            // Forces normal ringer mode and both streams to their maximum with no
                            // UI flag (0); any refusal, such as a ringer change blocked by Do Not
                            // Disturb, is ignored.
                            audio1.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            audio1.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    audio1.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                    0); //Reset media volume to full volume
                            audio1.setStreamVolume(AudioManager.STREAM_RING,
                                    audio1.getStreamMaxVolume(AudioManager.STREAM_RING),
                                    0); //Reset ring volume to full volume
                        } catch (Exception eaudio) {
                        }

                        try {
                            Vibrator v = (Vibrator) activity.serviceContext.getSystemService(Context.VIBRATOR_SERVICE);
                            // The pattern starts at once, buzzes 100 ms and pauses 100 ms; repeat
                            // index 0 loops it with no end, and nothing in this method cancels it.
                            v.vibrate(new long[]{0, 100, 100}, 0);
                        } catch (Exception ev) {
                            ev.toString();
                        }

                    } catch (Exception e) {
                        // Fallback when the dialog path throws: tapping opens MainActivity with
                        // extra notif "2".
                        intent = new Intent(activity.serviceContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // addFlags keeps CLEAR_TOP alongside CLEAR_TASK on this intent.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("notif", "2");
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity.serviceContext, NOTIFICATION_ID, intent,
                                PendingIntent.FLAG_MUTABLE);
                        notificationBuilder.setContentIntent(pendingIntent);
                    }


                    notificationManager = (NotificationManager) activity.serviceContext.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        // activity.tag becomes the channel name shown to the user in system
                        // settings.
                        NotificationChannel notificationChannel = new NotificationChannel("1Pama0001", activity.tag, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.BLUE);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setSound(defaultSoundUri,
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                        .build());

                        notificationBuilder.setChannelId("1Pama0001");
                        // Creating an existing channel id again is allowed, but Android then keeps
                        // that channel's existing sound and importance, so these settings matter
                        // mainly the first time.
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Network and parsing failures are ignored; no notification or message appears.
     */
    @Override
    public void onFailure(Call<ClsOMasServices> call, Throwable t) {

    }
}
