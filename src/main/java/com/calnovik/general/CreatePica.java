package com.calnovik.general;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.ui.list.MemberSearchAdapter;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsMembers;
import com.calnovik.general.model.ClsPica;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An event's PICA (problem identification and corrective action): its PIC picked among the event's members (the
 * search asks ServicePica/GetListMember; MemberSearchAdapter's rows in its PICA mode hand the tapped member to
 * fillMembers), what is to be done and from which day to which, sent to ServicePica/CreateEventPica (action 1 new,
 * transaction I; action 2, as PicaItemClickListener opens a listed PICA with its fields, U). Dates are shown as
 * dd/MM/yyyy and sent as yyyy-MM-dd. Written from its callers and the calls ApiService holds for it.
 */
public class CreatePica extends AppCompatActivity {

    public static CreatePica instance;

    public SharedPreferences prefs;
    public int action;
    public ClsPica pica = new ClsPica();
    public EditText searchInput, descInput, startInput, endInput;
    public TextView picText, picInfoText;
    public RecyclerView memberListView;
    public MemberSearchAdapter memberAdapter;
    public List<ClsMembers> members = new ArrayList<>();
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pica);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        action = getIntent().getIntExtra("action", 1);
        pica.setPid_event(getIntent().getStringExtra("pid_event"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(action == 2 ? "Update PICA" : "Add PICA");
        }

        searchInput = findViewById(R.id.edt_search);
        descInput = findViewById(R.id.edt_desc);
        startInput = findViewById(R.id.edt_tgl_mulai);
        endInput = findViewById(R.id.edt_tgl_selesai);
        picText = findViewById(R.id.tv_nama);
        picInfoText = findViewById(R.id.tv_info);
        memberListView = findViewById(R.id.rv_daftar_member);
        submitButton = findViewById(R.id.btn_add);

        memberListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberAdapter = new MemberSearchAdapter(this, members, 2);
        memberListView.setAdapter(memberAdapter);

        if (action == 2) {
            pica.setPid_pica(getIntent().getStringExtra("pid_pica"));
            ClsMembers pic = new ClsMembers();
            pic.setNrp(getIntent().getStringExtra("pica_nrp"));
            pic.setName(getIntent().getStringExtra("pica_name"));
            pic.setPos_title(getIntent().getStringExtra("pica_pos_title"));
            fillMembers(pic);
            descInput.setText(getIntent().getStringExtra("pica_desc"));
            startInput.setText(getIntent().getStringExtra("pica_startdate"));
            endInput.setText(getIntent().getStringExtra("pica_enddate"));
            submitButton.setText("Update");
        }

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    searchMembers(s.toString());
                } else {
                    members.clear();
                    memberAdapter.notifyDataSetChanged();
                    memberListView.setVisibility(View.GONE);
                }
            }
        });
        startInput.setOnClickListener(v -> pickDate(startInput));
        endInput.setOnClickListener(v -> pickDate(endInput));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> confirm());
        new SessionChecker(this).checkSessionExpired();
    }

    /** The event's members whose name or NRP holds the text. */
    public void searchMembers(String keyword) {
        ApiClient.getApiService().getListMember(prefs.getString("token", ""), pica.getPid_event(), keyword).enqueue(new Callback<List<ClsMembers>>() {
            @Override
            public void onResponse(Call<List<ClsMembers>> call, Response<List<ClsMembers>> response) {
                members.clear();
                if (response.isSuccessful() && response.body() != null) {
                    members.addAll(response.body());
                }
                memberAdapter.notifyDataSetChanged();
                memberListView.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsMembers>> call, Throwable t) {
                members.clear();
                memberAdapter.notifyDataSetChanged();
                memberListView.setVisibility(View.GONE);
            }
        });
    }

    /** The picked member as the PICA's PIC; the search closes. */
    public void fillMembers(ClsMembers member) {
        pica.setPica_nrp(member.getNrp());
        pica.setPica_name(member.getName());
        pica.setPica_pos_title(member.getPos_title());
        picText.setText(member.getName());
        picInfoText.setText(member.getNrp() + " - " + member.getPos_title());
        members.clear();
        memberAdapter.notifyDataSetChanged();
        memberListView.setVisibility(View.GONE);
    }

    public void pickDate(final EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
            field.setText(String.format("%02d/%02d/%04d", day, month + 1, year));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void confirm() {
        String message = "";
        if (TextUtils.isEmpty(pica.getPica_nrp())) {
            message = "Please choose PIC";
        } else if (TextUtils.isEmpty(descInput.getText().toString().trim())) {
            message = "Please enter Deskripsi";
        } else if (TextUtils.isEmpty(startInput.getText()) || TextUtils.isEmpty(endInput.getText())) {
            message = "Please enter Tanggal Mulai and Tanggal Selesai";
        }
        if (!message.isEmpty()) {
            showInfo(false, message, false);
            return;
        }
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure the data is correct?");
        dialog.setPositiveButton("Yes", v -> submitData());
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void submitData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        pica.setPica_desc(descInput.getText().toString());
        pica.setPica_startdate(DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", startInput.getText().toString()));
        pica.setPica_enddate(DateFormatter.format("dd/MM/yyyy", "yyyy-MM-dd", endInput.getText().toString()));
        pica.setTransaction(action == 2 ? "U" : "I");
        ApiClient.getApiService().CreateEventPica(prefs.getString("token", ""), pica).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    showInfo(response.body().isStatus(), response.body().getRemarks(), response.body().isStatus());
                } else {
                    showInfo(false, "Please check your internet connection!", false);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showInfo(false, "Please check your internet connection!", false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** An info dialog; when close is set its Ok closes the form. */
    public void showInfo(boolean ok, String text, boolean close) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(ok ? R.color.approved : R.color.rejected);
        dialog.setIcon(ok ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", close ? v -> finish() : null);
        dialog.show();
    }
}
