/*
 * Shows a searchable list of companies fetched from the attendance-recording service with the
 * stored token, with loading, failure and empty views. onCreate wires the views, builds one
 * adapter over the activity's companies list, adds the search watcher and retry button, then calls
 * getPerusahaan. getPerusahaan enqueues the request; on success it refills that same list in place
 * and notifies the adapter, so the adapter from onCreate stays in use for the activity's whole
 * life. Retry goes through reloadData back into getPerusahaan.
 */
package com.calnovik.attendance_recording.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsCompany;
import com.calnovik.onepama.attendance_recording.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.attendance.list.CompanyAdapter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyActivity extends AppCompatActivity {

    public LinearLayout contentLayout;
    public LinearLayout loadingLayout;
    public Button tryAgainButton;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public EditText searchEdit;

    public List<ClsCompany> companies = new ArrayList<>();
    public CompanyAdapter adapter;
    public SecurePreferences securePreferences;

    public String headerTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(com.calnovik.onepama.R.color.white));

        headerTitle = getIntent().getStringExtra("header");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab,
                    true,
                    true,
                    headerTitle);
        }

        securePreferences = new SecurePreferences(this);
        // The content wrapper is hidden while loading and shown only after a successful reply, so
        // it stays hidden after any failure.
        contentLayout = findViewById(R.id.lnr_master);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_list_data);
        searchEdit = findViewById(com.calnovik.onepama.R.id.edt_search);
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,
                true,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Built once; getPerusahaan clears and refills this same list object rather than replacing
        // it, then notifies the adapter.
        adapter = new CompanyAdapter(this, companies);
        recyclerView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering may run asynchronously, so the size check is repeated once the
                // filter has published its results.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Calls afterTextChanged directly to reuse its size check once the filter
                        // has published.
                        afterTextChanged(searchEdit.getText());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the adapter's list rather than the activity's, so the empty view follows
                // the search result. When the framework calls this straight after a keystroke,
                // filtering may not have finished and the previous result is checked, which the
                // call in onFilterComplete corrects.
                if (adapter.companies.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(CompanyActivity.this);
            }
        });

        getPerusahaan();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void getPerusahaan() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Each load builds a new Call, since a Retrofit Call can be enqueued only once.
        final Call<ClsCompany.ClsCompanyR> listener = ServiceAttRecording.getClientAttRecording().getCompany(securePreferences.getString("token"));

        listener.enqueue(new Callback<ClsCompany.ClsCompanyR>() {
            @Override
            public void onResponse(Call<ClsCompany.ClsCompanyR> call, Response<ClsCompany.ClsCompanyR> response) {
                if (response.isSuccessful()) {
                    ClsCompany.ClsCompanyR result = response.body();
                    if (result.isStatus()) {
                        // Clearing first keeps a reload from appending duplicates to the earlier
                        // results.
                        companies.clear();

                        if (result.getCompany().size() > 0) {
                            companies.addAll(result.getCompany());
                            // Notified here and in the empty case, so a reload that returns
                            // nothing also tells the adapter the list was cleared.
                            adapter.notifyDataSetChanged();

                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.notifyDataSetChanged();
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        // When the service answers with status false, its remarks are shown in a
                        // snackbar along with the failure view; loading is hidden in every branch.
                        new SnackbarHelper(CompanyActivity.this, result.getRemarks(), "merah");
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx reply and a network failure below end in the same failure view,
                    // and this activity shows no error code for either.
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsCompany.ClsCompanyR> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Gives the retry button a static entry point into getPerusahaan, which resets the views to
     * loading before requesting again.
     */
    public static void reloadData(CompanyActivity activity) {
        activity.getPerusahaan();
    }
}
