/*
 * Shows a full-screen, dialog-styled alert whose title and message come from the launching intent,
 * restyles its header and button by keywords in that text, and vibrates in a loop from onCreate
 * until dismissed. Pressing the button and destroying the activity both put the ringer in normal
 * mode, set the music and ring volumes from the "music" and "ring" extras, and stop playback and
 * vibration. Back presses and outside touches do nothing, so within this class the button is the
 * only path that calls finish.
 */
package com.calnovik.onepama.service;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.onepama.R;

import androidx.appcompat.app.AppCompatActivity;

public class DialogNotificationActivityLongsoranMtbu extends AppCompatActivity {

    public TextView titleView, messageView, headerView;
    public String title, message;
    public Button btnCheck;

    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;

    public Integer musicVolume, ringVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the dialog style is in place when the
        // window is built.
        setTheme(R.style.ActivityDialog);
        super.onCreate(savedInstanceState);

        // Widens the dialog-themed window to fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_notification_longsoran_dialog_mtbu);

        setFinishOnTouchOutside(false);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        headerView = findViewById(R.id.txt_header);
        btnCheck = findViewById(R.id.btn_check);

        // Both extras must be present, because the keyword checks below call toLowerCase on them.
        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("message");

        // These levels are applied to the music and ring streams on close, and default to 3 when
        // the sender gave none.
        musicVolume = getIntent().getIntExtra("music", 3);
        ringVolume = getIntent().getIntExtra("ring", 3);

        // The match ignores case and looks for a substring, so a message such as "Status WASPADA"
        // turns the header and button yellow with black text.
        if (message.toLowerCase().contains("waspada")){//waspada long
            headerView.setBackgroundColor(Color.YELLOW);
            btnCheck.setBackgroundColor(Color.YELLOW);
            headerView.setTextColor(Color.BLACK);
            btnCheck.setTextColor(Color.BLACK);
        }

        // This check is independent of the yellow styling, so one message can trigger both.
        if (message.toLowerCase().contains("evakuasi")){
            btnCheck.setText("OK");
        }

        // "ssr" is tested first, so a title containing both "ssr" and "rts" gets the SSR header.
        if (title.toLowerCase().contains("ssr")){
            headerView.setText("1SITE SSR");
        }else if (title.toLowerCase().contains("rts")){
            headerView.setText("1SITE RTS");
        }else{
            headerView.setText("1SITE");
        }

        String intent = getIntent().getStringExtra("intent");

        titleView.setText(title);
        messageView.setText(message);

        RingtoneManager rm = new RingtoneManager(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // With repeat index 0 the pattern loops from its start until cancel is called: no delay,
        // then 100 ms on and 100 ms off.
        long[] patternStart = {0, 100, 100};
        vibrator.vibrate(patternStart,0);


        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each cleanup step has its own try, so a failure in one, for instance a null
                // mediaPlayer, still lets the vibration stop and finish run.
                try {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);

                    audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
                } catch (Exception e) {}

                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    e.toString();
                }
                try {
                    vibrator.cancel();
                } catch (Exception e) {
                    e.toString();
                }

                // Finishing leads to onDestroy, which repeats the same restore.
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Repeats the button's restore so volumes and vibration are reset however the activity
        // ends.
        super.onDestroy();

        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);

            audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
        } catch (Exception e) {}

        // The nested tries cancel the vibrator whether or not stopping the player throws.
        try {
            mediaPlayer.stop();
            try {
                vibrator.cancel();
            } catch (Exception e) {
                e.toString();
            }
        } catch (Exception e) {
            e.toString();
            try {
                vibrator.cancel();
            } catch (Exception r) {
                r.toString();
            }
        }
    }

    /**
     * Left empty so the back key cannot dismiss the alert.
     */
    @Override
    public void onBackPressed() {
    }
}
