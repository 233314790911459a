/*
 * Lists refueling records, filtered by status and an optional date range, for either an ordinary
 * user or an approver. onCreate binds the views, hands the shared items list to the adapter, and
 * sets up the filter panel, the date pickers and the status spinner. onCreate does not fetch; the
 * first load happens in onResume, because onCreate sets reloadOnResume to true. loadData builds a
 * request map from the filters and refills items in place. Each response clears reloadOnResume,
 * and the detail screen sets it again after a submitted decision, so only that return triggers a
 * refetch.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.core.common.feature.transport.adapter.RefuelingSaranaAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.model.ClsRefuelingSarana;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelingSaranaList extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and can be set from other activities. When it is
     * true, the next onResume calls loadData.
     */
    public static boolean reloadOnResume = true;
    public String title;
    /**
     * The adapter holds this same list instance, which is why loadData clears and refills it
     * instead of assigning a new list.
     */
    public List<ClsRefuelingSarana.ClsData> items = new ArrayList<>();
    /**
     * Approver mode locks the status filter and hides the add button; the flag is also sent with
     * each list request.
     */
    public boolean isApprover = false;

    public SessionChecker helper;
    public SecurePreferences prefs;
    public RefuelingSaranaAdapter adapter;

    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout contentLayout;
    public CardView filterCard;
    public ExpandableLayout filterPanel;
    public EditText startDateInput, endDateInput;
    public Spinner statusSpinner;
    public RelativeLayout startDatePicker, endDatePicker;
    public FloatingActionButton addButton;
    public RelativeLayout clearButton, applyButton;

    public RecyclerView list;
    public Calendar startCalendar;
    public Calendar endCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_refueling_list);
        // Reset on each creation so a new instance always loads on its first onResume, even if an
        // earlier response left the static flag false.
        reloadOnResume = true;

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        String tmp = ApiContainer.nullToBlank(getIntent().getStringExtra("approver"));
        isApprover = tmp.equals("1");
        title = getIntent().getStringExtra("header");
        prefs = new SecurePreferences(this);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);

        TextView failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        retryButton.setOnClickListener(v -> loadData());
        contentLayout = findViewById(R.id.lnr_master);
        LinearLayout filterLayout = findViewById(R.id.lnr_filter);
        filterCard = findViewById(R.id.cv_filter);
        filterPanel = findViewById(R.id.exp_filter);
        startDateInput = findViewById(R.id.edt_start);
        endDateInput = findViewById(R.id.edt_end);
        statusSpinner = findViewById(R.id.spn_status);
        startDatePicker = findViewById(R.id.pick_start);
        endDatePicker = findViewById(R.id.pick_end);
        addButton = findViewById(R.id.fab_add);
        clearButton = findViewById(R.id.rlt_clear);
        applyButton = findViewById(R.id.rlt_apply);
        list = findViewById(R.id.rv_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        // The adapter gets the raw approver string rather than the parsed boolean.
        adapter = new RefuelingSaranaAdapter(this, items, tmp);

        list.setAdapter(adapter);

        // Tapping the card toggles the filter panel between expanded and collapsed.
        filterCard.setOnClickListener(v -> {
            if (!filterPanel.isExpanded())
                filterPanel.setExpanded(true, true);
            else filterPanel.collapse();
        });

        // Filter values are read only inside loadData, so changing a date or the status has no
        // effect until Apply or Clear is tapped.
        applyButton.setOnClickListener(v -> {
            loadData();
        });

        clearButton.setOnClickListener(v -> {
            // Clear restores the default filter and reloads: position 2 ("Waiting Approval") for
            // approvers, position 0 ("All") otherwise, with both dates emptied.
            if (isApprover) statusSpinner.setSelection(2);
            else statusSpinner.setSelection(0);
            startDateInput.setText("");
            endDateInput.setText("");
            loadData();
        });

        // Opens the entry screen. Coming back reloads only if reloadOnResume was set while that
        // screen was open.
        addButton.setOnClickListener(v -> startActivity(new Intent(RefuelingSaranaList.this,
                RefuelingSaranaActivity.class)));

        startDatePicker.setOnClickListener(v -> {
            // The picker opens on the calendar's current value: today at first, then the last date
            // picked. The month index is zero-based in both Calendar and the picker, so it is
            // passed through unchanged.
            new DatePickerDialog(RefuelingSaranaList.this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                startDateInput.setText(DateFormatter.format(startCalendar.getTime()));
            }, startCalendar.get(Calendar.YEAR), startCalendar
                    .get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        endDatePicker.setOnClickListener(v -> {
            // The end date works like the start date but has its own Calendar. Nothing here checks
            // that the end date falls after the start date.
            new DatePickerDialog(RefuelingSaranaList.this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                endDateInput.setText(DateFormatter.format(endCalendar.getTime()));
            }, endCalendar.get(Calendar.YEAR), endCalendar
                    .get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        // The order matters: setSelection(2) in onCreate and in Clear depends on "Waiting
        // Approval" being at position 2.
        ArrayList<String> status = new ArrayList<>();
        status.add("All");
        status.add("Success");
        status.add("Waiting Approval");
        status.add("Approved");
        status.add("Rejected");

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(RefuelingSaranaList.this,
                com.calnovik.onepama.R.layout.item_spinner, status);
        adapter1.setDropDownViewResource(com.calnovik.onepama.R.layout.item_spinner_dropdown);
        statusSpinner.setAdapter(adapter1);

        // Runs after the spinner adapter is set, so position 2 exists. Disabling the spinner keeps
        // approvers on "Waiting Approval"; Clear re-selects the same position.
        if (isApprover) {
            statusSpinner.setSelection(2);
            statusSpinner.setEnabled(false);
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress view while loading. The request carries the keys status, start, end
     * and approver, filled from the current widgets.
     */
    public void loadData() {
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        HashMap<String, Object> req = new HashMap<>();
        ViewUtils.putSpinnerMap(statusSpinner, req, "status");
        ViewUtils.putEditTextMap(startDateInput, req, "start");
        ViewUtils.putEditTextMap(endDateInput, req, "end");
        req.put("approver", isApprover);

        Call<ClsRefuelingSarana.ClsResponse> call;
        call = ApiContainer.createTransmanService().getRefuelingList(prefs.getString("token"), req);
        call.enqueue(new Callback<ClsRefuelingSarana.ClsResponse>() {
            @Override
            public void onResponse(@NotNull Call<ClsRefuelingSarana.ClsResponse> c, @NotNull Response<ClsRefuelingSarana.ClsResponse> r) {
                // Cleared on every response, success or not, so the next onResume does not refetch
                // unless another screen sets the flag again.
                reloadOnResume = false;
                if (r.body() != null) {
                    if (r.body().isStatus()) {
                        contentLayout.setVisibility(View.VISIBLE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        // Clearing and then adding keeps the adapter's list reference valid;
                        // notifyDataSetChanged then redraws all rows.
                        items.clear();
                        items.addAll(r.body().getListData());
                        adapter.notifyDataSetChanged();
                    } else {
                        contentLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    contentLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ClsRefuelingSarana.ClsResponse> c, @NotNull Throwable t) {
                // Cleared on failure as well, so a failed load is not repeated on every resume;
                // retry is manual.
                reloadOnResume = false;
                contentLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when flagged: after onCreate, or after the detail screen submitted a
        // decision.
        if (reloadOnResume) loadData();
    }
}
