package com.calnovik.general.mtbu.quavatra.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.quavatra.callback.ReturnValueCallback;
import app.quavatra.callback.ValidasiActionListener;
import app.ui.list.TaskRecordView;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * A ca20/ca21 landslide alert's check (pengecekan validasi), opened from the older task list's row
 * (TaskItemClickListener: appid, id, header, notifKey, pid and the row's main text, the alert's status): the alert's
 * lines as the task list keeps them and its Validasi (ValidasiActionListener), sent with the Keterangan to
 * ActionApprove (ReturnValueCallback); the success's Ok closes it, or for a ca21 EVAKUASI goes on to the siren areas.
 */
public class QuavatraPengecekanValidasi extends AppCompatActivity {
    public String appId, id, header, notifKey, pid, status;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        header = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notifKey");
        pid = getIntent().getStringExtra("pid");
        status = getIntent().getStringExtra("textmainview");
        if (status == null) status = "";
        view = new TaskRecordView(this, header);
        view.note.setVisibility(View.VISIBLE);
        view.approve.setVisibility(View.VISIBLE);
        view.approve.setText("Validasi");
        view.approve.setOnClickListener(new ValidasiActionListener(this));
        view.retry.setOnClickListener(v -> view.loadLines(pid + " - " + status, appId, id, notifKey));
        view.loadLines(pid + " - " + status, appId, id, notifKey);
    }

    /** The alert validated (action 1) with the Keterangan ("-" when blank), behind a spinner. */
    public static void submitValidation(QuavatraPengecekanValidasi activity) {
        String notes = activity.view.note.getText().toString().trim();
        ClsDetailTask model = new ClsDetailTask();
        model.setText_header(activity.header);
        model.setApp_id(activity.appId);
        model.setId(activity.id);
        model.setNotif_key(activity.notifKey);
        model.setUser_action(1);
        model.setUser_action_desc("Validasi");
        model.setUser_by(activity.view.prefs.getString("username", ""));
        model.setUser_notes(notes.isEmpty() ? "-" : notes);
        ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage("Loading....");
        loading.show();
        ApiClient.getInstance().actionApprove(activity.view.prefs.getString("token", ""), model)
                .enqueue(new ReturnValueCallback(activity, loading));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
