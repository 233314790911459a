/*
 * Shows a daily work-order dashboard for one district and one date. onCreate binds the views, puts
 * today's date in the date field, checks the session and requests the district list, whose
 * response fills the spinner. The summary itself is requested only when a date is picked in the
 * dialog or the try-again button is pressed; both pass a yyyyMMdd date to loadSummary. loadSummary
 * reads the spinner's selection and switches between the progress, no-data, failed and card
 * layouts. The calendar field holds the chosen date for the dialog and for retry, and the prefs
 * file supplies the auth token and the user's district.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.DashboardWoAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.model.ClsDashboardWOSummary;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWO;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DashboardWO extends AppCompatActivity {

    public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout progressLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public Button tryAgainButton;
    public ImageView refreshIcon;
    public View datePickView;
    /**
     * Starts at the current time and is overwritten by each date picked, so the dialog and the
     * retry button both work from the last chosen day.
     */
    public Calendar calendar;
    public SharedPreferences prefs;
    public SessionChecker authHelper;
    public EditText startDateInput;

    public Spinner districtSpinner;

    public ArrayAdapter<String> districtAdapter;
    /**
     * Kept for the life of the activity and shared with the spinner adapter; names are appended
     * only when absent, so repeated refreshes do not add duplicates.
     */
    public final List<String> districtNames = new ArrayList<>();

    public CardView dailyCard;

    //list
    public RecyclerView summaryRecycler;
    public List<ClsDashboardWO> dailyList;

    public TextView statisticText;
    /**
     * Number of entries in the daily list of the last non-null summary response.
     */
    public Integer totalWo;

    private final int colorRed = Color.parseColor("#EA5164");
    private final int colorGreen = Color.parseColor("#46C490");
    private ArrayList<Integer> defaultColorsRA = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboardwo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Dashboard WO");
        }
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The swipe gesture is turned off; the district list is refreshed through refreshIcon
        // instead.
        swipeRefresh.setEnabled(false);

        LinearLayout masterLayout = findViewById(R.id.rlt_master);

        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        refreshIcon = findViewById(R.id.refresh_site);

        ProgressBar progressDistrictBar = findViewById(R.id.progress_bar_distrik);
        View vlnrdData = findViewById(R.id.v_lnr_district);

        districtSpinner = findViewById(R.id.spn_district);

        dailyCard = findViewById(R.id.cv_daily);

        LinearLayout dailyNoDataLayout = findViewById(R.id.lnr_no_data_daily);
        LinearLayout dailyPieChartLayout = findViewById(R.id.lnr_pc_daily);
        PieChart dailyPieChart = findViewById(R.id.pc_daily);
        TextView syncDate = findViewById(R.id.tv_tgl_sync);
        TextView dailyCountDone = findViewById(R.id.tv_done_daily);
        TextView dailyCountNotYet = findViewById(R.id.tv_not_yet_daily);
        TextView dailyCountTotal = findViewById(R.id.tv_total_daily);

        //for rv summary
        summaryRecycler = findViewById(R.id.rv_cnm_summary_daily);
        RelativeLayout relativeLayoutDistrict = findViewById(R.id.rlt_district);
        RelativeLayout relativeLayoutPeriode = findViewById(R.id.rlt_periode);
        // Stops the list from dispatching nested scroll events to its parent.
        summaryRecycler.setNestedScrollingEnabled(false);

        summaryRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerSummary = new LinearLayoutManager(
                summaryRecycler.getContext(), RecyclerView.VERTICAL, false);
        summaryRecycler.setLayoutManager(layoutManagerSummary);

        //Kalender calendar
        datePickView = findViewById(R.id.datePick1);
        calendar = Calendar.getInstance();
        startDateInput = findViewById(R.id.edttglawal);
        statisticText = findViewById(R.id.txt_statistik);
        TextView textPresentase = findViewById(R.id.txt_presentase);

        // Month is written as an abbreviation in the device's default locale; a picked date later
        // replaces this text with a numeric-month form.
        String currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());

        startDateInput.setText(currentDate);


        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date currently held by calendar, so it reopens on the
                // last pick.
                new DatePickerDialog(DashboardWO.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // The month from the dialog is zero-based, the same as Calendar.MONTH, so
                        // it is stored without adjustment.
                        calendar.set(Calendar.YEAR, y);
                        calendar.set(Calendar.MONTH, m);
                        calendar.set(Calendar.DAY_OF_MONTH, d);
                        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
                        String dateserver = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        // The request uses the yyyyMMdd argument, so calling this before the text
                        // field is updated does not change which date is sent.
                        loadSummary(dateserver);
                        startDateInput.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Private preferences file read for the "token" and "district" values used by both
        // requests.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        authHelper = new SessionChecker(this);
        // Session is checked before any network request is made.
        authHelper.checkSessionExpired();

        getSpinnerDistrict();

        // Re-fetches the district list; because names are added only if missing, pressing it again
        // leaves the spinner unchanged unless new districts arrive.
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSpinnerDistrict();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a date has been picked, calendar holds the current time, so retry asks for
                // today.
                loadSummary(new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()));
            }
        });
    }

    /**
     * s is the server date in yyyyMMdd form. Returns without any change when the spinner has no
     * selection, which is the case before the district list has loaded or when no district
     * matched. Otherwise shows only the progress layout and sends the token, district and date
     * asynchronously.
     */
    public void loadSummary(String s) {

        Object selectedDistrict = districtSpinner.getSelectedItem();
        if (selectedDistrict == null) {
            return;
        }

        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        dailyCard.setVisibility(View.GONE);

        String date = DateFormatter.convert("dd-MM-yyyy", "yyyyMMdd", startDateInput.getText().toString());

        // An empty token is sent when none is stored.
        String iduserauth = prefs.getString("token", "");
        Call<ClsDashboardWOSummary> call = ApiContainer.getApi().getpresentasewo(iduserauth, selectedDistrict.toString(), s);
        call.enqueue(new Callback<ClsDashboardWOSummary>() {
            @Override
            public void onResponse(Call<ClsDashboardWOSummary> call, Response<ClsDashboardWOSummary> response) {

                // Retrofit gives a null body for non-2xx responses, so HTTP errors end in the
                // no-data branch rather than the failed one.
                ClsDashboardWOSummary result = response.body();

                Log.d("datasummary", response.raw().toString());

                if (result != null){
                    dailyList = result.getDaily();
                    DashboardWoAdapter cnmSummaryAdapter = new DashboardWoAdapter(DashboardWO.this, dailyList,"daily");
                    summaryRecycler.setAdapter(cnmSummaryAdapter);

                    // Counts the entries one by one, which equals the list size; three entries
                    // give "Total ada : 3WO", with no space before WO.
                    totalWo = 0;

                    for (ClsDashboardWO item: dailyList) {
                        totalWo = totalWo + 1;
                    }

                    statisticText.setText(new StringBuilder("Total ada : ")
                            .append(totalWo).append("WO").toString());

                    // The card is shown only after the adapter is set, so it never appears with
                    // the previous list.
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    dailyCard.setVisibility(View.VISIBLE);
                }
                else {
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    dailyCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDashboardWOSummary> call, Throwable t) {
                // Reached on network or conversion errors; shows the failed layout, whose button
                // retries the summary.
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                dailyCard.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the districts for the spinner. A stored district of "JIEP" keeps every distinct
     * district returned; any other value keeps only the entry equal to it. A non-successful
     * response changes nothing, and any exception while reading the body, such as a null list, is
     * only logged.
     */
    public void getSpinnerDistrict(){
        String iduserauth = prefs.getString("token", "");
        Call<List<ClsReportResultFTW>> call = ApiContainer.getApi().getListFTWDistrict(iduserauth);
        call.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> distriks = response.body();

                    try {
                        if (distriks.size() > 0) {
                            String location = prefs.getString("district", "").toString();
                            if (location.equals("JIEP")) {
                                for (ClsReportResultFTW datasdistrik : distriks) {
                                    // The empty branch is the skip for names already in the list.
                                    if (districtNames.contains(datasdistrik.getDistrict()) && districtNames != null) {
                                    } else {
                                        districtNames.add(datasdistrik.getDistrict());
                                    }
                                }
                            } else {
                                for (ClsReportResultFTW datasdistrik : distriks) {
                                    if (districtNames.contains(datasdistrik.getDistrict()) && districtNames != null) {
                                    } else if (datasdistrik.getDistrict().equals(prefs.getString("district", "").toString())) {
                                        districtNames.add(datasdistrik.getDistrict());
                                    }
                                }
                            }

                            // A new adapter over the same shared list is built on each successful
                            // load.
                            districtAdapter = new ArrayAdapter<String>(DashboardWO.this,
                                    R.layout.temp_item_spinner3, districtNames);
                            districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            districtSpinner.setAdapter(districtAdapter);
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                t.printStackTrace();
                // Shows the failed layout; its button reloads the summary, not the district list.
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                dailyCard.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; the event is still passed to the superclass.
        if ( item.getItemId() == android.R.id.home ) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
