package com.calnovik.general;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.list.TaskRecordView;

/**
 * A ca09 TCAL task, opened from the older task list's row (TaskItemClickListener: appid, id, header, notifKey and
 * the document's pid, the notif key): the TCAL document's lines as the task list keeps them, with a retry.
 */
public class TcalMenu extends AppCompatActivity {
    public String appId, id, header, notifKey, pid;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        header = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notifKey");
        pid = getIntent().getStringExtra("pid");
        view = new TaskRecordView(this, header);
        view.retry.setOnClickListener(v -> view.loadLines(pid, appId, id, notifKey));
        view.loadLines(pid, appId, id, notifKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
