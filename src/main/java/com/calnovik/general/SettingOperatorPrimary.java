/*
 * Lets a user link a fleet unit to an operator and browse the links that already exist. onCreate
 * binds the views and calls getData, which fetches fleet and operator suggestion lists plus the
 * mapping table for the stored token and pid_user, fills the two autocomplete fields and installs
 * a new list adapter; a swipe refresh calls getData again. The save button checks both fields and
 * asks for confirmation, and submitOperator builds its request from the same two fields. The
 * search box filters whichever adapter the listAdapter field holds at that moment and toggles the
 * no-data layout from the result.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsListSettingOperatorPrimary;
import com.calnovik.general.model.ClsSettingOperatorPrimary;
import com.calnovik.onepama.general.R;

import app.ApprovalAdapter;
import app.SessionChecker;
import app.SubmitCallback;
import app.text.ViewUtils;
import app.ui.list.OperatorSettingAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingOperatorPrimary extends AppCompatActivity {
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * Replaced by getData on each successful load, so the search watcher reads this field at every
     * keystroke rather than keeping the first adapter.
     */
    public OperatorSettingAdapter listAdapter;
    /**
     * Backs only the adapter built in onCreate; getData never adds to it, so it stays empty.
     */
    public List<ClsSettingOperatorPrimary> items = new ArrayList<>();
    public String headerTitle;
    public EditText searchInput;
    public Button saveButton;
    public AutoCompleteTextView unitInput;
    public AutoCompleteTextView operatorInput;
    /**
     * Shared by both autocomplete fields during a load; after getData finishes it holds the
     * operator list's adapter.
     */
    public ArrayAdapter<String> spinnerAdapter;
    public SessionChecker presenter;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Static entry point that re-runs getData for a given activity; unlike onCreate it does not
     * reset the progress or failed-connection layouts.
     */
    public static void reloadData(SettingOperatorPrimary activity) {
        activity.getData();
    }

    /**
     * Reads the unit and operator text straight from the fields, so it expects the caller to have
     * passed the save button's checks. It sends the request with the stored token and hands the
     * response handling and the progress dialog to SubmitCallback.
     */
    public static void submitOperator(SettingOperatorPrimary activity) {
        ClsSettingOperatorPrimary cls = new ClsSettingOperatorPrimary();
        cls.setUnit(activity.unitInput.getText().toString());
        cls.setOperator(activity.operatorInput.getText().toString());
        // the operator entry is written as "<nrp> - <name>"
        String operatorText = activity.operatorInput.getText().toString();
        // For "12345 - OPERATOR" the replace gives "12345-OPERATOR" and the split gives ["12345",
        // "OPERATOR"]. An empty field splits to [""], giving an empty nrp and an empty name. A
        // hyphen inside the nrp also splits, so "AB-1 - X" yields nrp "AB" and name "1".
        String selectedNRP = operatorText.replace(" - ", "-");
        // An entry with no hyphen is taken as the nrp alone, with an empty name. A name that
        // contains a hyphen keeps only the part before its first hyphen.
        String[] arrOfNRP = selectedNRP.split("-");
        cls.setOperator_nrp(arrOfNRP[0]
                .toString());
        cls.setOperator_nama(arrOfNRP.length > 1 ? arrOfNRP[1]
                .toString() : "");

        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // Looked up only after show(), because the dialog builds its views when it is first shown;
        // before that the lookup would return null. The spinner is then tinted blue.
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().SectionUnitOperatorAdd(activity.prefs.getString("token", ""), cls)
                .enqueue(new SubmitCallback(activity, pd));
    }

    /**
     * Loads the fleet and operator suggestion lists and the mapping table for the current user.
     * Any other outcome hides the progress layout and shows the failed-connection layout.
     */
    public final void getData() {

        // Both values come from the preferences opened in onCreate, so getData must not run before
        // prefs is set; either value defaults to an empty string when nothing is stored.
        ApiContainer.createAuthService().getUnitOperator(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new Callback<ClsListSettingOperatorPrimary>() {
                    @Override
                    public void onResponse(Call<ClsListSettingOperatorPrimary> call, Response<ClsListSettingOperatorPrimary> response) {
                        // Stops the pull-to-refresh spinner on every outcome. swipeRefresh is
                        // assigned in onCreate after the first getData call, so this relies on the
                        // callback arriving after onCreate has returned.
                        swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            ClsListSettingOperatorPrimary responseData = response.body();

                            ArrayList<String> dataunit = responseData.getDataunit();

                            // The placeholder is always the first entry, so two fleets from the
                            // server give three suggestions; setThreshold(1) below shows matches
                            // from the first typed character.
                            List<String> list_unit = ViewUtils.listOfOne("- Pilih Fleet -");
                            for (String val : dataunit) {
                                list_unit.add(val);
                            }
                            spinnerAdapter = new ArrayAdapter<String>
                                    (SettingOperatorPrimary.this, R.layout.temp_item_spinner3, list_unit);
                            spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            unitInput.setAdapter(spinnerAdapter);
                            unitInput.setThreshold(1);

                            ArrayList<String> dataoperator = responseData.getDataoperator();

                            List<String> list_operator = ViewUtils.listOfOne("- Pilih Hauler -");
                            for (String val : dataoperator) {
                                list_operator.add(val);
                            }
                            spinnerAdapter = new ArrayAdapter<String>
                                    (SettingOperatorPrimary.this, R.layout.temp_item_spinner3, list_operator);
                            spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            operatorInput.setAdapter(spinnerAdapter);
                            operatorInput.setThreshold(1);

                            // Builds a fresh adapter over the mapping list on every load instead
                            // of filling the items field, and attaches it to the list.
                            listAdapter = new OperatorSettingAdapter(SettingOperatorPrimary.this, responseData.getDatamaping());
                            recyclerView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // The progress layout shown in onCreate is hidden once the data is in.
                            progressLayout.setVisibility(View.GONE);

                        } else {
                            // Here and in onFailure the no-data layout keeps whatever visibility
                            // it had.
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListSettingOperatorPrimary> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_operator_primary);


        // headerTitle is still null at this point, because it is only read from the intent further
        // down.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }


        prefs = this.getApplicationContext().getSharedPreferences("opage",
                this.MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");

        // Runs after headerTitle is read, so this block is the one that puts the intent's "header"
        // extra into the action bar.
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
            actionBar1.setDisplayShowHomeEnabled(true);
            actionBar1.setTitle(headerTitle);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout snackBarLayout = findViewById(R.id.lnr_bantuan_kacamata_n);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button tryAgain = findViewById(R.id.btn_try_again);


        recyclerView = findViewById(R.id.rv_section);
        // This adapter is never attached to recyclerView; it only gives the search watcher
        // something to filter until getData's first success replaces it.
        listAdapter = new OperatorSettingAdapter(SettingOperatorPrimary.this, this.items);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        Spinner ListKategoriSpinner = findViewById(R.id.spn_pit);
        Spinner ListPITSpinner = findViewById(R.id.spn_section);

        saveButton = findViewById(R.id.btn_simpan);
        unitInput = findViewById(R.id.edtglfront);
        operatorInput = findViewById(R.id.edtglfront2);


        progressLayout.setVisibility(View.GONE);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the operator field first and the unit field only after that, so at most
                // one message appears; with both fields empty only "Please Select Section !" is
                // shown.
                boolean valid = true;
                if (ViewUtils.isEmptyAutoComplete(operatorInput)) {
                    valid = false;
                    showDialogIfo("Please Select Section !");

                } else if (!ViewUtils.isEmptyAutoComplete(unitInput)) {
                } else {
                    valid = false;
                    showDialogIfo("Please Select Pit !");

                }

                if (valid) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SettingOperatorPrimary.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Are you sure want to send this order ?");
                    // This listener sends nothing itself; what happens on "Yes" is left to the
                    // ApprovalAdapter given this activity.
                    dialog.setPositiveButton("Yes", new ApprovalAdapter(SettingOperatorPrimary.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        searchInput = findViewById(R.id.edt_search);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Decides visibility from the adapter's visibleItems after filtering, not from the
                // count argument; an empty result shows the no-data layout.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (listAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        failedConnectLayout.setVisibility(View.GONE);
        // Shown before the first request and hidden only by one of getData's callbacks.
        progressLayout.setVisibility(View.VISIBLE);

        // The request is asynchronous, so the progress layout set visible around this call stays
        // up until a callback hides it.
        getData();

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);


        swipeRefresh = findViewById(R.id.swipeRefresh);

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        // A refresh hides the failed-connection layout but does not show the progress layout, so
        // the swipe spinner is the only sign of loading until the callback stops it.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                failedConnectLayout.setVisibility(View.GONE);
                getData();
            }
        });


        // The session check runs after the first data request has already been queued.
        presenter = new SessionChecker(this);
        presenter.checkSessionExpired();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still falls through to super, whose result is returned
        // for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                // close this activity and return to preview activity (if there is any)
                this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Not cancelable, so only its Ok button closes it; the save button uses it for its validation
     * messages.
     */
    public void showDialogIfo(String textInfo) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SettingOperatorPrimary.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(textInfo);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();

    }

}
