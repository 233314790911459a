/*
 * Shows a full-screen, dialog-themed alert that loops the default alarm sound and repeats a
 * vibration until the user confirms or leaves. Title, message and target come from the "title",
 * "message" and "intent" extras. Confirm stops the sound and vibration and parses the target into
 * a class name and string extras. That class is started in a fresh task, with MainActivity plus
 * notif=2 as the fallback when the class is not found. Back needs two presses within two seconds.
 */
package com.calnovik.plan_high_risk.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.plan_high_risk.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import app.util.ApiContainer;

import java.io.IOException;

public class NotificationDialogActivity extends AppCompatActivity {

    /**
     * True during the 2000 ms window that follows a first back press.
     */
    public boolean backPressedOnce = false;
    public String title;
    public String message;
    public MediaPlayer player;
    public Vibrator vibrator;
    public TextView titleText;
    public TextView messageText;
    public Button confirmButton;
    public String intentTarget;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window closes the screen and stops the sound and vibration.
        if (backPressedOnce) {
            super.onBackPressed();
            player.stop();
            vibrator.cancel();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit",
                Toast.LENGTH_SHORT).show();

        // The Handler posts to the main thread and clears the window after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window that is created
        // there.
        setTheme(R.style.ActivityDialog);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_notification_dialog);
        setFinishOnTouchOutside(false);

        titleText = findViewById(R.id.tv_title);
        messageText = findViewById(R.id.tv_message);
        confirmButton = findViewById(R.id.btn_check);

        this.title = getIntent().getStringExtra("title");
        this.message = getIntent().getStringExtra("message");
        this.intentTarget = getIntent().getStringExtra("intent");

        titleText.setText(ApiContainer.nullToBlank(title));
        messageText.setText(ApiContainer.nullToBlank(message));

        // The default alarm tone plays on the ring stream and loops. On an IOException the trace
        // is printed and no sound plays.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        new RingtoneManager(this);
        player = new MediaPlayer();
        try {
            player.setDataSource(this, notification);
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Waits 0 ms, vibrates 100 ms, then pauses 1000 ms. Repeat index 0 restarts the pattern
        // from the start until cancel.
        long[] pattern = {0, 100, 1000};
        vibrator.vibrate(pattern, 0);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.stop();
                vibrator.cancel();

                // Target format: "class.Name#key~value#key~value"
                String[] split = intentTarget.split("#");
                try {
                    Intent i = new Intent(NotificationDialogActivity.this, Class.forName(split[0]));
                    if (split.length > 1) {
                        for (int x = 1; x < split.length; x++) {
                            String[] splitter = split[x].split("~");
                            i.putExtra(splitter[0], splitter[1]);
                        }
                    }
                    // setFlags replaces any earlier flags. The added flags clear the existing
                    // task, so the target becomes the only activity in it.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (ClassNotFoundException e) {
                    Intent i = new Intent(NotificationDialogActivity.this, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("notif", 2);
                    startActivity(i);
                }

                finish();
            }
        });
    }

    /**
     * Releasing here frees the player and stops vibration however the activity ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.stop();
        player.release();
        vibrator.cancel();
    }
}
