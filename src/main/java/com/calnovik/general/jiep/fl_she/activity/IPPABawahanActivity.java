/*
 * Lists IPPA entries for a year and month in one of two modes, chosen by whether the intent
 * carries a district. With no district, loadData requests the logged-in user's subordinates by
 * NRP; with one, loadReport requests the report for that district and division. Both modes share
 * the items list, the adapter and the three state views, and the retry button reruns whichever
 * loader the mode uses. Each loader hides all three state views, opens a progress dialog, and on
 * reply shows exactly one of the page, no-data or failed-connection views.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.IppaSubordinateAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsIPPABawahan;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class IPPABawahanActivity extends AppCompatActivity {

    public SecurePreferences prefs;
    public Toolbar toolbar;

    public RecyclerView recyclerView;
    public IppaSubordinateAdapter adapter;

    /**
     * All of these are read from the intent in onCreate. district selects the mode; month only
     * appears in the period text, while monthId goes into the requests.
     */
    public String year, month, monthId, district, division;
    /**
     * Shared by both loaders and bound once to the adapter, so it is cleared and refilled in
     * place.
     */
    public List<ClsIPPABawahan> items = new ArrayList<>();

    public TextView titleText, periodText;

    public View noDataView, pageLayout, failedConnectLayout;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ippabawahan);
        prefs = new SecurePreferences(this);
        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        district = getIntent().getStringExtra("district");
        division = getIntent().getStringExtra("divisi");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        periodText = findViewById(R.id.txtPeriode);
        titleText = findViewById(R.id.txtTitle);

        noDataView = findViewById(R.id.no_data);
        pageLayout = findViewById(R.id.page);
        failedConnectLayout = findViewById(R.id.failled_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same test as onCreate, so a retry repeats the request the screen
                // started with. TextUtils.isEmpty treats both null and an empty string as no
                // district.
                if (TextUtils.isEmpty(district)) {
                    loadData();
                } else {
                    loadReport();
                }
            }
        });

        recyclerView = findViewById(R.id.recycleView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new IppaSubordinateAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // Without a district this screen lists the user's own subordinates; with one it shows a district report
        if (TextUtils.isEmpty(district)) {
            toolbar.setTitle("IPPA Bawahan");
            loadData();

            // Subordinate mode shows a fixed title and a period line of month then year. Report
            // mode puts the division in the title and appends a dash and the district to the
            // period.
            titleText.setText("Laporan IPPA Bawahan");
            periodText.setText("Periode " + month + " " + year);
        } else {
            toolbar.setTitle("Report IPPA");
            loadReport();

            titleText.setText(division);
            periodText.setText("Periode " + month + " " + year + " - " + district);
        }
    }

    /**
     * Requests the subordinates of the NRP stored in preferences, not any intent value, for the
     * intent's year and monthId.
     */
    public final void loadData() {
        pageLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // All three state views stay hidden until the reply or failure decides which one to show.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        Call<ResponseData> call = ApiClient.getService().getListIPPABawahan(prefs.getString("token"), year, monthId, prefs.getString("nrp"));
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Any exception from dismissing the dialog is swallowed so the view updates below
                // still run.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                // A null body, as on a non-success reply, shows the retry view just as onFailure
                // does.
                if (response.body() == null) {
                    pageLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    return;
                }
                items.clear();
                // A response without a body is shown above as a failed load. Both loaders
                // fill the same list and adapter, so the last response to arrive wins.
                items.addAll(response.body().getListIPPABawahan());

                // The adapter is notified only when there are rows; on an empty result the page
                // holding the list stays hidden and the no-data view is shown.
                if (items.size() > 0) {
                    pageLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    pageLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                pageLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Follows the same flow as loadData, but the request is keyed by the intent's district and
     * division. The reply is read with the same getListIPPABawahan accessor, so both modes fill
     * the same rows.
     */
    public final void loadReport() {
        pageLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        Call<ResponseData> call = ApiClient.getService().getListIppaDistrik2(prefs.getString("token"), year, monthId, district, division);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                // A null body shows the failed-connection view and leaves the old items untouched.
                if (response.body() == null) {
                    pageLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    return;
                }
                items.clear();
                items.addAll(response.body().getListIPPABawahan());

                // A non-empty report shows the page; an empty one shows the no-data view without
                // notifying the adapter.
                if (items.size() > 0) {
                    pageLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    pageLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // A network failure is handled the same way as a null body: the dialog is
                // dismissed and only the retry view is shown.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                pageLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }
}
