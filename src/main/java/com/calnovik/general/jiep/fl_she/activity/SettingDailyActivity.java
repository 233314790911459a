/*
 * Lists the daily activity entries for one date and lets the user add new ones. The date comes
 * from the "date" intent extra. onCreate wires the views, binds an adapter to the shared
 * activities list and reads nrp and distrik from preferences, but it does not fetch anything.
 * onResume calls loadData each time the screen comes to the front, and loadData replaces the list
 * with the result of getListDaily. The add button opens a dialog whose save button passes its two
 * inputs to saveActivity. saveActivity builds a ClsDailyActivity and posts it through saveDaily,
 * handing the reply to SettingDailyCallback.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.cysavia.callback.SettingDailyCallback;
import app.list.adapter.DailyActivitySettingAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDailyActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SecurePreferences preferences;
    public EditText dateField;
    public Button addButton;
    public RecyclerView recyclerView;
    public DailyActivitySettingAdapter adapter;

    /**
     * date comes from the intent; nrp and district come from preferences in onCreate. Both
     * loadData and saveActivity read all three.
     */
    public String date, nrp, district;

    /**
     * The adapter holds this same list, so loadData changes it in place with clear and addAll
     * rather than assigning a new list, which the adapter would never see.
     */
    public List<ClsDailyActivity> activities = new ArrayList<>();

    public View pageView, failedConnectView;
    public Button retryButton;

    /**
     * Static entry used by the retry button; it reruns loadData on the given instance.
     */
    public static void reloadData(SettingDailyActivity mPage) {
        mPage.loadData();
    }

    /**
     * Relies on preferences, date, nrp, district, the adapter and both containers having been set
     * in onCreate. That holds because onResume always follows onCreate.
     */
    public final void loadData() {
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");

        Call<ResponseData> call = ApiClient.getService().getListDaily(
                preferences.getString("token"),
                date,
                nrp,
                district);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // A response with no body shows the failure view instead.
                if (response.body() == null) {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                    return;
                }

                pageView.setVisibility(View.VISIBLE);
                failedConnectView.setVisibility(View.GONE);

                // The old entries are dropped before the new ones are added, so an empty activity
                // list in the reply leaves the screen with an empty list.
                activities.clear();
                activities.addAll(response.body().getActivity());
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
        setContentView(R.layout.activity_setting_daily);
        preferences = new SecurePreferences(this);

        // If the extra is missing, date stays null and is passed on as-is to the field, the
        // request and each saved record.
        date = getIntent().getStringExtra("date");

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

        dateField = findViewById(R.id.txtTgl);
        dateField.setText(date);

        addButton = findViewById(R.id.btnTambah);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(SettingDailyActivity.this);
                // setupDialog returns the view with id close from the inflated layout, which is
                // cast to ImageView here.
                final ImageView closeView = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_activity, R.id.close);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final TextView activityInput = dialog.findViewById(R.id.edtActivity);
                final TextView targetInput = dialog.findViewById(R.id.edtTarget);

                dialog.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed right after the call whether or not validation
                        // passed, so the typed text is not kept when saveActivity rejects it.
                        saveActivity(SettingDailyActivity.this, activityInput.getText().toString(), targetInput.getText().toString());
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(SettingDailyActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new DailyActivitySettingAdapter(SettingDailyActivity.this, activities);
        recyclerView.setAdapter(adapter);

        // These are read here, before onResume runs loadData, so the first request already carries
        // them.
        nrp = preferences.getString("nrp");
        district = preferences.getString("distrik");

        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(SettingDailyActivity.this);
            }
        });
    }

    /**
     * Reloading on every resume shows a fresh list on first display and again after returning from
     * any other activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Static and given the page explicitly; it reads nrp, district, date and preferences from that
     * page.
     */
    public static void saveActivity(SettingDailyActivity mPage, String activity, String target) {
        // The request is rejected when either field is empty; both fields are needed to
        // send it.
        if (TextUtils.isEmpty(activity) || TextUtils.isEmpty(target)) {
            ApiContainer.showAlertPlain(mPage, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }

        ClsDailyActivity data = new ClsDailyActivity();
        // A fresh random UUID is used for each save, so saving the same activity and target twice
        // creates two records with different PIDs.
        data.setPID(UUID.randomUUID().toString());
        data.setNRP(mPage.nrp);
        data.setDISTRIK(mPage.district);
        data.setACTIVITY_DATE(mPage.date);
        data.setACTIVITY(activity);
        data.setTARGET(target);

        // Nothing in this method closes this progress dialog after enqueuing the call.
        ApiContainer.showTitledProgress(mPage, "Mohon tunggu", "Menyimpan data...");

        Call<ResponseData> call = ApiClient.getService().saveDaily(
                mPage.preferences.getString("token"),
                data);
        call.enqueue(new SettingDailyCallback(mPage));
    }
}
