/*
 * Lets the user choose a district and a date, fetches the matching drill-sounding headers from the
 * server, and caches them locally so the same view can be rebuilt offline. GetData calls the
 * service with the stored token, the selected district and the date without dashes, then replaces
 * both the cached rows and the shared items list. On a negative status or a bad response it falls
 * back to loadLocalData. A network failure shows a panel whose button also loads local data.
 * Picking a row opens DrillSoundingForm with that header and closes this screen.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsDrillSoundingHeader;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_drill_sounding_reff;

import app.text.ViewUtils;
import app.blasting.DrillSoundingDateSetListener;
import app.blasting.ui.DrillSoundingHeaderAdapter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillSoundingHeaderActivity extends AppCompatActivity {

    public RecyclerView rvList;
    public LinearLayout lnrNoData, lnrSyncData, lnrProgress, lnrFailed, lnrPeriode;
    /**
     * Backing list shared with DrillSoundingHeaderAdapter; GetData and loadLocalData both refill
     * it in place and then notify the adapter.
     */
    public List<tbl_drill_sounding_reff> items = new ArrayList<>();
    public DrillSoundingHeaderAdapter adapter;
    public TextView tvPeriod ;
    public Button btnRetry;
    public CustomSwipeToRefresh customSwipeToRefresh ;
    /**
     * Created at the current time in onCreate; it sets the initial date text and the date picker's
     * starting day.
     */
    public Calendar calendar ;
    public Spinner spnDistrik ;
    public ArrayAdapter<String> adapterDistrik ;
    public List<String> listDistrik = new ArrayList<>();
    public SecurePreferences securePreferences ;

    /**
     * Shows only the progress view while loading. The yyyy-MM-dd period text is sent as yyyyMMdd
     * by removing its dashes.
     */
    public final void GetData(){

        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailed.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        lnrNoData.setVisibility(View.GONE);
        // The "token" value from SecurePreferences goes as the first argument.
        Call<ClsDrillSoundingHeader> call = ServiceBlastmob.getClientBlastmob().getHeaderByDistrictTransDate(securePreferences.getString("token"), spnDistrik.getSelectedItem().toString(), tvPeriod.getText().toString().replace("-","") );
        call.enqueue(new Callback<ClsDrillSoundingHeader>() {
            @Override
            public void onResponse(Call<ClsDrillSoundingHeader> call, Response<ClsDrillSoundingHeader> response) {
                lnrProgress.setVisibility(View.GONE);
                // Stops the pull-to-refresh indicator on every response, because swiping also
                // starts GetData.
                customSwipeToRefresh.setRefreshing(false);
                ClsDrillSoundingHeader data = response.body();
                if (response.isSuccessful() && data != null) {
                    // Cleared for every successful HTTP response before the status flag is
                    // checked.
                    items.clear();
                    if (data.isStatus()) {
                        // delete data
                        new tbl_drill_sounding_reff().deleteDataByDistrict(spnDistrik.getSelectedItem().toString());
                        if (data.getHeader().size() > 0) {
                            items.addAll(data.getHeader());
                            // insert to local db
                            new tbl_drill_sounding_reff().bulkInsertData(items);
                            adapter.notifyDataSetChanged();
                            rvList.setVisibility(View.VISIBLE);
                        } else {
                            // With an empty header list, items has been cleared but the adapter is
                            // not notified here; the list stays hidden.
                            lnrNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    else {

                        // Negative status: shows the server remarks, then falls back to the cached
                        // rows.
                        new SnackbarHelper(DrillSoundingHeaderActivity.this, data.getRemarks(), "merah");
                        loadLocalData();
                    }
                }
                else{

                    // Retrofit gives a null body for non-2xx responses, so remarks are shown only
                    // when a body was parsed, before falling back to the cache.
                    if (data != null) {
                        new SnackbarHelper( DrillSoundingHeaderActivity.this, data.getRemarks(), "merah");
                    }
                    loadLocalData();
                }
            }

            @Override
            public void onFailure(Call<ClsDrillSoundingHeader> call, Throwable t) {
                // A network failure only shows the failure panel. Its button, relabelled below,
                // loads the cache.
                lnrFailed.setVisibility(View.VISIBLE);
                lnrProgress.setVisibility(View.GONE);
                customSwipeToRefresh.setRefreshing(false);
            }
        });
    }

    private void showActionBar() {
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true) ;
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle( "Drill Sounding");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_sounding_header);

        showActionBar();

        calendar = Calendar.getInstance();
        securePreferences     = new SecurePreferences(this);
        lnrProgress = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        lnrFailed = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btnRetry = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        lnrPeriode = findViewById(R.id.lnr_tgl);
        spnDistrik = findViewById(R.id.spn_distrik);
        tvPeriod = findViewById(R.id.tv_tgl);
        customSwipeToRefresh = findViewById(R.id.csr_master);
        TextView tvSite = findViewById(R.id.txv_site);
        TextView tvPit = findViewById(R.id.txv_pit);
        TextView txvKodeLokasiGalrito = findViewById(R.id.txv_kodelokasiewacs);
        LinearLayout lnrParent = findViewById(R.id.lnr_parent);
        rvList = findViewById(R.id.rv_list_data);
        lnrSyncData = findViewById(R.id.lnr_sync);

        // The initial period is today in yyyy-MM-dd form; GetData and loadLocalData remove the
        // dashes.
        String dateNow = DateFormatter.format(calendar.getTime(), "yyyy-MM-dd");
        tvPeriod.setText(dateNow);

        ApiContainer.setRefreshColors(customSwipeToRefresh);
        customSwipeToRefresh.setOnRefreshListener(() -> {
            GetData();

        });

        lnrSyncData.setOnClickListener(view -> {
            GetData();
        });
        lnrPeriode.setOnClickListener(view -> {
            // Opens a date picker starting at calendar's day, with DrillSoundingDateSetListener
            // receiving the chosen date, and shows it through ViewUtils with a transparent
            // background.
            ViewUtils.setBackgroundAndShow((new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme2, new DrillSoundingDateSetListener(
                    this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH))),
                    android.R.color.transparent);

        });

        // The retry button is repurposed: it loads cached data instead of calling the server
        // again.
        btnRetry.setText("Local Data");
        btnRetry.setOnClickListener(view -> {
            loadLocalData();
            lnrFailed.setVisibility(View.GONE);
        });

         // Districts come only from the local tbl_blasting_distrik table. If it is empty, the
         // spinner has no selection and GetData, which reads it, will throw.
         List<tbl_blasting_distrik> listData = tbl_blasting_distrik.listAll(tbl_blasting_distrik.class);
         for (tbl_blasting_distrik data: listData) {
            listDistrik.add(data.getDistrict());
        }

        adapterDistrik = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner3, listDistrik);
        adapterDistrik.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
        spnDistrik.setAdapter(adapterDistrik);


        final LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(rvList, true, LinearLayoutManager.VERTICAL, false);

        rvList.setLayoutManager(llm);
        // A row tap passes the tapped header as the "data_header" extra to DrillSoundingForm and
        // finishes this screen, so going back from the form skips this list.
        adapter = new DrillSoundingHeaderAdapter(items, (position, id, label, detail) -> {

            Intent intent;

            intent = new Intent(this, DrillSoundingForm.class);
            intent.putExtra("data_header",items.get(position));
            startActivity(intent);
            finish();
        });
        rvList.setAdapter(adapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, shows cached rows without calling the server;
        // fetching happens only on a swipe or a tap on the sync control.
        loadLocalData();
    }



    /**
     * Returns early when the spinner has no selection, then queries the cache by district and the
     * period without dashes. A non-empty result replaces items; a null or empty result shows the
     * empty view and leaves items as it was.
     */
    public final void loadLocalData(){
        if (spnDistrik.getSelectedItem() == null) {
            rvList.setVisibility(View.GONE);
            lnrNoData.setVisibility(View.VISIBLE);
            return;
        }
        List<tbl_drill_sounding_reff> data = new tbl_drill_sounding_reff().getDataByDistrikTransdate(spnDistrik.getSelectedItem().toString(),tvPeriod.getText().toString().replace("-",""));
        if (data != null ){
            if (data.size() > 0) {
                items.clear();
                items.addAll(data);
                rvList.setVisibility(View.VISIBLE);
                lnrNoData.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }else{
                rvList.setVisibility(View.GONE);
                lnrNoData.setVisibility(View.VISIBLE);
            }
        }else{
            rvList.setVisibility(View.GONE);
            lnrNoData.setVisibility(View.VISIBLE);
        }
    }

}
