package com.calnovik.general.jiep.flds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_district;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.flds.listeners.GoShRaportHeaderFirstListener;
import app.flds.listeners.GoShRaportHeaderSecondListener;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GoSH report of the group leaders of a district and period (district and period spinners as on the
 * mapping screen: each spinner's first selection only sets it up, later ones reload), one row per group
 * leader with the final competence score; a row opens the report's aspects (GoShRaportGLDetail).
 */
public class GoShRaportGLHeader extends AppCompatActivity {
    public String header, district = "", period = "";
    public SecurePreferences prefs;
    public SessionChecker sessionChecker;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public View noDataView;
    public Button tryAgainButton;
    public Spinner districtSpinner, periodSpinner;
    public RecyclerView raportRecycler;
    public List<String> districts = new ArrayList<>(), periods = new ArrayList<>();
    public List<ClsGoShRaportGLHeader> raportHeaders = new ArrayList<>();
    public int loadStateI, loadStateJ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gosh_raport_gl_header);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataView = findViewById(R.id.v_no_data_raport_gl);
        tryAgainButton = findViewById(R.id.btn_try_again);
        districtSpinner = findViewById(R.id.spn_distrik);
        periodSpinner = findViewById(R.id.spn_periode);
        raportRecycler = findViewById(R.id.rv_raport_gl);
        raportRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tryAgainButton.setOnClickListener(v -> GetData());

        for (tbl_sl_district item : SugarRecord.listAll(tbl_sl_district.class)) {
            districts.add(item.getDistrict());
        }
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new GoShRaportHeaderFirstListener(this));

        Calendar calendar = Calendar.getInstance();
        ViewUtils.addDateAndAdvance(calendar, "MMM yyyy", periods, Calendar.MONTH, -1);
        periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new GoShRaportHeaderSecondListener(this));

        if (districts.size() > 0) district = districts.get(0);
        period = periods.get(0);
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
        GetData();
    }

    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getRaportGLHeader(prefs.getString("token"), district, DateFormatter.convert("MMM yyyy", "yyyyMM", period))
                .enqueue(new Callback<ClsGoShRaportGLHeader.ClsRaportHeader>() {
                    @Override
                    public void onResponse(Call<ClsGoShRaportGLHeader.ClsRaportHeader> call, Response<ClsGoShRaportGLHeader.ClsRaportHeader> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (response.body().isStatus()) {
                            masterLayout.setVisibility(View.VISIBLE);
                            raportHeaders = response.body().getRaport_header();
                            raportRecycler.setAdapter(new HeaderAdapter(GoShRaportGLHeader.this, raportHeaders));
                            raportRecycler.setVisibility(raportHeaders.size() > 0 ? View.VISIBLE : View.GONE);
                            noDataView.setVisibility(raportHeaders.size() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            new SnackbarHelper(GoShRaportGLHeader.this, response.body().getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsGoShRaportGLHeader.ClsRaportHeader> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** A group leader's report row: NRP and name, position, final score; a tap opens its aspects. */
    public static class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {
        public final Context context;
        public final List<ClsGoShRaportGLHeader> items;

        public HeaderAdapter(Context context, List<ClsGoShRaportGLHeader> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HeaderViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
            final ClsGoShRaportGLHeader row = items.get(position);
            holder.tvHeader.setText(row.nrp + " - " + row.name);
            holder.tvSubHeader.setText(row.pos_title + " | Nilai: " + row.nilai_akhir_kompetensi);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GoShRaportGLDetail.class);
                intent.putExtra("header", "Raport GL");
                intent.putExtra("data", row);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView tvHeader, tvSubHeader;

            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                tvHeader = itemView.findViewById(R.id.tv_header);
                tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
            }
        }
    }
}
