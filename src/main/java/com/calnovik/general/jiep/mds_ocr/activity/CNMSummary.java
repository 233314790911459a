/*
 * Shows a period summary for one district: it fetches daily, monthly and blank-sheet data in a
 * single call and fills three card lists, switching between progress, failed, no-data and content
 * views. The stored "district" preference picks the flow. "JIEP" shows a district spinner filled
 * by a second service call, and any other value gets a one-item spinner holding that district. The
 * period spinner offers the previous and the current month, and each selection in either spinner
 * calls loadSummary. loadSummary stores the chosen yyyyMM period in periode, and openSummaryDetail
 * later forwards it with the selected district to the monthly or daily detail screen.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.general.CNMSummaryGLDaily;
import com.calnovik.general.CNMSummaryGLMonthly;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummary;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummaryData;
import com.calnovik.general.jiep.mds_ocr.model.ClsFilterMappingGlLoader;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.mapping.adapter.BlankSheetCategoryAdapter;
import app.mapping.adapter.CnmSummaryAdapter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CNMSummary extends AppCompatActivity {
    /**
     * yyyyMM period set at the start of every loadSummary call, before the request runs.
     * openSummaryDetail forwards it, so a detail screen gets the period of the last request, even
     * one that failed.
     */
    public String periode;
    /**
     * Backing list of the district spinner. In the non-JIEP flow it holds the one stored district.
     * loadDistricts replaces it with the server list, and the district listener indexes into
     * whatever list is current.
     */
    public List<String> districts = new ArrayList<>();
    public SharedPreferences prefs;
    public SessionChecker sessionHelper;
    /**
     * District read from preferences. Exactly "JIEP" switches to the multi-district flow, and any
     * other value is used directly as the summary's district.
     */
    public String district;
    /**
     * Static pointer to the live activity. It is set in onCreate and cleared in onDestroy only
     * when it still refers to that same activity.
     */
    public static CNMSummary instance;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public LinearLayout noDataBlankLayout;
    public Spinner districtSpinner, periodeSpinner;
    public ProgressBar districtProgress;
    public ImageView refreshSite;
    public RelativeLayout districtLayout;
    public CardView monthlyCard, dailyCard, blankSheetCard;
    public View districtView;
    public RecyclerView dailyRecycler, monthlyRecycler, blankRecycler;
    public List<ClsCNCSummaryData> dailyData, monthlyData;
    public List<ClsCNCSummary.BlankSheet> blankSheets;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;

    public CNMSummary() {
        // red and green chart colours; parsed but the values are not kept
        Color.parseColor("#EA5164");
        Color.parseColor("#46C490");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnmsummary);
        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("CNM Summary");
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Disabled, so pulling down on the page does not trigger a refresh.
        swipeRefresh.setEnabled(false);

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        refreshSite = findViewById(R.id.refresh_site);
        districtProgress = findViewById(R.id.progress_bar_distrik);
        districtView = findViewById(R.id.v_lnr_district);
        periodeSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_district);
        monthlyCard = findViewById(R.id.cv_monthly);
        dailyCard = findViewById(R.id.cv_daily);
        blankSheetCard = findViewById(R.id.cv_blank_sheet);

        LinearLayout noDataMonthlyLayout = findViewById(R.id.lnr_no_data_monthly);
        LinearLayout pcMonthlyLayout = findViewById(R.id.lnr_pc_monthly);
        LinearLayout noDataDailyLayout = findViewById(R.id.lnr_no_data_daily);
        LinearLayout pcDailyLayout = findViewById(R.id.lnr_pc_daily);
        noDataBlankLayout = findViewById(R.id.lnr_no_data_blank_sheet);

        PieChart pcmonth = findViewById(R.id.pc_monthly);
        PieChart pcday = findViewById(R.id.pc_daily);
        TextView tglSync = findViewById(R.id.tv_tgl_sync);
        TextView tvMonthlyDone = findViewById(R.id.tv_done_monthly);
        TextView tvMonthlyNotYet = findViewById(R.id.tv_not_yet_monthly);
        TextView tvMonthlyTotal = findViewById(R.id.tv_total_monthly);
        TextView tvDailyDone = findViewById(R.id.tv_done_daily);
        TextView tvDailyNotYet = findViewById(R.id.tv_not_yet_daily);
        TextView tvDailyTotal = findViewById(R.id.tv_total_daily);
        dailyRecycler = findViewById(R.id.rv_cnm_summary_daily);
        monthlyRecycler = findViewById(R.id.rv_cnm_summary_monthly);
        blankRecycler = findViewById(R.id.rv_cnm_summary_blank);
        districtLayout = findViewById(R.id.rlt_district);
        RelativeLayout rltPeriode = findViewById(R.id.rlt_periode);

        // Nested scrolling is turned off so this list moves with the outer page instead of
        // scrolling on its own.
        dailyRecycler.setNestedScrollingEnabled(false);
        dailyRecycler.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dailyRecycler.setLayoutManager(llm);

        monthlyRecycler.setNestedScrollingEnabled(false);
        monthlyRecycler.setHasFixedSize(true);
        // A fresh layout manager is needed for each list, because one LayoutManager instance
        // cannot be attached to two RecyclerViews.
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        monthlyRecycler.setLayoutManager(llm);

        blankRecycler.setNestedScrollingEnabled(false);
        blankRecycler.setHasFixedSize(true);
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        blankRecycler.setLayoutManager(llm);


        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        //--Session Checker
        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();
        district = prefs.getString("district", "");

        if (district != null) {
            // Order matters here. The period spinner is set up first, and its listener skips
            // loading while the district spinner is still empty. The first summary load then comes
            // from the district spinner's own listener once loadDistricts fills it.
            if (district.equals("JIEP")) {
                districtLayout.setVisibility(View.VISIBLE);
                districtView.setVisibility(View.VISIBLE);
                setupPeriodeSpinner();
                loadDistricts();
            } else {
                // Single-entry list, so the selection index below is 0. No district listener is
                // set in this branch, and the first load comes from the period spinner's listener
                // calling loadSummary(district).
                districts.add(district);
                ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
                dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                districtSpinner.setAdapter(dayAdapter);
                districtSpinner.setSelection(districts.indexOf(district));
                setupPeriodeSpinner();
            }

        }

        refreshSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only after a failed district fetch, so that the list can be requested
                // again.
                loadDistricts();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the summary for the district currently shown in the spinner, with the
                // period spinner's current choice.
                loadSummary(districtSpinner.getSelectedItem().toString());
            }
        });

    }

    /**
     * Steps back one month from now and then moves to day 1, keeping the current time of day. On
     * the 31st of a month, add(-1) first clamps to the last day of the shorter month, and day 1 is
     * still reached. In January it yields December 1 of the previous year.
     */
    public Date getPreviousMonthStart() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * Hides every result view and shows progress before the request. Each callback path then sets
     * its own final mix of visible views.
     */
    public void loadSummary(final String district) {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        monthlyCard.setVisibility(View.GONE);
        dailyCard.setVisibility(View.GONE);
        blankSheetCard.setVisibility(View.GONE);

        // Positions match setupPeriodeSpinner: index 0 is the previous month and index 1 is the
        // current month, both formatted as yyyyMM.
        if (periodeSpinner.getSelectedItemPosition() == 0) {
            periode = ViewUtils.formatDate("yyyyMM", getPreviousMonthStart());
        } else {
            periode = ViewUtils.formatDate("yyyyMM", new Date());
        }

        // Token comes from preferences with "" as the default. The district argument is the one
        // passed in, not the spinner's value.
        Call<ClsCNCSummary> call = ApiClient.getService().getSummaryCnc(prefs.getString("token", ""), periode, district);
        call.enqueue(new Callback<ClsCNCSummary>() {
            @Override
            public void onResponse(Call<ClsCNCSummary> call, Response<ClsCNCSummary> response) {
                // Retrofit gives a null body for non-2xx replies. So server errors land in the
                // no-data branch below, not the failed view.
                ClsCNCSummary clsCNMSummary = response.body();
                Log.d("datasummary", response.raw().toString());
                if (clsCNMSummary != null) {
                    dailyData = clsCNMSummary.getDaily();
                    // One adapter class serves both lists, told apart by the "daily" or "monthly"
                    // tag.
                    CnmSummaryAdapter dailyAdapter = new CnmSummaryAdapter(CNMSummary.this, dailyData, "daily");
                    dailyRecycler.setAdapter(dailyAdapter);

                    monthlyData = clsCNMSummary.getMonthly();
                    CnmSummaryAdapter monthlyAdapter = new CnmSummaryAdapter(CNMSummary.this, monthlyData, "monthly");
                    monthlyRecycler.setAdapter(monthlyAdapter);

                    blankSheets = clsCNMSummary.getBlank();
                    // The blank-sheet card stays visible either way. It shows either its list or
                    // its own empty row.
                    if (blankSheets.size() > 0) {
                        noDataBlankLayout.setVisibility(View.GONE);
                        blankRecycler.setVisibility(View.VISIBLE);
                        BlankSheetCategoryAdapter blankAdapter = new BlankSheetCategoryAdapter(CNMSummary.this, blankSheets);
                        blankRecycler.setAdapter(blankAdapter);
                    } else {
                        noDataBlankLayout.setVisibility(View.VISIBLE);
                        blankRecycler.setVisibility(View.GONE);
                    }

                    // All three cards become visible only after every list has its adapter.
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    monthlyCard.setVisibility(View.VISIBLE);
                    dailyCard.setVisibility(View.VISIBLE);
                    blankSheetCard.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    monthlyCard.setVisibility(View.GONE);
                    dailyCard.setVisibility(View.GONE);
                    blankSheetCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsCNCSummary> call, Throwable t) {
                // Reached on network or conversion errors. The failed view and its try-again
                // button are shown, and the blank-sheet card stays hidden from the start of
                // loadSummary.
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                monthlyCard.setVisibility(View.GONE);
                dailyCard.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only "monthly" opens the monthly screen, and any other type opens the daily one. Both
     * screens get the same three extras: the district spinner value via ViewUtils, periode, and
     * the given department code.
     */
    public void openSummaryDetail(String type, String deptCode) {
        if (type.equals("monthly")) {
            Intent summaryGL = new Intent(CNMSummary.this, CNMSummaryGLMonthly.class);
            ViewUtils.putSpinnerExtra(districtSpinner, summaryGL, "district");
            summaryGL.putExtra("periode", periode);
            summaryGL.putExtra("dept_code", deptCode);
            CNMSummary.this.startActivity(summaryGL);
        } else {
            Intent summaryGL = new Intent(CNMSummary.this, CNMSummaryGLDaily.class);
            ViewUtils.putSpinnerExtra(districtSpinner, summaryGL, "district");
            summaryGL.putExtra("periode", periode);
            summaryGL.putExtra("dept_code", deptCode);
            CNMSummary.this.startActivity(summaryGL);
        }
    }

    /**
     * Fetches the district list for the stored token and "pid_user". While it runs, the spinner
     * and refresh icon are hidden and a progress bar tinted with the primary colour is shown.
     */
    public void loadDistricts() {
        districtProgress.setVisibility(View.VISIBLE);
        if (districtProgress.getIndeterminateDrawable() != null) {
            districtProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        districtSpinner.setVisibility(View.GONE);
        refreshSite.setVisibility(View.GONE);
        Call<ClsFilterMappingGlLoader> call = ApiClient.getMdsApi().getFilterMappingGlLoader(prefs.getString("token", ""), prefs.getString("pid_user", ""));
        call.enqueue(new Callback<ClsFilterMappingGlLoader>() {
            @Override
            public void onResponse(Call<ClsFilterMappingGlLoader> call, Response<ClsFilterMappingGlLoader> response) {
                if (response.isSuccessful()) {
                    ClsFilterMappingGlLoader filterMappingGlLoader = response.body();
                    // When the call succeeds but the body is null, the progress bar is hidden and
                    // the refresh icon is shown so the list can be requested again.
                    if (filterMappingGlLoader != null) {
                        // The server list replaces the current one, and the stored district is
                        // preselected by its index in it.
                        districts = filterMappingGlLoader.getDistrict();
                        ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(CNMSummary.this, R.layout.temp_item_spinner3, districts);
                        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        districtSpinner.setAdapter(dayAdapter);
                        districtSpinner.setSelection(districts.indexOf(district));

                        // Spinners report their selection after layout, so this listener also
                        // receives the initial selection and starts the first summary load. A
                        // later pick reloads the summary for that district.
                        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                loadSummary(districts.get(position));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        districtProgress.setVisibility(View.GONE);
                        districtSpinner.setVisibility(View.VISIBLE);
                        refreshSite.setVisibility(View.GONE);
                    } else {
                        districtProgress.setVisibility(View.GONE);
                        districtSpinner.setVisibility(View.GONE);
                        refreshSite.setVisibility(View.VISIBLE);
                    }
                } else {
                    districtProgress.setVisibility(View.GONE);
                    districtSpinner.setVisibility(View.GONE);
                    refreshSite.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsFilterMappingGlLoader> call, Throwable t) {
                districtProgress.setVisibility(View.GONE);
                districtSpinner.setVisibility(View.GONE);
                refreshSite.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds exactly two "MMM, yyyy" labels in the default locale, previous month first, then
     * current month. Selecting either one reloads the summary.
     */
    public void setupPeriodeSpinner() {
        List<String> periodes = new ArrayList<>();
        Date datePreviousMonth = getPreviousMonthStart();
        SimpleDateFormat formatDate = new SimpleDateFormat("MMM, yyyy");
        periodes.add(formatDate.format(datePreviousMonth));
        Date dateNow = new Date();
        periodes.add(formatDate.format(dateNow));
        Log.d("spinnoermonthly", String.valueOf(periodes.size()));
        ArrayAdapter<String> periodeAdapter = new ArrayAdapter<>(CNMSummary.this, R.layout.temp_item_spinner3, periodes);
        periodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodeSpinner.setAdapter(periodeAdapter);
        // The current month is selected by default. That initial selection still reaches the
        // listener after layout, which gives the non-JIEP flow its first load.
        periodeSpinner.setSelection(1);
        periodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (district.equals("JIEP")) {
                    // Child views exist only after the district adapter has been set and laid out.
                    // Until then, a period change does nothing in the JIEP flow.
                    if (districtSpinner.getChildCount() > 0) {
                        loadSummary(districtSpinner.getSelectedItem().toString());
                    }
                } else {
                    loadSummary(district);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    //-- action bar to back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
