package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.mtbuphdLastResultcuti;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.orm.SugarRecord;

import java.util.Date;
import java.util.List;

import app.util.ApiContainer;

/**
 * The PHD menu after leave (cuti), which LoaderDataPHDCuti opens once it has kept the caller's after-leave
 * reference data: the counterpart of PHDMenu on the cuti tables. Its header shows the caller and today's
 * after-leave result that the loader copied into mtbuphdLastResultcuti (predicate, domicile, score, coloured
 * as PHDMenu colours them); its tiles open the after-leave screens: the results (PHDAssesmentResultCuti)
 * and the after-leave daily dashboards of PAMA and of the subcontractors (PHDDashboardReviewCuti with header
 * "PAMA" / "SUBCONT"), shown with the statistik privilege that the loader kept. PHDMenu's other tiles (the
 * self assessment, assignments, stop lists, printout, follow-up) have no after-leave screen and stay hidden.
 */
public class PHDCutiMenu extends AppCompatActivity {
    public SharedPreferences prefs;
    public String headerTitle;
    public String nrp;
    public phdUserInfo userInfo;
    public mtbuphdLastResultcuti lastResult;
    public String colorHex;

    public LinearLayout headerLayout;
    public TextView identityText, predikatText, scoreText, dateText, locationText;
    public RelativeLayout statistikLayout, dashboardReviewLayout, dashboardReviewSubcontLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_menu_mtbu);
        headerTitle = getIntent().getStringExtra("header");
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The same key as PHDMenu: the user id in upper case without spaces.
        nrp = prefs.getString("username", "").toUpperCase().replace(" ", "");

        headerLayout = findViewById(R.id.lnr_header);
        identityText = findViewById(R.id.tv_identitas);
        predikatText = findViewById(R.id.tv_predikat);
        scoreText = findViewById(R.id.tv_score);
        dateText = findViewById(R.id.tv_tanggal);
        locationText = findViewById(R.id.info_lokasi);
        statistikLayout = findViewById(R.id.rlt_statistik);
        dashboardReviewLayout = findViewById(R.id.rlt_dashboard_review);
        dashboardReviewSubcontLayout = findViewById(R.id.rlt_dashboard_review_subcont);
        // PHDMenu's tiles without an after-leave screen
        for (int id : new int[]{R.id.rlt_self_assesment, R.id.rlt_self_assesment_berangkat, R.id.rlt_penugasan,
                R.id.rlt_statistik_plus, R.id.rlt_assesment_subcont, R.id.rlt_list_tidak_boleh_bekerja,
                R.id.rlt_list_tidak_boleh_bekerja_subcont, R.id.rlt_printout_phd, R.id.rlt_followup_phd_mtbu}) {
            findViewById(id).setVisibility(View.GONE);
        }

        statistikLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PHDCutiMenu.this, PHDAssesmentResultCuti.class);
            intent.putExtra("header", "Hasil pengisian Cuti");
            startActivity(intent);
        });
        dashboardReviewLayout.setOnClickListener(v -> openDashboard("PAMA"));
        dashboardReviewSubcontLayout.setOnClickListener(v -> openDashboard("SUBCONT"));

        refreshStatus();

        // The privileges kept by the loader: statistik shows the results and the dashboards.
        List<phdUserPrevillage> privileges = SugarRecord.find(phdUserPrevillage.class, "nrp = ?", nrp);
        int statistik = !privileges.isEmpty() && privileges.get(0).isStatistik() ? View.VISIBLE : View.GONE;
        statistikLayout.setVisibility(statistik);
        dashboardReviewLayout.setVisibility(statistik);
        dashboardReviewSubcontLayout.setVisibility(statistik);
    }

    /** PHDDashboardReviewCuti reads "header": "PAMA" the company's departments, "SUBCONT" the subcontractors. */
    public void openDashboard(String headerType) {
        Intent intent = new Intent(this, PHDDashboardReviewCuti.class);
        intent.putExtra("header", headerType);
        startActivity(intent);
    }

    /**
     * Fills the header from the local tables: the caller (phdUserInfo) and today's after-leave result
     * (mtbuphdLastResultcuti, by its yyyyMMdd transdate); without one it shows that none was made today.
     */
    public void refreshStatus() {
        List<phdUserInfo> users = SugarRecord.find(phdUserInfo.class, "nrp = ?", nrp);
        userInfo = users.isEmpty() ? null : users.get(0);
        identityText.setText(userInfo == null ? nrp : userInfo.getName() + "(" + userInfo.getNrp() + ")");

        List<mtbuphdLastResultcuti> results = SugarRecord.find(mtbuphdLastResultcuti.class, "transdate=?",
                ApiContainer.formatDateText(new Date(), "yyyyMMdd"));
        lastResult = results.isEmpty() ? null : results.get(0);
        int colorIndex = 0;
        if (lastResult != null) {
            String predikat = lastResult.getPredikat() == null ? "" : lastResult.getPredikat();
            String location = lastResult.getDomisili() == null ? "Unknown" : lastResult.getDomisili();
            predikatText.setText("[" + predikat + "]");
            locationText.setText(location);
            scoreText.setText(String.valueOf(lastResult.getScore()));
            dateText.setText(lastResult.getTrans_date());
            // PHDMenu's order: the predicates before the domicile
            if (predikat.equalsIgnoreCase("Tidak Boleh Bekerja")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_stop);
                colorIndex = 5;
            } else if (predikat.equalsIgnoreCase("Dalam Pengawasan")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_dp);
                colorIndex = 4;
            } else if (location.equalsIgnoreCase("MESS LUAR")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                colorIndex = 2;
            } else if (location.contains("Non Mess")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                colorIndex = 3;
            } else if (location.contains("Mess")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                colorIndex = 1;
            } else {
                headerLayout.setBackgroundResource(R.color.phd_no_assesment);
            }
        } else {
            predikatText.setText("[Belum Assesment Harian]");
            scoreText.setText("0");
            dateText.setText("");
            locationText.setText("Unknown");
            headerLayout.setBackgroundResource(R.color.phd_no_assesment);
        }
        String[] colours = {"#80000000", "#BF2196F3", "#BFFF9800", "#BF4CAF50", "#BFFFEB3B", "#BFF44336"};
        colorHex = colours[colorIndex];
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorHex)));
            ab.setTitle(headerTitle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
