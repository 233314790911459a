/*
 * Shows one employee's attendance records for a year and month taken from the launching intent,
 * and sends the edited records back. onCreate wires the views and an adapter over absensiList,
 * chooses whose records to load, then calls loadData. The retry button goes through reload back to
 * loadData. Each successful load fills absensiList and editedList from the same response, so both
 * start out holding the same objects. replaceItem swaps entries in editedList, and saveData posts
 * that list, with the reply going to AbsensiCallback.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.AbsensiAdapter;
import app.cysavia.callback.AbsensiCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsAbsensi;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AbsensiActivity extends AppCompatActivity {

    public SecurePreferences prefs;
    public Toolbar toolbar;

    public Button saveButton;
    public TextView infoText;
    public View bottomLayout;

    /**
     * These key the request. year and monthId come from the intent; employeeNrp and employeeName
     * come from prefs or from the intent, depending on the gp check in onCreate.
     */
    public String year, monthId, employeeNrp, employeeName;

    public RecyclerView recyclerView;
    public AbsensiAdapter adapter;

    public View listDataLayout, noDataView, failedConnectLayout;
    public Button tryAgainButton;

    /**
     * The adapter is built on this exact list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<ClsAbsensi> absensiList = new ArrayList<>();
    /**
     * This is the list saveData sends. It is reset to the loaded records on every successful load,
     * so edits made before a retry or reload are dropped.
     */
    public List<ClsAbsensi> editedList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absensi);
        year = getIntent().getStringExtra("tahun");
        // Month name is read but not used on this screen
        getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        prefs = new SecurePreferences(this);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Absensi");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        infoText = findViewById(R.id.txtInfo);

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData(AbsensiActivity.this);
            }
        });


        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(AbsensiActivity.this);
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataLayout = findViewById(R.id.list_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        bottomLayout = findViewById(R.id.bottom);

        recyclerView = findViewById(R.id.recycleView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new AbsensiAdapter(this, absensiList);
        recyclerView.setAdapter(adapter);

        // A regular user sees their own data; otherwise the employee passed in is shown
        if (prefs.getString("gp").equals("1")) {
            employeeNrp = prefs.getString("nrp");
            employeeName = prefs.getString("nama");
        } else {
            employeeNrp = getIntent().getStringExtra("nrp");
            employeeName = getIntent().getStringExtra("nama");
        }

        // The text is the NRP and the name joined by space, dash, space. A missing intent extra is
        // concatenated as the text null.
        infoText.setText(employeeNrp + " - " + employeeName);

        loadData();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Removes the first entry equal to t, by ClsAbsensi's equals, and appends u at the end, so an
     * edited record moves to the tail. If t is not found, nothing is removed and u is still
     * appended, which grows the list.
     */
    public void replaceItem(ClsAbsensi t, ClsAbsensi u) {
        editedList.remove(t);
        editedList.add(u);
    }

    /**
     * Static entry point for the retry button; it only runs loadData on the given activity.
     */
    public static void reload(AbsensiActivity activity) {
        activity.loadData();
    }

    public final void loadData() {
        // Every content area is hidden while the request runs. Each callback branch then shows the
        // failure view, the no-data view, or the list together with the bottom save bar.
        noDataView.setVisibility(View.GONE);
        listDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        // The request uses the stored token, the intent's year and monthId, and the employeeNrp
        // chosen in onCreate.
        Call<ResponseData> call = ApiClient.getService().getListAbsensi(prefs.getString("token"), year, monthId, employeeNrp);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Any exception from dismissing the dialog is swallowed so the layout update below
                // still runs.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // A non-success response with no body shows the retry layout, like a network
                // failure.
                if (response.body() == null) {
                    noDataView.setVisibility(View.GONE);
                    listDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    return;
                }

                // Both lists are filled from the same response list, so they share element objects
                // until replaceItem swaps one out of editedList.
                absensiList.clear();
                absensiList.addAll(response.body().getListAbsensi());
                editedList.clear();
                editedList.addAll(response.body().getListAbsensi());

                // The save bar appears only together with a non-empty list, so an empty month
                // cannot be saved from this screen.
                if (absensiList.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);

                    adapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    listDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                noDataView.setVisibility(View.GONE);
                listDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the whole editedList with the stored token, not only the changed rows. The reply is
     * handed to AbsensiCallback for this activity.
     */
    public static void saveData(AbsensiActivity activity) {
        ApiContainer.showTitledProgress(activity, "Mohon tunggu", "Menyimpan data...");
        Call<ResponseData> call = ApiClient.getService().saveAbsensi(activity.prefs.getString("token"), activity.editedList);
        call.enqueue(new AbsensiCallback(activity));
    }
}
