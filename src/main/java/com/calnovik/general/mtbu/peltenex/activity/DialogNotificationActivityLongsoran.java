/*
 * Full-screen dialog-styled activity that shows a title and message from its intent. It loops the
 * default alarm sound and a repeating vibration until the user taps the check button. The tap
 * stops both and parses the "intent" extra into a target activity class plus string extras, then
 * starts it in a fresh task. If the class name does not resolve, it opens MainActivity with
 * notif=2 instead. onDestroy stops and releases the player in case the activity goes away without
 * the tap, and back presses are ignored.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.general.R;

import java.io.IOException;

/**
 * An activity that displays an dialog notification with a check button.
 */
public class DialogNotificationActivityLongsoran extends AppCompatActivity {
    /**
     * These views and handles are shared between onCreate, the click listener and onDestroy;
     * mediaPlayer and vibrator are created in onCreate and stopped in both of the other two.
     */
    public TextView titleView;
    public TextView messageView;
    public Button checkButton;
    public Vibrator vibrator;

    /**
     * intentData is a class name followed by optional '#'-separated key~value pairs;
     * "pkg.Target#id~42#mode~view" opens pkg.Target with the string extras id="42" and
     * mode="view".
     */
    public String title, message, intentData;
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and setContentView so the dialog style is applied
        // before the window and layout are built.
        setTheme(R.style.ActivityDialog);
        super.onCreate(savedInstanceState);
        // MATCH_PARENT on both sides makes the dialog-themed window fill the screen instead of
        // wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_notification_longsoran_dialog);
        // Together with the empty onBackPressed, this leaves the check button as the only way to
        // close the dialog from the UI.
        setFinishOnTouchOutside(false);




          /*
        specify the view content
       */
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        checkButton = findViewById(R.id.btn_check);



        /*
          get passed data from intent
       */
        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("message");
        intentData = getIntent().getStringExtra("intent");



        /*
          put the passed data to view ui
       */
        titleView.setText(title);
        messageView.setText(message);



        /*
          give music notification
       */
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        new RingtoneManager(this);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, notification);
            // The stream type has to be set before prepare() for MediaPlayer to use it, which is
            // why the calls come in this order.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }



        /*
          give vibration
       */
        vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
        // The pattern waits 0 ms, vibrates 100 ms, then pauses 1000 ms. Repeat index 0 restarts it
        // from the first entry, so it pulses about once a second until cancel().
        long[] pattern = {0, 100, 1000};
        vibrator.vibrate(pattern,0);



        /*
          close this activity by check button clicking
       */
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*
                    stop vibration and sound
                  */
                mediaPlayer.stop();
                vibrator.cancel();

                /*
                    split the intent data
                  */
                String[] dataIntents = intentData.split("#");

                /*
                    open the activity depends on intent data
                  */

                try {

                    /*
                        create intent
                     */
                    Intent intent = new Intent(DialogNotificationActivityLongsoran.this, Class.forName(dataIntents[0]));


                    /*
                        put the data intent
                     */
                    if(dataIntents.length > 1){
                        // Each pair after the class name is split on '~', so "id~42" becomes
                        // putExtra("id", "42"); every value arrives as a String extra.
                        for (int i = 1; i < dataIntents.length; i++) {
                            String[] dataSingle = dataIntents[i].split("~");
                            intent.putExtra(dataSingle[0],dataSingle[1]);
                        }
                    }


                    /*
                        set flag of the activity
                     */
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // addFlags keeps CLEAR_TOP; CLEAR_TASK only takes effect together with
                    // NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                    startActivity(intent);


                } catch (ClassNotFoundException e) {
                    // The fallback puts notif as the int 2, not a String, so a reader of this
                    // extra must use getIntExtra.
                    Intent intent = new Intent(DialogNotificationActivityLongsoran.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("notif",2);
                    startActivity(intent);

                }






                // finish runs after either branch, so the dialog closes whether the target class
                // was found or not.
                finish();
            }
        });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stopping here covers the activity being destroyed without the button being pressed;
        // after release() the player cannot be used again.
        mediaPlayer.stop();
        vibrator.cancel();
        mediaPlayer.release();
    }


    @Override
    public void onBackPressed() {
        // back press is ignored, the dialog closes only through the check button
    }
}
