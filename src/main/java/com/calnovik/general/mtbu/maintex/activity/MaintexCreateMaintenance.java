/*
 * Collects eight free-text form fields, packs them into a ClsMaintex and posts it through the
 * authenticated API service, with a spinner dialog shown while the call runs. onCreate binds the
 * fields and wires the submit button. submit reads the fields, builds the object and enqueues the
 * call without blocking the screen. The response callback dismisses the spinner and shows one of
 * two dialogs: the success dialog's button closes the screen, while the info dialog leaves the
 * form open for another try. pref must be set in onCreate before any click, because submit reads
 * the stored token from it.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexCreateMaintenance extends AppCompatActivity {
    public EditText edt_mgt_system,edt_dept,edt_bagian,edt_dok_type,edt_maint_type
            ,edt_periodical_type,
            edt_duration_type,edt_approval_type;
    public Button btn_submit;

    public SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_create_maintenance);
        // Loaded before the click listener is attached, since submit reads the "token" entry from
        // it; a missing token is sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        setupActionBar();
        edt_mgt_system = findViewById(R.id.edt_mgt_system);
        edt_dept = findViewById(R.id.edt_dept);
        edt_bagian = findViewById(R.id.edt_bagian);
        edt_dok_type = findViewById(R.id.edt_dok_type);
        edt_maint_type = findViewById(R.id.edt_maint_type);
        edt_periodical_type = findViewById(R.id.edt_periodical_type);
        edt_duration_type = findViewById(R.id.edt_duration_type);
        edt_approval_type = findViewById(R.id.edt_approval_type);

        btn_submit = findViewById(R.id.btn_submit);


        String raw_dt = new Date().toString();
        String tanggalToTable = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","yyyy-MM-dd",raw_dt);




        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Reads every field at click time, so whatever the user typed after onCreate is sent; an empty
     * field becomes an empty string, never null.
     */
    private void submit() {
        ClsMaintex clsMaintex = new ClsMaintex();

        clsMaintex.setMgt_system(edt_mgt_system.getText().toString());
        clsMaintex.setDept(edt_dept.getText().toString());
        clsMaintex.setBagian(edt_bagian.getText().toString());
        clsMaintex.setDok_type(edt_dok_type.getText().toString());
        clsMaintex.setMaint_type(edt_maint_type.getText().toString());
        clsMaintex.setPeriodical_type(edt_periodical_type.getText().toString());
        clsMaintex.setDuration_type(edt_duration_type.getText().toString());
        clsMaintex.setApproval_type(edt_approval_type.getText().toString());
        // Kept as a final local so both callbacks can dismiss it; it is shown before the request
        // is enqueued, so it covers the whole round trip.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..."); // Setting Message
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner

        progressDialog.show(); // Display Progress Dialog
        ProgressBar progress_bar = progressDialog.findViewById(android.R.id.progress);
        progress_bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // enqueue sends the request on a background thread, and Retrofit on Android delivers
        // onResponse or onFailure back on the main thread, which is why the callbacks can touch
        // dialogs directly.
        Call<ReturnValue> call = ApiContainer.createAuthService().submitDataKERAKUntukSiPMaintex(pref.getString("token",""),clsMaintex);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                   progressDialog.dismiss();

                    ReturnValue rs = response.body();

                    // The server's status flag alone picks the dialog; the server's remarks text
                    // is shown to the user in both branches.
                    if(rs.isStatus()){
                        showDialogIfoSuccess(rs.getRemarks());
                    }else{
                        showDialogIfo(rs.getRemarks());
                    }


                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    // Dismissed first so the spinner does not stay over the error dialog; the user
                    // sees a fixed message, and the exception text in ss is not shown.
                    progressDialog.dismiss();
                    String ss = t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            });


        }catch (Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes this activity rather than navigating to a declared
        // parent; other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = "Create Maintenance";
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }
    }

    /**
     * Used both for server-reported failures and for network failures; the dialog cannot be
     * cancelled by tapping outside it, and its button has no listener, so the activity stays open
     * and the form keeps its values.
     */
    public void showDialogIfo(String pesan){

        LovelyStandardDialog dialog = new LovelyStandardDialog(MaintexCreateMaintenance.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);

        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("", null);
        dialog.show();

    }

    /**
     * Success variant: the button's listener calls finish, so confirming the message closes the
     * form and returns to the previous screen.
     */
    public void showDialogIfoSuccess(String pesan){

        LovelyStandardDialog dialog = new LovelyStandardDialog(MaintexCreateMaintenance.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);


        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("", ( v) -> {
                    finish();
                });
        dialog.show();

    }
}
