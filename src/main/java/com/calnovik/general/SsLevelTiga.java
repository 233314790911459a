package com.calnovik.general;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.TigaDialogResultCallback;
import app.data.remote.api.ApiClient;
import app.ui.list.TaskRecordView;

import com.calnovik.general.model.ClsLevelData;
import com.calnovik.general.model.ClsSsLevel;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The suggestion system's third-level evaluation (ap15/ap16 task rows, TaskItemClickListener: appid, id, header,
 * notifKey), next to the second level SsLevelDua: the suggestion loaded by its notif key (getSS), and the
 * evaluator's Approve, Revisi and Tolak with the Keterangan (UpdateSSL3, RevisiSSL3, TolakSSL3), whose remarks
 * TigaDialogResultCallback shows (showDialog: Ok closes the screen; showDialogIfo; ErrorDialog offers the resend).
 */
public class SsLevelTiga extends AppCompatActivity {
    public String appId, id, header, notifKey;
    public ClsLevelData data;
    public TaskRecordView view;
    private int lastAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        header = getIntent().getStringExtra("header");
        notifKey = getIntent().getStringExtra("notifKey");
        view = new TaskRecordView(this, header);
        view.note.setVisibility(View.VISIBLE);
        view.approve.setVisibility(View.VISIBLE);
        view.revise.setVisibility(View.VISIBLE);
        view.reject.setVisibility(View.VISIBLE);
        view.reject.setText("Tolak");
        view.approve.setOnClickListener(v -> submitData(1));
        view.revise.setOnClickListener(v -> submitData(2));
        view.reject.setOnClickListener(v -> submitData(3));
        view.retry.setOnClickListener(v -> getData());
        getData();
    }

    public void getData() {
        view.loading();
        ApiClient.getService().GetSS(view.prefs.getString("token", ""), view.prefs.getString("pid_user", ""), notifKey)
                .enqueue(new Callback<ClsSsLevel>() {
                    @Override
                    public void onResponse(Call<ClsSsLevel> call, Response<ClsSsLevel> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                            view.failed();
                            return;
                        }
                        data = response.body().getData();
                        view.show(data.getSsid() + " - " + data.getJudul(),
                                "Nama: " + data.getNama() + " (" + data.getNip() + ")\nDistrik: " + data.getDistrik()
                                        + "\nDept: " + data.getDept() + "\nKategori: " + data.getKategori_ss()
                                        + "\nMasalah: " + data.getMasalah() + "\nIde: " + data.getDeskripsi()
                                        + "\nStatus: " + data.getStatus());
                    }

                    @Override
                    public void onFailure(Call<ClsSsLevel> call, Throwable t) {
                        view.failed();
                    }
                });
    }

    /** 1 approves (UpdateSSL3), 2 sends back for revision (RevisiSSL3), 3 refuses (TolakSSL3), with the Keterangan. */
    public void submitData(int action) {
        if (data == null) return;
        lastAction = action;
        ClsLevelData body = new ClsLevelData();
        body.setSsid(data.getSsid());
        body.setNip(data.getNip());
        body.setJudul(data.getJudul());
        body.setKomentar_proses(view.note.getText().toString().trim());
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading....");
        loading.show();
        String token = view.prefs.getString("token", "");
        String user = view.prefs.getString("pid_user", "");
        Call<ReturnValue> call = action == 1 ? ApiClient.getService().updateSSL3(token, user, body)
                : action == 2 ? ApiClient.getService().revisiSSL3(token, user, body)
                : ApiClient.getService().tolakSSL3(token, user, body);
        call.enqueue(new TigaDialogResultCallback(this, loading));
    }

    /** The accepted evaluation's remarks; Ok closes the screen. */
    public void showDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved).setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> finish());
        dialog.show();
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** Connection error; Try Again sends the same decision again. */
    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", v -> submitData(lastAction));
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
