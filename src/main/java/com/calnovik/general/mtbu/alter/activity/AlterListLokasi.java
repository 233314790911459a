/*
 * Shows a list of alter summaries fetched from the authenticated service, with a shift spinner, a
 * search box that filters the current adapter, and a retry button. onCreate binds the views and
 * listeners and makes the first request. After that, GetData runs again on each spinner selection
 * and on each retry tap. GetData hides every status view and shows only the loading view; the
 * Retrofit callback then shows the list, the empty view or the connection-failed view. A non-empty
 * response replaces sectionAdapter with a new adapter over the returned list, so the search filter
 * acts on the last list received.
 */
package com.calnovik.general.mtbu.alter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.ui.list.AlterAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.model.ClsAlterSummary;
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

public class AlterListLokasi extends AppCompatActivity {

    /**
     * Initial backing list for the adapter built in onCreate; that adapter is not attached to
     * sectionList, which only receives adapters built from responses.
     */
    public List<ClsAlterSummary> summaries = ViewUtils.emptyList();
    /**
     * Reassigned on each non-empty response; the search listener reads this field at every
     * keystroke, so it filters whichever adapter is current.
     */
    public AlterAdapter sectionAdapter;
    public EditText searchBox;
    public LinearLayout noMatchView; // Yang di recyclerview Kosong
    /**
     * GetData hides these and the list before each request and shows loadingView until the
     * callback decides what to show.
     */
    public RelativeLayout emptyView, loadingView, connectFailedView; // Di Activity
    public RecyclerView sectionList;
    public SharedPreferences prefs;
    public Spinner shiftSpinner;
    public ArrayAdapter<String> shiftAdapter;
    public SessionChecker pageTracker;
    public String locationCode;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_alter_list);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Alter");
        }

        Calendar now = Calendar.getInstance();
        DateFormat formattedDate = DateFormat.getDateInstance(DateFormat.FULL);
        String stringDate = formattedDate.format(now.getTime());

        // The "opage" preferences hold the "token" string that GetData sends; if none is stored,
        // an empty string is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        emptyView = findViewById(R.id.no_data);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        Button tryButton = findViewById(R.id.btn_try_again);
        // Retry reruns the same request, resetting the status views first.
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        final Date dateNow = new Date();

        DateFormatter.format(dateNow, "yyyyMMdd");
        final Calendar calendar = Calendar.getInstance();
        sectionAdapter = new AlterAdapter(this, summaries);
        sectionList = findViewById(R.id.rv_section);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(sectionList, true, RecyclerView.VERTICAL, false);

        sectionList.setLayoutManager(linearLayoutManager);
        sectionList.setNestedScrollingEnabled(false);

        searchBox = findViewById(R.id.edt_search);
        shiftSpinner = findViewById(R.id.spn_shift);
        // Fixed shift codes in display order; once the adapter is set the spinner starts on the
        // first entry, S06.
        List<String> showList = ViewUtils.listOfFive(
                "S06","S07","S01", "S02", "S03");
        shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, showList);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);

        Date today = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String formattedDate2 = df.format(today);

        // Each selection refetches; Android usually also reports the initial selection after
        // layout, so startup can send a second request besides the direct call below.
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Must come after the spinner adapter is set, because GetData reads getSelectedItem(),
        // which is null while the spinner has no items.
        GetData();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on a background thread and publishes its result later; this call
                // only starts it.
                sectionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs right after the filter is requested and tests the size of allAlters, not
                // the filtered count, to decide whether the empty view shows.
                if(sectionAdapter.allAlters.size() > 0){
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        pageTracker = new SessionChecker(this);
        pageTracker.checkSessionExpired();
    }

    public final void GetData() {
        emptyView.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // The shift string is read here, but the request below carries only the token.
        String shift = shiftSpinner.getSelectedItem().toString();
        String token = prefs.getString("token", "");

        // Retrofit delivers enqueue callbacks on the Android main thread, so they can change views
        // directly.
        Call<List<ClsAlterSummary>> listAlter = ApiContainer.createAuthService().GetListDataLokasi(token);
        listAlter.enqueue(new Callback<List<ClsAlterSummary>>() {
            @Override
            public void onResponse(Call<List<ClsAlterSummary>> call, Response<List<ClsAlterSummary>> response) {
                if (response.isSuccessful()) {
                    List<ClsAlterSummary> aa = response.body();
                    // Three items, for example, attach a new adapter and show the list, while zero
                    // items show only emptyView; both paths then hide the loading view.
                    if(aa.size() > 0){
                        if(aa.size() > 0){
                            sectionAdapter = new AlterAdapter(AlterListLokasi.this, aa, locationCode,
                                    new AlterAdapter.AlterClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    });
                            sectionList.setAdapter(sectionAdapter);
                            sectionAdapter.notifyDataSetChanged();
                            sectionList.setVisibility(View.VISIBLE);
                        } else {
                            noMatchView.setVisibility(View.VISIBLE);
                            sectionList.setVisibility(View.GONE);
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    loadingView.setVisibility(View.GONE);
                } else {
                    // A non-2xx status is shown like a network failure, with the retry view.
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAlterSummary>> call, Throwable t) {
                // I/O errors or a body that cannot be converted land here and show the retry view.
                connectFailedView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
