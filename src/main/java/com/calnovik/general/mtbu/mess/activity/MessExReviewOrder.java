/*
 * Shows meal orders for one date, building, floor and session, starting from values passed in the
 * launching intent. onCreate enqueues two requests whose callbacks receive this activity, and
 * populateFloors rebuilds the floor spinner from allOrders for the selected building, preselects
 * the intent's floor and starts the first load. getOrderan fetches orders for queryDate, building
 * and floor, and keeps only those whose session matches the selected one; the show button runs it
 * again through reloadOrder. Picking a date changes only queryDate and the label, so the list
 * changes on the next load. Views and lists are public fields because the static helpers take the
 * activity and work on its fields directly.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import adapters.ExcellentOrderAdapter;
import app.mess.callback.ReviewOrderBuildingCallback;
import app.mess.callback.ReviewOrderItemSelectedListener;
import app.mess.callback.ReviewOrderSessionCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessExReviewOrder extends AppCompatActivity {
    public SessionChecker toolbarHelper;
    public SharedPreferences preferences;
    public RecyclerView orderList;
    /**
     * getOrderan reads the current selection of all three: building and floor go into the request,
     * and the session is matched against each returned order.
     */
    public Spinner gedungSpinner, lantaiSpinner, sesiSpinner;
    public RelativeLayout noDataLayout, progressLayout;
    public TextView dateLabel, sessionLabel;
    public Button showButton;
    /**
     * apiDate is the dd-MMM-yyyy label text computed once from the intent, while queryDate is the
     * yyyyMMdd value sent to the server; the date picker updates queryDate and the label but
     * leaves apiDate as first computed.
     */
    public String apiDate, queryDate;
    /**
     * fetchedOrders is replaced by each successful response; populateFloors reads allOrders to
     * derive the floor list.
     */
    public List<ClsMess> fetchedOrders = new ArrayList<>();
    public List<ClsMess> allOrders = new ArrayList<>();
    public List<ClsMess> cachedOrders = new ArrayList<>();
    public ExcellentOrderAdapter listAdapter;
    public ProgressDialog progressDialog;
    public ArrayAdapter<String> floorAdapter, sesiAdapter;
    /**
     * Intent extras: tanggal seeds queryDate, and lantai is the floor that populateFloors
     * preselects once.
     */
    public String tanggal, sesi, gedung, lantai;
    public RelativeLayout datePickLayout;
    public Calendar calendar;
    /**
     * Stays 1 until populateFloors has preselected the intent's floor and started the first load,
     * then becomes 0, so later rebuilds of the floor list do not override the user's choice.
     */
    public Integer floorSelectionPending = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_review_order);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Order TorriTia Detail");

        calendar = Calendar.getInstance();
        // Each request below sends the token stored in this preferences file, or an empty string
        // when none is stored.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent mIntent = getIntent();
        String header = mIntent.getStringExtra("header");
        tanggal = mIntent.getStringExtra("tanggal");
        sesi = mIntent.getStringExtra("sesi");
        gedung = mIntent.getStringExtra("gedung");
        lantai = mIntent.getStringExtra("lantai");

        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        showButton = findViewById(R.id.btn_tampilkan);
        listAdapter = new ExcellentOrderAdapter(this, allOrders);
        orderList = findViewById(R.id.rv_section);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(orderList, true, LinearLayoutManager.VERTICAL, false);
        orderList.setLayoutManager(llm);
        LinearLayout groupLayout = findViewById(R.id.lnr_section_n);
        orderList.setNestedScrollingEnabled(false);

        gedungSpinner = findViewById(R.id.spn_gedung);
        sessionLabel = findViewById(R.id.txt_sesi_makan);
        lantaiSpinner = findViewById(R.id.spn_lantai);
        sesiSpinner = findViewById(R.id.spn_sesi_makan);
        EditText searchEdit = findViewById(R.id.edt_search);

        sessionLabel.setText("");
        dateLabel = findViewById(R.id.txt_tanggal);
        // The intent date is expected as yyyyMMdd: it is sent unchanged as queryDate and
        // reformatted to dd-MMM-yyyy only for the label.
        queryDate = tanggal;
        apiDate = ApiContainer.reformatDate2("yyyyMMdd", "dd-MMM-yyyy", queryDate);
        dateLabel.setText(apiDate);
        // The building and session spinners start without adapters, so getSelectedItem returns
        // null and getOrderan returns early if the button is pressed before they are filled.
        gedungSpinner.setAdapter(null);
        gedungSpinner.setAdapter(null);
        sesiSpinner.setAdapter(null);
        sessionLabel.setText("");
        noDataLayout.setVisibility(View.GONE);
        orderList.setAdapter(null);
        // Both requests are enqueued at once and run asynchronously, so their callbacks may
        // complete in either order; each callback receives this activity.
        ApiContainer.createAuthService().getsesimakan(preferences.getString("token", "")).enqueue(new ReviewOrderSessionCallback(this));

        noDataLayout.setVisibility(View.GONE);
        orderList.setAdapter(null);
        ApiContainer.createAuthService().getRoomList(preferences.getString("token", "")).enqueue(new ReviewOrderBuildingCallback(this));

        // The calendar starts at the current day, not at the intent's date, so the picker first
        // opens on today; after a pick it reopens on the picked day because the same calendar
        // object is reused.
        calendar = Calendar.getInstance();
        datePickLayout = findViewById(R.id.datePick1);
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        dateLabel.setText(displayFormat.format(calendar.getTime()));
                        // Only queryDate and the label change here; no request is sent until the
                        // show button is pressed.
                        queryDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                    }
                };

                new DatePickerDialog(MessExReviewOrder.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toolbarHelper = new SessionChecker(this);
        toolbarHelper.checkSessionExpired();

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadOrder(MessExReviewOrder.this);
            }
        });
    }

    /**
     * Fetches orders for queryDate and the selected building and floor, then keeps only those
     * whose session equals the selected session. Without a selected building and floor nothing is
     * fetched.
     */
    public final void getOrderan() {
        // The session spinner is not checked here; if it has no selection and orders were
        // returned, the filter loop throws and the catch shows the empty state.
        if (gedungSpinner.getSelectedItem() == null || lantaiSpinner.getSelectedItem() == null) return;
        orderList.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up only after show(), once the dialog's content exists, and
        // its spinner is then tinted.
        ProgressBar progress = (progressDialog.findViewById(android.R.id.progress));
        Drawable draw = progress.getIndeterminateDrawable();
        draw.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().getListOrderImbiz(
                preferences.getString("token", ""),
                queryDate,
                gedungSpinner.getSelectedItem().toString(),
                lantaiSpinner.getSelectedItem().toString()).enqueue(new Callback<List<ClsMess>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
                if (response.isSuccessful()) {
                    // Holds the unfiltered result for the current date, building and floor; only
                    // the filtered copy below is displayed.
                    fetchedOrders = response.body();
                    progressDialog.dismiss();
                    try {
                        List<ClsMess> filteredSesiOrders = new ArrayList<>();
                        // A null body or null session in a response throws here. The catch below
                        // then logs the error, closes the dialog and shows the empty state.
                        for (ClsMess clsMess : fetchedOrders) {
                            // For example, if orders with sessions A, B and A are returned and A
                            // is selected, two orders are kept and shown.
                            if (clsMess.getSesi().equals(sesiSpinner.getSelectedItem().toString())) {
                                filteredSesiOrders.add(clsMess);
                            }
                        }
                        // An empty filter result hides the list and shows the no-data view, even
                        // when the server returned orders for other sessions.
                        if (filteredSesiOrders.size() < 1) {
                            orderList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else noDataLayout.setVisibility(View.GONE);
                        if (filteredSesiOrders.size() > 0) {
                            ExcellentOrderAdapter.ItemListener listener = new ExcellentOrderAdapter.ItemListener() {
                            };
                            // Each load builds a new adapter over the filtered list and replaces
                            // the previous one; allOrders is left untouched.
                            listAdapter = new ExcellentOrderAdapter(filteredSesiOrders, listener);
                            orderList.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                            orderList.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            progressDialog.dismiss();
                        } else {
                            orderList.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }
                    } catch (Exception exception) {
                        ViewUtils.logDebugException(exception, "error");
                        orderList.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    }

                } else {
                    // An unsuccessful HTTP status and a network failure both end in the same
                    // no-data view.
                    orderList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMess>> call, Throwable t) {
                orderList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the floor spinner from allOrders: first the placeholder, then each distinct floor
     * of orders in the selected building, skipping floors equal to All. For example, floors 1, 1,
     * 2 and All in that building give the placeholder, 1 and 2. When allOrders is empty the
     * spinner is left as it is and the no-data view is shown. Any exception, such as a null floor
     * or no selected building, is logged and the rest of the rebuild is skipped.
     */
    public static void populateFloors(MessExReviewOrder activity) {
        try {
            List<String> floorList = new ArrayList<>();
            floorList.add("-PILIH LANTAI-");

            if (activity.allOrders.size() > 0) {
                for (ClsMess building : activity.allOrders) {
                    if (!floorList.contains(building.getLantai())
                            && !building.getLantai().equals("All")
                            && building.getGedung().equals(activity.gedungSpinner.getSelectedItem().toString())) {
                        floorList.add(building.getLantai());
                    }
                }
                activity.floorAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, floorList);
                activity.floorAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.lantaiSpinner.setAdapter(activity.floorAdapter);
                try {
                    // the floor passed in the intent is preselected and loaded only once
                    if (activity.floorSelectionPending == 1) {
                        // The spinner is set to the intent floor's index in floorList, and
                        // getOrderan reads that selection right away. If anything in this block
                        // throws, the flag stays 1 and the next rebuild tries again.
                        activity.lantaiSpinner.setSelection(
                                floorList.indexOf(activity.lantai)
                        );
                        activity.getOrderan();
                        activity.floorSelectionPending = 0;
                    }
                } catch (Exception exception) {
                }
                // Later floor changes go through this listener, which receives the activity.
                activity.lantaiSpinner.setOnItemSelectedListener(
                        new ReviewOrderItemSelectedListener(activity)
                );
            } else {
                activity.orderList.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            ViewUtils.logDebugException(exception, "error");
        }
    }

    /**
     * The show button uses this static entry; it only delegates to getOrderan, so the same
     * selection checks apply.
     */
    public static void reloadOrder(MessExReviewOrder activity) {
        activity.getOrderan();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button closes the activity.
        if ((item.getItemId() == android.R.id.home)) finish();
        return super.onOptionsItemSelected(item);
    }
}
