/*
 * Shows a daily health-assessment menu for the user named by the stored username. It reads that
 * user's local records, shows the latest result in a header colored by category, and wires each
 * tile to another screen. onCreate binds the views, attaches the click handlers, calls
 * refreshStatus to fill userInfo and the header, and then starts a privilege request whose reply
 * goes to MenuLoadCallback. The live activity is kept in a static field and cleared on destroy.
 * The handlers read userInfo and the header text that refreshStatus leaves behind.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.mtbuphdLastResult;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.ModuleLauncher;
import app.phd.callback.MenuLoadCallback;
import app.phd.callback.MenuOkListener;
import app.phd.callback.SupervisionOkListener;
import app.util.ApiContainer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PHDMenu extends AppCompatActivity {
    public RelativeLayout selfAssesmentLayout;
    public RelativeLayout listTidakBolehBekerjaLayout;
    public RelativeLayout listTidakBolehBekerjaSubcontLayout;
    public RelativeLayout dashboardReviewLayout;
    public RelativeLayout dashboardReviewSubcontLayout;
    public RelativeLayout penugasanLayout;
    public RelativeLayout statistikLayout;
    public RelativeLayout statistikPlusLayout;
    public RelativeLayout assesmentSubcontLayout;
    public RelativeLayout followupLayout;
    public RelativeLayout selfAssesmentBerangkatLayout;
    public SharedPreferences prefs;
    public TextView predikatText;
    public TextView scoreText;
    public TextView dateText;
    public TextView locationText;
    public LinearLayout headerLayout;
    public RelativeLayout printoutLayout;

    /**
     * Forwarded as the "company" extra to both self-assessment entries.
     */
    public String company;

    /**
     * Filled by refreshStatus; when no row matches nrp it is a fresh phdUserInfo, so click
     * handlers can still call its getters.
     */
    public phdUserInfo userInfo;
    public String headerTitle;

    /**
     * Points at the running menu from onCreate until onDestroy, which clears it only if it still
     * points at this activity.
     */
    public static PHDMenu instance;
    public TextView identityText;
    /**
     * Username from preferences, uppercased with spaces removed, used as the key for the
     * phdUserInfo and phdUserPrevillage lookups.
     */
    public String nrp;
    /**
     * ARGB string chosen from colorIndek in refreshStatus and applied to the action bar.
     */
    public String colorHex;

    /**
     * Rebuilds the header and the action bar from local tables. It takes the user row, then
     * today's result, then the newest history row, then a placeholder, in that order. It maps the
     * predicate or location to colorIndek and a color.
     */
    public void refreshStatus(){

        // yesterday's date; not used further
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);

        // The first matching row wins if several rows share the same nrp.
        List<phdUserInfo> phdUserInfoList = SugarRecord.find(phdUserInfo.class, "nrp = ?", nrp);
        if(phdUserInfoList != null && !phdUserInfoList.isEmpty()){
            userInfo = phdUserInfoList.get(0);
        } else {
            userInfo = new phdUserInfo();
        }
        identityText.setText(userInfo.getName()+"("+userInfo.getNrp()+")");
        // No where clause, so this is the single newest phdUserHistory row by transdate across the
        // whole table, limited by the "1".
        List<phdUserHistory> historyPhd = SugarRecord.find(phdUserHistory.class, null,null,null,"transdate desc","1");

        String predikat = "";
        String location = "Unknown";
        String score = "";
        String dateCommit = "";
        int colorIndek = 0;
        // Only when isIsi is true is a result shown. Otherwise the header falls to the
        // no-assessment branch and colorIndek stays 0.
        if(userInfo.isIsi()){

            // Today's stored result is keyed by the date formatted as yyyyMMdd, so a row from
            // yesterday doesn't match here.
            List<mtbuphdLastResult> result = SugarRecord.find(mtbuphdLastResult.class,"transdate=?", ApiContainer.formatDate(new Date(),"yyyyMMdd"));
            if(result.size()>0){
                predikat    = result.get(0).getPredikat();
                location    = result.get(0).getDomisili();
                score       = String.valueOf(result.get(0).getScore());
                dateCommit  = result.get(0).getInserted_date();

            } else if (historyPhd.size() > 0) {
                // No result for today, so the newest history row supplies the values and its
                // trans_date is used as the shown date.
                predikat    = historyPhd.get(0).getPredikat();
                location    = historyPhd.get(0).getDomisili();
                score       = String.valueOf(historyPhd.get(0).getScore());
                dateCommit  = historyPhd.get(0).getTrans_date();
            }  else {
                // With neither source, location stays "Unknown", which matches none of the checks
                // below, so the header gets phd_no_assesment and index 0.
                predikat        = "Belum Assesment Harian";
                score           = "0";
                dateCommit      = "";
            }
            dateText.setText(dateCommit);
            predikatText.setText("["+predikat+"]");
            locationText.setText(location);
            scoreText.setText(score);



            // Predicates are checked before locations, so a "Tidak Boleh Bekerja" user in the mess
            // still gets the stop color. "Non Mess" must be tested before "Mess", since
            // contains("Mess") is also true for "Non Mess". "MESS LUAR" is matched whole and
            // ignoring case, while the contains checks are case-sensitive.
            if(predikat.equalsIgnoreCase("Tidak Boleh Bekerja")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_stop);
                colorIndek = 5;
            }  else if(predikat.equalsIgnoreCase("Dalam Pengawasan")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_dp);
                colorIndek = 4;
            } else if(location.equalsIgnoreCase("MESS LUAR")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                colorIndek = 2;
            } else if(location.contains("Non Mess")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                colorIndek = 3;
            } else if (location.contains("Mess")) {
                headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                colorIndek = 1;
            } else {
                headerLayout.setBackgroundResource(R.color.phd_no_assesment);
            }


        } else {
            // Score and date text are left as they were, and colorIndek stays 0, so the bar
            // becomes "#80000000".
            predikatText.setText("["+"Belum Melakukan penilaian"+"]");

            if(historyPhd.size()>0){
                location = historyPhd.get(0).getDomisili();
            }

            locationText.setText(location);
            headerLayout.setBackgroundResource(R.color.phd_no_assesment);
        }

        // Index to ARGB: 0 default, 1 mess, 2 outside mess, 3 family, 4 under supervision, 5 stop.
        // Example: a predicate of "Dalam Pengawasan" sets index 4, giving "#BFFFEB3B".
        if(colorIndek == 0) {     colorHex = "#80000000";} //DEFAULT
        if(colorIndek == 1){ colorHex = "#BF2196F3";  } // mess
        if(colorIndek == 2){colorHex = "#BFFF9800";} // luar mess
        if(colorIndek == 3) {colorHex = "#BF4CAF50";  } //keluarga
        if(colorIndek == 4) {colorHex = "#BFFFEB3B";} //dalam pengawasan
        if(colorIndek == 5) { colorHex = "#BFF44336";} //stop


        Log.i("PHD", "color: "+colorHex+" indek:"+String.valueOf(colorIndek));
        final ActionBar ab = getSupportActionBar();

        if (ab != null) {

            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            String color = colorHex;
            // Color.parseColor throws on an empty or malformed string, so an empty or null value
            // falls back to the default.
            if(color == null || color.isEmpty()){
                color = "#80000000";
            }
            ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));


            // Title comes from the "header" extra read in onCreate; it is null if the caller sent
            // none.
            ab.setTitle(headerTitle);
        }

    }

    /**
     * The order matters here. Views are bound before refreshStatus writes to them, and
     * refreshStatus runs before the activity can take clicks, so userInfo is set before any
     * handler reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_menu_mtbu);
        headerTitle = getIntent().getStringExtra("header");

        prefs = getApplicationContext().getSharedPreferences("opage",  Context.MODE_PRIVATE);
        // An absent username gives an empty nrp, which matches no user, so userInfo becomes an
        // empty phdUserInfo.
        nrp = prefs.getString("username", "").toUpperCase().replace(" ","");

        headerLayout        = findViewById(R.id.lnr_header);
        identityText        = findViewById(R.id.tv_identitas);
        predikatText        = findViewById(R.id.tv_predikat);
        scoreText           = findViewById(R.id.tv_score);
        dateText            = findViewById(R.id.tv_tanggal);
        locationText        = findViewById(R.id.info_lokasi);
        selfAssesmentLayout = findViewById(R.id.rlt_self_assesment);
        selfAssesmentBerangkatLayout = findViewById(R.id.rlt_self_assesment_berangkat);
        penugasanLayout     = findViewById(R.id.rlt_penugasan);
        // Hidden here and hidden again after refreshStatus, so the tile's listener stays attached
        // but can't be reached while it is gone.
        penugasanLayout.setVisibility(View.GONE);
        statistikLayout     = findViewById(R.id.rlt_statistik);
        statistikPlusLayout = findViewById(R.id.rlt_statistik_plus);
        assesmentSubcontLayout = findViewById(R.id.rlt_assesment_subcont);
        listTidakBolehBekerjaLayout = findViewById(R.id.rlt_list_tidak_boleh_bekerja);
        listTidakBolehBekerjaSubcontLayout = findViewById(R.id.rlt_list_tidak_boleh_bekerja_subcont);
        dashboardReviewLayout   = findViewById(R.id.rlt_dashboard_review);
        dashboardReviewSubcontLayout   = findViewById(R.id.rlt_dashboard_review_subcont);
        printoutLayout = findViewById(R.id.rlt_printout_phd);
        followupLayout = findViewById(R.id.rlt_followup_phd_mtbu);

        // Registered before the privilege request is queued.
        instance = this;

        selfAssesmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Self-assessment opens only while isIsi is false. Otherwise the user gets the
                // info alert instead.
                if(!userInfo.isIsi()) {

                    Intent intent = new Intent(PHDMenu.this, PHDSelfAssesment.class);
                    intent.putExtra("header", "Self Assesment");
                    intent.putExtra("company", company);
                    intent.putExtra("nama", userInfo.getName() + "(" + userInfo.getNrp() + ")");
                    intent.putExtra("info_user", userInfo.getPos_title() + " - " + userInfo.getDistrik());
                    // The two self-assessment entries differ only in this extra, "onsite" here and
                    // "offsite" below.
                    intent.putExtra("status", "onsite");

                    startActivity(intent);
                } else {
                    ApiContainer.showAlertPlain(PHDMenu.this,"Info","Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya.",  com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        selfAssesmentBerangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as the onsite entry; both read userInfo as refreshStatus last left it.
                if(!userInfo.isIsi()) {

                    Intent intent = new Intent(PHDMenu.this, PHDSelfAssesment.class);
                    intent.putExtra("header", "Self Assesment");
                    intent.putExtra("company", company);
                    intent.putExtra("nama", userInfo.getName() + "(" + userInfo.getNrp() + ")");
                    intent.putExtra("info_user", userInfo.getPos_title() + " - " + userInfo.getDistrik());
                    intent.putExtra("status", "offsite");
                    startActivity(intent);
                } else {
                    ApiContainer.showAlertPlain(PHDMenu.this,"Info","Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya.",  com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        penugasanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this, PHDPenugasan.class);
                intent.putExtra("header", "Penugasan");
                startActivity(intent);

            }
        });

        // Opens the results screen; it and the plus variant share the same header text.
        statistikLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this, PHDAssesmentResult.class);
                intent.putExtra("header", "Hasil pengisian");
                startActivity(intent);

            }
        });

        statistikPlusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this, PHDPlusAssesmentResult.class);
                intent.putExtra("header", "Hasil pengisian");
                startActivity(intent);
            }
        });

        assesmentSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PHDMenu.this, PHDAssesmentResultSubcont.class);
                intent.putExtra("header", "Lihat hasil Assesment Subcont");
                startActivity(intent);

            }
        });

        // The list screens and the dashboards get only a header extra and no user data.
        listTidakBolehBekerjaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this, PHDListTidakBolehBekerja.class);
                intent.putExtra("header", "List Tidak Boleh Bekerja");
                startActivity(intent);
            }
        });

        listTidakBolehBekerjaSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this, PHDListTidakBolehBekerjaSubcont.class);
                intent.putExtra("header", "List Tidak Boleh Bekerja Subcont");
                startActivity(intent);
            }
        });

        dashboardReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PHDMenu.this, PHDDashboardReview.class);
                intent.putExtra("header", "Dashboard Daily Review");
                startActivity(intent);
            }
        });

        dashboardReviewSubcontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PHDMenu.this, PHDDashboardReviewSubcont.class);
                intent.putExtra("header", "Dashboard Daily Review Subcont");
                startActivity(intent);
            }
        });

        // Builds a ModuleLauncher with this activity and a fully qualified activity class name.
        followupLayout.setOnClickListener(view -> {
            ModuleLauncher launcher = new ModuleLauncher(this, "com.calnovik.melvarix.activity.MTBUPHDFollowup");
        });


        printoutLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Decides from the shown predicate text, lowercased, not from stored data. "tidak"
                // is tested first because "[tidak boleh bekerja]" also contains "boleh". "[belum
                // assesment harian]" and "[belum melakukan penilaian]" contain none of the three
                // words, so they reach the final else.
                if(predikatText.getText().toString().toLowerCase().contains("tidak") ){
                    showDialogIfo("Maaf. Anda memiliki resiko tinggi dan tidak diperbolehkan untuk bekerja hari ini.\n\n"
                            + dateText.getText().toString() + "\n\n"
                            + userInfo.getNrp() + " - " + userInfo.getName() + "\nEXAMPLE MINING CO.");

                } else if(predikatText.getText().toString().toLowerCase().contains("pengawasan") ){
                    // The message joins the shown date, then nrp and name, each block split by
                    // blank lines.
                    String message = "Terima kasih. Anda memiliki resiko sedang dan diperbolehkan untuk bekerja hari ini di bawah pengawasan dokter.\n\n"
                            + dateText.getText().toString() + "\n\n"
                            + userInfo.getNrp() + " - " + userInfo.getName() + "\nEXAMPLE MINING CO.";
                    LovelyStandardDialog dialog = new LovelyStandardDialog(PHDMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.yellow);
                    // The dialog can't be dismissed by back or an outside tap; only the Ok button
                    // closes it.
                    dialog.setCancelable(false);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Hasil Assessment");
                    dialog.setMessage(message);
                    // What happens after Ok is up to SupervisionOkListener, which gets this
                    // activity.
                    dialog.setPositiveButton("Ok", new SupervisionOkListener(PHDMenu.this));
                    dialog.show();

                } else if(predikatText.getText().toString().toLowerCase().contains("boleh") ){
                    String message = "Terima kasih. Anda memiliki resiko rendah dan diperbolehkan untuk bekerja hari ini\n\n"
                            + dateText.getText().toString() + "\n\n"
                            + userInfo.getNrp() + " - " + userInfo.getName() + "\nEXAMPLE MINING CO.";
                    LovelyStandardDialog dialog = new LovelyStandardDialog(PHDMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.approved);
                    dialog.setCancelable(false);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                    dialog.setTitle("Hasil Assessment");
                    dialog.setMessage(message);
                    // The low-risk path hands Ok to MenuOkListener instead, with the approved top
                    // color.
                    dialog.setPositiveButton("Ok", new MenuOkListener(PHDMenu.this));
                    dialog.show();
                }else {
                    showDialogIfo("Maaf. Anda belum mengisi PHD hari ini. Silakan mengisi PHD terlebih dahulu");
                }


            }
        });
        // Runs after every listener is attached, so userInfo is set before onCreate returns and
        // before any click can run.
        refreshStatus();
        try {

            // get(0) throws on an empty list when no privilege row exists for nrp; the catch lets
            // onCreate go on.
            phdUserPrevillage previllage = SugarRecord.find(phdUserPrevillage.class, " nrp = ? ", nrp).get(0);

        }catch (Exception e){
            // a missing privilege record is ignored
        }
        // Sets tile visibility to a fixed state here, whatever the privilege lookup found.
        selfAssesmentLayout.setVisibility(View.VISIBLE);
        penugasanLayout.setVisibility(View.GONE);
        statistikLayout.setVisibility(View.VISIBLE);

        // Asynchronous: the token comes from the same "opage" preferences, and the reply is
        // handled by MenuLoadCallback with this activity, after onCreate has returned.
        ApiContainer.getApi().getPrevillagePhd(prefs.getString("token", "")).enqueue(new MenuLoadCallback(PHDMenu.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in refreshStatus closes this screen; the item is still passed
            // on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Checks the reference first, so a menu created before an older one is destroyed keeps its
        // own static entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows a non-cancelable dialog with the rejected top color, used for the high-risk and
     * not-yet-filled printout cases. Its Ok button does nothing beyond letting the dialog close.
     */
    public void showDialogIfo(String contentDialog){

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Hasil Assessment");
        dialog.setMessage(contentDialog);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the dialog only closes
            }
        });
        dialog.show();

    }
}
