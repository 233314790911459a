package com.calnovik.general;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.ui.list.TaskRecordView;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.general.model.ClsGetGletter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A decided hospital guarantee letter (ap13 task of status_doc "0"), opened from the older task list's row
 * (TaskItemClickListener: appid, id, notifKey, status_doc): the letter (getGLetter by the notif key, as its approval
 * AprovalJaminanRS loads it) with its status and the dept head's and HC's notes, read only.
 */
public class HasilJaminanRS extends AppCompatActivity {
    public String appId, id, notifKey, statusDoc;
    public TaskRecordView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id");
        notifKey = getIntent().getStringExtra("notifKey");
        statusDoc = getIntent().getStringExtra("status_doc");
        view = new TaskRecordView(this, "Hasil Surat Jaminan RS");
        view.retry.setOnClickListener(v -> getData());
        getData();
    }

    public void getData() {
        view.loading();
        ApiClient.getApi().getGLetter(view.prefs.getString("token", ""), view.prefs.getString("pid_user", ""), notifKey)
                .enqueue(new Callback<ClsGetGletter>() {
                    @Override
                    public void onResponse(Call<ClsGetGletter> call, Response<ClsGetGletter> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                            view.failed();
                            return;
                        }
                        ClsDataGetGLetter d = response.body().getData();
                        view.show(d.getPid() + " - " + d.getDocument_desc(),
                                "NRP: " + d.getNrp() + "\nNama: " + d.getNama_kary() + "\nDistrik: " + d.getDistrik()
                                        + "\nPasien: " + d.getNama_pasien() + " (" + d.getStatus_keluarga() + ")"
                                        + "\nRumah Sakit: " + d.getNama_rs() + ", " + d.getDistrik_rs()
                                        + "\nDiagnosa: " + d.getDiagnosa() + "\nTanggal Rencana: " + d.getTgl_rencana()
                                        + "\nKeterangan Dept Head: " + d.getKeterangan_dept_head()
                                        + "\nKeterangan HC: " + d.getKeterangan_pic_hc());
                    }

                    @Override
                    public void onFailure(Call<ClsGetGletter> call, Throwable t) {
                        view.failed();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
