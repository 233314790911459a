/*
 * Requests a transaction list from the server for a date range. Two date pickers write yyyy-MM-dd
 * text into the start and end fields. The submit button checks that both fields are non-empty,
 * then shows only the progress panel. It sends the stored token with the two dates as "awal" and
 * "akhir" to getListTransaksi and queues the call with a FacheckListCallback built on this
 * activity. Results arrive in that callback, and the panels, list view, items and listAdapter are
 * public fields. The options menu's "add" item opens FacheckInput in "Create" mode.
 */
package com.calnovik.facheck.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.facheck.adapter.FacheckListAdapter;
import app.facheck.callback.FacheckListCallback;

import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFacheckList;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FacheckListTrans extends AppCompatActivity {

    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public Button tryAgainButton;

    public EditText startDateEdit, endDateEdit;
    public Button submitButton;
    public RelativeLayout startPickLayout, endPickLayout;
    public RecyclerView listView;
    /**
     * One Calendar is shared by both pickers, so each picker opens on the last date chosen in
     * either field; after picking a start date, the end picker opens on that same day.
     */
    public Calendar calendar;
    public List<ClsFacheckList> items = new ArrayList<>();
    public FacheckListAdapter listAdapter;
    public SecurePreferences prefs;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_list_trans);
        prefs = new SecurePreferences(FacheckListTrans.this);
        androidx.appcompat.app.ActionBar _actionBar = getSupportActionBar();

        if(_actionBar != null) {
            _actionBar.setDisplayHomeAsUpEnabled(true);
            _actionBar.setDisplayShowHomeEnabled(true);
            _actionBar.setTitle("List Data");
        }

        calendar = Calendar.getInstance();
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);

        startDateEdit = findViewById(R.id.awal);
        endDateEdit = findViewById(R.id.akhir);
        submitButton = findViewById(R.id.btn_submit);
        startPickLayout = findViewById(R.id.pickAwal);
        endPickLayout = findViewById(R.id.pickAkhir);
        TextView tvInfo = findViewById(R.id.tv_info);
        ExpandableLayout exp = findViewById(R.id.exp_info);


        listView = findViewById(R.id.rv_list_data);
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(lm);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") is true only for an empty string, so only emptiness is tested; the
                // typed text is sent as it stands.
                if (!startDateEdit.getText().toString().matches("") && !endDateEdit.getText().toString().matches("")) {
                    // While the request runs, only the progress panel is visible.
                    progressLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);

                    // "awal" carries the start date and "akhir" the end date.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("awal", startDateEdit.getText().toString());
                    params.put("akhir", endDateEdit.getText().toString());
                    // The token is read from SecurePreferences under the key "token" on each
                    // submit; enqueue returns at once, and the response goes to
                    // FacheckListCallback.
                    ServiceFacheck.getClientFacheck().getListTransaksi(prefs.getString("token"), params)
                            .enqueue(new FacheckListCallback(FacheckListTrans.this));
                } else {
                    // Shown when either date field is empty; the Ok button has no listener
                    // attached.
                    LovelyStandardDialog dialog = new LovelyStandardDialog(FacheckListTrans.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");
                    dialog.setMessage("Mohon Isi Tanggal Awal dan Akhir ! ");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();

                }
            }
        });

        startPickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(FacheckListTrans.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int dYear, int dMonth, int dDay) {
                        // DatePicker months are zero-based like Calendar.MONTH, so dMonth is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, dYear);
                        calendar.set(Calendar.MONTH, dMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, dDay);
                        // The pattern zero-pads month and day; picking day 5 with dMonth 2 gives
                        // yyyy-03-05.
                        startDateEdit.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
            }
        });

        endPickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(FacheckListTrans.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int dYear, int dMonth, int dDay) {
                        calendar.set(Calendar.YEAR, dYear);
                        calendar.set(Calendar.MONTH, dMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, dDay);
                        // Same formatting as the start date, written to the end field.
                        endDateEdit.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Returns true so the menu is shown, but no items are inflated in this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }else if(id == com.calnovik.onepama.R.id.add){
            Intent myIntent = new Intent(FacheckListTrans.this, FacheckInput.class);
            myIntent.putExtra("header", "Create");

            startActivity(myIntent);
        }

        // Both handled branches still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
