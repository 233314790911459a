/*
 * Shows the signed-in employee's profile next to the status of their Evvivia Covid declaration and
 * lets them submit it if no record exists yet. initObj reads shared preferences, binds views, runs
 * the session check and then enqueues getEmp and GetData back to back. getEmp fills the profile
 * labels from fixed positions in the profile list. GetData switches between the progress, content
 * and retry panels and shows either the signed record or the agree button. submitData posts the
 * values shown in the profile labels and reruns GetData on success, and onBackPressed reports the
 * outcome to the caller when the "activity" extra is 1.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormReviewEvviviaCovidMtbu extends AppCompatActivity {
    public TextView tv_nama,tv_nrp,tv_divisi,tv_distrik,tv_tanggal,tv_namattd,tv_digitally_signed;
    public Button btn_agree,btn_try_again;
    public LinearLayout lnr_master,lnr_failed_connect,lnr_prgs_master,lnr_point,lnr_button;
    /**
     * Profile values set by getEmp; nrp is taken from the stored username instead of the profile
     * list.
     */
    public String nama, divisi,distrik,nrp;
    /**
     * Launch mode from the "activity" intent extra, defaulting to 0; only the value 1 makes
     * onBackPressed return a result.
     */
    public int activity;
    public SharedPreferences pref;
    public SessionChecker getToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_evvivia_covid_mtbu);
        this.initObj();
    }

    private void initObj() {
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        activity = getIntent().getIntExtra("activity", 0);
        setupActionBar();
        lnr_prgs_master = findViewById(com.calnovik.onepama.general.R.id.lnr_prgs_master);
        lnr_master = findViewById(com.calnovik.onepama.general.R.id.lnr_master);
        lnr_failed_connect = findViewById(com.calnovik.onepama.general.R.id.lnr_failed_connect);
        lnr_point = findViewById(com.calnovik.onepama.general.R.id.lnr_point);
        lnr_button = findViewById(com.calnovik.onepama.general.R.id.lnr_button);
        btn_agree = findViewById(com.calnovik.onepama.general.R.id.btn_agree);
        btn_try_again = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);

        tv_nama = findViewById(com.calnovik.onepama.general.R.id.tv_nama);
        tv_nrp = findViewById(com.calnovik.onepama.general.R.id.tv_nrp);
        tv_divisi = findViewById(com.calnovik.onepama.general.R.id.tv_divisi);
        tv_distrik = findViewById(com.calnovik.onepama.general.R.id.tv_distrik);
        tv_tanggal = findViewById(com.calnovik.onepama.general.R.id.tv_tanggal);
        tv_digitally_signed = findViewById(com.calnovik.onepama.general.R.id.tv_digitally_signed);
        tv_namattd = findViewById(com.calnovik.onepama.general.R.id.tv_namattd);
        // Same "username" preference that GetData sends to the server, with an empty string if it
        // is missing.
        nrp = pref.getString("username", "");


        getToken = new SessionChecker(FormReviewEvviviaCovidMtbu.this);
        getToken.checkSessionExpired();

        // Retry reloads only the declaration record, not the profile.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        // Both requests run at once and can finish in either order; getEmp's callback never
        // changes panel visibility, so GetData's callback alone decides whether content or the
        // retry panel ends up showing.
        this.getEmp();
        this.GetData();
    }

    /**
     * Turns null or empty input into "" so a missing value never reaches setText as null; for
     * example, null becomes "" and "abc" stays "abc".
     */
    private String cek_null(String val){
        String ret = "";
        if(!TextUtils.isEmpty(val)){
            ret = val;
        }
        return ret;
    }


    private void getEmp() {
        this.lnr_failed_connect.setVisibility(View.GONE);
        this.lnr_prgs_master.setVisibility(View.VISIBLE);
        this.lnr_master.setVisibility(View.GONE);
        ApiClient.getInstance().getAboutMe(pref.getString("token", ""),
                pref.getString("pid_user", "")).enqueue(new Callback<List<ClsAboutMe>>() {
            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                if (response.isSuccessful()) {
                    List<ClsAboutMe> listAboutMe = response.body();

                    // Profile fields are read by position (1, 4 and 18), so a list with fewer than
                    // 19 entries throws IndexOutOfBoundsException here.
                    nama = listAboutMe.get(1).getField_value();
                    distrik = listAboutMe.get(4).getField_value();
                    divisi = listAboutMe.get(18).getField_value();

                    tv_nrp.setText(nrp);
                    tv_nama.setText(nama);
                    tv_divisi.setText(divisi);
                    tv_distrik.setText(distrik);

                } else {
                    new SnackbarHelper(FormReviewEvviviaCovidMtbu.this, "Error Connection", "merah");
                }
            }

            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
                try {
                    // Any exception from dismissing the shared loading dialog is swallowed so the
                    // snackbar below is still shown.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                new SnackbarHelper(FormReviewEvviviaCovidMtbu.this, "Error Connection", "merah");
            }

        });

    }

    private void GetData() {
        this.lnr_prgs_master.setVisibility(View.VISIBLE);
        this.lnr_failed_connect.setVisibility(View.GONE);
        this.lnr_master.setVisibility(View.GONE);

        ApiContainer.createAuthorizedService().getEvviviaCovid(
                pref.getString("token", ""),         pref.getString("username", "")
                 ).enqueue(new Callback<ClsEvviviaCovidResult>() {
            @Override
            public void onResponse(Call<ClsEvviviaCovidResult> call, final Response<ClsEvviviaCovidResult> response) {
                // Progress is hidden and content shown for any HTTP response, before success is
                // checked.
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    ClsEvviviaCovidResult body = response.body();
                    // A successful response with data means the declaration is already signed, so
                    // the agree button row is hidden to block a second submission.
                    if(body.getData() != null){
                        Log.d("Covid",response.body().toString());
                        // Reformats the server timestamp from the ISO-style pattern to day, full
                        // month name, year and time; cek_null guards against a null result from
                        // the formatter.
                        tv_tanggal.setText(cek_null(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss", body.getData().getCreatedDate())));
                        tv_digitally_signed.setText("* Digitally Signed *");
                        tv_namattd.setText(cek_null(body.getData().getNama()));

                        lnr_button.setVisibility(View.GONE);
                    } else {
                        // A successful response without data opens a dialog whose Ok button closes
                        // this screen.
                        showDialogIfo("Anda belum mengisi Evvivia Dalvavia PHD!\n\nSilakan buka menu PHD-MTBU di Im-Pocket untuk mengisi Evvivia Dalvavia PHD!");
                    }
                } else {
                    // not signed yet: show placeholders and the agree button
                    tv_tanggal.setText("...................");
                    tv_digitally_signed.setText("");
                    tv_namattd.setText("............");

                    lnr_button.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEvviviaCovidResult> call, Throwable t) {
                // Only the retry panel is made visible; the content panel stays hidden from the
                // earlier GetData call.
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
            }

        });

    }

    private void submitData() {
        // The progress dialog opened here is dismissed in both callbacks below.
        ApiContainer.showTitledMainProgress(this, getResources().getString(com.calnovik.onepama.general.R.string.please_wait), "Loading...");

        // Values are read back from the labels, so they hold whatever the layout shows until
        // getEmp has filled them.
        String nrp = tv_nrp.getText().toString();
        String nama = tv_nama.getText().toString();
        String distrik = tv_distrik.getText().toString();

        HashMap<String ,String> evvivia = new HashMap<>();
        evvivia.put("nrp", nrp);
        evvivia.put("nama", nama);
        // The district is sent under the key dstrct_code.
        evvivia.put("dstrct_code", distrik);

        ApiContainer.createAuthorizedService().insertEvviviaCovid(
                pref.getString("token", ""),evvivia).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();

                } catch (Exception e) {
                }
                // On success the body's remarks are used directly; the null check below only
                // applies to the error branch.
                final ReturnValue body = response.body();
                if (response.isSuccessful()) {
                    new SnackbarHelper(FormReviewEvviviaCovidMtbu.this, body.getRemarks(), "hijau");
                    // Reloads the record so that the signed view replaces the agree button.
                    GetData();
                } else {
                    new SnackbarHelper(FormReviewEvviviaCovidMtbu.this, body != null ? body.getRemarks() : "Error Connection", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                // Prefixing with "" turns a null message into the text "null" instead of passing
                // null.
                new SnackbarHelper(FormReviewEvviviaCovidMtbu.this, "" + t.getMessage(), "merah");
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Only callers that launched with activity == 1 receive a result; otherwise the screen
        // just closes.
        if (activity == 1) {
            Intent intent = new Intent();
            // "success" is true while the agree button row is visible, meaning the last GetData
            // got a non-successful response, and false once the signed view is shown.
            if(lnr_button.getVisibility() == View.VISIBLE)
                intent.putExtra("success", true);
            else
                intent.putExtra("success", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Evvivia Dalvavia Covid-19 MTBU");
        }
    }

    public void showDialogIfo(String info) {

        // Closing through this dialog calls finish without setResult, so a waiting caller gets the
        // default canceled result.
        LovelyStandardDialog dialog = new LovelyStandardDialog(FormReviewEvviviaCovidMtbu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected)
            .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied)
            .setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
