/*
 * Shows a handover form that fills the signer's profile from one API call and checks with a second
 * call whether a record already exists for the logged-in user. If no record exists, the user can
 * submit one. initObj starts getEmp and GetData together on create. GetData runs again after a
 * successful submit and when retry is tapped. The visibility of lnr_button is the screen's only
 * record of state: GetData hides it once a record exists and shows it otherwise. onBackPressed
 * reads that visibility to build its result. The token, username and pid_user for every request
 * come from the "opage" SharedPreferences.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.Activity;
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

import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class FormSerahTerimaOPAMtbu extends AppCompatActivity {
    public Button btn_agree, btn_try_again;
    public TextView tv_nama, tv_nrp, tv_divisi, tv_jabatan, tv_tanggal, tv_digitally_signed, tv_namattd;
    public LinearLayout lnr_prgs_master, lnr_master, lnr_failed_connect, lnr_button, lnr_point;
    public SessionChecker getToken;
    public SharedPreferences pref;
    /**
     * getEmp's response fills nama, distrik and divisi; nrp comes from the stored "username".
     */
    public String nrp, nama, distrik, divisi;
    /**
     * Launch mode read from the "activity" intent extra, default 0; only the value 1 makes back
     * navigation return a result to the caller.
     */
    public int activity;

    @Override
    public void onBackPressed() {
        // With activity 1 the caller gets RESULT_OK plus a "success" flag equal to whether the
        // agree row is visible. GetData makes that row visible when the response has no data or is
        // unsuccessful. With any other launch mode the screen just closes and sets no result.
        if (activity == 1) {
            Intent i = new Intent();
            if (lnr_button.getVisibility() == View.VISIBLE) {
                i.putExtra("success", true);
            } else {
                i.putExtra("success", false);
            }
            setResult(Activity.RESULT_OK, i);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_serah_terima_opa_mtbu);
        initObj();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow goes through onBackPressed, so it returns the same result as the
        // back button; the call to super still follows.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Serah Terima OPA MTBU");
        }
    }

    /**
     * Turns null or empty text into "" using TextUtils.isEmpty; any other string is returned
     * unchanged.
     */
    private String cek_null(String message) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        } else {
            return "";
        }
    }

    private void initObj() {
        // Must run first: the user id and every request header value are read from these
        // preferences below and in all three network methods.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        activity = getIntent().getIntExtra("activity", 0);
        setupActionBar();
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_master = findViewById(R.id.lnr_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_point = findViewById(R.id.lnr_point);
        lnr_button = findViewById(R.id.lnr_button);
        btn_agree = findViewById(R.id.btn_agree);
        btn_try_again = findViewById(R.id.btn_try_again);
        tv_nama = findViewById(R.id.tv_nama);
        tv_nrp = findViewById(R.id.tv_nrp);
        tv_divisi = findViewById(R.id.tv_divisi);
        tv_jabatan = findViewById(R.id.tv_jabatan);
        tv_tanggal = findViewById(R.id.tv_tanggal);
        tv_digitally_signed = findViewById(R.id.tv_digitally_signed);
        tv_namattd = findViewById(R.id.tv_namattd);
        nrp = pref.getString("username", "");

        getToken = new SessionChecker(FormSerahTerimaOPAMtbu.this);
        // The session is checked before either request is queued.
        getToken.checkSessionExpired();

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });

        // Both requests run at the same time and may finish in either order. getEmp hides
        // lnr_master, but only GetData's callbacks show it again or show the retry panel.
        getEmp();
        GetData();
    }

    private void getEmp() {
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_master.setVisibility(View.GONE);

        // Needs both the token and pid_user. The views below are filled by fixed list position:
        // index 1 gives the name, 2 the district and 16 the division. The body must therefore hold
        // at least 17 entries.
        ApiClient.getInstance().getAboutMe(pref.getString("token", ""), pref.getString("pid_user", ""))
                .enqueue(new Callback<List<ClsAboutMe>>() {
                    @Override
                    public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                        if (response.isSuccessful()) {
                            List<ClsAboutMe> model = response.body();
                            nama = model.get(1).getField_value();
                            distrik = model.get(2).getField_value();
                            divisi = model.get(16).getField_value();

                            // The NRP shown is the locally stored username, not a value from this
                            // response.
                            tv_nrp.setText(nrp);
                            tv_nama.setText(nama);
                            tv_divisi.setText(divisi);//division
                            tv_jabatan.setText(distrik);//dstrct_code
                        } else {
                            new SnackbarHelper(FormSerahTerimaOPAMtbu.this, "Error Connection", "merah");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
                        try {
                            // getEmp never opens this dialog itself, so the dismiss is wrapped and
                            // any exception it throws is ignored.
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }

                        new SnackbarHelper(FormSerahTerimaOPAMtbu.this, "Error Connection", "merah");
                    }
                });
    }

    private void submitData() {
        // Blocks the screen until one of the callbacks below dismisses it.
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Loading...");
        // The payload is read back from the text views, not from the fields. If the user submits
        // before getEmp has finished, it sends whatever those views hold at that moment.
        final String nrp = tv_nrp.getText().toString();
        final String nama = tv_nama.getText().toString();
        final String jabatan = tv_jabatan.getText().toString();//dstrct_code
        HashMap<String, String> values = new HashMap<>();
        values.put("nrp", nrp);
        values.put("nama", nama);
        values.put("dstrct_code", jabatan);

        ApiContainer.createAuthService().InsertOpaSerahTerima(pref.getString("token", ""), values).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                ReturnValue ret = response.body();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        new SnackbarHelper(FormSerahTerimaOPAMtbu.this, ApiContainer.emptyToBlank(ret.getRemarks()), "hijau");
                        // Reloading after a successful insert lets GetData switch the form to its
                        // signed state and hide the agree row.
                        GetData();
                    } else {
                        new SnackbarHelper(FormSerahTerimaOPAMtbu.this, "Error Connection", "merah");
                    }
                } else {
                    new SnackbarHelper(FormSerahTerimaOPAMtbu.this, ret != null ? ApiContainer.emptyToBlank(ret.getRemarks()) : "Error Connection", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                // String concatenation turns a null message into the text "null" instead of
                // throwing.
                new SnackbarHelper(FormSerahTerimaOPAMtbu.this, "" + t.getMessage(), "merah");
            }
        });
    }

    /**
     * Loads the existing record for the stored username. Its presence decides whether the form
     * shows the signature block or the placeholders and agree button.
     */
    private void GetData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);

        ApiContainer.createAuthService().getSerahTerimaOPA(pref.getString("token", ""), pref.getString("username", "")).enqueue(new Callback<ClsEvviviaCovidResult>() {
            @Override
            public void onResponse(Call<ClsEvviviaCovidResult> call, Response<ClsEvviviaCovidResult> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    ClsEvviviaCovidResult model = response.body();
                    // Non-null data means a record exists: the form shows the created date, the
                    // signature marker and the signer's name, and the agree row is hidden so it
                    // cannot be submitted again.
                    if (model.getData() != null) {
                        Log.d("Covid", response.body().toString());
                        // Converts the server's ISO-style timestamp into day, full month name,
                        // year and time; cek_null turns a null conversion result into empty text.
                        tv_tanggal.setText(cek_null(DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss", model.getData().getCreatedDate())));

                        tv_digitally_signed.setText("* Digitally Signed *");

                        if (tv_digitally_signed.getText().toString().equals("* Digitally Signed *")) {
                            tv_namattd.setText(cek_null(model.getData().getNama()));
                        }
                        lnr_button.setVisibility(View.GONE);
                    } else {
                        // No record yet: dotted placeholders stand in for the date and name, and
                        // the agree row becomes available.
                        tv_tanggal.setText("...................");
                        tv_digitally_signed.setText("");
                        tv_namattd.setText("............");
                        lnr_button.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unsuccessful status is treated the same as "no record", so the agree row
                    // is shown here too.
                    tv_tanggal.setText("...................");
                    tv_digitally_signed.setText("");
                    tv_namattd.setText("............");
                    lnr_button.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEvviviaCovidResult> call, Throwable t) {
                // Only a transport failure shows the retry panel; lnr_master stays hidden until
                // btn_try_again calls GetData again.
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
            }
        });
    }

}
