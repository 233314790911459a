package com.calnovik.general.jiep.three_ci.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.lanrenex.listener.impl.ProgressDialogCancelListener;
import app.lanrenex.listener.impl.ReportNilaiGlPopupCallback;
import app.lanrenex.listener.impl.ReportNilaiLoadCallback;
import com.calnovik.general.jiep.three_ci.model.ClsReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsResponseReportNilai;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FLOR score report (lembar penilaian) of a group leader instructor for a period and district. The master
 * (getMasterFlor, ReportNilaiLoadCallback) gives the caller's access, the district and period spinners and whether
 * the download button shows; a GL sees their own report at once (ReportNilaiResponseCallback), others pick the GL
 * in a popup (ReportNilaiGlPopupCallback). The report lists each scored aspect with its items.
 */
public class ReportNilai extends AppCompatActivity {

    public SecurePreferences preferences;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout progressLayout, failedLayout, masterLayout, penilaianLayout, penilaianList, glNameLayout, glButtonLayout;
    public Spinner districtSpinner, periodeSpinner;
    public Button downloadButton;
    public TextView pickGlText, nameText, nrpText;
    public PopupWindow popupWindow;
    public ClsReportNilai.ClsAkses access;
    public List<String> districts;
    public List<ClsReportNilai.ClsPeriode> periodes;
    public List<ClsReportNilai.ClsGLInstructor> glInstructors;
    public ArrayAdapter<String> districtAdapter, periodeAdapter;
    public String employeeId, periodeValue, district, glNrp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_nilai);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        refreshLayout = findViewById(R.id.srl_report_nilai);
        progressLayout = findViewById(R.id.lnr_report_progress);
        failedLayout = findViewById(R.id.lnr_report_failed);
        masterLayout = findViewById(R.id.lnr_report_master);
        districtSpinner = findViewById(R.id.spn_report_district);
        periodeSpinner = findViewById(R.id.spn_report_periode);
        downloadButton = findViewById(R.id.btn_report_download);
        glButtonLayout = findViewById(R.id.lnr_report_pick_gl);
        pickGlText = findViewById(R.id.tv_report_pick_gl);
        glNameLayout = findViewById(R.id.lnr_report_gl);
        nameText = findViewById(R.id.tv_report_gl_name);
        nrpText = findViewById(R.id.tv_report_gl_nrp);
        penilaianLayout = findViewById(R.id.lnr_report_penilaian);
        penilaianList = findViewById(R.id.lnr_report_penilaian_list);
        refreshLayout.setOnRefreshListener(this::loadMaster);
        glButtonLayout.setOnClickListener(view -> pickGl());
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // a report already shown follows the period and district chosen
                if (glNrp != null && periodes != null) {
                    readSpinners();
                    loadReport();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        districtSpinner.setOnItemSelectedListener(reload);
        periodeSpinner.setOnItemSelectedListener(reload);
        loadMaster();
    }

    public void loadMaster() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getMasterFlor(preferences.getString("token")).enqueue(new ReportNilaiLoadCallback(this));
    }

    public void readSpinners() {
        periodeValue = periodes.get(periodeSpinner.getSelectedItemPosition()).getField_value();
        district = districtSpinner.getSelectedItem().toString().trim();
    }

    /** The GLs of the chosen period and district, offered in the picker popup. */
    public void pickGl() {
        readSpinners();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        Call<ClsResponseReportNilai> call = ApiClient.getApiService().getGLInstructorPeriod(preferences.getString("token"), employeeId, periodeValue, district);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new ProgressDialogCancelListener(this, dialog, call));
        dialog.show();
        call.enqueue(new ReportNilaiGlPopupCallback(this, dialog));
    }

    /** The picked GL's scores of the period: each aspect with its weight and total, then its items. */
    public void loadReport() {
        ApiClient.getApiService().getLembarPenilaian(preferences.getString("token"), periodeValue, district, glNrp)
                .enqueue(new Callback<ClsResponseReportNilai>() {
                    @Override
                    public void onResponse(Call<ClsResponseReportNilai> call, Response<ClsResponseReportNilai> response) {
                        penilaianList.removeAllViews();
                        ClsResponseReportNilai body = response.body();
                        if (!response.isSuccessful() || body == null || !body.isStatus()) {
                            penilaianLayout.setVisibility(View.GONE);
                            new SnackbarHelper(ReportNilai.this, body == null ? "Gagal memuat penilaian" : body.getRemarks(), "merah");
                            return;
                        }
                        for (ClsReportNilai.ClsPenilaian aspek : body.getPenilaian()) {
                            List<ClsReportNilai.ClsLembarPenilaian> items = aspek.getDetail_penilaian();
                            String name = items.isEmpty() ? "" : items.get(0).getASPEK_DESC();
                            TextView header = row(name + " (" + aspek.getASPEK_BOBOT() + "%): " + aspek.getNILAI_TOTAL());
                            header.setTypeface(Typeface.DEFAULT_BOLD);
                            for (ClsReportNilai.ClsLembarPenilaian item : items) {
                                row(item.getITEM_DESC() + ": " + item.getNILAI_ITEM_ASPEK_SUB());
                            }
                        }
                        penilaianLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ClsResponseReportNilai> call, Throwable t) {
                        penilaianLayout.setVisibility(View.GONE);
                        new SnackbarHelper(ReportNilai.this, "Gagal terhubung ke server", "merah");
                    }
                });
    }

    private TextView row(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 8, 0, 8);
        penilaianList.addView(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
