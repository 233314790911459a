package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListNotAttend;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.omas.ui.CloseActivityClickListener;
import app.omas.ui.NotAttendCallback;
import app.omas.ui.NotAttendClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (NotAttendCallback, NotAttendClickListener, CloseActivityClickListener): the worker
 * reports that they do not attend today, with one of the reasons the server lists (GetReasonNotAttend, whose statuses
 * fill the spinner) and a note, sent with SubmitNotAttend; Close leaves the screen.
 */
public class OmasNotAttend extends AppCompatActivity {
    public Spinner statusSpinner;
    public EditText keteranganEditText;
    public Button submitButton, closeButton;
    public SharedPreferences sp;
    public List<ClsListNotAttend> notAttendList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omas_not_attend);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Tidak Hadir");

        statusSpinner = findViewById(R.id.spn_status);
        keteranganEditText = findViewById(R.id.edt_keterangan);
        submitButton = findViewById(R.id.btn_submit);
        closeButton = findViewById(R.id.btn_close);
        submitButton.setOnClickListener(new NotAttendClickListener(this));
        closeButton.setOnClickListener(new CloseActivityClickListener(this));

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading....");
        dialog.show();
        ServiceMtbu.getClientMtbu().GetReasonNotAttend(sp.getString("token", "")).enqueue(new NotAttendCallback(this, dialog));
    }

    /** Sends today's absence of the signed-in worker with the reason picked and the note. */
    public static void submitNotAttend(final OmasNotAttend p) {
        int picked = p.statusSpinner.getSelectedItemPosition();
        if (picked < 0 || picked >= p.notAttendList.size()) {
            p.showDialogIfo("Pilih alasan tidak hadir!");
            return;
        }
        ClsListNotAttend notAttend = new ClsListNotAttend();
        notAttend.setPid(p.notAttendList.get(picked).getPid());
        notAttend.setStatus(p.notAttendList.get(picked).getStatus());
        notAttend.setNrp(p.sp.getString("username", ""));
        notAttend.setTanggal(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        notAttend.setKeterangan(p.keteranganEditText.getText().toString());
        notAttend.setUpdateby(p.sp.getString("username", ""));
        final ProgressDialog dialog = new ProgressDialog(p);
        dialog.setMessage("Loading...");
        dialog.show();
        ServiceMtbu.getClientMtbu().SubmitNotAttend(p.sp.getString("token", ""), notAttend).enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                dialog.dismiss();
                ReturnValueOmas result = response.body();
                if (result == null) {
                    p.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti.");
                } else if (result.isStatus()) {
                    LovelyStandardDialog info = new LovelyStandardDialog(p, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    info.setTopColorRes(R.color.approved);
                    info.setCancelable(false);
                    info.setIcon(R.drawable.temp_ic_sentiment_white_omas);
                    info.setTitle("Info");
                    info.setMessage(result.getRemarks());
                    info.setPositiveButton("Ok", new CloseActivityClickListener(p));
                    info.show();
                } else {
                    p.showDialogIfo(result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                dialog.dismiss();
                p.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti.");
            }
        });
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
