/*
 * Shows one fatigue check record next to the worker's FTW report. The caller passes pid and nrp as
 * extras, and the token is read from the "opage" SharedPreferences file. onCreate starts two
 * independent Retrofit requests: getDetail fills the shift header from the fatigue check found by
 * pid, and getDetail2 fills the status and productivity views from the report found by nrp. Either
 * request failing at the transport level shows the connection error view.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormPrintoutFatigueCheck extends AppCompatActivity {

    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;

    public TextView txttanggal, txtshift, txtnrp, txtnama, txtpit, txtfleet, txtunit;
    public TextView txtSarana, txtchangeshift, txtplpdty, txtstatus, txtpdty, txtfpi, txtjamfatigue;

    public SessionChecker getToken;

    public String header, pid, nrp;

    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_printout_fatigue_check);


        // The token comes from a plain SharedPreferences file here, with an empty string as the
        // default.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        setupActionBar();

        header = getIntent().getStringExtra("header");
        // pid selects the fatigue check record and nrp the FTW report; both come from the caller
        // rather than preferences.
        pid = getIntent().getStringExtra("pid");
        nrp = getIntent().getStringExtra("nrp");

        no_data = this.findViewById(R.id.no_data);
        failled_connect = this.findViewById(R.id.failled_connect);
        prgs_master = this.findViewById(R.id.prgs_master);

        txttanggal = this.findViewById(R.id.txttanggal);
        txtshift = this.findViewById(R.id.txtshift);
        txtnrp = this.findViewById(R.id.txtnrp);
        txtnama = this.findViewById(R.id.txtnama);
        txtpit = this.findViewById(R.id.txtpit);
        txtfleet = this.findViewById(R.id.txtfleet);
        txtunit = this.findViewById(R.id.txtunit);

        txtstatus = this.findViewById(R.id.txtstatus);
        txtjamfatigue = this.findViewById(R.id.txtjamfatigue);

        txtSarana = this.findViewById(R.id.txtSarana);
        txtchangeshift = this.findViewById(R.id.txtchangeshift);
        txtplpdty = this.findViewById(R.id.txtplpdty);

        txtpdty = this.findViewById(R.id.txtpdty);
        txtfpi = this.findViewById(R.id.txtfpi);

        // Both requests are enqueued at once and fill separate groups of views, so either may
        // finish first and one can succeed while the other fails.
        getDetail();
        getDetail2();
    }

    private void getDetail() {
        Call<ClsFTWCheckFatigue> me5 = ApiContainer.createAuthService().GetDataFatigueCheckByNrp(this.pref.getString("token", ""), pid);

        me5.enqueue(new Callback<ClsFTWCheckFatigue>() {
            @Override
            public void onResponse(Call<ClsFTWCheckFatigue> call, Response<ClsFTWCheckFatigue> response) {
                if (response.isSuccessful()) {

                    ClsFTWCheckFatigue p = response.body();

                    // Exceptions while filling are swallowed, so views set before the failing
                    // getter keep their text.
                    try {

                        txttanggal.setText(p.getTanggal().toString());
                        txtshift.setText(p.getShift().toString());
                        // The nrp view is always blanked, and the name comes from oprnama.
                        txtnrp.setText("");
                        txtnama.setText(p.getOprnama().toString());
                        txtpit.setText(p.getPit().toString());
                        txtfleet.setText(p.getFleet().toString());
                        txtunit.setText(p.getUnit().toString());

                    } catch (Exception ex) {
                    }

                }
            }

            @Override
            public void onFailure(Call<ClsFTWCheckFatigue> call, Throwable t) {

                // This runs even if the other request already filled its views, so the error view
                // can appear over partial data.
                failled_connect.setVisibility(View.VISIBLE);

                prgs_master.setVisibility(View.GONE);

            }
        });
    }

    private void getDetail2() {

        Call<ClsReportResultFTW> me5 = ApiContainer.createAuthService().GetDataFTWByNRP2(this.pref.getString("token", ""), nrp);
        // This logs the stored nrp, while the request above uses the nrp extra from the intent.
        Log.d("", "*** . " + this.pref.getString("nrp", ""));

        me5.enqueue(new Callback<ClsReportResultFTW>() {

            @Override
            public void onResponse(Call<ClsReportResultFTW> call, Response<ClsReportResultFTW> response) {
                if (response.isSuccessful()) {

                    ClsReportResultFTW p = response.body();

                    // Only status and productivity fields come from this report; the header fields
                    // come from getDetail.
                    try {
                        txtstatus.setText(p.getStatus_fatigue().toString());
                        txtjamfatigue.setText(p.getJam_fatigue().toString());

                        txtSarana.setText(p.getSarana().toString());
                        txtchangeshift.setText(p.getChangeshift().toString());
                        txtplpdty.setText(p.getPlanpdty().toString());

                        txtpdty.setText(p.getPdty().toString());
                        txtfpi.setText(p.getFpi().toString());

                    } catch (Exception ex) {
                    }

                }
            }

            @Override
            public void onFailure(Call<ClsReportResultFTW> call, Throwable t) {

                failled_connect.setVisibility(View.VISIBLE);

                prgs_master.setVisibility(View.GONE);

            }
        });

    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);

            ab.setTitle(header);
        }
    }
}
