package com.calnovik.general;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.DetailApprovalClickListener;
import app.data.remote.api.ApiClient;
import app.ui.list.TaskRecordView;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An ap07 document's approval, opened from the older task list's row while the list's status is 3, 4, 20, 22 or 24
 * (TaskItemClickListener: appid, id, notifKey, status_appr, body, header): the header and body, the document's lines
 * as the task list keeps them, and its Approve, Revisi and Reject (DetailApprovalClickListener), sent with the
 * Keterangan to ActionApprove; an accepted decision closes the screen.
 */
public class DetailApprovalSt extends AppCompatActivity {
    public String appId, id, notifKey, body, header;
    public int statusAppr;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        notifKey = getIntent().getStringExtra("notifKey");
        statusAppr = getIntent().getIntExtra("status_appr", 0);
        body = getIntent().getStringExtra("body");
        header = getIntent().getStringExtra("header");
        view = new TaskRecordView(this, header);
        view.note.setVisibility(View.VISIBLE);
        view.approve.setVisibility(View.VISIBLE);
        view.revise.setVisibility(View.VISIBLE);
        view.reject.setVisibility(View.VISIBLE);
        view.approve.setOnClickListener(new DetailApprovalClickListener(this, 1, "Approve"));
        view.revise.setOnClickListener(new DetailApprovalClickListener(this, 2, "Revisi"));
        view.reject.setOnClickListener(new DetailApprovalClickListener(this, 3, "Reject"));
        view.retry.setOnClickListener(v -> view.loadLines(body, appId, id, notifKey));
        view.loadLines(body, appId, id, notifKey);
    }

    /** The decision (its action code and name) on the document, with the Keterangan ("-" when blank). */
    public void submitAction(int index, String value) {
        String notes = view.note.getText().toString().trim();
        ClsDetailTask model = new ClsDetailTask();
        model.setText_header(header);
        model.setApp_id(appId);
        model.setId(id);
        model.setNotif_key(notifKey);
        model.setUser_action(index);
        model.setUser_action_desc(value);
        model.setUser_by(view.prefs.getString("username", ""));
        model.setUser_notes(notes.isEmpty() ? "-" : notes);
        ApiClient.getInstance().actionApprove(view.prefs.getString("token", ""), model).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue result = response.body();
                if (!response.isSuccessful() || result == null) {
                    Toast.makeText(DetailApprovalSt.this, "Koneksi gagal, silakan coba lagi", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(DetailApprovalSt.this, result.getRemarks(), Toast.LENGTH_SHORT).show();
                if (result.isStatus()) finish();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                Toast.makeText(DetailApprovalSt.this, "Koneksi gagal, silakan coba lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
