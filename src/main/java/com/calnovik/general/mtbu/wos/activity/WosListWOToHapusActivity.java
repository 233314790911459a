package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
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
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.mapping.adapter2.WosListAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.DeleteWOCallback;
import app.wos.callback.EgiFilterCallback;
import app.wos.callback.ListWoHapusClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A GL's WOs, to take the GL off one of them (written from its callers: WosListHapusGL's GL row,
 * HapusClickListener, opens it; EgiFilterCallback fills its EGI spinner and reads the list; WosListAdapter's
 * rows ask through WosDeleteClickListener and DeleteWoClickListener, which call {@link #fetchProduksiDetail};
 * DeleteWOCallback answers with {@link #showDialogIfo} or a success whose Ok, DeleteSuccessOkListener, reads
 * the list again; the try-again button's ListWoHapusClickListener calls {@link #refreshShifts}).
 * The GL is the row's only extra, which HapusClickListener puts under the code's hidden key "" and which is
 * read here under that same key. The list is the GL's WOs of the chosen shift and EGI
 * (ServiceWos/ReadDataPendingGLnewwithexpiredbygl); the GL is taken off a WO with ServiceWOS/HapusGL
 * (the GL, today's date and the WO's number).
 */
public class WosListWOToHapusActivity extends AppCompatActivity {
    /** The open screen, which the rows' delete listener (WosDeleteClickListener) asks through. */
    public static WosListWOToHapusActivity instance;

    public SharedPreferences prefs;
    /** The GL's nrp, as the GL row hands it. */
    public String glNrp;
    /** The chosen EGI ("All" for every EGI), as EgiFilterCallback sets it. */
    public String districtName;
    public Spinner shiftSpinner, egiSpinner;
    public ArrayAdapter<String> shiftAdapter, spinnerAdapter;
    public EditText searchEdit;
    public RecyclerView woList;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public List<ClsWosListProgg> items = new ArrayList<>();
    public WosListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_wo_to_hapus);
        instance = this;
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        glNrp = getIntent().getStringExtra("");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Hapus GL - Nomor WO");
        }
        shiftSpinner = findViewById(R.id.spn_shift);
        egiSpinner = findViewById(R.id.spn_egi);
        searchEdit = findViewById(R.id.edt_search);
        woList = findViewById(R.id.rv_pkh);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        woList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WosListAdapter(this, items, "glpsv");
        woList.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filtered) {
                        noDataLayout.setVisibility(adapter.items.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tryAgain.setOnClickListener(new ListWoHapusClickListener(this));
        refreshShifts(this);
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** The shifts again (each mapped shift once); a shift chosen reads the EGIs of the units, then the list. */
    public static void refreshShifts(final WosListWOToHapusActivity activity) {
        activity.failedConnectLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(activity.prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
                    @Override
                    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            activity.failedConnectLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        ArrayList<String> shifts = new ArrayList<>();
                        for (ClsSpinnerShiftFatigueCheck shift : response.body()) {
                            if (!shifts.contains(shift.getShift()) && shift.getMapping()) shifts.add(shift.getShift());
                        }
                        if (shifts.isEmpty()) {
                            activity.noDataLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        activity.shiftAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, shifts);
                        activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        activity.shiftSpinner.setAdapter(activity.shiftAdapter);
                        activity.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                ApiContainer.createAuthService().WosGetUnitLocActual(activity.prefs.getString("token", ""), "MTBU")
                                        .enqueue(new EgiFilterCallback(activity));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) { }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                        activity.failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The GL's WOs of the chosen shift and EGI; the search starts again on the new rows. */
    public void GetList() {
        if (shiftSpinner.getSelectedItem() == null) return;
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiContainer.createAuthService().readDataPendingGLWithExpiredByGL(prefs.getString("token", ""),
                        prefs.getString("pid_user", ""), shiftSpinner.getSelectedItem().toString(), "All",
                        districtName, glNrp)
                .enqueue(new Callback<List<ClsWosListProgg>>() {
                    @Override
                    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        items = response.body();
                        adapter = new WosListAdapter(WosListWOToHapusActivity.this, items, "glpsv");
                        woList.setAdapter(adapter);
                        String query = searchEdit.getText().toString();
                        if (!query.isEmpty()) adapter.getFilter().filter(query);
                        noDataLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        woList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Takes the GL (the detail's pid) off the WO (its produksi code) of today, behind a progress dialog; DeleteWOCallback answers. */
    public static void fetchProduksiDetail(WosListWOToHapusActivity activity, ClsTimesTProduksiDetail detail) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        ApiContainer.createAuthService().deleteGl(activity.prefs.getString("token", ""), detail.getPid(),
                        ViewUtils.formatNowString("yyyyMMdd"), detail.getProduksiKode())
                .enqueue(new DeleteWOCallback(activity, dialog));
    }

    /** The server's remarks (or the failure's text) in an info dialog. */
    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
