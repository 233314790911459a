package com.calnovik.general.mtbu.alter.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.ui.list.PreviewAlterAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterSummary;
import com.calnovik.onepama.general.R;

import h.x.i.q6.alter.DeleteUnitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (PreviewAlterAdapter's rows through AlterLeaveClickListener, DeleteUnitCallback,
 * DeleteDoneClick): the units that hold a flag of the picked location today (ServiceAlter/GetListDataAlter), searched
 * by unit name; the user who took a flag leaves the alter after a confirmation (ServiceAlter/Out), and the list is
 * loaded again after the success dialog's Ok.
 */
public class PreviewAlterLV extends AppCompatActivity {

    /** The open screen; AlterLeaveClickListener reaches it through this field. */
    public static PreviewAlterLV instance;

    public SharedPreferences prefs;
    public List<ClsAlter> units = new ArrayList<>();
    public PreviewAlterAdapter unitAdapter;
    public RecyclerView sectionList;
    public RelativeLayout emptyView, loadingView, connectFailedView;
    public Spinner locationSpinner;
    public EditText searchField;
    public List<String> locations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_list);
        instance = this;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String header = getIntent().getStringExtra("header");
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header != null ? header : "Alter Unit");
        }

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        emptyView = findViewById(R.id.no_data);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        sectionList = findViewById(R.id.rv_section);
        sectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        unitAdapter = new PreviewAlterAdapter(this, units);
        sectionList.setAdapter(unitAdapter);

        searchField = findViewById(R.id.edt_search);
        searchField.setHint("Cari unit");
        searchField.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                unitAdapter.getFilter().filter(s.toString());
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        locationSpinner = findViewById(R.id.spn_shift);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadAlterList();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadLocations());
        loadLocations();
    }

    /** The locations for the spinner (ServiceAlter/GetListDataLokasi); picking one loads its units. */
    public void loadLocations() {
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListDataLokasi(prefs.getString("token", "")).enqueue(new Callback<List<ClsAlterSummary>>() {
            @Override
            public void onResponse(Call<List<ClsAlterSummary>> call, Response<List<ClsAlterSummary>> response) {
                loadingView.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    connectFailedView.setVisibility(View.VISIBLE);
                    return;
                }
                locations.clear();
                for (ClsAlterSummary l : response.body()) locations.add(l.getLokasialter());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(PreviewAlterLV.this, R.layout.temp_item_spinner3, locations);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                locationSpinner.setAdapter(adapter);
                if (locations.isEmpty()) emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsAlterSummary>> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                connectFailedView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The units that hold a flag of the picked location today; the search is applied again to the new list. */
    public void loadAlterList() {
        Object picked = locationSpinner.getSelectedItem();
        if (picked == null) return;
        emptyView.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListDataAlter(prefs.getString("token", ""), picked.toString()).enqueue(new Callback<List<ClsAlter>>() {
            @Override
            public void onResponse(Call<List<ClsAlter>> call, Response<List<ClsAlter>> response) {
                loadingView.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    connectFailedView.setVisibility(View.VISIBLE);
                    return;
                }
                units = response.body();
                unitAdapter = new PreviewAlterAdapter(PreviewAlterLV.this, units);
                sectionList.setAdapter(unitAdapter);
                String query = searchField.getText().toString();
                if (!query.isEmpty()) unitAdapter.getFilter().filter(query);
                sectionList.setVisibility(units.isEmpty() ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsAlter>> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                connectFailedView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Resets the preview before the reload after a delete: the shown list is emptied and the search cleared. */
    public static void refresh(PreviewAlterLV preview) {
        preview.units = new ArrayList<>();
        preview.unitAdapter = new PreviewAlterAdapter(preview, preview.units);
        preview.sectionList.setAdapter(preview.unitAdapter);
        preview.searchField.setText("");
    }

    /** Asks before the unit leaves the alter; Yes sends it (ServiceAlter/Out), No only closes the dialog. */
    public void showConfirmation(String message, final ClsAlter alter) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", v -> deleteUnit(alter));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** Sends the unit out of the alter; DeleteUnitCallback shows the answer. */
    public void deleteUnit(ClsAlter alter) {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        ApiContainer.createAuthService().InsertTransOut(prefs.getString("token", ""), alter).enqueue(new DeleteUnitCallback(this, progress));
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
