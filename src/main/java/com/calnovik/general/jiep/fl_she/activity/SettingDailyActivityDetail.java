/*
 * Edits one daily activity plan entry and assigns it to a chosen group of employees. onCreate
 * reads pid, date, activity and target from the intent, derives year and month from date, fills
 * the two text fields, binds an adapter to the employees list and calls loadData. loadData fetches
 * getListEmpbwh and replaces the employee list. The select-all checkbox goes through selectAll,
 * which rebuilds the employees with a selection flag and fills or empties selected. saveAll turns
 * each entry in selected into a record using the current field text and posts them with pid
 * through saveSetting, handing the reply to SettingDailyDetailCallback.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.cysavia.callback.SettingDailyDetailCallback;
import app.list.adapter.DailyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDailyActivityDetail extends AppCompatActivity {
    public Toolbar toolbar;
    public SecurePreferences preferences;
    public EditText activityField, targetField;
    public CheckBox allCheckBox;
    public Button saveButton;

    public RecyclerView recyclerView;
    public DailyDetailAdapter adapter;

    /**
     * year and month are derived from date in onCreate, and loadData sends all three together with
     * activity and target.
     */
    public String pid, activity, target, date, year, month, nrp, district;

    /**
     * employees is the list the adapter shows; selected holds the entries saveAll sends. Both are
     * changed in place so that references held elsewhere stay valid.
     */
    public List<ClsDailyActivity> employees = new ArrayList<>();
    public List<ClsDailyActivity> selected = new ArrayList<>();

    public View pageView, failedConnectView;
    public Button retryButton;

    /**
     * Builds one record per selected entry. Each record takes its NRP from the entry, while the
     * district, date, activity, target and creator are the same for all of them. For example, 3
     * selected employees give 3 records with one NRP each and the same activity text. When
     * selected is empty, the request is still sent with an empty list.
     */
    public static void saveAll(SettingDailyActivityDetail mPage) {
        List<ClsDailyActivity> employees = new ArrayList<>();
        for (ClsDailyActivity data : mPage.selected) {
            ClsDailyActivity detail = new ClsDailyActivity();
            detail.setNRP(data.getNRP());
            detail.setDISTRIK(mPage.district);
            detail.setACTIVITY_DATE(mPage.date);
            // The field text is read at save time, so edits made on this screen are what get
            // saved, both in each record and in the two separate parameters below.
            detail.setACTIVITY(mPage.activityField.getText().toString());
            detail.setTARGET(mPage.targetField.getText().toString());
            // CREATE_BY is the logged-in user's nrp from preferences, not the employee's.
            detail.setCREATE_BY(mPage.preferences.getString("nrp"));

            employees.add(detail);
        }

        ApiContainer.showTitledProgress(mPage, "Mohon tunggu", "Menyimpan data...");
        Call<ResponseData> call = ApiClient.getService().saveSetting(
                mPage.preferences.getString("token"),
                mPage.pid,
                mPage.activityField.getText().toString(),
                mPage.targetField.getText().toString(),
                employees);
        call.enqueue(new SettingDailyDetailCallback(mPage));
    }

    public static void reloadData(SettingDailyActivityDetail mPage) {
        mPage.loadData();
    }

    /**
     * Sends the plan's own date, year, month, activity and target along with the user's district
     * and nrp to fetch the employee list.
     */
    public final void loadData() {
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");

        Call<ResponseData> call = ApiClient.getService().getListEmpbwh(
                preferences.getString("token"),
                date,
                year,
                month,
                district,
                activity,
                nrp,
                target);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // A response with no body shows the failure view.
                if (response.body() == null) {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                    return;
                }

                pageView.setVisibility(View.VISIBLE);
                failedConnectView.setVisibility(View.GONE);
                // Only employees is replaced here. selected and the checkbox are not touched, so
                // after a reload selected can still hold objects from the previous list.
                employees.clear();
                employees.addAll(response.body().getEmpBawahan());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                pageView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_daily_detail);
        preferences = new SecurePreferences(this);

        pid = getIntent().getStringExtra("pid");
        date = getIntent().getStringExtra("date");
        activity = getIntent().getStringExtra("activity");
        target = getIntent().getStringExtra("target");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("Setting Daily Activity Plan");

        activityField = findViewById(R.id.edtActivity);
        targetField = findViewById(R.id.edtTarget);
        allCheckBox = findViewById(R.id.chkAll);
        // The listener also fires when the checked state is changed from code, not only on a tap.
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box marks every employee with status 1 and unchecking it marks them
                // with 0; checking fills the selected list with all employees and unchecking empties it.
                if (isChecked) {
                    selectAll(SettingDailyActivityDetail.this, 1);
                } else {
                    selectAll(SettingDailyActivityDetail.this, 0);
                }
            }
        });

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAll(SettingDailyActivityDetail.this);
            }
        });

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(SettingDailyActivityDetail.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new DailyDetailAdapter(SettingDailyActivityDetail.this, employees);
        recyclerView.setAdapter(adapter);

        nrp = preferences.getString("nrp");
        district = preferences.getString("distrik");

        // The input pattern expects date as yyyy-MM-dd. The "M" output pattern gives the month
        // without a leading zero, so month 07 is sent as "7".
        year = ApiContainer.reformatDate("yyyy-MM-dd", "yyyy", date);
        month = ApiContainer.reformatDate("yyyy-MM-dd", "M", date);

        activityField.setText(activity);
        targetField.setText(target);

        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(SettingDailyActivityDetail.this);
            }
        });

        // This screen loads only here and on retry; it has no onResume reload.
        loadData();
    }

    // Rebuilds the employee list with every entry marked with the given selection state
    public static void selectAll(SettingDailyActivityDetail mPage, int status) {
        List<ClsDailyActivity> localitems = new ArrayList<>();
        for (ClsDailyActivity data : mPage.employees) {
            ClsDailyActivity detail = new ClsDailyActivity();
            detail.setNRP(data.getNRP());
            detail.setNAME(data.getNAME());
            detail.setSELECTED(status);

            localitems.add(detail);
        }

        // With status 0 the selected list is left empty, so saveAll sends none of them.
        mPage.selected.clear();
        // After status 1, selected and employees hold the very same objects, so a change to one
        // entry shows in both lists.
        if (status == 1) {
            mPage.selected.addAll(localitems);
        }
        // employees is refilled in place because the adapter holds this list, and it is then told
        // to redraw.
        mPage.employees.clear();
        mPage.employees.addAll(localitems);
        mPage.adapter.notifyDataSetChanged();
    }
}
