/*
 * Shows a summary of orders for a chosen date, meal session and building. onCreate starts two
 * independent requests, getsesimakan and getRoomList, and each is handled by a callback that
 * receives this activity. The date starts as today and can be changed with a date picker. It is
 * kept as dd-MMM-yyyy text on screen and as a yyyyMMdd apiDate for requests, and updateLabel keeps
 * both in step. The show button sends apiDate and the two spinner selections to getOrderSummary,
 * and OrderSummaryCallback takes over the response.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import adapters.MessOrderAdapter;
import app.mess.callback.GedungSpinnerCallback;
import app.mess.callback.OrderSummaryCallback;
import app.mess.callback.ReviewOrderSummarySesiCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MessExReviewOrderSummary extends AppCompatActivity {

    public TextView dateText, statisticText, sessionText;
    public MessOrderAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public Button showButton;
    public Spinner buildingSpinner;
    public Spinner sessionSpinner;
    public List<ClsMess> items = new ArrayList<>();
    public List<ClsMess> filteredItems = new ArrayList<>();
    public SharedPreferences pref;
    public ArrayAdapter<String> buildingAdapter;
    public ArrayAdapter<String> sessionAdapter;
    public List<ClsMess> allItems = new ArrayList<>();

    /**
     * apiDate is the yyyyMMdd string sent to getOrderSummary; displayDate is the dd-MMM-yyyy form
     * set once in onCreate.
     */
    public String header, apiDate, displayDate;

    /**
     * Holds the picked date and also seeds the picker, so reopening it starts on the last date
     * chosen.
     */
    public Calendar calendar;
    public RelativeLayout datePickLayout;
    public SessionChecker helper;
    public ProgressDialog progressDialog;
    public Integer sessionIndex;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_review_order_summary);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Order TorriTia Summary");
        Calendar mcurrentTime = Calendar.getInstance();
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pref.getString("district", "");
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failledConnect = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        showButton = findViewById(R.id.btn_tampilkan);
        adapter = new MessOrderAdapter(this, filteredItems);


        recyclerView = findViewById(R.id.rv_section);
        LinearLayoutManager mLinearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        LinearLayout shimmerContainer = findViewById(R.id.lnr_section_n);
        recyclerView.setNestedScrollingEnabled(false);
        buildingSpinner = findViewById(R.id.spn_gedung);
        sessionText = findViewById(R.id.txt_sesi_makan);
        sessionSpinner = findViewById(R.id.spn_sesi_makan);
        sessionText.setText("");

        dateText = findViewById(R.id.txt_tanggal);
        statisticText = findViewById(R.id.txt_statistik);

        // Both strings come from the current time; updateLabel later writes dateText and apiDate
        // directly and leaves displayDate at its starting value.
        displayDate = ViewUtils.formatNowString("dd-MMM-yyyy");
        apiDate = ViewUtils.formatNowString("yyyyMMdd");
        dateText.setText(displayDate);
        buildingSpinner.setAdapter(null);

        // Spinners start without adapters, so their selections stay null until the callbacks
        // supply items, which the show button's guard relies on.
        buildingSpinner.setAdapter(null);
        sessionSpinner.setAdapter(null);
        sessionText.setText("");
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        // The two requests run in parallel with no order between them, so either spinner may be
        // filled first.
        ApiContainer.createAuthService().getsesimakan(pref.getString("token", ""))
                .enqueue(new ReviewOrderSummarySesiCallback(this));


        noDataLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        ApiContainer.createAuthService().getRoomList(pref.getString("token", ""))
                .enqueue(new GedungSpinnerCallback(this));


        // Starts at now, matching the initial apiDate, so the first picker opens on today.
        calendar = Calendar.getInstance();
        datePickLayout = findViewById(R.id.datePick1);
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, as Calendar.MONTH does, so the value is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        updateLabel();
                    }

                };
                new DatePickerDialog(MessExReviewOrderSummary.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        EditText edt_search = findViewById(R.id.edt_search);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing before both spinners have a selection returns without feedback or a
                // request.
                if (sessionSpinner.getSelectedItem() == null || buildingSpinner.getSelectedItem() == null) {
                    return;
                }
                // Clears the old rows and the no-data layout before the new request, so stale
                // results never show under the spinner.
                recyclerView.setAdapter(null);
                noDataLayout.setVisibility(View.GONE);
                progressDialog = new ProgressDialog(MessExReviewOrderSummary.this);
                progressDialog.setMessage("Loading....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                Drawable drawable = progressBar.getIndeterminateDrawable();
                drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // getSelectedItem() is null until a spinner's callback sets an adapter with items;
                // pressing the button earlier returns at the top of onClick before any dialog is
                // shown. The dialog is dismissed by OrderSummaryCallback.
                ApiContainer.createAuthService().getOrderSummary(pref.getString("token", ""), apiDate, sessionSpinner.getSelectedItem().toString(), buildingSpinner.getSelectedItem().toString())
                        .enqueue(new OrderSummaryCallback(MessExReviewOrderSummary.this));
            }
        });
    }

    // Shows the picked date and keeps the same date in the format the API expects
    private void updateLabel() {
        // Locale.US fixes English month abbreviations and ASCII digits whatever the device locale,
        // so the displayed text and the API string do not vary with device settings.
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateText.setText(sdf.format(calendar.getTime()));


        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        // Only this string is sent to the server; changing its pattern changes what
        // getOrderSummary receives.
        apiDate = sdf2.format(calendar.getTime());

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The home button closes the activity, and the item is still passed to super.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
