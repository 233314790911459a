/*
 * Lets the user pick a start and end date, then fetches the transactions in that range from the
 * remote service and shows them in a searchable list. The list has loading, empty and
 * failed-connection states. setData drives the request: it runs on submit when both dates are
 * filled, and on every resume if the local tbl_oji table has rows. The menu's add item opens
 * EvnetraCreate. Search only works once a fetch has produced an adapter.
 */
package com.calnovik.evnetra.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import evnetra.adapter.TransAdapter;
import evnetra.adapter.TransFilter;

import com.orm.SugarRecord;
import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.evnetra.model.ClsEvnetraTrans;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_oji;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvnetraList extends AppCompatActivity {

    public LinearLayout loadingLayout, noDataLayout, failedConnectLayout;
    public Button tryAgainButton, submitButton;
    public EditText searchInput, startDateInput, endDateInput;
    public RecyclerView listRecycler;
    /**
     * Shared by both pickers, so whichever picker opens next starts at the date chosen last in
     * either.
     */
    public Calendar calendar;
    public RelativeLayout pickStartLayout, pickEndLayout;
    /**
     * Replaced by the body of each response, which can be null.
     */
    public List<ClsEvnetraTrans> trans = new ArrayList<>();
    /**
     * Created only on a fetch that returns rows; the search listener checks it for null.
     */
    public TransAdapter listAdapter;

    public SecurePreferences securePreferences;

    /**
     * Shows the list when the count is positive and the no data layout otherwise.
     */
    public void no_data(int items_size) {
        if (items_size > 0) {
            noDataLayout.setVisibility(View.GONE);
            listRecycler.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_list);

        securePreferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Data Input OJI PDCA");
        }


        calendar = Calendar.getInstance();

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchInput = findViewById(R.id.edt_search);

        startDateInput = findViewById(R.id.awal);
        endDateInput = findViewById(R.id.akhir);
        submitButton = findViewById(R.id.btn_submit);
        pickStartLayout = findViewById(R.id.pickAwal);
        pickEndLayout = findViewById(R.id.pickAkhir);
        TextView infoTxt = findViewById(R.id.tv_info);
        ExpandableLayout expandableInfoLayout = findViewById(R.id.exp_info);

        listRecycler = findViewById(R.id.rv_list_data_evnetra_list);
        LinearLayoutManager listLayoutManager = ViewUtils.configureLinearLayoutManager(this.listRecycler, true, LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(listLayoutManager);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates must be non-empty before a fetch; their order is not checked.
                if (startDateInput.getText().toString().matches("")
                        || endDateInput.getText().toString().matches("")) {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(EvnetraList.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
                    messageDialog.setTitle("Info");
                    messageDialog.setMessage("Mohon Isi Tanggal Awal dan Akhir ! ");
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();

                } else {
                    setData();
                }
            }


        });

        // Picks the start date into the awal field in yyyy-MM-dd format.
        pickStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(EvnetraList.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", startDateInput);
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });

        // Picks the end date into the akhir field, using the same shared calendar.
        pickEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(EvnetraList.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", endDateInput);
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });


        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // listAdapter is only set after a fetch returns rows, so typing in the search box
                // before then is ignored.
                if (listAdapter != null) {
                    // Uses the adapter's items after filtering to choose between the list and the
                    // empty state.
                    no_data(listAdapter.items.size());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters the current adapter by the full search text on each change.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter != null) {
                    new TransFilter(listAdapter).filter(s);
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        } else if (id == com.calnovik.onepama.R.id.add) {
            Intent intent = new Intent(this, EvnetraCreate.class);
            intent.putExtra("header", "Create PDCA");
            this.startActivity(intent);
        }

        // Every selection is still passed on to super, including the handled ones.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole table is loaded only to test whether it is non-empty; when it is empty,
        // resuming does not fetch.
        List<tbl_oji> ojiList = SugarRecord.listAll(tbl_oji.class);
        if (ojiList.size() > 0) {
            // This call skips the submit-button date check, so empty date fields can be sent.
            this.setData();
        }

    }

    /**
     * Hides every other state and shows only the loading view until a callback decides what to
     * display.
     */
    public final void setData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        // awal goes through the helper, while akhir is put directly as the field's text.
        ViewUtils.putEditTextMap(startDateInput, params, "awal");
        params.put("akhir", endDateInput.getText().toString());
        Call<List<ClsEvnetraTrans>> call = ServiceEvnetra.getClientEvnetra().getListPdcaRange(securePreferences.getString("token"), params);
        call.enqueue(new Callback<List<ClsEvnetraTrans>>() {
            // On a network or conversion failure, the exception text is shown in a long toast and
            // the failed-connection layout replaces the loading view.
            public void onFailure(Call<List<ClsEvnetraTrans>> call, Throwable throwable) {
                Toast.makeText(EvnetraList.this.getApplicationContext(), throwable.toString(), Toast.LENGTH_LONG).show();
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            public void onResponse(Call<List<ClsEvnetraTrans>> call, Response<List<ClsEvnetraTrans>> response) {
                // response.body() is null on an unsuccessful HTTP response, and in that case the
                // no data layout is shown.
                trans = response.body();
                if (trans != null && trans.size() > 0) {

                    // Each successful fetch builds a new adapter, and the search text is not
                    // reapplied to it.
                    listAdapter = new TransAdapter(getApplicationContext(), trans);
                    listRecycler.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                    no_data(trans.size());
                    loadingLayout.setVisibility(View.GONE);
                    listRecycler.setVisibility(View.VISIBLE);

                } else {
                    // The recycler stays hidden here because setData set it to GONE before the
                    // request.
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }


}
