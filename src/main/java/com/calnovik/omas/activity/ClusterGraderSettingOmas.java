/*
 * Form for creating a cluster grader mapping. The user chooses a unit and a pit from spinners, a
 * cluster from a popup list filtered by the pit, and a date, and builds a road list by appending
 * spinner entries to a text view. onCreate wires the views and starts two Retrofit requests whose
 * callbacks (ClusterUnitCallback and ClusterGraderCallback) receive this activity; the second also
 * receives the loading dialog. Helper listener classes are likewise given the activity, so public
 * fields such as clusterGraderList, popupWindow, spnPit and edtCluster act as shared state. On
 * save, a non-empty cluster is required before a confirmation dialog appears. SubmitMapping copies
 * the current widget values into a new ClsClusterGraderOmas and posts it with
 * SubmitMappingCallback.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

import app.omas.ui.ClusterGraderCallback;
import app.omas.ui.ClosePopupListener;
import app.omas.ui.SearchTextWatcher;
import app.omas.ui.ClusterGraderEditListener;
import app.omas.ui.ClusterGraderClickListener;
import app.omas.ui.ClusterSettingClickListener;
import app.omas.ui.SubmitMappingCallback;
import app.omas.ui.ClusterGraderAdapter;
import app.omas.ui.ClusterUnitCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClusterGraderSettingOmas extends AppCompatActivity {
    public RelativeLayout masterLayout;
    public EditText edt_resume, edtCluster, edtTgl;
    /**
     * Source for the cluster picker. It starts empty, and the popup lists only matching entries
     * that are present at the moment it opens.
     */
    public List<ClsClusterGraderOmas> clusterGraderList = new ArrayList<>();
    public SecurePreferences mSecurePrefs;
    public RelativeLayout datePickNian, datePick1;
    /**
     * Replaced by a new window on every showClusterPicker call, so it always refers to the most
     * recently opened picker.
     */
    public PopupWindow popupWindow;
    /**
     * Keeps the last date picked for the form, so the date dialog reopens on it.
     */
    public Calendar c;
    /**
     * Accumulates the selected road names; its whole text becomes the jalan value at submit.
     */
    public TextView txtjalan;
    public Spinner spnUnit, spnPit, spnAddJalan;
    public String keterangan;
    public Button btnTambahJalan, btnSimpan, btn_delete;
    public ArrayAdapter<String> adapterUnitSpinner, adapterPitSpinner;
    public String formattedDate;
    /**
     * Static reference to the live form. It is set in onCreate and cleared in onDestroy only if it
     * still points to the same object.
     */
    public static ClusterGraderSettingOmas instance;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_grader_setting_omas);
        Intent intent = getIntent();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Setting Cluster Grader");
        }
        mSecurePrefs = new SecurePreferences(this);
        String header = getIntent().getStringExtra("header");
        formattedDate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
        RelativeLayout no_data = findViewById(R.id.no_data);
        masterLayout = findViewById(R.id.rlt_master);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);
        edt_resume = findViewById(R.id.edt_resume);
        try {
            // The resume line is filled only when the extra is present; any exception here is
            // swallowed and the field stays as laid out.
            if (getIntent().getStringExtra("")!=null){
                edt_resume.setText(""+ getIntent().getStringExtra("") + " | CLUSTER: "+getIntent().getStringExtra("cluster")+" | TANGGAL :"+getIntent().getStringExtra("tanggal"));
            }
        } catch (Exception e) { }
        spnPit = findViewById(R.id.spn_pit);
        datePickNian = findViewById(R.id.datePickNian);
        c = Calendar.getInstance();
        List<ClsClusterGraderOmas> spinnerDataGl = new ArrayList<>();

        edtCluster = findViewById(R.id.edt_cluster);
        datePick1 = findViewById(R.id.datePick1);
        edtTgl = findViewById(R.id.edt_tanggal);
        String datenow = GeneralSetting.formatDate(new Date(), "");
        // The date field starts as today and is sent as-is unless the user picks another date.
        edtTgl.setText(datenow);

        txtjalan = findViewById(R.id.txtjalan);
        spnUnit = findViewById(R.id.spn_unit);
        btnTambahJalan = findViewById(R.id.btn_tambah_jalan);
        btnSimpan = findViewById(R.id.btn_simpan);
        btn_delete = findViewById(R.id.btn_delete);
        EditText txtket = findViewById(R.id.txtket);
        spnAddJalan = findViewById(R.id.spn_tambah_jalan);
        // Set after every view is found, so anything reaching the form through this reference sees
        // populated fields.
        instance = this;

        btnTambahJalan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* append the selected road to the road list text */
                if (ViewUtils.textEquals(txtjalan, "")) {
                    ViewUtils.appendSpinnerToView(spnAddJalan, new StringBuilder().append(txtjalan.getText().toString()), txtjalan);
                } else {
                    // Otherwise the item is appended only if the text does not already contain it,
                    // which is a substring test that keeps repeated picks out.
                    if (!txtjalan.getText().toString().contains(spnAddJalan.getSelectedItem().toString())) {
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendTextValue(txtjalan, builder, "");
                        ViewUtils.appendSpinnerToView(spnAddJalan, builder, txtjalan);
                    }
                }
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole road list; single entries cannot be removed.
                txtjalan.setText("");
            }
        });

        /* masukan ke database */
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean proceed = true;
                // Only the cluster field is validated here; unit, pit, road and date are read as
                // they stand when the mapping is submitted.
                if (ViewUtils.isEmptyText(edtCluster)) {
                    showDialogIfo("Pastikan Pilih Cluster !");
                    proceed = false;
                }
                if (proceed) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ClusterGraderSettingOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    msg.setTopColorRes(R.color.colorPrimary);
                    msg.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    msg.setTitle("Confirmation");
                    msg.setMessage("Are you sure want to send this order ?");
                    // The Yes action gets a listener holding this activity; the negative button
                    // has no listener.
                    msg.setPositiveButton("Yes", new ClusterSettingClickListener(ClusterGraderSettingOmas.this));
                    msg.setNegativeButton("", null);
                    msg.show();
                }
            }
        });

        /* load unit spinner */
        ServiceMtbu.getClientMtbu().ReadListClusterGrader(mSecurePrefs.getString("token")).enqueue(new ClusterUnitCallback(this)
        );
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /* load pit spinner */
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the location request starts and is handed to its callback;
        // nothing in this file dismisses it.
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().ReadListClusterLokasi(mSecurePrefs.getString("token")).enqueue(new ClusterGraderCallback(this,progressDialog)
        );

        // Opens the cluster popup, filtered by the pit selected at that moment.
        datePick1.setOnClickListener(view-> showClusterPicker(this));

        /* pick date */
        datePickNian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // DatePickerDialog buat internal setting
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker's zero-based month goes straight into Calendar.MONTH without
                        // adjustment.
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.US);
                        edtTgl.setText(sdf.format(c.getTime()));

                    }
                };
                new DatePickerDialog(ClusterGraderSettingOmas.this, R.style.DatePickerTheme, date, c.get(Calendar.YEAR), c
                        .get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Builds and shows a full-screen popup for choosing a cluster. It keeps only the entries of
     * clusterGraderList whose pit gives a match from ViewUtils.spinnerEqualsReversed against the
     * pit spinner, then wires close, search, search-edit and confirm listeners that all receive
     * the activity. The list is rebuilt on every call, so a pit change is reflected the next time
     * the picker opens. The popup is anchored to masterLayout, which must already be attached to
     * the window.
     */
    public static void showClusterPicker(ClusterGraderSettingOmas activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.temp_daftar_ganti_gl_omas, null);
        activity.popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = customView.findViewById(R.id.close);
        close.setOnClickListener(new ClosePopupListener(activity));

        ImageView rSearch = customView.findViewById(R.id.search);
        EditText rSearchText = customView.findViewById(R.id.searchText);
        ImageView rCheck = customView.findViewById(R.id.check);
        TextView txtTitle = customView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Cluster ");

        RecyclerView recyclerVehicle = customView.findViewById(R.id.rv_gl);
        recyclerVehicle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false));

        // Holds a fresh copy for each opening, so filtering never changes clusterGraderList
        // itself.
        ArrayList<ClsClusterGraderOmas> spinnerDataGlTemp = new ArrayList<>();

        for (ClsClusterGraderOmas datum : activity.clusterGraderList) {
            String pit = datum.getPit();
            if (ViewUtils.spinnerEqualsReversed(activity.spnPit,pit)){
                spinnerDataGlTemp.add(datum);
            }
        }

        ClusterGraderAdapter generalTransGlAdapter = new ClusterGraderAdapter(activity, spinnerDataGlTemp);

        recyclerVehicle.setAdapter(generalTransGlAdapter);
        // The search watcher gets the adapter, so typed text works on the pit-filtered list only.
        rSearchText.addTextChangedListener(new SearchTextWatcher(activity, generalTransGlAdapter));
        rSearch.setOnClickListener(new ClusterGraderEditListener(activity,txtTitle,rSearchText));
        rCheck.setOnClickListener(new ClusterGraderClickListener(activity));

        // show the popup window
        // which view you pass in doesn't matter, it is only used for the window tolken
        activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Success dialog whose Yes button closes the form.
     */
    public void showFinishDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        msg.setTopColorRes(R.color.approved);
        msg.setIcon(R.drawable.temp_ic_sentiment_white_omas);
        msg.setTitle("Info");
        msg.setMessage(message);
        msg.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msg.show();
    }

    /**
     * Ignores its first argument and delegates to the one-argument overload.
     */
    public static void SubmitMapping(ClsClusterGraderOmas unused, ClusterGraderSettingOmas activity) {
        SubmitMapping(activity);
    }

    /**
     * Reads the widgets at call time into a new mapping object. getSelectedItem().toString()
     * requires both the unit and pit spinners to have a selection, so it must run only after their
     * lists are loaded.
     */
    public static void SubmitMapping(ClusterGraderSettingOmas activity) {

        /* add report detail */
        ClsClusterGraderOmas clusterGraderBaru = new ClsClusterGraderOmas();
        clusterGraderBaru.setUnit(activity.spnUnit.getSelectedItem().toString());
        clusterGraderBaru.setJalan(activity.txtjalan.getText().toString());
        clusterGraderBaru.setCluster(activity.edtCluster.getText().toString());
        clusterGraderBaru.setTanggal(activity.edtTgl.getText().toString());
        clusterGraderBaru.setPit(activity.spnPit.getSelectedItem().toString());

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // Uses the token from secure preferences; the callback receives the activity and the
        // progress dialog shown above.
        ServiceMtbu.getClientMtbu().SubmitClusterGraderMapping(activity.mSecurePrefs.getString("token"), clusterGraderBaru).enqueue(new SubmitMappingCallback(activity,progressDialog));
    }

    /**
     * Error-style info dialog that cannot be dismissed by back or an outside tap; the save
     * validation uses it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        msg.setTopColorRes(R.color.rejected);
        msg.setCancelable(false);
        msg.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        msg.setTitle("Info");
        msg.setMessage(message);
        msg.setPositiveButton("", null);
        msg.show();
    }

    @Override
    protected void onDestroy() {
        // A form destroyed after a newer one has started leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
