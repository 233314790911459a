/*
 * Shows a form for the signed-in user and either sends them on to PHDMenu when the server already
 * has a record for them or lets them submit one. onCreate hands off to initObj, which reads the
 * "opage" preferences, binds views, checks the session, wires both buttons and then fires two
 * independent async calls. getEmp fills the nrp, nama, distrik and divisi views, and GetData looks
 * up the user's existing record. When GetData finds none, the button row appears, and btn_agree
 * calls submitData, which posts the texts getEmp put in the views and then reruns GetData.
 * onBackPressed returns a result to the caller only when launched with activity 1.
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
import com.calnovik.general.mtbu.phd.activity.PHDMenu;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormEvviviaCovidMtbu extends AppCompatActivity {

    /**
     * Preferences file "opage"; it supplies the "token", "username" and "pid_user" values that the
     * requests here send.
     */
    public SharedPreferences pref;
    public SessionChecker getToken;
    public String nrp, nama, distrik, divisi;
    /**
     * Launch mode from the "activity" intent extra, 0 when absent; only the value 1 makes
     * onBackPressed return a result.
     */
    public int activity;
    /**
     * lnr_prgs_master, lnr_master and lnr_failed_connect are swapped as the loading, content and
     * error states; lnr_button is shown only when GetData finds no record or gets an unsuccessful
     * reply.
     */
    public LinearLayout lnr_prgs_master, lnr_master, lnr_failed_connect, lnr_point, lnr_button;
    public TextView tv_nama, tv_nrp, tv_divisi, tv_distrik, tv_tanggal, tv_digitally_signed, tv_namattd;
    public Button btn_agree, btn_try_again;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_covid_mtbu);
        // All setup, including both network calls, runs from initObj, so the layout must be
        // inflated by setContentView first.
        initObj();


    }

    /**
     * Looks up the user's record by token and username and picks one of three outcomes: a record
     * present sends the user to PHDMenu, no record or an unsuccessful HTTP reply shows dotted
     * lines and the button row, and a network failure shows lnr_failed_connect, whose retry button
     * calls this method again.
     */
    private void GetData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);

        Call<ClsEvviviaCovidResult> call = ApiContainer.createAuthorizedService().getEvviviaCovid(pref.getString("token", ""), pref.getString("username", ""));
        call.enqueue(new Callback<ClsEvviviaCovidResult>() {
            @Override
            public void onResponse(Call<ClsEvviviaCovidResult> call, Response<ClsEvviviaCovidResult> response) {
                // Any reply, successful or not, ends the loading state and shows the content; only
                // onFailure leaves lnr_master hidden.
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    ClsEvviviaCovidResult plwr = response.body();

                    if (plwr.getData() != null) {
                        Log.d("Covid", response.body().toString());
                        // The created date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ
                        // and shown as day, month name, year and time; cek_null turns a null or
                        // empty conversion result into empty text.
                        tv_tanggal.setText(cek_null(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss", plwr.getData().getCreatedDate())));
                        tv_digitally_signed.setText("* Digitally Signed *");
                        // The text was just set to this same literal, so this branch runs for
                        // every record found: PHDMenu opens with header "PHD Menu" and this screen
                        // finishes. finish() does not return early, so the two lines after the
                        // block still run.
                        if (tv_digitally_signed.getText().toString().equals("* Digitally Signed *")){
                            Intent intent = new Intent(FormEvviviaCovidMtbu.this, PHDMenu.class);
                            intent.putExtra("header", "PHD Menu");
                            FormEvviviaCovidMtbu.this.startActivity(intent);
                            finish();
                        }
                        tv_namattd.setText(cek_null(plwr.getData().getNama()));
                        lnr_button.setVisibility(View.GONE);
                    }else {
                        // No record: the date and name show dotted lines, the signed marker is
                        // cleared and the button row appears so the user can submit.
                        tv_tanggal.setText("...................");
                        tv_digitally_signed.setText("");
                        tv_namattd.setText("............");
                        lnr_button.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_tanggal.setText("...................");
                    tv_digitally_signed.setText("");
                    tv_namattd.setText("............");
                    lnr_button.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEvviviaCovidResult> call, Throwable t) {
                // lnr_master was hidden at the start of GetData, so only the failure view and its
                // retry button remain visible.
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Maps null and "" to "" and returns any other text unchanged, so setText never receives null
     * from the date converter or the getters.
     */
    private String cek_null(String text) {
        String temp = "";

        if (!TextUtils.isEmpty(text)) {
            temp = text;
        }

        return temp;
    }

    /**
     * Fetches the profile list for pid_user and copies three entries by position; nrp comes from
     * preferences in initObj instead. It runs in parallel with GetData and never hides
     * lnr_prgs_master itself, so the loading view is cleared by GetData's reply.
     */
    private void getEmp() {

        lnr_failed_connect.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_master.setVisibility(View.GONE);
        Call<List<ClsAboutMe>> call = ApiClient.getInstance().
                getAboutMe(pref.getString("token", ""), pref.getString("pid_user", ""));
        call.enqueue(new Callback<List<ClsAboutMe>>() {
            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                if (response.isSuccessful()) {
                    List<ClsAboutMe> list_data = response.body();
                    // Indexes 1, 4 and 18 rely on the server's field order; a list with fewer than
                    // 19 entries throws IndexOutOfBoundsException here.
                    nama = list_data.get(1).getField_value();
                    distrik = list_data.get(4).getField_value();
                    divisi = list_data.get(18).getField_value();
                    tv_nrp.setText(nrp);
                    tv_nama.setText(nama);
                    tv_divisi.setText(divisi);
                    tv_distrik.setText(distrik);
                } else {
                    new SnackbarHelper(FormEvviviaCovidMtbu.this, "Error Connection", "merah");
                }
            }

            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {
                try {
                    // The dismiss is wrapped so that any exception from the shared dialog is
                    // ignored and the snackbar still appears.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }
                new SnackbarHelper(FormEvviviaCovidMtbu.this, "Error Connection", "merah");
            }
        });
    }

    private void initObj(){
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        activity = getIntent().getIntExtra("activity",0);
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
        tv_distrik = findViewById(R.id.tv_distrik);
        tv_tanggal = findViewById(R.id.tv_tanggal);
        tv_digitally_signed = findViewById(R.id.tv_digitally_signed);
        tv_namattd = findViewById(R.id.tv_namattd);
        // nrp is the login username, the same value GetData sends as the user key.
        nrp = pref.getString("username","");
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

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

        // Both calls are enqueued back to back and their replies can arrive in either order; only
        // GetData's reply switches lnr_prgs_master off and lnr_master on.
        getEmp();
        GetData();
    }

    /**
     * Posts nrp, nama and dstrct_code read from the TextViews, so it sends whatever getEmp has
     * shown, or empty text if getEmp has not succeeded. The progress dialog shown here is
     * dismissed in both callbacks.
     */
    private  void submitData(){
        ApiContainer.showTitledMainProgress(FormEvviviaCovidMtbu.this, getResources().getString(R.string.please_wait), "Loading...");
        String CSL_No1 = tv_nrp.getText().toString();
        String CSL_No2 = tv_nama.getText().toString();
        String CSL_No3 = tv_distrik.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("nrp", CSL_No1);
        params.put("nama", CSL_No2);
        params.put("dstrct_code", CSL_No3);
        Call<ReturnValue> call =
                ApiContainer.createAuthorizedService().insertEvviviaCovid(pref.getString("token",""),
                        params);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                // On a successful reply with a body, the remarks are shown in green and GetData is
                // rerun, so a record the server now returns leads on to PHDMenu.
                ReturnValue rv = response.body();
                if (response.isSuccessful()){
                    if (response.body() != null){
                        new SnackbarHelper(FormEvviviaCovidMtbu.this, ApiContainer.emptyToBlank(rv.getRemarks()), "hijau");
                        GetData();

                    }else {
                        // This branch runs only when the body is null, so rv is null too and the
                        // message is "Error Connection".
                        new SnackbarHelper(FormEvviviaCovidMtbu.this, rv != null ? ApiContainer.emptyToBlank(rv.getRemarks()) : "Error Connection", "merah");
                    }
                }else {
                    // Retrofit returns a null body() for a non-2xx reply, so this branch also
                    // falls back to "Error Connection".
                    new SnackbarHelper(FormEvviviaCovidMtbu.this, rv != null ? ApiContainer.emptyToBlank(rv.getRemarks()) : "Error Connection", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ex){

                }
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the snackbar.
                new SnackbarHelper(FormEvviviaCovidMtbu.this, "" + t.getMessage(), "merah");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With activity 1 the caller receives RESULT_OK and a "success" extra that is true while
        // the button row is visible, that is after GetData found no record or got an unsuccessful
        // reply, and false otherwise.
        if (activity==1) {
            Intent intent = new Intent();
            if (lnr_button.getVisibility()==View.VISIBLE) {
                intent.putExtra("success", true);
            } else {
                intent.putExtra("success", false);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // fall through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * getSupportActionBar returns null when the theme has no action bar, so the up arrow and title
     * are set only when one exists.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Evvivia Dalvavia Covid-19 MTBU");
        }
    }
}
