/*
 * Shows one subcontractor employee's FTW status, fetched by the nrp passed in the intent. The
 * status panel is coloured by ApiContainer.statusColor. On back the screen either launches another
 * module, returns a result, or just finishes. The choice depends on the district from the
 * response, or the stored district as a fallback, on the stored from_ftw flag, and on the header
 * extra.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.ModuleLauncher;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubconPrintout extends AppCompatActivity {
    public TextView txttanggal, txtshift, txtnrp, txtnama, txtpit, txtfleet, txtunit, txtstatus, txtObat, txtmasalah, txtjamfatigue;
    public SessionChecker getToken;
    public SecurePreferences pref;
    /**
     * district starts as an empty string and is overwritten only by a response. If back is pressed
     * before any response, it takes the MTBU-or-empty branch.
     */
    public String header,nrp,activity, district = "";
    public int rqst_code;

    public RelativeLayout failled_connect;
    public RelativeLayout prgs_master;
    public RelativeLayout rl_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ftwsubcon_printout);
        // The token and the from_ftw and district fallbacks are read from this secure store.
        pref = new SecurePreferences(FTWSubconPrintout.this);
        setupActionBar();
        header = getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        activity = getIntent().getStringExtra("activity");
        rqst_code = getIntent().getIntExtra("rqst_code", 0);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        txttanggal = findViewById(R.id.txttanggal);
        txtshift = findViewById(R.id.txtshift);
        txtnrp = findViewById(R.id.txtnrp);
        txtnama = findViewById(R.id.txtnama);
        txtpit = findViewById(R.id.txtpit);
        txtfleet = findViewById(R.id.txtfleet);
        txtunit = findViewById(R.id.txtunit);
        txtstatus = findViewById(R.id.txtstatus);
        txtjamfatigue = findViewById(R.id.txtjamfatigue);
        txtObat = findViewById(R.id.txtObat);
        txtmasalah = findViewById(R.id.txtmasalah);
        rl_status= findViewById(R.id.rl_status);

        // Queued last, once every text view is bound, because the callback writes into them.
        getDetail();

    }

    /**
     * Fetches the status record for nrp with the stored token. Only a network failure shows the
     * retry view; a non-success HTTP status leaves the screen unchanged.
     */
    public void getDetail() {
        Call<ClsFTWSubconListStatusFTW> call = ApiContainer.createAuthService().
                getFtwSubcontStatusByNrp(pref.getString("token"),nrp);
        call.enqueue(new Callback<ClsFTWSubconListStatusFTW>() {
            @Override
            public void onResponse(Call<ClsFTWSubconListStatusFTW> call, Response<ClsFTWSubconListStatusFTW> response) {
                if(response.isSuccessful()){
                    ClsFTWSubconListStatusFTW lstJD = response.body();
                    // A null field is shown as blank text and does not stop the remaining
                    // fields or the district from being filled in.
                    try

                    {
                        // If getDistrict returns null, onBackPressed later falls back to the
                        // stored district.
                        district = lstJD.getDistrict();
                        txttanggal.setText(textOf(lstJD.getTanggal()));
                        txtshift.setText(textOf(lstJD.getShift()));
                        txtnrp.setText(textOf(lstJD.getNrp()));
                        txtnama.setText(textOf(lstJD.getNama()));
                        txtpit.setText(textOf(lstJD.getPit()));
                        txtfleet.setText(textOf(lstJD.getFleet()));
                        txtunit.setText(textOf(lstJD.getUnit()));

                        // Colouring is skipped for a null, "-" or empty status, so
                        // Color.parseColor is never handed a colour for those. Of the codes
                        // statusColor can return, two get a matching text colour for contrast; any
                        // other code keeps the layout's text colour.
                        if(response.body().getStatus_fatigue() != null && !response.body().getStatus_fatigue().equals("-") && !response.body().getStatus_fatigue().equals("")){
                            rl_status.setBackgroundColor(Color.parseColor(ApiContainer.statusColor(response.body().getStatus_fatigue())));
                            if(ApiContainer.statusColor(response.body().getStatus_fatigue()).equals("#F44336")){
                                txtstatus.setTextColor(Color.parseColor("#fcfffe"));
                            }else if(ApiContainer.statusColor(response.body().getStatus_fatigue()).equals("#FFEB3B")){
                                txtstatus.setTextColor(Color.parseColor("#332f2e"));
                            }
                        }

                        txtstatus.setText(textOf(lstJD.getStatus_fatigue()));
                        txtjamfatigue.setText(textOf(lstJD.getJam_fatigue()));
                        txtmasalah.setText(textOf(lstJD.getIs_punya_masalah()));
                        txtObat.setText(textOf(lstJD.getIs_minum_obat()));

                    }catch (Exception e) {

                    }
                }

            }
            @Override
            public void onFailure(Call<ClsFTWSubconListStatusFTW> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Picks where back leads. In an example with district MTBU and from_ftw false, it takes the
     * outer else, and the screen returns RESULT_OK with KPC=false.
     */
    @Override
    public void onBackPressed() {

        if(district == null) {
            district = pref.getString("district");
        }

        // Any district other than MTBU or empty goes through the module-launch branch when the
        // from_ftw flag is set.
        if(!district.equals("MTBU") && !district.equals("")) {
            if (pref.getBoolean("from_ftw") == true) {

                // A district containing KPC opens the syvoro input form. Any other district opens
                // daily health monitoring for this employee.
                if(district.contains("KPC")) {
                    new ModuleLauncher(this, "module:syvoro#com.calnovik.syvoro.activity.FormInputTorriTiaActivity#header~SyvoRo");
                    finish();
                }else {
                    // The launch string joins key~value pairs with #. The nrp and nama values are
                    // read from the text views that getDetail filled, so they are empty if no
                    // response arrived.
                    StringBuilder builder = ViewUtils.newBuilder("module:attendance_recording#com.calnovik.attendance_recording.activity.MonitoringKesehatan#header~Monitoring Kesehatan Harian#nrp~");
                    ViewUtils.appendTextValue(txtnrp, builder, "#nama~");
                    String extras = builder.append(txtnama.getText().toString()).
                            append("#location~#presence~IN#lokasi~").toString();
                    new ModuleLauncher(this, extras);
                    finish();
                }
            } else {

                // Without from_ftw, the caller is told through the KPC=false result and no module
                // is opened.
                Intent data = new Intent();
                data.putExtra("KPC", false);

                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // The header comparison ignores case. Either condition closes the screen without
            // setting a result.
            if (pref.getBoolean("from_ftw") == true || header.toLowerCase().equals("printout")) {
                finish();
            } else {

                Intent data = new Intent();
                data.putExtra("KPC", false);

                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home is routed through onBackPressed, so it takes the same district and
                // from_ftw branches as the back key.
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null value becomes an empty string, so setText never shows the word null.
     */
    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is fixed here, so setupActionBar can run before the header extra is read.
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "FTW Subcont");
        }
    }

}
