/*
 * Lists the alter units for one date and one location, both taken from Intent extras when the
 * screen opens. GetData sends the stored token with those two values and runs at startup, on each
 * shift selection and on retry; the shift value does not enter the request. Each call hides the
 * status views and shows the loading view, and the callback then shows the list, the empty view or
 * the retry view. Callbacks are not matched to requests, so when several are pending, the last
 * reply to arrive decides what is shown.
 */
package com.calnovik.general.mtbu.alter.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.ui.list.AlterSummaryUnitAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsAlter;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlterSummaryListUnit extends AppCompatActivity {

    public List<ClsAlter> units = ViewUtils.emptyList();
    public AlterSummaryUnitAdapter unitAdapter;
    public LinearLayout noMatchView; // Yang di recyclerview Kosong
    public RecyclerView sectionList;
    public RelativeLayout emptyView, loadingView, connectFailedView; // Di Activity
    public SharedPreferences prefs;
    public Spinner shiftSpinner;
    public ArrayAdapter<String> shiftAdapter;
    /**
     * Set once in onCreate from the "lokasi" and "tanggal" extras; getStringExtra returns null for
     * an absent extra, and that null is passed on to the request.
     */
    public String locationFilter, dateFilter;
    public SessionChecker pageTracker;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_alter_list);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Summary List Unit");
        }

        Calendar now = Calendar.getInstance();
        DateFormat formattedDate = DateFormat.getDateInstance(DateFormat.FULL);
        String stringDate = formattedDate.format(now.getTime());

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        emptyView = findViewById(R.id.no_data);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        Button tryButton = findViewById(R.id.btn_try_again);
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        Intent intent = getIntent();
        // Read before the first GetData below, which sends both values.
        dateFilter = intent.getStringExtra("tanggal");
        locationFilter = intent.getStringExtra("lokasi");

        final Calendar calendar = Calendar.getInstance();
        // Starts over the empty list and is not attached to sectionList; the list only gets
        // adapters built from responses.
        unitAdapter = new AlterSummaryUnitAdapter(this, units);
        sectionList = findViewById(R.id.rv_section);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(sectionList, true, RecyclerView.VERTICAL, false);

        sectionList.setLayoutManager(linearLayoutManager);
        sectionList.setNestedScrollingEnabled(false);

        shiftSpinner = findViewById(R.id.spn_shift);
        // Fixed shift codes; the spinner starts on S06.
        List<String> showList = ViewUtils.listOfFive(
                "S06","S07","S01", "S02", "S03");
        shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, showList);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);

        Date today = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String formattedDate2 = df.format(today);

        // Selecting a shift reruns the same request; Android usually also reports the initial
        // selection after layout, so startup can send it twice.
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Must follow the spinner setup, since GetData reads its selected item.
        GetData();

        pageTracker = new SessionChecker(this);
        pageTracker.checkSessionExpired();
    }

    public final void GetData() {
        emptyView.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        String shift = shiftSpinner.getSelectedItem().toString();
        // A missing token is sent as an empty string.
        String token = prefs.getString("token", "");

        // Retrofit runs these callbacks on the main thread, so they update views directly.
        Call<List<ClsAlter>> listAlter = ApiContainer.createAuthService().getAlterIn2(token, dateFilter, locationFilter);
        listAlter.enqueue(new Callback<List<ClsAlter>>() {
            @Override
            public void onResponse(Call<List<ClsAlter>> call, Response<List<ClsAlter>> response) {
                if (response.isSuccessful()) {
                    List<ClsAlter> aa = response.body();
                    // Zero units show only emptyView; any units build a new adapter over the
                    // returned list, attach it and show the list.
                    if(aa.size() > 0){
                        if(aa.size() > 0){
                            unitAdapter = new AlterSummaryUnitAdapter(AlterSummaryListUnit.this, aa);
                            sectionList.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();
                            sectionList.setVisibility(View.VISIBLE);
                        } else {
                            noMatchView.setVisibility(View.VISIBLE);
                            sectionList.setVisibility(View.GONE);
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The loading view is hidden on both the list path and the empty path.
                    loadingView.setVisibility(View.GONE);
                } else {
                    // A non-2xx reply is shown the same way as a network failure.
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAlter>> call, Throwable t) {
                // I/O or conversion errors land here and show the retry view.
                connectFailedView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
