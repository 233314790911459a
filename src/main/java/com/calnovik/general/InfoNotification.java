package com.calnovik.general;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.list.TaskRecordView;

/**
 * An ap14 notification (information only), opened from the older task list's row (TaskItemClickListener: appid, id, notifKey): the
 * task's lines as the task list keeps them, with a retry when they can't be had.
 */
public class InfoNotification extends AppCompatActivity {
    public String appId, id, notifKey;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        notifKey = getIntent().getStringExtra("notifKey");
        view = new TaskRecordView(this, "Info Notification");
        view.retry.setOnClickListener(v -> view.loadLines(notifKey, appId, id, notifKey));
        view.loadLines(notifKey, appId, id, notifKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
