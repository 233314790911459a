package com.calnovik.general;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.DetailLemburClickListener;
import app.DetailLemburFinishListener;
import app.ui.list.TaskRecordView;

/**
 * An ap06 overtime letter (SKL) of status 2, opened from the older task list's row (TaskItemClickListener: header,
 * appid, id_task, notifKey, status_doc and the letter's number id_doc): the letter's lines as the task list keeps
 * them; its retry reloads (DetailLemburClickListener), Close closes (DetailLemburFinishListener).
 */
public class DetailLembur extends AppCompatActivity {
    public String header, appId, idTask, notifKey, statusDoc, idDoc;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        header = getIntent().getStringExtra("header");
        appId = getIntent().getStringExtra("appid");
        idTask = getIntent().getStringExtra("id_task");
        notifKey = getIntent().getStringExtra("notifKey");
        statusDoc = getIntent().getStringExtra("status_doc");
        idDoc = getIntent().getStringExtra("id_doc");
        view = new TaskRecordView(this, header);
        view.retry.setOnClickListener(new DetailLemburClickListener(this));
        view.close.setOnClickListener(new DetailLemburFinishListener(this));
        refresh();
    }

    /** The letter loaded again. */
    public void refresh() {
        view.loadLines(idDoc, appId, idTask, notifKey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
