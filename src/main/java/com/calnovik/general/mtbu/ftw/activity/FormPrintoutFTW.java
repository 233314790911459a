/*
 * Shows the current worker's FTW report and photo. onCreate binds the views and decides whether
 * the report button is visible. It then starts two Retrofit requests in parallel, getDetail and
 * getFotoFTW, both sending the token and nrp from SecurePreferences; getDetail chains a third
 * request, getFatigueOperator, only after every report field has been set. The district that
 * getDetail stores drives onBackPressed, which either finishes plainly, returns a false KPC flag
 * to the caller, or launches another module with request code 105. onActivityResult forwards that
 * module's result.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_menu_home;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.RequestCreator;
import app.SessionChecker;
import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.ModuleLauncher;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormPrintoutFTW extends AppCompatActivity {

    public TextView txtstatus, txttanggal, txtshift, txtnrp, txtnama, txtpit, txtfleet, txtunit;
    public TextView txtSarana, txtchangeshift, txtplpdty, txtunitfpi, txtmat, txtpdty, txtfpi, txtjamfatigue;
    public TextView txtinabsen, txtoutabsen, txtjkp, txttglfpi;
    public ImageView imgBefore;
    public RelativeLayout failled_connect, prgs_master, rl_status;

    public LinearLayout keteranganfatigue,lnr_statusoperator;

    public TextView txtketeranganfatigue,txtstatusoperator;

    /**
     * Full image URL set by getFotoFTW and opened by the photo click handler; it stays empty until
     * the photo response succeeds.
     */
    public String linkfoto;

    public Button btn_add;

    /**
     * Chooses the back-navigation branch in onBackPressed; it stays empty until getDetail reaches
     * its district step, so a back press before then takes the second branch.
     */
    public String district = "";

    public SessionChecker getToken;

    public SecurePreferences pref;

    /**
     * Taken from the launching intent; onBackPressed compares header case-insensitively with
     * "printout" to choose between a plain finish and returning a result.
     */
    public String header, activity;

    public int rqst_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_printout_ftw);

        // Secure preferences supply the token and nrp sent with the requests, and the fallback
        // district.
        this.pref = new SecurePreferences(this);

        setupActionBar();

        linkfoto = "";

        header = getIntent().getStringExtra("header");
        activity = getIntent().getStringExtra("activity");
        rqst_code = getIntent().getIntExtra("rqst_code", 0);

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
        txtunitfpi = this.findViewById(R.id.txtunitfpi);
        txtmat = this.findViewById(R.id.txtmat);
        txtpdty = this.findViewById(R.id.txtpdty);
        txtfpi = this.findViewById(R.id.txtfpi);
        txtinabsen = this.findViewById(R.id.txtinabsen);
        txtoutabsen = this.findViewById(R.id.txtoutabsen);
        txtjkp = this.findViewById(R.id.txtjkp);

        txttglfpi = this.findViewById(R.id.txttglfpi);

        imgBefore = this.findViewById(R.id.imgBefore);

        btn_add = this.findViewById(R.id.btn_add);

        btn_add.setVisibility(View.GONE);
        // the report button is only shown when the user has the operator report menu
        List<tbl_menu_home> mih = new com.orm.query.Select<>(tbl_menu_home.class).list();
        // Scans the locally stored menu rows and stops at the first name containing the text; an
        // empty table leaves the button hidden.
        for (tbl_menu_home m : mih) {
            if (m.getAppl_name().contains("Raport Operator")) {
                btn_add.setVisibility(View.VISIBLE);
                break;
            }

        }
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the launch in onBackPressed, this call passes no request code.
                    new ModuleLauncher(FormPrintoutFTW.this, "module:rapor_operator#com.calnovik.rapor_operator.activity.RaporOperatorIPO#header~Rapor Operator");
                } catch (Exception ex) {

                }
            }
        });

        rl_status = this.findViewById(R.id.rl_status);

        keteranganfatigue = this.findViewById(R.id.keteranganfatigue);
        txtketeranganfatigue = this.findViewById(R.id.txtketeranganfatigue);

        lnr_statusoperator = this.findViewById(R.id.lnr_statusoperator);
        txtstatusoperator = this.findViewById(R.id.txtstatusoperator);

        // Hidden until getDetail sees an operator status other than "-".
        lnr_statusoperator.setVisibility(View.GONE);

        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                try {
                    // linkfoto is read at click time, so the viewer gets whatever getFotoFTW last
                    // set, or an empty string before the photo response arrives.
                    i.putExtra("urls", linkfoto);
                    startActivity(i);
                } catch (Exception ex) {

                }
            }
        });

        // The detail and photo requests run in parallel and their responses can arrive in either
        // order.
        getDetail();
        getFotoFTW();
    }

    private void getDetail(){


        Call<ClsReportResultFTW> me5 = ApiContainer.createAuthService().GetDataFTWByNRP2(this.pref.getString("token"), this.pref.getString("nrp"));
        Log.d("", "*** . " + this.pref.getString("nrp"));

        me5.enqueue(new Callback<ClsReportResultFTW>() {

            @Override
            public void onResponse(Call<ClsReportResultFTW> call, Response<ClsReportResultFTW> response) {
                if(response.isSuccessful()) {

                    ClsReportResultFTW p = response.body();

                    // Fields are filled top to bottom. An exception part way, for example from a
                    // null body or a null getter, leaves the earlier views filled and skips
                    // district and operator status. It then returns before getFatigueOperator is
                    // called, so district stays empty.
                    try {

                        txttanggal.setText(p.getTanggal().toString());
                        txtshift.setText(p.getShift().toString());
                        txtnrp.setText(p.getNrp().toString());
                        txtnama.setText(p.getNama().toString());
                        txtpit.setText(p.getPit().toString());
                        txtfleet.setText(p.getFleet().toString());
                        txtunit.setText(p.getUnit().toString());

                        // Background color is applied only for a real status, not "-" or empty.
                        // Only when statusColor returns that one color is the status text
                        // recolored too; other statuses keep the layout's text color.
                        if(!response.body().getStatus_fatigue().equals("-")&&!response.body().getStatus_fatigue().equals("")){
                            rl_status.setBackgroundColor(Color.parseColor(ApiContainer.statusColor(response.body().getStatus_fatigue())));
                            if(ApiContainer.statusColor(response.body().getStatus_fatigue()).equals("#F44336")){
                                txtstatus.setTextColor(Color.parseColor("#fcfffe"));
                            }
                        }

                        txtstatus.setText(p.getStatus_fatigue().toString());
                        txtjamfatigue.setText(p.getJam_fatigue().toString());

                        txtSarana.setText(p.getSarana().toString());
                        txtchangeshift.setText(p.getChangeshift().toString());
                        txtplpdty.setText(p.getPlanpdty().toString());

                        txtunitfpi.setText(p.getUnitfpi().toString());
                        txtmat.setText(p.getMaterial().toString());
                        txtpdty.setText(p.getPdty().toString());
                        txtfpi.setText(p.getFpi().toString());

                        txtinabsen.setText(p.getInabs().toString());
                        txtoutabsen.setText(p.getOutabs().toString());
                        txtjkp.setText(p.getJkp().toString());

                        txttglfpi.setText("Informasi Hari Sebelumnya " + p.getSyncdate().toString());

                        // The report's district takes precedence; the stored district is used only
                        // when the response has none.
                        if (p.getDistrict() != null) {
                            district = p.getDistrict();
                        } else {
                            district = pref.getString("district");
                        }

                        // Example: status_operator "-" keeps the row hidden, and "Aktif" would
                        // show it with that text.
                        if (!p.getStatus_operator().equals("-")) {
                            lnr_statusoperator.setVisibility(View.VISIBLE);
                            txtstatusoperator.setText(p.getStatus_operator());
                        }

                    } catch (Exception ex) {
                        ex.toString();
                        return;
                    }

                    // Reached only when every field above was set without error.
                    try{
                        getFatigueOperator();
                    }catch (Exception ex){
                    }

                }
            }
            @Override
            public void onFailure(Call<ClsReportResultFTW> call, Throwable t) {
                // Only a transport failure shows the error view; an unsuccessful HTTP response
                // leaves the screen unchanged.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });

    }

    private void getFatigueOperator(){


        // Only the token is sent; a non-null body reveals the fatigue note row with its
        // status_fatigue text, and failures are ignored.
        Call<ClsReportResultFTW> me5 = ApiContainer.createAuthService().GetFatigueOperator(this.pref.getString("token"));

        me5.enqueue(new Callback<ClsReportResultFTW>() {

            @Override
            public void onResponse(Call<ClsReportResultFTW> call, Response<ClsReportResultFTW> response) {
                if(response.isSuccessful()) {

                    ClsReportResultFTW p = response.body();

                    try {

                        if(p!=null) {

                            keteranganfatigue.setVisibility(View.VISIBLE);
                            txtketeranganfatigue.setText(p.getStatus_fatigue());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            }
            @Override
            public void onFailure(Call<ClsReportResultFTW> call, Throwable t) {

            }
        });

    }

    private void getFotoFTW(){

        Call<ClsFTWFoto> p = ApiContainer.createAuthService().getFtwFoto(this.pref.getString("token"),this.pref.getString("nrp"));

        p.enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                if (response.isSuccessful()) {

                    ClsFTWFoto c = response.body();
                    try {
                        // The same URL is kept for the full-size viewer and loaded into imgBefore.
                        // Picasso shows the placeholder while loading and the error drawable if
                        // loading fails.
                        linkfoto = ServerConfig.fileBaseUrl + "ImageSAP/" + c.getFoto();
                        RequestCreator request = com.squareup.picasso.Picasso.with(FormPrintoutFTW.this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + c.getFoto());
                        request.placeholder(R.drawable.temp_progress);
                        request.error(R.drawable.temp_ic_error);
                        request.into(imgBefore, null);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }

            }

            @Override
            public void onFailure(Call<ClsFTWFoto> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 matches the request code onBackPressed uses for the KPC module. Its boolean KPC
        // extra, defaulting to false, is passed on to this activity's caller before finishing.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();

                returnIntent.putExtra("KPC", data.getBooleanExtra("KPC", false));

                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (district == null) {
            district = pref.getString("district");
        }

        // Example: district "KPC", from_ftw false and header "Home" launches the module. District
        // "MTBU" and header "Printout" lowercases to "printout" and just finishes. The same
        // happens when district is empty.
        if (!district.equals("MTBU") && !district.equals("")) {
            // from_ftw set, or a "printout" header in any case, leads to a plain finish with no
            // result set.
            if (!pref.getBoolean("from_ftw") && !header.toLowerCase().equals("printout")) {
                if(district.contains("KPC") ){
                    // The activity stays open here and finishes in onActivityResult once the
                    // module returns RESULT_OK.
                    new ModuleLauncher(FormPrintoutFTW.this, "module:syvoro#com.calnovik.syvoro.activity.FormInputTorriTiaActivity#header~SyvoRo#activity~KPC", 105);
                }
                else{
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("KPC", false);

                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            } else {
                finish();
            }
        } else {
            // For MTBU or an empty district, the same test either returns KPC false or finishes
            // plainly, without launching any module.
            if (!pref.getBoolean("from_ftw") && !header.toLowerCase().equals("printout")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("KPC", false);

                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                finish();
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow goes through the same back logic, so it produces the same result as the
            // back key; super still runs afterward.
            case android.R.id.home: {
                onBackPressed();
            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // The title is fixed, and the header extra is not used for it.
            ab.setTitle("FTW Online");
        }
    }

}
