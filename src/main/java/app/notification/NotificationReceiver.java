/*
 * Builds and posts the app's notifications from broadcasts. onReceive reads the intent extras and
 * then either posts a low-priority task-count notification with a launcher badge, or, when a
 * stored "nrp" value exists, passes the text to showNotification, directly or after Glide fetches
 * an icon. showNotification picks what the notification opens: a full-screen alert activity for
 * warnings, the main screen, a WebView for URLs, or a class named in the payload, offering a
 * feature-module download when that class is absent. The context and preferences fields are set by
 * onReceive and must be in place before showNotification runs.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.calnovik.onepama.MainActivity;
import com.calnovik.general.NoPage;
import com.calnovik.onepama.NotificationAlertActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.WebviewMaster;
import com.calnovik.onepama.helper.DownloadModule;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.service.DialogNotificationActivityLongsoranMtbu;

import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Set on every onReceive. showNotification and the Glide callbacks read it later, so they
     * depend on onReceive having run on this same instance first.
     */
    public Context context;
    public SecurePreferences preferences;
    /**
     * User-visible name of the high-importance "1Pama0001" channel created in showNotification.
     */
    public final CharSequence channelName = "1Pama";

    /**
     * Static helper that removes a posted notification by id, such as the fixed id 101 used for
     * the count notification.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

    /**
     * Parameters are positional. onReceive passes the intent's "message" extra as title, "body" as
     * message and "pendingIntent" as body, so body here is the tap-target string, not display
     * text.
     */
    public final void showNotification(String title, String message, String body, String isWarning, Bitmap largeIcon) {
        // The same value is the notification id and the request code of every PendingIntent built
        // below, which keeps the intent extras of notifications with different ids apart.
        int messageId = Integer.parseInt(ApiContainer.randomDigits(100));

        // Starts with a null channel id; on Android O and later the real channel id is set just
        // before posting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        builder.setContentText(message);
        builder.setTicker("1Pama Alert");
        builder.setColor(this.context.getResources().getColor(R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_1pama_notif);
        // With an image, the big-picture style replaces the big-text style set above, and passing
        // null to bigLargeIcon hides the large icon while the notification is expanded.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(largeIcon);
            bigPictureStyle.bigLargeIcon((Bitmap) null);
            builder.setStyle(bigPictureStyle);
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // The warning branches below change the category to "call" and raise the defaults to
        // DEFAULT_ALL.
        builder.setCategory("social");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultSoundUri);

        // Only the text "true", in any letter case, selects the alert path. A null flag becomes
        // blank and falls through to the tap-target branch.
        if (ApiContainer.nullToBlank(isWarning).equalsIgnoreCase("true")) {
            try {
                // These keywords select the loud alert screen with sound, maximum volume and
                // vibration. A warning that matches none of them gets the plain alert screen in
                // the else branch.
                if (ApiContainer.nullToBlank(message).toLowerCase().contains("pergerakan progresif") ||
                        ApiContainer.nullToBlank(message).toLowerCase().contains("tidak boleh bekerja") ||
                        ApiContainer.nullToBlank(message).toLowerCase().contains("sudah dinyalakan") ||
                        ApiContainer.nullToBlank(title).toLowerCase().contains("mtbu")) {
                    AudioManager audio = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
                    // Read before the volumes are raised further down, so the "music" and "ring"
                    // extras carry the levels the device had beforehand.
                    int curVolMusic = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int curVolRing = audio.getStreamVolume(AudioManager.STREAM_RING);
                    Intent fullScreenIntent = new Intent(context, DialogNotificationActivityLongsoranMtbu.class);
                    fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    fullScreenIntent.putExtra("title", title);
                    fullScreenIntent.putExtra("message", message);
                    fullScreenIntent.putExtra("intent", body);
                    fullScreenIntent.putExtra("music", curVolMusic);
                    fullScreenIntent.putExtra("ring", curVolRing);
                    context.startActivity(fullScreenIntent);

                    // The same intent that was just started also becomes the full-screen intent.
                    // FLAG_IMMUTABLE keeps whoever fires the PendingIntent from changing its
                    // extras and satisfies the mutability flag that recent Android versions
                    // require.
                    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, messageId,
                            fullScreenIntent, PendingIntent.FLAG_IMMUTABLE);

                    builder.setFullScreenIntent(fullScreenPendingIntent, true);
                    // An ongoing notification cannot be swiped away; setTimeoutAfter(50000L)
                    // cancels it after 50 seconds.
                    builder.setOngoing(true);
                    // DEFAULT_ALL widens the earlier sound-and-vibrate defaults to include lights.
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    builder.setTimeoutAfter(50000L);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setCategory("call");

                    MediaPlayer mPlayer = null;
                    try {
                        // Sounds are checked in order and the first match wins. For example, a
                        // message containing both "evakuasi" and "waspada progresif" plays the
                        // laser alert, not the waspada one; "waspada" and "progresif" may appear
                        // anywhere in the text.
                        if (message.toLowerCase().contains("evakuasi")) {
                            mPlayer = MediaPlayer.create(context, R.raw.suara_alert_laser);
                        } else if (message.toLowerCase().contains("waspada") && message.toLowerCase().contains("progresif")) {
                            mPlayer = MediaPlayer.create(context, R.raw.suara_alert_laser_waspada);
                        } else if (message.toLowerCase().contains("tidak boleh bekerja")) {
                            mPlayer = MediaPlayer.create(context, R.raw.suara_phd_mtbu);
                        } else if (message.toLowerCase().contains("sudah dinyalakan")) {
                            mPlayer = MediaPlayer.create(context, R.raw.laser_sound);
                        } else if (title.toLowerCase().contains("mtbu")) {
                            mPlayer = MediaPlayer.create(context, R.raw.laser_sound);
                        }
                        // Playing on the music stream ties the alert to the music volume, which is
                        // raised to maximum just after.
                        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mPlayer.setLooping(false);
                        // The player is released when playback completes, because no reference to
                        // it is kept after this method returns.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mPlayer.start();
                    } catch (Exception l) {
                        l.printStackTrace();
                    }

                    // Force the ringer on and raise music and ring volume to maximum
                    try {
                        // A flags value of 0 changes levels without showing the volume panel.
                        // Leaving silent or vibrate mode can throw SecurityException under Do Not
                        // Disturb without policy access; the empty catch then skips the remaining
                        // volume changes.
                        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                        am.setStreamVolume(AudioManager.STREAM_RING, am.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                    } catch (Exception a) { }
                    try {
                        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // The pattern is 0 ms delay, 100 ms on, 100 ms off. Repeat index 0
                        // restarts it from the first element, so vibration continues until it is
                        // cancelled on the Vibrator.
                        long[] pattern = new long[] { 0, 100, 100 };
                        v.vibrate(pattern, 0);
                    } catch (Exception h) {
                        h.toString();
                    }
                } else {
                    // The plain alert screen gets messageId, the id this notification is posted
                    // under, while the loud screen gets the prior volume levels instead.
                    Intent fullScreenIntent = new Intent(context, NotificationAlertActivity.class);
                    fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    fullScreenIntent.putExtra("title", title);
                    fullScreenIntent.putExtra("message", message);
                    fullScreenIntent.putExtra("intent", body);
                    fullScreenIntent.putExtra("messageId", messageId);
                    context.startActivity(fullScreenIntent);

                    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, messageId,
                            fullScreenIntent, PendingIntent.FLAG_IMMUTABLE);

                    builder.setFullScreenIntent(fullScreenPendingIntent, true);
                    builder.setOngoing(true);
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setCategory("call");
                }
            } catch (Exception e) {
                // If anything in the alert setup throws, the builder changes already made stay,
                // and a tap opens the main screen with notif "2".
                Intent homeIntent = new Intent(context, MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("notif", "2");
                PendingIntent dashboardIntent = PendingIntent.getActivity(context, messageId, homeIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(dashboardIntent);
            }
        } else {
            // Non-warning path, where the body string decides what a tap opens; an empty or null
            // body goes to the main screen with notif "2".
            if (TextUtils.isEmpty(body)) {
                Intent homeIntent = new Intent(context, MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.putExtra("notif", "2");
                PendingIntent dashboardIntent = PendingIntent.getActivity(context, messageId, homeIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(dashboardIntent);
            } else {
                Intent i;
                String modName = "";
                String classname;
                // Copy used by the class-name path. body cannot be null past the isEmpty check
                // above, so the direct calls on body below do not need it.
                String target = ApiContainer.nullToBlank(body);

                if (body.toLowerCase().startsWith("http://") || body.toLowerCase().startsWith("https://")) {
                    String[] paramArray = body.split("#");
                    i = new Intent(context, WebviewMaster.class);
                    String url = paramArray[0];
                    String tokenLabel = paramArray[0].contains("?") ? "&" : "?";
                    StringBuilder stringBuilder = new StringBuilder();
                    // The builder ends in "token=" and goes, with the preferences, the "token" and
                    // "pid_user" keys, the "&user=" text and the extra name "urls" on i, to
                    // ViewUtils helpers, which define what is appended.
                    stringBuilder.append(url).append(tokenLabel).append("token=");
                    ViewUtils.appendSecureValue(preferences, "token",stringBuilder, "&user=");
                    ViewUtils.putSecureExtra(preferences, "pid_user",stringBuilder, i, "urls");

                    if (paramArray.length > 1) {
                        for (int a = 1; a < paramArray.length; a++) {
                            // A segment without "~" gives one element, so its key gets an empty
                            // value. For "a~b~c" the value is "b" and the text after the second
                            // "~" is dropped.
                            String[] paramArrayValues = paramArray[a].split("~");
                            if (paramArrayValues.length > 1) {
                                i.putExtra(paramArrayValues[0], paramArrayValues[1]);
                            } else {
                                i.putExtra(paramArrayValues[0], "");
                            }
                        }
                    }
                } else if (body.toLowerCase().startsWith("mailto:") || body.toLowerCase().startsWith("action_view#") || body.toLowerCase().startsWith("action_send#") || body.toLowerCase().startsWith("clear_app_data#")) {
                    i = new Intent(context, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("notif", "2");
                } else {
                    // A "module:<name>#" prefix names the dynamic feature module that holds the target class
                    if (target.startsWith("module:")) {
                        // Example: "module:report#com.x.Report#id~5" gives moduleName
                        // "module:report", target "com.x.Report#id~5" and modName "report".
                        String[] paramArray = target.split("#");
                        String moduleName = "";
                        if (paramArray.length > 0) moduleName = paramArray[0];
                        target = target.replace(moduleName + "#", "");
                        modName = moduleName.replace("module:", "");
                    }

                    String[] paramArray = target.split("#");
                    classname = "";
                    try {
                        // Spaces are removed before the lookup, and Class.forName needs the fully
                        // qualified name.
                        classname = paramArray[0].replace(" ", "");
                        i = new Intent(context, Class.forName(classname));
                        if (paramArray.length > 1) {
                            for (int a = 1; a < paramArray.length; a++) {
                                String[] paramArrayValues = paramArray[a].split("~");
                                if (paramArrayValues.length > 1) {
                                    i.putExtra(paramArrayValues[0], paramArrayValues[1]);
                                } else {
                                    i.putExtra(paramArrayValues[0], "");
                                }
                            }
                        }

                        // SplitCompat.install gives this context access to installed
                        // feature-module code and resources. It runs only after the class lookup
                        // has succeeded.
                        com.google.android.play.core.splitcompat.SplitCompat.install(context);
                    } catch (ClassNotFoundException ce) {
                        // Class missing: offer to download its module if it is not installed yet
                        com.google.android.play.core.splitinstall.SplitInstallManager as = com.google.android.play.core.splitinstall.SplitInstallManagerFactory.create(context);
                        // A download is offered only when the payload named a module, a class name
                        // was read and that module is not installed. Otherwise, including when the
                        // module is installed but the class is still missing, the NoPage screen
                        // opens.
                        if (!TextUtils.isEmpty(modName) && !TextUtils.isEmpty(classname) && !as.getInstalledModules().contains(modName)) {
                            i = new Intent(context, DownloadModule.class);
                            i.putExtra("module_name", modName);
                            i.putExtra("class_name", classname);
                            // The loop starts at index 0, so the class name itself is also added
                            // as an extra key with an empty value, alongside the key~value
                            // segments.
                            for (String anArrayTarget : paramArray) {
                                String[] paramArrayValues = anArrayTarget.split("~");
                                if (paramArrayValues.length > 1) {
                                    i.putExtra(paramArrayValues[0], paramArrayValues[1]);
                                } else {
                                    i.putExtra(paramArrayValues[0], "");
                                }
                            }
                        } else {
                            i = new Intent(context, NoPage.class);
                            for (String anArrayTarget : paramArray) {
                                String[] paramArrayValues = anArrayTarget.split("~");
                                if (paramArrayValues.length > 1) {
                                    i.putExtra(paramArrayValues[0], paramArrayValues[1]);
                                } else {
                                    i.putExtra(paramArrayValues[0], "");
                                }
                            }
                        }
                    }
                }
                // Every branch above assigns i, so this one content intent covers all the
                // non-warning payloads.
                builder.setContentIntent(PendingIntent.getActivity(context, messageId, i, PendingIntent.FLAG_IMMUTABLE));
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A separate high-importance channel from the low-importance "1PamaTask" channel used
            // for counts. Creating an existing channel id again does not change its importance, so
            // later edits here do not reach devices that already have the channel.
            NotificationChannel channel = new NotificationChannel("1Pama0001", this.channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(defaultSoundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            builder.setChannelId("1Pama0001");
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(messageId, builder.build());
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Stored so that showNotification, which may run later from a Glide callback, uses this
        // broadcast's context and preferences.
        this.context = context;
        this.preferences = new SecurePreferences(context);

        Log.e("FIREBASE", String.valueOf(intent.getStringExtra("message")));
        String countText = "";
        // A missing "message" or "body" extra becomes the text "failed", so a notification still
        // shows. A missing "pendingIntent" becomes empty, which opens the main screen on tap, and
        // "dialog" defaults to "false".
        String message = intent.getStringExtra("message") == null ? "failed" : intent.getStringExtra("message");
        String body = intent.getStringExtra("body")  == null ? "failed" : intent.getStringExtra("body");
        String target = intent.getStringExtra("pendingIntent")  == null ? "" : intent.getStringExtra("pendingIntent");
        String notifIcon = intent.getStringExtra("notifIcon");
        String isWarning = intent.getStringExtra("dialog") == null ? "false" : intent.getStringExtra("dialog");
        int count = intent.getIntExtra("count", 0);

        // A positive "count" extra switches to a task-count notification and skips the "nrp"
        // check, the warning path and the tap-target logic.
        if (count > 0) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
            // When there is a "#", only the text after the first "#" is shown, so "Tasks#3 open"
            // shows "3 open"; any text after a second "#" is dropped.
            countText = message.contains("#") ? message.split("#")[1] : message;

            builder.setContentTitle("1Pama");
            builder.setContentText(countText);
            builder.setTicker("1Pama Alert");
            builder.setColor(this.context.getResources().getColor(R.color.colorPrimary));
            builder.setSmallIcon(R.drawable.ic_1pama_notif);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            // PRIORITY_LOW before Android O, and the IMPORTANCE_LOW channel with vibration off
            // from O on, keep the count notification quiet.
            builder.setPriority(NotificationCompat.PRIORITY_LOW);

            Intent homeIntent = new Intent(context, MainActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeIntent.putExtra("notif", "1");
            // The fixed 101 is both the request code and, further down, the notification id, so
            // each count notification replaces the previous one instead of stacking.
            PendingIntent dashboardIntent = PendingIntent.getActivity(context, 101, homeIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(dashboardIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("1PamaTask", "1PamaTask", NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                channel.enableVibration(false);
                builder.setChannelId("1PamaTask");
                notificationManager.createNotificationChannel(channel);
            }
            // The badge is reset to 0 and the old count notification cancelled, then the new count
            // is attached with setNumber, so launchers that read the notification number show the
            // latest value.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, 0);
            notificationManager.cancel(101);
            builder.setNumber(count);

            Notification notification = builder.build();
            final String away = Build.MANUFACTURER;
            // Xiaomi launchers read the badge count from the hidden extraNotification object
            if (away.equalsIgnoreCase("Xiaomi")) {
                try {
                    // extraNotification and setMessageCount are found by reflection. Where they do
                    // not exist, the exception is logged only when debug logging is enabled for
                    // the "ShortcutBadger" tag.
                    Field field = notification.getClass().getDeclaredField("extraNotification");
                    Object extraNotification = field.get(notification);
                    Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                    method.invoke(extraNotification, count);
                } catch (Exception e) {
                    if (Log.isLoggable("ShortcutBadger", Log.DEBUG))
                        Log.d("ShortcutBadger", "Unable to execute badge", e);
                }
            }
            notificationManager.notify(101, notification);
        } else {

            // Non-count notifications are dropped when no "nrp" value is stored in the secure
            // preferences.
            if (TextUtils.isEmpty(preferences.getString("nrp"))) {
                return;
            }
            if (!TextUtils.isEmpty(notifIcon)) {
                int largeIconSize = Math.round(64 * context.getResources().getDisplayMetrics().density);
                // Load the icon first; the listener and target post the notification
                com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap().load(notifIcon);
                com.bumptech.glide.RequestBuilder<Bitmap> placeholderBuilder = requestBuilder.placeholder(R.drawable.bg_rect1);
                // The listener and the target get the same three strings in the same shifted order
                // as the direct call below. The "dialog" flag is not passed, so notifications with
                // an icon never take the alert path.
                placeholderBuilder.listener(new NotificationImageListener(this, message, body, target));
                placeholderBuilder.into(new NotificationImageTarget(this, message, body, target));
            } else {
                // Only this no-icon path passes the "dialog" value on to showNotification.
                showNotification(message, body, target, isWarning, null);
            }
        }
    }
}
