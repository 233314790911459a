/*
 * Builds the menu screen for the self-assessment feature and fills a header card with the user's
 * latest result. onCreate reads the signed-in username from the "opage" preferences and loads that
 * user's stored phdUserInfo. It wires each tile to start another screen with a "header" extra. It
 * then takes the shown result from today's mtbuphdLastResult row, else the newest phdUserHistory
 * row, else fixed placeholder text. The predicate and domicile of that result pick a background
 * resource and a status index, and the index picks the action bar colour. Last, it requests
 * privileges over the network and hands the reply to a HostFragment callback.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.mtbuphdLastResult;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import app.phd.callback.HostFragment;
import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PHDMenuPrintoutOnly extends AppCompatActivity {

    public RelativeLayout
            selfAssesmentLayout,
            penugasanLayout,
            statistikLayout,
            statistikPlusLayout,
            assesmentSubcontLayout,
            notAllowedListLayout,
            notAllowedListSubcontLayout,
            dashboardReviewLayout,
            dashboardReviewSubcontLayout,
            selfAssesmentDepartLayout;
    public LinearLayout headerLayout;
    public TextView
            identityText,
            predicateText,
            locationText,
            scoreText,
            dateText,
            predicateFollowUpText;

    public SharedPreferences
            preferences;

    /**
     * Title passed in by the launching screen's "header" extra; it becomes the action bar title.
     */
    public String header;

    /**
     * Key used to look up the user's rows by nrp, in upper case with spaces removed, so a stored
     * "ab c" becomes "ABC".
     */
    public String username;

    /**
     * Either the user's first stored row or an empty placeholder. The click handlers read it, and
     * it is assigned later in onCreate, before any tap can reach them.
     */
    public phdUserInfo
            userInfo;

    /**
     * color holds an alpha-prefixed #AARRGGBB string chosen from the status index and later parsed
     * for the action bar.
     */
    public String
            color,company;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_menu_mtbu_printout_only);

        header = getIntent().getStringExtra("header");
        preferences = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // getString falls back to "", so a missing username gives an empty key, and the lookups
        // below then match no nrp unless one is stored empty.
        username = preferences.getString("username", "").toUpperCase().replace(" ", "");

        headerLayout = findViewById(R.id.lnr_header);
        identityText = findViewById(R.id.tv_identitas);
        predicateText = findViewById(R.id.tv_predikat);
        predicateFollowUpText = findViewById(R.id.tv_predikat_lanjutan);
        scoreText = findViewById(R.id.tv_score);
        dateText = findViewById(R.id.tv_tanggal);
        locationText = findViewById(R.id.info_lokasi);
        selfAssesmentLayout = findViewById(R.id.rlt_self_assesment);
        selfAssesmentDepartLayout = findViewById(R.id.rlt_self_assesment_berangkat);
        penugasanLayout = findViewById(R.id.rlt_penugasan);
        // Hidden here and again after the privilege lookup, so this tile never shows on this
        // screen.
        penugasanLayout.setVisibility(View.GONE);
        statistikLayout = findViewById(R.id.rlt_statistik);
        statistikPlusLayout = findViewById(R.id.rlt_statistik_plus);
        assesmentSubcontLayout = findViewById(R.id.rlt_assesment_subcont);
        notAllowedListLayout = findViewById(R.id.rlt_list_tidak_boleh_bekerja);
        notAllowedListSubcontLayout = findViewById(R.id.rlt_list_tidak_boleh_bekerja_subcont);
        dashboardReviewLayout = findViewById(R.id.rlt_dashboard_review);
        dashboardReviewSubcontLayout = findViewById(R.id.rlt_dashboard_review_subcont);

        selfAssesmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isIsi true means a new assessment is refused and only an info alert is shown.
                // Otherwise the self-assessment screen opens with the user's details.
                if (!userInfo.isIsi()) {
                    Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDSelfAssesment.class);
                    intent.putExtra("header", "Self Assesment");
                    // The builder returned by ViewUtils.putExtraReturnBuilder gets "Name(NRP)"
                    // appended, and the resulting text is passed as "nama".
                    intent.putExtra("nama", ViewUtils.putExtraReturnBuilder(intent, "company", company)
                            .append(userInfo.getName()).append("(").append(userInfo.getNrp()).append(")")
                            .toString());
                    intent.putExtra("info_user", userInfo.getPos_title() + " - " + userInfo.getDistrik());
                    // This tile and the next differ only in this status extra: "onsite" here,
                    // "offsite" there.
                    intent.putExtra("status", "onsite");
                    startActivity(intent);
                } else {
                    ApiContainer.showAlertPlain(
                            PHDMenuPrintoutOnly.this,
                            "Info",
                            "Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya.",
                            com.calnovik.onepama.R.drawable.ic_info
                    );
                }
            }
        });

        selfAssesmentDepartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the tile above: a filled flag blocks the assessment and shows the
                // same alert.
                if (!userInfo.isIsi()) {
                    Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDSelfAssesment.class);
                    intent.putExtra("header", "Self Assesment");
                    intent.putExtra("nama", ViewUtils.putExtraReturnBuilder(intent, "company", company)
                            .append(userInfo.getName()).append("(").append(userInfo.getNrp()).append(")")
                            .toString());

                    intent.putExtra("info_user", userInfo.getPos_title() + " - " + userInfo.getDistrik());
                    intent.putExtra("status", "offsite");
                    startActivity(intent);
                } else {
                    ApiContainer.showAlertPlain(
                            PHDMenuPrintoutOnly.this,
                            "Info",
                            "Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya.",
                            com.calnovik.onepama.R.drawable.ic_info
                    );
                }
            }
        });

        penugasanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDPenugasan.class);
                intent.putExtra("header", "Penugasan");
                startActivity(intent);
            }
        });

        // The remaining tiles start their screens unconditionally and pass only a title.
        statistikLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDAssesmentResult.class);
                intent.putExtra("header", "Hasil pengisian");
                startActivity(intent);
            }
        });

        statistikPlusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDPlusAssesmentResult.class);
                intent.putExtra("header", "Hasil pengisian");
                startActivity(intent);
            }
        });

        assesmentSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDAssesmentResultSubcont.class);
                intent.putExtra("header", "Lihat hasil Assesment Subcont");
                startActivity(intent);
            }
        });

        notAllowedListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDListTidakBolehBekerja.class);
                intent.putExtra("header", "List Tidak Boleh Bekerja");
                startActivity(intent);
            }
        });

        notAllowedListSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDListTidakBolehBekerjaSubcont.class);
                intent.putExtra("header", "List Tidak Boleh Bekerja Subcont");
                startActivity(intent);
            }
        });

        dashboardReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDDashboardReview.class);
                intent.putExtra("header", "Dashboard Daily Review");
                startActivity(intent);
            }
        });

        dashboardReviewSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PHDMenuPrintoutOnly.this, PHDDashboardReviewSubcont.class);
                intent.putExtra("header", "Dashboard Daily Review Subcont");
                startActivity(intent);
            }
        });

        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE,-1);


        // Only the first nrp match is used. If there is none, an empty phdUserInfo stands in, so
        // the getters below run on an object rather than on null.
        List<phdUserInfo> userInfos = SugarRecord.find(phdUserInfo.class, "nrp = ?", username);
        if (userInfos != null && !userInfos.isEmpty()) {
            userInfo = userInfos.get(0);
        } else {
            userInfo = new phdUserInfo();
        }

        identityText.setText(userInfo.getName() + "(" + userInfo.getNrp() + ")");

        int iIndek = 0; // 0.Not yet; 1.Mess; 2.Luar; 3.Berkeluarga; 4.DP; 5.Stop
        //cek if today filled
        List<phdUserHistory> userHistories = SugarRecord.find(phdUserHistory.class, null, null, null, "transdate desc", "1");

        if (userInfo.isIsi()) {
            // Today's result is matched by an eight-digit year-month-day key built from the
            // current date.
            List<mtbuphdLastResult> lastResults = SugarRecord.find(mtbuphdLastResult.class, "transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
            String predikat, jenis, score, tanggal;
            // Priority for the card: today's last result first, then the newest history row, then
            // the "Belum Assesment Harian" placeholder with score "0" and an empty date.
            if (lastResults.size() > 0) {
                predikat = lastResults.get(0).getPredikat();
                jenis = lastResults.get(0).getDomisili();
                score = String.valueOf(lastResults.get(0).getScore());
                tanggal = lastResults.get(0).getInserted_date();
            } else {
                if (userHistories.size() > 0) {
                    predikat = userHistories.get(0).getPredikat();
                    jenis = userHistories.get(0).getDomisili();
                    score = String.valueOf(userHistories.get(0).getScore());
                    tanggal = userHistories.get(0).getTrans_date();
                }else{
                    predikat = "Belum Assesment Harian";
                    jenis = "Unknown";
                    score = "0";
                    tanggal = "";
                }
            }


            dateText.setText(tanggal);
            predicateText.setText("[" + predikat + "]");
            locationText.setText(jenis);
            scoreText.setText(score);

            // The predicate is checked before the domicile. A "Dalam Pengawasan" result with a
            // "Mess" domicile therefore gets index 4, not 1.
            if (predikat.equalsIgnoreCase("Tidak Boleh Bekerja")) {
                predicateFollowUpText.setText("Terima kasih. Anda memiliki resiko tinggi dan tidak diperbolehkan untuk bekerja hari ini.");
                headerLayout.setBackgroundResource(R.color.phd_bg_result_stop);
                iIndek = 5;
            } else if (predikat.equalsIgnoreCase("Dalam Pengawasan")) {
                predicateFollowUpText.setText("Terima kasih. Anda memiliki resiko sedang dan diperbolehkan untuk bekerja hari ini dengan pengawasan.");
                headerLayout.setBackgroundResource(R.color.phd_bg_result_dp);
                iIndek = 4;
            } else {
                // An exact, case-insensitive "MESS LUAR" match wins before the substring tests
                // below.
                if (jenis.equalsIgnoreCase("MESS LUAR")) {
                    predicateFollowUpText.setText("Terima kasih. Anda memiliki resiko rendah dan diperbolehkan untuk bekerja hari ini.");
                    headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                    iIndek = 2;
                } else {
                    // contains is case-sensitive, and "Non Mess" is tested first because it also
                    // contains "Mess". A domicile of "Non Mess" gives index 3 instead of 1.
                    if (jenis.contains("Non Mess")) {
                        predicateFollowUpText.setText("Terima kasih. Anda memiliki resiko rendah dan diperbolehkan untuk bekerja hari ini.");
                        headerLayout.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                        iIndek = 3;
                    } else if (jenis.contains("Mess")) {
                        predicateFollowUpText.setText("Terima kasih. Anda memiliki resiko rendah dan diperbolehkan untuk bekerja hari ini.");
                        headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                        iIndek = 1;
                    } else {
                        // No follow-up text is set in this branch, so that view keeps whatever the
                        // layout gives it.
                        iIndek = 0;
                        headerLayout.setBackgroundResource(R.color.phd_no_assesment);
                    }
                }
            }


        } else {
            // Without a filled assessment only the predicate and location change, and the score
            // and date views are left as laid out.
            predicateText.setText("[Belum Melakukan penilaian]");
            if (userHistories.size() > 0) {
                locationText.setText(userHistories.get(0).getDomisili());
            }else{
                locationText.setText("Unknown");
            }
            iIndek = 0;
            headerLayout.setBackgroundResource(R.color.phd_no_assesment);
        }


        // Each index from 0 to 5 has one colour string. Every branch above ends on one of these
        // values, so color is set before it is used.
        if(iIndek==0){
            color = "#80000000";
        }
        if(iIndek==1){
            color = "#BF2196F3";
        }
        if(iIndek==2){
            color = "#BFFF9800";
        }
        if(iIndek==3){
            color = "#BF4CAF50";
        }
        if(iIndek==4){
            color = "#BFFFEB3B";
        }
        if(iIndek==5){
            color = "#BFF44336";
        }

        Log.i("PHD",ViewUtils.newBuilder("color: ").append(color).append(" indek:").append(String.valueOf(iIndek)).toString());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            String bg = "#80000000";
            String actionBarColor = color;
            // Fallback kept in case no colour was chosen, so parseColor never gets null or an
            // empty string.
            if(actionBarColor == null || actionBarColor.isEmpty()) {
                actionBarColor = bg;
            }
            // Color.parseColor reads the string as #AARRGGBB, so the leading byte sets the bar's
            // transparency.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
            actionBar.setTitle(header);
        }

        // get(0) on an empty result throws, and the catch lets onCreate continue without a
        // privilege row.
        try {
            phdUserPrevillage previllage = SugarRecord.find(phdUserPrevillage.class, " nrp = ? ", username).get(0);
        } catch (Exception e) {

        }

        // Tile visibility is fixed here, whatever the privilege lookup returned.
        selfAssesmentLayout.setVisibility(View.VISIBLE);
        penugasanLayout.setVisibility(View.GONE);
        statistikLayout.setVisibility(View.VISIBLE);

        // The call runs asynchronously with the stored token, default "", and the reply goes to a
        // HostFragment built on this activity.
        ApiContainer.createAuthService().getPrevillagePhd(preferences.getString("token", ""))
                .enqueue(new HostFragment(PHDMenuPrintoutOnly.this));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
