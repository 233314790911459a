package com.calnovik.tsrmobile.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsDataEmp;
import com.calnovik.tsrmobile.models.ClsTicket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;
import app.ticket.TicketReportAdapter;
import app.tsr.callback.EmployeeLookupCallback;
import app.tsr.callback.ReportItemSelectedAltListener;
import app.tsr.callback.ReportItemSelectedListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The monthly TSR report of a user (the nrp extra): the employee (GetEmp, EmployeeLookupCallback),
 * a month and a year picked in the two spinners, and that period's tickets (GetReport) with their
 * totals (all, waiting, approved, rejected); a ticket opens its detail (TicketReportAdapter).
 */
public class TsrReportActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;
    public ClsDataEmp employee;
    public String nrp, header;
    public TextView nameText, nrpPosText, totalText, outstandingText, approveText, rejectText, emptyText;
    public Spinner monthSpinner, yearSpinner;
    public RecyclerView recyclerView;
    public TicketReportAdapter adapter;
    public List<ClsTicket> tickets = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_report);

        header = getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, header);
        }

        prefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        nameText = findViewById(R.id.tName);
        nrpPosText = findViewById(R.id.tNrpPos);
        totalText = findViewById(R.id.tTotalTicket);
        outstandingText = findViewById(R.id.tTicketOutstanding);
        approveText = findViewById(R.id.tTicketApprove);
        rejectText = findViewById(R.id.tTicketReject);
        emptyText = findViewById(R.id.tEmptyReport);
        monthSpinner = findViewById(R.id.spBulan);
        yearSpinner = findViewById(R.id.spTahun);
        recyclerView = findViewById(R.id.rvReport);

        adapter = new TicketReportAdapter(this, tickets);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The months of the year, and this year with the four before it; the current period first picked.
        Calendar now = Calendar.getInstance();
        monthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.tsr_months)));
        monthSpinner.setSelection(now.get(Calendar.MONTH));
        List<String> years = new ArrayList<>();
        for (int y = now.get(Calendar.YEAR); y > now.get(Calendar.YEAR) - 5; y--) {
            years.add(String.valueOf(y));
        }
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        monthSpinner.setOnItemSelectedListener(new ReportItemSelectedListener(this));
        yearSpinner.setOnItemSelectedListener(new ReportItemSelectedAltListener(this));

        loadingDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr().GetEmp(prefs.getString("token")).enqueue(new EmployeeLookupCallback(this));
    }

    /** Loads the report of the picked month (1-12) and year. */
    public static void refreshReport(final TsrReportActivity activity) {
        String bulan = String.valueOf(activity.monthSpinner.getSelectedItemPosition() + 1);
        String tahun = String.valueOf(activity.yearSpinner.getSelectedItem());
        ServiceTSR.getClientTsr().GetReport(activity.prefs.getString("token"), activity.nrp, bulan, tahun)
                .enqueue(new Callback<ClsResult>() {
                    @Override
                    public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
                        ClsResult data = response.body();
                        if (data == null || !data.getStatus()) {
                            ApiContainer.showTitledDialog(activity, "Info", "Gagal mengambil data ke server. Silahkan coba lagi !");
                            return;
                        }
                        activity.tickets.clear();
                        activity.tickets.addAll(data.getTicket());
                        activity.adapter.notifyDataSetChanged();
                        activity.totalText.setText(String.valueOf(data.getTotalTicket()));
                        activity.outstandingText.setText(String.valueOf(data.getTicketOutstanding()));
                        activity.approveText.setText(String.valueOf(data.getTotalTicketApprove()));
                        activity.rejectText.setText(String.valueOf(data.getTotalTicketReject()));
                        activity.emptyText.setVisibility(activity.tickets.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsResult> call, Throwable t) {
                        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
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
}
