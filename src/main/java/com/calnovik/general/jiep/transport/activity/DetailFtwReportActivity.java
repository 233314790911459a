package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsReturnFtw;
import com.calnovik.onepama.general.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The drivers of a fit-to-work (MonitorFitToWorkDriver) or P2H (FtwDriverReport) report: the report's rows come as the
 * "detailData" extra (the JSON of ClsReturnFtw's data), each shown with its name, nrp, company and district, under a
 * count of the drivers found; an empty report shows the no-data panel.
 */
public class DetailFtwReportActivity extends AppCompatActivity {

    public List<ClsReturnFtw.Data> drivers = new ArrayList<>();
    public TextView totalText;
    public RecyclerView list;
    public LinearLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ftw_report);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        List<ClsReturnFtw.Data> parsed = new Gson().fromJson(getIntent().getStringExtra("detailData"),
                new TypeToken<List<ClsReturnFtw.Data>>() {}.getType());
        if (parsed != null) drivers = parsed;

        totalText = findViewById(R.id.txv_total_driver);
        list = findViewById(R.id.rv_driver);
        noDataLayout = findViewById(R.id.lnr_no_data);

        totalText.setText("Jumlah driver : " + drivers.size());
        noDataLayout.setVisibility(drivers.isEmpty() ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new DriverAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** One row per driver of the report. */
    public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
        @Override
        public int getItemCount() {
            return drivers.size();
        }

        @Override
        public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DriverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_driver, parent, false));
        }

        @Override
        public void onBindViewHolder(DriverViewHolder holder, int position) {
            ClsReturnFtw.Data driver = drivers.get(position);
            holder.nameText.setText(driver.getDriver_name());
            holder.nrpText.setText(driver.getNrp());
            holder.companyText.setText(driver.getCompany() + " - " + driver.getDstrct());
        }

        public class DriverViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, nrpText, companyText;

            public DriverViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txv_driver_name);
                nrpText = itemView.findViewById(R.id.txv_driver_nrp);
                companyText = itemView.findViewById(R.id.txv_driver_company);
            }
        }
    }
}
