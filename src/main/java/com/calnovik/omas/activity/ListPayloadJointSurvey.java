/*
 * Lists payload joint-survey records for a single day and, depending on the "menu" extra, acts as
 * a plain list or as an approval screen. The chosen day is kept in calendar and dateParam; picking
 * a date rewrites both and refetches through getDataDocument, which shows the loading panel, sends
 * the token and the yyyyMMdd date, and on a non-empty reply builds a new PayloadJointSurveyAdapter
 * whose listener opens the detail screen or asks for approval. Approval goes through a
 * confirmation dialog, then approveJointSurvey, which posts the record's pid and hands the reply
 * to JointSurveyApproveCallback along with this activity and a progress dialog. The running
 * instance is published in a static field while the activity lives.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.JointSurveyApproveCallback;
import app.omas.ui.PayloadJointSurveyAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListPayloadJointSurvey extends AppCompatActivity {
    // the running screen, kept reachable from outside the activity
    public static ListPayloadJointSurvey instance;
    public RelativeLayout noDataLayout, failedLayout, loadingLayout, pickDateLayout;
    public PayloadJointSurveyAdapter adapter;
    public EditText searchInput,dateField;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences prefs;
    public List<ClsPayloadJointSurvey> items = new ArrayList<>();
    public RecyclerView problemList;
    /**
     * Taken from the launching intent; "list" picks the list title, and the same value is passed
     * to each new adapter and to the detail screen.
     */
    public String menu;
    /**
     * dateParam is the yyyyMMdd string sent to the server; displayDate keeps only its initial
     * yyyy-MM-dd text, because the pick handler formats into a local variable of the same name.
     */
    public String dateParam, displayDate;
    /**
     * Holds the chosen day; it starts at now and seeds the date dialog, so reopening the dialog
     * shows the last pick.
     */
    public Calendar calendar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_payload_joint_survey);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String title = getIntent().getStringExtra("header");
        String aktivitas = getIntent().getStringExtra("aktivitas");
        menu = getIntent().getStringExtra("menu");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Precondition: the intent carries a "menu" extra, since it is dereferenced here
            // whenever an action bar exists.
            if (menu.equals("list")) {
                actionBar.setTitle("List Payload Joint Survey");
            }else{
                actionBar.setTitle("Approval Joint Survey");
            }
        }

        // Sets the static field through this; a later instance overwrites it, which is why
        // onDestroy clears it only when it still points here.
        this.instance = this;
        calendar = Calendar.getInstance();
        dateField = findViewById(R.id.tgl);
        pickDateLayout = findViewById(R.id.pickTgl);
        noDataLayout = findViewById(R.id.no_data);
        TextView txt_opt = findViewById(R.id.txt_opt);
        TextView txt_staff = findViewById(R.id.txt_staff);
        TextView txt_trans = findViewById(R.id.txt_trans);
        TextView txt_total = findViewById(R.id.txt_total);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btnReconnect = findViewById(R.id.btn_try_again);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataDocument();
            }
        });
        // This first adapter wraps the empty items list and is never attached; the list gets an
        // adapter only after a non-empty fetch.
        adapter = new PayloadJointSurveyAdapter(ListPayloadJointSurvey.this, items);

        problemList = findViewById(R.id.rv_pkh);
        problemList.setHasFixedSize(true);
        problemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        problemList.setNestedScrollingEnabled(false);

        List<String> objects = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, objects);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchInput = findViewById(R.id.edt_search);
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ListPayloadJointSurvey.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, as Calendar.MONTH expects, so it is
                                // stored unchanged; the time of day in calendar stays as it was.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Both strings come from the same Calendar, so they always name
                                // the same day: with day 5 and monthOfYear 2 the field reads
                                // 05-Mar followed by the year, and the parameter ends in 0305.
                                SimpleDateFormat displayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                dateField.setText(displayDate.format(calendar.getTime()));
                                SimpleDateFormat param = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                dateParam = param.format(calendar.getTime());
                                getDataDocument();
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Defaults to today; the field first shows yyyy-MM-dd, a different shape from the
        // dd-MMM-yyyy written after a pick, while the request parameter is yyyyMMdd either way.
        displayDate = GeneralSetting.formatDate(new Date(), "yyyy-MM-dd");
        dateParam = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        dateField.setText(displayDate);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters the adapter held when the user types; until a non-empty fetch replaces
                // it, that is the unattached adapter over the empty items list.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter field again when filtering finishes, so it checks
                        // whichever adapter is current at that moment.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The only automatic fetch: onResume does not reload, so coming back from the detail
        // screen keeps the previous list until a date pick or retry.
        getDataDocument();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it, so closing an old
        // screen cannot drop the live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation and shows the record's payload, location and joint survey values; the
     * dialog is set not cancelable, so a button must be chosen.
     */
    public void showApproveDialog(final String pid, final ClsPayloadJointSurvey point) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.ic_opa_checklist_omas);
        dialog.setCancelable(false);
        dialog.setTitle("Konfirmasi Approval Data");
        dialog.setMessage("Apakah anda ingin mengapprove data ini?"+"\n\nPayload :"+point.getPayload()+"\nLokasi :"+point.getLokasi()+"\nJoint Survey :"+point.getJoint_survey());
        dialog.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approveJointSurvey(pid,point);
            }
        });
        dialog.setNegativeButton("Tidak", null);
        dialog.show();
    }

    private void approveJointSurvey(final String pid, ClsPayloadJointSurvey problem){

        // The request body gets only the pid.
        ClsOPAPengembalian opa = new ClsOPAPengembalian();
        opa.setPid(pid);

        // The progress dialog is handed to the callback instead of being closed here, because the
        // reply arrives asynchronously.
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        Call<com.calnovik.omas.model.ReturnValueOmas> call = ServiceMtbu.getClientMtbu().UpdateJointSurvey(prefs.getString("token", ""), opa);
        call.enqueue(new JointSurveyApproveCallback(ListPayloadJointSurvey.this,loading));
    }


    /**
     * Hides the list, placeholder and error panel and shows loading before the request, so a stale
     * list is not visible during a reload; the adapter is replaced only when the reply is
     * non-empty.
     */
    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        problemList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // A missing token is sent as an empty string; dateParam holds today until a date is
        // picked.
        Call<List<ClsPayloadJointSurvey>> call = ServiceMtbu.getClientMtbu().GetPayloadJointSurvey(prefs.getString("token", ""),dateParam);
        call.enqueue(new Callback<List<ClsPayloadJointSurvey>>() {
            @Override
            public void onResponse(Call<List<ClsPayloadJointSurvey>> call, Response<List<ClsPayloadJointSurvey>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsPayloadJointSurvey> data = response.body();
                        if (data.size() > 0) {
                            if (data.size() > 0) {
                                // Wires both row actions: opening goes to DetailPayloadSurvey with
                                // the record and its ids, and approving goes through the
                                // confirmation dialog.
                                adapter = new PayloadJointSurveyAdapter(ListPayloadJointSurvey.this, data,menu, new PayloadJointSurveyAdapter.ItemActionListener() {
                                    @Override
                                    public void toAdvanceSearch(ClsPayloadJointSurvey problem) {
                                        Intent i = new Intent(ListPayloadJointSurvey.this, DetailPayloadSurvey.class);
                                        // Passing the record object as an extra requires
                                        // ClsPayloadJointSurvey to be Serializable or Parcelable.
                                        i.putExtra("survey",problem);
                                        i.putExtra("menu",menu);
                                        i.putExtra("id_payload",problem.getId_payload());
                                        i.putExtra("pid",problem.getPid());
                                        i.putExtra("id_lcj",problem.getId_lcj_muat());
                                        startActivity(i);
                                    }

                                    @Override
                                    public void approveSurvey(final String pid, ClsPayloadJointSurvey point) {
                                        showApproveDialog(pid, point);
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                problemList.setAdapter(adapter);

                                problemList.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                problemList.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty day shows the placeholder; the list stays hidden from the
                            // reset at the top.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // An exception while reading the body, such as a null body, shows the
                        // no-data placeholder here, not the failure panel.
                        noDataLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }

                } else {
                    // A non-success status and a transport failure both end on the failure panel.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPayloadJointSurvey>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
