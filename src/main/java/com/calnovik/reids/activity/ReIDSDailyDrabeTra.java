/*
 * Shows a district's daily settling pond records for a chosen month, after first fetching the
 * shift list that supplies the districts a user may pick. Control runs in a fixed chain: onCreate
 * calls loadShifts, and its response fills the district spinner. A district selection resets the
 * month spinner to the current month, and a month selection calls loadData, which requests the
 * records for the current district and month. The fields district, districts and selectedMonth are
 * shared across these callbacks, so the district must be set before loadData sends its request.
 * Swipe-to-refresh, the two try-again buttons and the sync menu re-enter this chain at loadShifts
 * or loadData.
 */
package com.calnovik.reids.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.reids.callback.DailyDrabeTraCallback;
import app.drabetra.upload.DrabeTraUploader;
import app.text.ViewUtils;

import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.reids.api.ServiceAPI;

import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSDailyDrabeTra extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener
{

    /**
     * district starts as the user's own district from secure preferences and is overwritten by
     * each district spinner selection; token is read once in onCreate and sent with every request.
     */
    public String headerTitle, district, userCategory, selectedMonth, token;
    public LinearLayout progressLayout, noDataLayout, failedConnectPanel, failedConnectLayout, masterLayout, titleDataLayout;
    public TextView todayDateText, failedCodeLabel, failedCodeText, achievementText;
    public Button tryAgainButtonMain, tryAgainButton;
    public RecyclerView drabeTraList;
    public CustomSwipeToRefresh refreshLayout;
    public Spinner monthSpinner, districtSpinner;
    /**
     * Month labels are fixed to English; loadData turns the selected label back into a two-digit
     * month through the "MMM" pattern.
     */
    public String[] shortMonths = new DateFormatSymbols(Locale.ENGLISH).getShortMonths();
    /**
     * Last shift list received in loadShifts; its entries supply the district names offered to
     * privileged users.
     */
    public List<ClsGalritoShift> shifts;
    /**
     * Backing list for the district spinner; onItemSelected reads it by position, so it must match
     * what the adapter holds.
     */
    public List<String> districts = new ArrayList<>();
    /**
     * Replaced on every loadShifts call and dismissed in both callbacks of that request.
     */
    public MessageDialogHelper loadingDialog;
    /**
     * Shown instead of the list when the selected month lies after the current month.
     */
    public LinearLayout monthNoDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_ids_daily_settling_pond);

        headerTitle = getIntent().getStringExtra("header");

        // The token comes from plain shared preferences while the district comes from
        // SecurePreferences; both are read once here.
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences mSecurePreferences = new SecurePreferences(this);

        token = mSharedPreferences.getString("token", "");
        district = mSecurePreferences.getString("district");
        userCategory = getIntent().getStringExtra("strKategoriUser");

        todayDateText = findViewById(R.id.text_today_date);
        achievementText = findViewById(R.id.text_achievement);
        monthSpinner = findViewById(R.id.spn_month);
        districtSpinner = findViewById(R.id.spn_distrik);
        // Listeners are attached before either spinner has an adapter, so selection events only
        // start once loadShifts fills the district spinner.
        monthSpinner.setOnItemSelectedListener(this);
        districtSpinner.setOnItemSelectedListener(this);

        todayDateText.setText(MessageFormat.format("Tanggal: {0}", DateFormatter.currentDate("dd-MM-yyyy")));

        refreshLayout = findViewById(R.id.csr_master);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(com.calnovik.onepama.digitalpump.R.color.colorPrimary));

        masterLayout = findViewById(R.id.lnr_master);
        titleDataLayout = findViewById(R.id.layout_title_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect_main);
        failedCodeText = findViewById(R.id.tv_failed_code_main);
        tryAgainButtonMain = findViewById(R.id.btn_try_again_main);

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectPanel = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedCodeLabel = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        drabeTraList = findViewById(R.id.rv_daily_settling_pond);
        monthNoDataLayout = findViewById(R.id.lnr_month_picked_no_data);

        // The main retry restarts from the district list, while the panel retry below only repeats
        // the records request for the current district and month.
        tryAgainButtonMain.setOnClickListener(view -> loadShifts());

        tryAgainButton.setOnClickListener(view -> loadData());

        ActionBar ab = getSupportActionBar();

        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(headerTitle);
        }

        // Starts the chain; no records are requested until the district and month spinners have
        // been filled.
        loadShifts();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_daily_setting_pond_ids, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            finish();
        }
        else if (id == R.id.action_sync)
        {
            // Sync starts two uploads back to back; only the input upload's listener reloads the
            // records, and the verification upload's listener does nothing.
            DrabeTraUploader drabeTraUploader = new DrabeTraUploader(this);
            drabeTraUploader.listener = this::loadData;

            drabeTraUploader.uploadInputData();

            DrabeTraUploader verificatorUploader = new DrabeTraUploader(this);
            verificatorUploader.listener = () -> {
            };

            verificatorUploader.uploadVerificationData();
        }
        else if (id == R.id.action_add)
        {
            // Passes the user category through so the input screen receives the same value this
            // screen was given.
            Intent intent = new Intent(this, ReIDSInputDrabeTra.class);
            intent.putExtra("header", "Input Daily Settling Pond");
            intent.putExtra("strKategoriUser", userCategory);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Swipe-to-refresh only repeats the records request; loadData turns the swipe indicator off at
     * once and shows its own progress layout instead.
     */
    @Override
    public void onRefresh()
    {
        loadData();
    }

    /**
     * Fetches the shift list and rebuilds the district spinner from it. All content is hidden
     * behind a modal loading message until a callback dismisses it: a network failure shows the
     * main failure layout with code 522, a false status or an unsuccessful HTTP reply shows it
     * with the HTTP code, and success reveals the content and fills the spinner.
     */
    public final void loadShifts()
    {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Mohon Tunggu", "Menyiapkan data ...");

        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        titleDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);

        ServiceAPI.getClient()
                .GetShiftByDistrict(token)
                .enqueue(new Callback<ClsGalritoShift.Return>()
                {
                    @Override
                    public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t)
                    {
                        loadingDialog.dismiss();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        titleDataLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        failedCodeText.setText("Error Code: 522");

                        new SnackbarHelper(ReIDSDailyDrabeTra.this, getString(R.string.gagal_terhubung), "merah");
                    }

                    @Override
                    public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response)
                    {
                        // Content is made visible before the body is checked; the error branches
                        // below hide it again.
                        loadingDialog.dismiss();
                        masterLayout.setVisibility(View.VISIBLE);
                        titleDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        if (response.isSuccessful() && response.body() != null)
                        {
                            if (response.body().isStatus())
                            {
                                if(response.body().getData() != null)
                                {
                                    shifts = response.body().getData();

                                    // The list returned by ViewUtils.clearList is filled and then
                                    // becomes districts, which the new adapter wraps.
                                    List<String> distrixts = ViewUtils.clearList(districts);

                                    // Users in district "JIEP" or with category "SUPER USER" may
                                    // pick any district in the shift list, in list order and with
                                    // repeats kept; all other users get only their own district.
                                    // For example, shifts from districts A, B, A give a JIEP user
                                    // the three entries A, B, A.
                                    if (district.equals("JIEP") || userCategory.equals("SUPER USER"))
                                    {
                                        for (ClsGalritoShift shift : shifts)
                                        {
                                            distrixts.add(shift.getDistrik());
                                        }
                                    }
                                    else
                                    {
                                        distrixts.add(district);
                                    }

                                    districts = distrixts;

                                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ReIDSDailyDrabeTra.this,
                                            com.calnovik.onepama.R.layout.item_spinner3,
                                            districts);

                                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // Setting the adapter makes the spinner report its first
                                    // selection, which runs onItemSelected for the district
                                    // spinner and continues the chain.
                                    districtSpinner.setAdapter(spinnerAdapter);
                                }else {
                                    // A successful reply without data leaves the content visible
                                    // but the district spinner empty, so no records are requested.
                                    new SnackbarHelper(ReIDSDailyDrabeTra.this,"Data Distrik Belum Tersedia.","kuning");
                                }


                            }
                            else
                            {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                masterLayout.setVisibility(View.GONE);
                                titleDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                // Here the HTTP call itself succeeded, so the code shown is a
                                // success code; only the status flag in the body failed, and the
                                // server's remarks in the snackbar explain why.
                                failedCodeText.setText(MessageFormat.format("Error Code: {0}", response.raw().code()));

                                new SnackbarHelper(ReIDSDailyDrabeTra.this, response.body().getRemarks(), "merah");
                            }
                        }
                        else
                        {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.GONE);
                            titleDataLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                            failedCodeText.setText(MessageFormat.format("Error Code: {0}", response.raw().code()));

                            new SnackbarHelper(ReIDSDailyDrabeTra.this, "Error, Response Data District Unsuccessful", "merah");
                        }
                    }
                });
    }

    /**
     * Requests the records for the selected month of the current district, or shows the
     * month-no-data layout for a month after the current one. The result and the visibility of the
     * list, no-data and failure views are then handled by DailyDrabeTraCallback.
     */
    public final void loadData()
    {
        // The swipe indicator is cleared first so it stops even when the method returns early.
        refreshLayout.setRefreshing(false);

        // Before the district spinner has filled the month spinner nothing is selected, so calls
        // from refresh or retry do nothing.
        if (monthSpinner.getSelectedItem() == null)
        {
            return;
        }

        noDataLayout.setVisibility(View.GONE);
        failedConnectPanel.setVisibility(View.GONE);
        drabeTraList.setVisibility(View.GONE);
        monthNoDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        String requestMonth = monthSpinner.getSelectedItem().toString();
        // Converts the short month name back to a two-digit month, e.g. "Mar" to "03".
        String month = DateFormatter.convert("MMM", "MM", requestMonth);

        selectedMonth = month;

        // Calendar months are zero-based, so "03" becomes 2 before comparing with Calendar.MONTH.
        int monthInteger = Integer.parseInt(selectedMonth) - 1;

        // Only the month is compared, not the year: when the current month is May (4), choosing
        // "Jun" gives 5 > 4 and shows the no-data layout, while "Apr" gives 3 and sends the
        // request.
        if (monthInteger > Calendar.getInstance().get(Calendar.MONTH))
        {
            noDataLayout.setVisibility(View.GONE);
            failedConnectPanel.setVisibility(View.GONE);
            drabeTraList.setVisibility(View.GONE);
            monthNoDataLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            // NaN marks that no achievement value applies to a future month.
            achievementText.setText("NaN");
        }
        else
        {
            // Whatever district is selected at this moment is used. DailyDrabeTraCallback
            // takes care of the result and of the visibility of the views.
            ServiceAPI.getClient()
                    .getDailySettingPound(token, district, month)
                    .enqueue(new DailyDrabeTraCallback(this));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Both spinners share this listener, so the view id picks the branch.
        switch (parent.getId())
        {
            case R.id.spn_month:
            {
                loadData();
                break;
            }

            case R.id.spn_distrik:
            {
                // Position indexes districts, the same list given to the adapter in loadShifts.
                district = districts.get(position);

                // Replacing the month adapter and then selecting the current month makes the month
                // spinner report a selection, which calls loadData for the newly chosen district.
                // As a result, the month choice resets to the current month on every district
                // change.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                        com.calnovik.onepama.R.layout.item_spinner3,
                        shortMonths);

                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                monthSpinner.setAdapter(spinnerAdapter);

                String month = DateFormatter.format(new Date(), "MM");
                // The "MM" value is 1-based, so 1 is subtracted for the spinner index: "05"
                // selects position 4, the fifth short name.
                monthSpinner.setSelection(Integer.parseInt(month) - 1);

                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
