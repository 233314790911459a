/*
 * Loads a district's casing stock and lets the user enter and submit repair, retread and toptread
 * quantities. onCreate reads the "header" and "district" extras, binds the views, attaches
 * watchers and click handlers, and then calls getStock. getStock fills the read-only stock figures
 * and, when the response carries saved data, the three editable fields and their total. Editing
 * any field recomputes the shown total through countTotal. submit builds a ClsStockCasingData from
 * what is currently on screen and posts it, and the activity finishes once the success dialog is
 * tapped. Three panels are switched: progress while loading, then either content or the failure
 * panel.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsDistrictCasing;
import com.calnovik.onepama.jiep.distro.model.ClsStockCasing;
import com.calnovik.onepama.jiep.distro.model.ClsStockCasingData;
import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import com.google.android.play.core.splitcompat.SplitCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailStockCasingActivity extends AppCompatActivity {

    public SecurePreferences pref;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_master, lnr_no_data;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public TextView tv_site, tv_sc_repair, tv_sc_retread, tv_sc_toptread, tv_sc_total;
    public EditText edt_mc_repair, edt_mc_retread, edt_mc_toptread;
    public TextView tv_mc_total;
    public Button btn_submit;

    /**
     * header becomes the action bar title, and district is the code sent with the stock request.
     * Both come from intent extras and are null when the extra is absent.
     */
    public String header, district;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Lets this activity use code and resources from an installed on-demand split module,
        // which SplitCompat requires per activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_stock_casing);

        pref = new SecurePreferences(this);
        // The extras are read before setupActionBar, because it takes the title from header.
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");


        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);

        // Retry re-runs the full load, which first puts the panels back into their loading state.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStock();
            }
        });


        tv_site = findViewById(R.id.tv_site);
        tv_sc_repair = findViewById(R.id.tv_sc_repair);
        tv_sc_retread = findViewById(R.id.tv_sc_retread);
        tv_sc_toptread = findViewById(R.id.tv_sc_toptread);
        tv_sc_total = findViewById(R.id.tv_sc_total);


        edt_mc_repair = findViewById(R.id.edt_mc_repair);
        edt_mc_repair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text does not trigger a recount, so clearing a field leaves the shown total at
            // its last value until a field holds text again.
            @Override
            public void afterTextChanged(Editable s) {
                if (!edt_mc_repair.getText().toString().equals("")){
                    countTotal();
                }
            }
        });

        edt_mc_retread = findViewById(R.id.edt_mc_retread);
        edt_mc_retread.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!edt_mc_retread.getText().toString().equals("")){
                    countTotal();
                }
            }
        });

        edt_mc_toptread = findViewById(R.id.edt_mc_toptread);
        edt_mc_toptread.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!edt_mc_toptread.getText().toString().equals("")){
                    countTotal();
                }
            }
        });

        tv_mc_total = findViewById(R.id.tv_mc_total);

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The initial load. The content panel stays hidden until a successful response arrives.
        getStock();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes the activity, and the item is still passed to super.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Sums the three edit fields, so 4 + 0 + 5 shows 9; an empty field counts as zero.
     * Integer.parseInt throws NumberFormatException on non-numeric text, and a sum past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    private void countTotal(){
        int mc_total = qty(edt_mc_repair) + qty(edt_mc_retread) + qty(edt_mc_toptread);
        tv_mc_total.setText(String.valueOf(mc_total));
    }

    /**
     * Parses a view's text as an int and treats empty text as 0. It takes a TextView so that
     * submit can read the EditTexts and tv_mc_total the same way.
     */
    private static int qty(TextView view){
        String text = view.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /**
     * Resets to the loading state first. The failure text is restored to its default so that
     * remarks from an earlier failed attempt do not linger.
     */
    public void getStock() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        // Sends the value of pref.c("token") and the district to getRoomPlanByCode. Retrofit on
        // Android delivers these callbacks on the main thread, so they can touch views directly.
        DateFormatter.getApiService().getRoomPlanByCode(pref.c("token"), district)
                .enqueue(new Callback<ClsDistrictCasing>() {
                    @Override
                    public void onResponse(Call<ClsDistrictCasing> call, Response<ClsDistrictCasing> response) {
                        if (response.isSuccessful()) {
                            ClsDistrictCasing result = response.body();
                            if (result.isStatus()) {
                                ClsStockCasing casing = result.getPlan();
                                tv_site.setText(casing.getDISTRICT());
                                tv_sc_repair.setText(String.valueOf(casing.getREPAIR()));
                                tv_sc_retread.setText(String.valueOf(casing.getRETREAD()));
                                tv_sc_toptread.setText(String.valueOf(casing.getTOPTREAD()));
                                // The stock total is the sum of the three figures from the
                                // response, so 3 repair, 2 retread and 1 toptread show 6.
                                tv_sc_total.setText(String.valueOf(casing.getREPAIR() + casing.getRETREAD() + casing.getTOPTREAD()));

                                // Saved quantities are filled in only when the response carries
                                // data. Otherwise the fields keep whatever they held before.
                                if (result.getData() != null){
                                    ClsStockCasingData data = result.getData();
                                    // Each setText fires that field's watcher, so countTotal runs
                                    // on partly filled values. This is why the server total is
                                    // written last, as it overwrites those intermediate sums.
                                    edt_mc_repair.setText(String.valueOf(data.getQty_repair()));
                                    edt_mc_retread.setText(String.valueOf(data.getQty_retread()));
                                    edt_mc_toptread.setText(String.valueOf(data.getQty_toptread()));

                                    tv_mc_total.setText(String.valueOf(data.getTotal()));
                                }

                                lnr_master.setVisibility(View.VISIBLE);
                            } else {
                                // When the status is false, the remarks appear both in a snackbar
                                // and in the failure panel, and code 500 is shown.
                                new SnackbarHelper(DetailStockCasingActivity.this, result.getRemarks(), "merah");
                                lnr_failed_connect.setVisibility(View.VISIBLE);
                                tv_failed_desc.setText(ApiContainer.nullToBlank(result.getRemarks()));
                                ApiContainer.setErrorCode(DetailStockCasingActivity.this, 500, tv_failed_code);
                            }
                        } else {
                            // For a non-success HTTP reply, the actual response code is passed to
                            // setErrorCode.
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(DetailStockCasingActivity.this, response.code(), tv_failed_code);
                        }
                        // Progress is hidden on both response paths, after the content or failure
                        // panel is chosen.
                        lnr_prgs_master.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsDistrictCasing> call, Throwable t) {
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        lnr_prgs_master.setVisibility(View.GONE);
                        // For a network or parsing failure, 522 is shown in place of an HTTP code.
                        ApiContainer.setErrorCode(DetailStockCasingActivity.this, 522, tv_failed_code);
                    }
                });
    }

    public void submit(){
        // The dialog shown here is later dismissed through DateFormatter.progressDialog in both
        // callbacks.
        DateFormatter.showProgress(DetailStockCasingActivity.this,
                getResources().getString(R.string.please_wait), "Submit data...");

        // Disabled before the request is queued so that a second tap cannot send a duplicate. It
        // is re-enabled when a response or a failure arrives.
        btn_submit.setEnabled(false);

        ClsStockCasingData data = new ClsStockCasingData();
        // The district code is taken from the displayed site text, which only a successful
        // getStock fills.
        data.setDstrct_code(tv_site.getText().toString());
        data.setQty_repair(qty(edt_mc_repair));
        data.setQty_retread(qty(edt_mc_retread));
        data.setQty_toptread(qty(edt_mc_toptread));
        // The total is read from the displayed total rather than summed again, so it is whatever
        // countTotal or the server value last wrote.
        data.setTotal(qty(tv_mc_total));
        // The value of pref.c("nrp") is stored both as updater and as creator.
        data.setUpdated_by(pref.c("nrp"));
        data.setCreated_by(pref.c("nrp"));

        DateFormatter.getApiService().submitStockCasing(pref.c("token"), data).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                // The button is re-enabled before any branch, so every response path unlocks it.
                btn_submit.setEnabled(true);

                if (response.isSuccessful()){
                    ClsReturnValue result = response.body();
                    if (result.isStatus()){
                        // The activity finishes only when the user confirms the success dialog,
                        // not as soon as the reply arrives.
                        ApiContainer.showSuccessWithCallback(DetailStockCasingActivity.this, result.getRemarks(),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialogInterface) {
                                        finish();
                                    }
                                });
                    } else {
                        // A false status shows the remarks and keeps the screen open so the values
                        // can be corrected and sent again.
                        new SnackbarHelper(DetailStockCasingActivity.this, result.getRemarks(), "merah");
                    }
                } else {
                    // Retry calls submit again, which rebuilds the payload from the fields as they
                    // stand at that moment.
                    ApiContainer.showRetry(DetailStockCasingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialogInterface) {
                            submit();
                        }
                    });
                }
                // Any exception from dismissing the progress dialog is swallowed so that the
                // callback completes.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e){ }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                btn_submit.setEnabled(true);
                // Here the dialog is dismissed before the retry prompt is shown, while onResponse
                // dismisses it after its dialogs.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e){ }
                ApiContainer.showRetry(DetailStockCasingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialogInterface) {
                        submit();
                    }
                });
            }
        });
    }
}
