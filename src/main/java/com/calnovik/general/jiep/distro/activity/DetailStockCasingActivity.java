/*
 * Shows a district's casing stock and lets the user enter repair, retread and toptread quantities
 * and submit them. onCreate reads the district and title from the intent, wires views and text
 * watchers, then calls getStock. getStock loads the stock plan into read-only text views and, when
 * the server already holds entered data, prefills the three inputs and the total. Each input
 * change recomputes the total through updateTotal. submit reads the inputs and total back from the
 * screen, posts them with the stored token and the user id saved under "nrp", and closes the
 * screen after a confirmed success.
 */
package com.calnovik.general.jiep.distro.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.distro.model.ClsDistrictCasing;
import com.calnovik.general.jiep.distro.model.ClsStockCasing;
import com.calnovik.general.jiep.distro.model.ClsStockCasingData;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailStockCasingActivity extends AppCompatActivity {
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout contentLayout;
    public Button retryButton;
    public SecurePreferences preferences;
    /**
     * Read-only stock figures filled from the server plan in getStock; siteView also supplies the
     * district code that submit sends.
     */
    public TextView
            siteView,
            repairView,
            retreadView,
            toptreadView,
            stockTotalView;
    /**
     * User-editable quantities; each is read through parseQty, so an empty field counts as zero.
     */
    public EditText
            repairInput,
            retreadInput,
            toptreadInput;
    public TextView totalView;
    public Button submitButton;
    public String header;
    /**
     * District code from the intent, used only to request the stock plan.
     */
    public String district;

    // Sums the three inputs into the total view
    public static void updateTotal(DetailStockCasingActivity activity) {
        int repair = parseQty(activity.repairInput);
        // The local variables hold running sums, not single fields: repair 3, retread 5 and
        // toptread 2 give retread = 8, then topTread = 10, and "10" is shown.
        int retread = parseQty(activity.retreadInput) + repair;
        int topTread = parseQty(activity.toptreadInput) + retread;
        activity.totalView.setText(String.valueOf(topTread));
    }

    // An empty input counts as zero
    private static int parseQty(EditText input) {
        String text = input.getText().toString();
        // Any text that is not a plain integer within int range makes Integer.parseInt throw
        // NumberFormatException.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /**
     * Resets the screen to the progress panel before each request, so the retry button starts from
     * the same state as the first load.
     */
    public void getStock() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiClient.getService().getStockCasingByDistrict(preferences.getString("token"), district)
                .enqueue(new Callback<ClsDistrictCasing>() {

                    @Override
                    public void onFailure(Call<ClsDistrictCasing> call, Throwable throwable) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsDistrictCasing> call, Response<ClsDistrictCasing> response) {
                        if (response.isSuccessful()) {
                            ClsDistrictCasing result = response.body();
                            if (result.isStatus()) {

                                ClsStockCasing casing = result.getPlan();

                                siteView.setText(casing.getDISTRICT());

                                repairView.setText(String.valueOf(casing.getREPAIR()));
                                retreadView.setText(String.valueOf(casing.getRETREAD()));
                                toptreadView.setText(String.valueOf(casing.getTOPTREAD()));

                                // The stock total is computed here on the device rather than read
                                // from the server: repair 4, retread 6 and toptread 1 show 11.
                                int total = casing.getREPAIR() + casing.getRETREAD() + casing.getTOPTREAD();
                                stockTotalView.setText(String.valueOf(total));

                                // Check if data exist
                                if (result.getData() != null) {
                                    ClsStockCasingData sdCasingData = result.getData();

                                    // Each setText fires that input's watcher, which recomputes
                                    // totalView from the inputs. The server total is written last,
                                    // so it is the value that stays on screen.
                                    repairInput.setText(String.valueOf(sdCasingData.getQty_repair()));
                                    retreadInput.setText(String.valueOf(sdCasingData.getQty_retread()));
                                    toptreadInput.setText(String.valueOf(sdCasingData.getQty_toptread()));
                                    totalView.setText(String.valueOf(sdCasingData.getTotal()));
                                }

                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                new SnackbarHelper(DetailStockCasingActivity.this, result.getRemarks(), "merah");
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs after every response outcome, so the progress panel is gone whether
                        // the content panel or the failed panel ends up showing.
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_stock_casing_temp);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        // The retry button on the failed panel runs getStock again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getStock();
            }
        });

        siteView = findViewById(R.id.tv_site);
        repairView = findViewById(R.id.tv_sc_repair);
        retreadView = findViewById(R.id.tv_sc_retread);
        toptreadView = findViewById(R.id.tv_sc_toptread);
        stockTotalView = findViewById(R.id.tv_sc_total);

        repairInput = findViewById(R.id.edt_mc_repair);
        // The watcher only skips the field it watches when that field is empty. updateTotal counts
        // any other empty field as zero.
        repairInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!repairInput.getText().toString().equals("")) {
                    updateTotal( DetailStockCasingActivity.this);
                }
            }
        });
        retreadInput = findViewById(R.id.edt_mc_retread);
        retreadInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!retreadInput.getText().toString().equals("")) {
                    updateTotal( DetailStockCasingActivity.this);
                }
            }
        });
        toptreadInput = findViewById(R.id.edt_mc_toptread);
        toptreadInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!toptreadInput.getText().toString().equals("")) {
                    updateTotal( DetailStockCasingActivity.this);
                }
            }
        });
        // updateTotal writes to this view. No input text changes before this assignment, because
        // the inputs are only filled in getStock's response.
        totalView = findViewById(R.id.tv_mc_total);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // First load of the stock plan, after all views and watchers are in place.
        getStock();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the entered quantities. The button stays disabled until a response arrives. All four
     * numbers are parsed from the screen; an empty input counts as zero, the total must hold an
     * integer.
     */
    public void submit() {
        // Show progress dialog
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        submitButton.setEnabled(false);

        ClsStockCasingData param = new ClsStockCasingData();
        // The district code sent is the DISTRICT text shown from the server plan, not the district
        // extra read from the intent.
        param.setDstrct_code(siteView.getText().toString());
        param.setQty_repair(parseQty(repairInput));
        param.setQty_retread(parseQty(retreadInput));
        param.setQty_toptread(parseQty(toptreadInput));
        // The total is whatever totalView shows: either the server total from getStock or the last
        // sum computed by updateTotal.
        param.setTotal(Integer.parseInt(totalView.getText().toString()));
        // The same "nrp" value from preferences is sent as both the updater and the creator.
        param.setUpdated_by(preferences.getString("nrp"));
        param.setCreated_by(preferences.getString("nrp"));

        ApiClient.getService().insertStockCasing(preferences.getString("token"), param).enqueue(new Callback<ReturnValue>() {

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable throwable) {
                try {
                    // Any exception from dismissing the shared loading dialog is swallowed, so the
                    // lines below still run.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
                // The button is enabled again, as on a response; the retry dialog also calls
                // submit again.
                submitButton.setEnabled(true);
                ApiContainer.showRetryDialog(DetailStockCasingActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Re-enabled first, for every response outcome, so a new submit is possible after
                // an error or a false status.
                submitButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();
                    if (result.isStatus()) {
                        // The success banner's action finishes the activity, so the screen closes
                        // only when the user taps it.
                        ApiContainer.showInfoBannerWithAction(DetailStockCasingActivity.this, "Info", "Success", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailStockCasingActivity.this.finish();
                            }
                        });
                    } else {
                        new SnackbarHelper(DetailStockCasingActivity.this, result.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error offers a retry dialog that calls submit again. A false status
                    // above only shows the remarks and offers no retry.
                    ApiContainer.showRetryDialog(DetailStockCasingActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit();
                        }
                    });
                }
                // The loading dialog is dismissed after the banner, snackbar or retry dialog has
                // been shown.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
    }
}
