/*
 * Shows a full-screen alert dialog that cannot be dismissed by an outside touch, with text taken
 * from intent extras. While it is open it plays a one-shot sound, raises the music and ring
 * volumes to maximum and vibrates in a repeating pattern. Tapping the check button may launch a
 * module named by the "intent" extra, sets the volumes to the "music" and "ring" extras, stops
 * sound and vibration, and finishes. onDestroy repeats the volume restore and cleanup, so it also
 * runs when the activity ends some other way.
 */
package com.calnovik.omas.activity;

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

import app.auth.account.ModuleLauncher;

public class DialogNotificationActivityLongsoranMtbuOmas extends AppCompatActivity {

    /**
     * Created in onCreate, then stopped by the button and both stopped and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public Vibrator v;

    public TextView txtHeader2;
    public TextView txtHeader;
    public TextView txtMessage;
    public Button btnCheck;

    public String subject;
    public String header;
    public String subHeader;
    /**
     * Volume levels applied when the dialog closes; each defaults to 3 when its extra is absent.
     */
    public Integer music;
    public Integer ring;

    @Override
    public void onCreate(Bundle savedInstanceState){

        // The theme must be set before super.onCreate so the window is built with the dialog
        // style.
        setTheme(R.style.ActivityDialog);
        super.onCreate(savedInstanceState);
        // Stretches the dialog-styled window to fill the screen in both directions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_notification_longsoran_dialog_mtbu);

        setFinishOnTouchOutside(false);   // disable touch outside

        // init widget
        txtHeader = findViewById(R.id.tv_title);
        txtMessage = findViewById(R.id.tv_message);
        txtHeader2 = findViewById(R.id.txt_header);
        btnCheck = findViewById(R.id.btn_check);

        getIntent().getStringExtra("nrp");
        // The subject extra is required, because the toLowerCase calls below throw
        // NullPointerException when it is missing.
        subject = getIntent().getStringExtra("subject");
        header = getIntent().getStringExtra("header");
        subHeader = getIntent().getStringExtra("sub_header");
        music = getIntent().getIntExtra("music",3);
        ring = getIntent().getIntExtra("ring",3);

        // The match ignores case, so a subject such as "Status WASPADA" gets a yellow header and
        // button with black text.
        if(subject.toLowerCase().contains("waspada")){
            txtHeader2.setBackgroundColor(Color.YELLOW);   // yellow
            btnCheck.setBackgroundColor(Color.YELLOW);   // yellow
            txtHeader2.setTextColor(Color.BLACK);
            btnCheck.setTextColor(Color.BLACK);
        }

        // This check is independent of the previous one, so a subject containing both words gets
        // the yellow styling and the "OK" label.
        if(subject.toLowerCase().contains("evakuasi")){
            btnCheck.setText("OK");
        }

        header= getIntent().getStringExtra("header");
        txtHeader2.setText(header);

        txtHeader.setText(subHeader);
        txtMessage.setText(subject);

        new RingtoneManager(this);

        mediaPlayer = new MediaPlayer();
        try {

            mediaPlayer.release();
            // create returns a player already prepared from the raw resource; any failure is
            // printed and the dialog still shows.
            mediaPlayer=MediaPlayer.create(this,R.raw.laser_sound);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            try {
                // The inner try keeps a refused ringer-mode change from skipping the volume
                // changes below.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag 0 sets the level without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);

        } catch (Exception e){
            e.printStackTrace();
        }


        // Get instance of Vibrator from current Context
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 100, 100};

        // Start without a delay
        // Vibrate for 100 milliseconds
        // Sleep for a 100 ms
        // Repeat forever, looping at the 0th element
        v.vibrate(pattern, 0);


        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Exceptions from launching are swallowed so that the volume restore and
                    // cleanup below still run.
                    new ModuleLauncher(DialogNotificationActivityLongsoranMtbuOmas.this, getIntent().getStringExtra("intent"));
                } catch (Exception e){

                }

                try {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    // Sets the volumes to the levels passed in the extras, not to the levels read
                    // before they were raised.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, ring, 0);
                } catch (Exception e){

                }

                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    e.toString();
                }
                try {
                    v.cancel();
                } catch (Exception e) {
                    e.toString();
                }

                // Finishing triggers onDestroy, which applies the same restore and cleanup a
                // second time.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, ring, 0);
        } catch (Exception e){

        }

        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            e.toString();
        }

        try {
            // Release follows stop so the player's resources are freed once playback has halted.
            mediaPlayer.release();
        } catch (Exception e) {
            e.toString();
        }

        try {
            v.cancel();
        } catch (Exception e) {
            e.toString();
        }
    }



    /**
     * The empty body swallows the back key, so the dialog stays open until the button is pressed.
     */
    @Override
    public void onBackPressed() {

    }
}
