package com.calnovik.onepama;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen alert for a warning notification (NotificationReceiver starts it with "title",
 * "message", "intent" and "messageId"). The notification it belongs to is ongoing, so closing the
 * alert with its button also removes that notification.
 */
public class NotificationAlertActivity extends AppCompatActivity {

    public TextView titleView, messageView;
    public Button closeButton;
    public int messageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ActivityDialog);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_notification_alert);
        setFinishOnTouchOutside(false);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        closeButton = findViewById(R.id.btn_close);

        titleView.setText(getIntent().getStringExtra("title"));
        messageView.setText(getIntent().getStringExtra("message"));
        messageId = getIntent().getIntExtra("messageId", 0);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.cancel(messageId);
                }
                finish();
            }
        });
    }

    /**
     * Left empty so that only the button closes the alert.
     */
    @Override
    public void onBackPressed() {
    }
}
