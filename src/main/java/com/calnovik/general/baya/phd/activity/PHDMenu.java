/*
 * Menu screen for the logged-in user, showing name and id, the latest assessment predicate,
 * location and score, with header and action-bar colours chosen from them. onCreate reads the
 * uppercased username from preferences, binds the views and wires three tiles that open the
 * self-assessment, Penugasan and result screens. refreshMenu then finds the user row by nrp. It
 * takes the predicate from today's phdLastResult row, otherwise from the newest phdUserHistory
 * row. A static currentInstance points at the live screen until it is destroyed.
 */
package com.calnovik.general.baya.phd.activity;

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

import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PHDMenu extends AppCompatActivity {
    public SharedPreferences prefs;
    public TextView identityView, predikatView, locationView, scoreView;

    /**
     * color holds an ARGB string picked in refreshMenu from indek and parsed with
     * Color.parseColor. username is the uppercased key matched against the nrp column.
     */
    public String header,color,username;
    public LinearLayout headerLayout;
    public RelativeLayout selfAssessmentLayout,penugasanLayout,statistikLayout;

    public static PHDMenu currentInstance;

    /**
     * Set by refreshMenu. It keeps its previous value if a later lookup finds no row, and the
     * self-assessment tile reads it.
     */
    public phdUserInfo user;


    /**
     * Reloads the user and recomputes every header value from local tables. It needs the views
     * bound in onCreate and closes the screen if no user can be resolved.
     */
    public void refreshMenu(){
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        // Fallbacks shown when no result or history row exists: empty predicate, score "0",
        // location "Unknown", indek 0.
        String predikat = "",score = "0", domisili = "Unknown";
        int indek = 0;

        // find returns a list; when no row matches the username and no user is loaded yet,
        // the screen is closed.
        List<phdUserInfo> userIsis = SugarRecord.find(phdUserInfo.class,"nrp = ?",new String[]{username});
        if (userIsis != null && !userIsis.isEmpty()){
            user = userIsis.get(0);
        }
        if (user == null){
            finish();
            return;
        }

        identityView.setText(user.getName() + "(" + user.getNrp()+")");


        // Ordered by "transdate desc" with limit "1", so this holds at most the single newest
        // history row.
        List<phdUserHistory> histories = SugarRecord.find(phdUserHistory.class,null,null,null,"transdate desc","1");


        // For users where isIsi() is true, the source is chosen in order: today's phdLastResult
        // (matched on yyyyMMdd of now), then the newest history row, then the text "Belum
        // Assesment Harian".
        if(user.isIsi()){
            List<phdLastResult> lastReseults = SugarRecord.find(phdLastResult.class,"transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
            if(lastReseults.size() > 0){
                predikat = lastReseults.get(0).getPredikat();
                domisili = lastReseults.get(0).getDomisili();
                score = String.valueOf(lastReseults.get(0).getScore());
            }else{
                if (histories.size() > 0){
                    predikat = histories.get(0).getPredikat();
                    domisili = histories.get(0).getDomisili();
                    score = String.valueOf(histories.get(0).getScore());
                }else {
                    predikat = "Belum Assesment Harian";
                }
            }


            predikatView.setText("[" + predikat + "]");
            locationView.setText(domisili);
            scoreView.setText(score);

            // The predicate outranks the location. STOP gives indek 5 and Dalam Pengawasan gives 4
            // whatever the domisili. Otherwise MESS DALAM, MESS LUAR and NON MESS give 1, 2 and 3,
            // and anything else gives 0.
            if (predikat.equalsIgnoreCase("STOP")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_stop);
                indek = 5;
            }else if (predikat.equalsIgnoreCase("Dalam Pengawasan")){
                headerLayout.setBackgroundResource(R.color.phd_bg_result_dp);
                indek = 4;
            }else{
                if (domisili.equalsIgnoreCase("MESS LUAR")){
                    headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                    indek = 2;
                }else if (domisili.equalsIgnoreCase("MESS DALAM")){
                    headerLayout.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                    indek = 1;
                }else if (domisili.equalsIgnoreCase("NON MESS")){
                    headerLayout.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                    indek = 3;
                }else{
                    headerLayout.setBackgroundResource(R.color.phd_no_assesment);
                    indek = 0;
                }
            }

        }else{
            // In this branch indek stays 0 and the score view is not written. Only the location
            // may come from history.
            predikatView.setText("[Belum Melakukan penilaian]");
            if(histories.size() > 0){
                domisili = histories.get(0).getDomisili();
                locationView.setText(domisili);
            }else {
                locationView.setText("Unknown");
            }


            headerLayout.setBackgroundResource(R.color.phd_no_assesment);
        }

        // Maps indek 0–5 to a translucent colour. For example, predicate "STOP" gives indek 5 and
        // colour "#BFF44336", and Color.parseColor reads the first byte as alpha.
        if (indek == 0){
            color = "#80000000"; //default
        }

        if (indek == 1){
            color = "#BF2196F3"; //BIRU
        }

        if (indek == 2){
            color = "#BFFF9800"; //ORANGE
        }

        if (indek == 3){
            color = "#BF4CAF50"; //HIJAU
        }

        if (indek == 4){
            color = "#BFFFEB3B"; //KUNING
        }

        if (indek == 5){
            color = "#BFF44336"; //MERAH
        }

        Log.i("PHD", new StringBuilder("color: ").append(color).append(" indek:").append(String.valueOf(indek)).toString());

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Falls back to the default if color was never assigned, so parseColor is never given
            // null.
            if(color ==  null || color.isEmpty() ){
                color = "#80000000"; //default;
            }

            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
            actionBar.setTitle(header);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_menu);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        // Defaults to "" when no username is stored. It is uppercased before matching the nrp
        // column.
        username = prefs.getString("username","").toUpperCase();

        headerLayout = findViewById(R.id.lnr_header);
        identityView = findViewById(R.id.tv_identitas);
        predikatView = findViewById(R.id.tv_predikat);
        scoreView = findViewById(R.id.tv_score);
        locationView = findViewById(R.id.info_lokasi);

        selfAssessmentLayout = findViewById(R.id.rlt_self_assesment);
        penugasanLayout = findViewById(R.id.rlt_penugasan);
        statistikLayout = findViewById(R.id.rlt_statistik);

        // A static reference to the latest instance. It is cleared when this instance is destroyed.
        currentInstance = this;

        // Self-assessment opens only when user.isIsi() is false, passing the display name and
        // "position - district" as extras. Otherwise it shows an info alert.
        selfAssessmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user.isIsi()){
                    Intent intent = new Intent(PHDMenu.this,PHDSelfAssesment.class);
                    intent.putExtra("header","Self Assesment");
                    intent.putExtra("nama",user.getName() + "("+user.getNrp()+")");
                    intent.putExtra("info_user",user.getPos_title() + " - " + user.getDistrik());
                    PHDMenu.this.startActivity(intent);
                }else{
                    ApiContainer.showAlertPlain(PHDMenu.this, "Info",
                            "Anda sudah melakukan assesment hari ini, atau anda masih belum melakukan follow up assesment sebelumnya.",
                            com.calnovik.onepama.R.drawable.ic_info);
                }

            }
        });

        penugasanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PHDMenu.this,PHDPenugasan.class);
                intent.putExtra("header","Penugasan");
                PHDMenu.this.startActivity(intent);
            }
        });

        statistikLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the result list, whose title comes from the "header" extra.
                Intent intent = new Intent(PHDMenu.this,PHDAssesmentResult.class);
                intent.putExtra("header","Hasil pengisian");
                PHDMenu.this.startActivity(intent);
            }
        });


        // Runs after all views are bound, because refreshMenu writes to them and may call
        // finish().
        refreshMenu();

        try {
            // get(0) throws when no privilege row matches the username. The catch ignores that and
            // any other exception, so the screen still opens.
            phdUserPrevillage userPrevillage = SugarRecord.find(phdUserPrevillage.class," nrp = ? ",username).get(0);

        }catch (Exception e) {

        }

        // All three tiles are made visible regardless of the privilege lookup.
        selfAssessmentLayout.setVisibility(View.VISIBLE);
        penugasanLayout.setVisibility(View.VISIBLE);
        statistikLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cleared only when the stored reference is still this instance, so a newer screen stored
        // in the meantime is not dropped.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }
}
