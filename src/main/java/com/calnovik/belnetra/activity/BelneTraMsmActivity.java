package com.calnovik.belnetra.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.adapter.InstrukturMsmAdapter;
import app.belnetra.adapter.ShMsmAdapter;
import app.belnetra.callback.MsmDataCallback;
import app.belnetra.callback.MsmDismissListener;
import app.belnetra.callback.SectionHeadDismissListener;
import app.belnetra.callback.MsmEditToggleAltListener;
import app.belnetra.callback.MsmEditToggleListener;
import app.belnetra.callback.MsmEmployeeCallback;
import app.belnetra.callback.MsmFilterWatcher;
import app.belnetra.callback.MsmFinishListener;
import app.belnetra.callback.MsmSaveListener;
import app.belnetra.callback.MsmSearchWatcher;
import app.text.ViewUtils;

import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsGetDataInstruktur;
import com.calnovik.belnetra.model.ClsGetDataSH;
import com.calnovik.belnetra.model.ClsGetDataUmum;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The menu's "Resume Pelaksanaan MSM": the user (getEmpBelneTra) records an MSM held on a date by
 * an instructor with a section head (both picked from getDataAllBelneTra's lists in a searchable
 * popup) and its material; Save sends it with insertDataBelneTraMsm and the result's OK returns to
 * the menu (MsmFinishListener).
 */
public class BelneTraMsmActivity extends AppCompatActivity {

    public static BelneTraMsmActivity current;
    public SecurePreferences preferences;
    public PopupWindow popupWindow;
    public RelativeLayout progressLayout, failedConnectLayout, masterLayout;
    public TextView namaView, nrpView, distrikView;
    public EditText tanggalEdit, nrpInstruktur, namaInstruktur, nrpSectHead, namaSectHead, materiEdit;
    public ClsGetDataUmum dataUmum;
    public List<ClsGetDataInstruktur> instrukturList = new ArrayList<>();
    public List<ClsGetDataSH> sectHeadList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_msm);
        setTitle(getIntent().getStringExtra("header"));
        current = this;
        preferences = new SecurePreferences(this);
        namaView = findViewById(R.id.nama);
        nrpView = findViewById(R.id.nrp);
        distrikView = findViewById(R.id.distrik);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        tanggalEdit = findViewById(R.id.tgl_rencana);
        nrpInstruktur = findViewById(R.id.nrp_instruktur);
        namaInstruktur = findViewById(R.id.nama_instruktur);
        nrpSectHead = findViewById(R.id.nrp_sh);
        namaSectHead = findViewById(R.id.nama_sh);
        materiEdit = findViewById(R.id.materi);
        tanggalEdit.setText(ViewUtils.formatNowDefault("yyyy-MM-dd"));
        findViewById(R.id.pick_instruktur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstrukturPopup();
            }
        });
        findViewById(R.id.pick_sh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSectHeadPopup();
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        Button submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new MsmSaveListener(this));
        loadData();
    }

    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        String token = preferences.getString("token");
        String pidUser = preferences.getString("pid_user");
        ServiceBelneTra.getRetrofit().getEmpBelneTra(token, pidUser).enqueue(new MsmEmployeeCallback(this));
        ServiceBelneTra.getRetrofit().getDataAllBelneTra(token, pidUser).enqueue(new MsmDataCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** The popup of temp_daftar_gl: its close icon, its search icon and field, and the list. */
    public final RecyclerView openPopup(String title, View.OnClickListener close, boolean alt, TextWatcherFactory watcher) {
        View view = LayoutInflater.from(this).inflate(R.layout.temp_daftar_gl, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleText = view.findViewById(R.id.txtTitle);
        titleText.setText(title);
        EditText searchText = view.findViewById(R.id.searchText);
        ImageView search = view.findViewById(R.id.search);
        search.setOnClickListener(alt ? new MsmEditToggleAltListener(this, titleText, searchText) : new MsmEditToggleListener(this, titleText, searchText));
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(close);
        RecyclerView list = view.findViewById(R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(this));
        watcher.attach(searchText, list);
        popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
        return list;
    }

    interface TextWatcherFactory {
        void attach(EditText search, RecyclerView list);
    }

    public final void showInstrukturPopup() {
        openPopup("Data Instruktur", new MsmDismissListener(this), false, (search, list) -> {
            InstrukturMsmAdapter adapter = new InstrukturMsmAdapter(instrukturList);
            list.setAdapter(adapter);
            search.addTextChangedListener(new MsmSearchWatcher(this, adapter));
        });
    }

    public final void showSectHeadPopup() {
        openPopup("Data Section Head", new SectionHeadDismissListener(this), true, (search, list) -> {
            ShMsmAdapter adapter = new ShMsmAdapter(sectHeadList);
            list.setAdapter(adapter);
            search.addTextChangedListener(new MsmFilterWatcher(this, adapter));
        });
    }

    public void submitData() {
        String error = "";
        if (TextUtils.isEmpty(nrpInstruktur.getText())) {
            error = "Instruktur belum dipilih";
        } else if (TextUtils.isEmpty(nrpSectHead.getText())) {
            error = "Section Head belum dipilih";
        } else if (TextUtils.isEmpty(materiEdit.getText())) {
            error = "Materi harus diisi!";
        }
        if (!error.isEmpty()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog info = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            info.setTopColorRes(R.color.rejected);
            info.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            info.setTitle("Info");
            info.setMessage(error);
                    info.setPositiveButton("Ok", null);
                    info.show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", UUID.randomUUID().toString());
        map.put("nrp", nrpView.getText().toString());
        map.put("nama", namaView.getText().toString());
        map.put("distrik", preferences.getString("district"));
        map.put("tanggal", tanggalEdit.getText().toString());
        map.put("nrp_instruktur", nrpInstruktur.getText().toString());
        map.put("nama_instruktur", namaInstruktur.getText().toString());
        map.put("nrp_sh", nrpSectHead.getText().toString());
        map.put("nama_sh", namaSectHead.getText().toString());
        map.put("materi", materiEdit.getText().toString());
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading....");
        loading.show();
        ServiceBelneTra.getRetrofit().insertDataBelneTraMsm(preferences.getString("token"), map).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                loading.dismiss();
                String message = response.isSuccessful() && response.body() != null ? response.body().getRemarks() : response.toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(BelneTraMsmActivity.this, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
                builder.setMessage(message);
                if (response.isSuccessful()) {
                    builder.setPositiveButton("OK", new MsmFinishListener(BelneTraMsmActivity.this));
                    builder.setCancelable(false);
                } else {
                    builder.setPositiveButton("OK", null);
                }
                builder.create().show();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loading.dismiss();
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
