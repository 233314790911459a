package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapters.CheckInMultiAdapter;
import app.mess.callback.MessExListMultiApprovalClickListener;
import app.mess.callback.ReadDataClickListener;
import app.util.ApiContainer;
import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The check-in/out permits of a day for one approval step ("status" extra: DH, PM, or review to only read them):
 * each row's checkbox marks it, Approve sends the marked ones (MessExListMultiApprovalClickListener), a row opens its
 * approval form (OpenFormClickListener); the search field filters by the out/in times, Tampilkan reads the day again.
 */
public class MessExListMultiApprovalCheckIn extends AppCompatActivity implements CheckInMultiAdapter.OnMultiIzinClickListener {
    public SharedPreferences prefs;
    public String status;
    public String tanggal;
    public CheckInMultiAdapter adapter;
    public RecyclerView list;
    public EditText dateField;
    public EditText searchField;
    public TextView emptyText;
    public Button readButton;
    public Button approveButton;
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_list_multi_approval);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        status = getIntent().getStringExtra("status");
        if (status == null) {
            status = "review";
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(status.contains("review") ? "Review Ijin Checkin/out" : "Approval Ijin " + status);
        }

        list = findViewById(R.id.rv_list_approval);
        list.setLayoutManager(new LinearLayoutManager(this));
        dateField = findViewById(R.id.edt_tanggal);
        searchField = findViewById(R.id.edt_search);
        emptyText = findViewById(R.id.txt_empty);
        readButton = findViewById(R.id.btn_tampil);
        approveButton = findViewById(R.id.btn_approve);

        tanggal = DateFormatter.format(calendar.getTime(), "yyyyMMdd");
        dateField.setText(DateFormatter.format(calendar.getTime(), "dd-MM-yyyy"));
        dateField.setFocusable(false);
        dateField.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, day) -> {
            calendar.set(year, month, day);
            tanggal = DateFormatter.format(calendar.getTime(), "yyyyMMdd");
            dateField.setText(DateFormatter.format(calendar.getTime(), "dd-MM-yyyy"));
            readData();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });

        readButton.setOnClickListener(new ReadDataClickListener(this));
        approveButton.setOnClickListener(new MessExListMultiApprovalClickListener(this));
        approveButton.setVisibility(status.contains("review") ? View.GONE : View.VISIBLE);
    }

    /** The list is read again whenever the screen comes back, so a permit decided in its form leaves it. */
    @Override
    public void onResume() {
        super.onResume();
        readData();
    }

    /** The day's permits of this step from GetListMessStatusIjin, shown with their checkboxes unmarked. */
    public void readData() {
        ApiContainer.createAuthService().getListMessStatusIjin(prefs.getString("token", ""), tanggal, status)
                .enqueue(new Callback<List<ClsIzin>>() {
                    @Override
                    public void onResponse(Call<List<ClsIzin>> call, Response<List<ClsIzin>> response) {
                        List<ClsIzin> permits = response.isSuccessful() && response.body() != null
                                ? response.body() : new ArrayList<>();
                        adapter = new CheckInMultiAdapter(MessExListMultiApprovalCheckIn.this, permits, status,
                                MessExListMultiApprovalCheckIn.this);
                        list.setAdapter(adapter);
                        emptyText.setVisibility(permits.isEmpty() ? View.VISIBLE : View.GONE);
                        if (searchField.getText().length() > 0) {
                            adapter.getFilter().filter(searchField.getText().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsIzin>> call, Throwable t) {
                        ApiContainer.showAlertPlain(MessExListMultiApprovalCheckIn.this, "Info", "Gagal terhubung ke server",
                                com.calnovik.onepama.R.drawable.ic_info);
                    }
                });
    }
}
