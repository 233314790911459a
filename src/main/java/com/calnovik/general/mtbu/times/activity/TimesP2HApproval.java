package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.times.adapter.P2hUnitPickAdapter;
import app.times.listener.DismissClickListener;
import app.times.listener.EditToggleListener;
import app.times.listener.InsertP2HCallback;
import app.times.listener.P2HApprovalClickListener;
import app.times.listener.P2HDismissListener;
import app.times.listener.P2HSpinnerListener;
import app.times.listener.SearchTextWatcher;
import app.util.ApiContainer;

/**
 * The P2H approval form that TimesListP2HApproval's rows open (extras tanggal, equipno, shift): TimesP2H's
 * checklist loaded with that report, its shift spinner and unit popup under the names the approval's
 * listeners read, and its button approving the loaded report (InsertP2H with isapprove "true").
 */
public class TimesP2HApproval extends TimesP2H {
    public Spinner shiftSpinner;
    public PopupWindow unitPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("P2H Approval");
        shiftSpinner = spnShift;
        shiftSpinner.setOnItemSelectedListener(new P2HSpinnerListener(this));
        btnSimpan.setText("Approve");
        btnSimpan.setOnClickListener(new P2HApprovalClickListener(this));
        rltPickUnit.setOnClickListener(v -> pickUnitPopUp(this));
    }

    /** The unit popup of the approval: the synced units, searched by the typed text; a picked unit's report is read. */
    public static void pickUnitPopUp(TimesP2HApproval activity) {
        activity.user_list = SugarRecord.listAll(tbl_times_r_unit.class);
        View popupView = LayoutInflater.from(activity).inflate(R.layout.temp_daftar_ganti_gl, null);
        activity.unitPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The unit rows' listener (P2hUnitPickClickListener) closes the form's popup2.
        activity.popup2 = activity.unitPopup;
        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new P2HDismissListener(activity));
        TextView title = popupView.findViewById(R.id.txtTitle);
        title.setText("Pilih Unit");
        EditText searchText = popupView.findViewById(R.id.searchText);
        RecyclerView list = popupView.findViewById(R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        P2hUnitPickAdapter adapter = new P2hUnitPickAdapter(activity, activity.user_list);
        list.setAdapter(adapter);
        popupView.findViewById(R.id.search).setOnClickListener(new EditToggleListener(activity, title, searchText));
        popupView.findViewById(R.id.check).setOnClickListener(new DismissClickListener(activity));
        searchText.addTextChangedListener(new SearchTextWatcher(activity, adapter));
        activity.unitPopup.showAtLocation(activity.rl_master, Gravity.CENTER, 0, 0);
    }

    /** Sends the loaded report approved by the user; the answer goes to InsertP2HCallback. */
    public static void showLoadingDialog(TimesP2HApproval activity) {
        ClsTimesP2H report = activity.clsTimesP2H;
        if (report == null) {
            activity.showDialogIfo("Data P2H unit ini belum ada!");
            return;
        }
        report.setIsapprove("true");
        report.setApprove_by(activity.prefs.getString("username", ""));
        report.setApprove_at(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage("Loading...");
        loading.setCancelable(false);
        loading.show();
        ApiContainer.createAuthService().InsertP2H(activity.prefs.getString("token", ""), report)
                .enqueue(new InsertP2HCallback(activity, loading));
    }
}
