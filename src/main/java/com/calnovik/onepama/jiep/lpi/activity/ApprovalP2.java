/*
 * Lists the approvals returned by getApprovalP2 for the stored token and submits a decision for
 * one incident. onCreate wires the views and an adapter over listData, then calls loadData.
 * loadData switches between four panels (progress, list, no data, failed) and refills listData in
 * place so the adapter sees the change. SubmitApproval posts the decision, and once the user taps
 * the success dialog it calls loadData again to refresh. Both requests read the token from
 * SecurePreferences under the key "token".
 */
package com.calnovik.onepama.jiep.lpi.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsApprovalP2;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.lpi.adapters.InsidenListAdapter;
import lpi.api.LpiApiFactory;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApprovalP2 extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView recyclerView;
    public InsidenListAdapter adapter;
    public String header;
    public LinearLayout lnr_master, prgs_master, failled_connect, no_data;
    public Button btn_try_again;
    public MessageDialogHelper dialogProgress;
    public TextView tv_failed_code;
    /**
     * This is the same list object handed to the adapter, so it must be cleared and refilled
     * rather than reassigned, or the adapter would keep drawing the old list.
     */
    public List<ClsApprovalP2.ClsApproval> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays,
        // including the recent-apps preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_approval_p2);
        preferences = new SecurePreferences(this);
        // Read from the launching intent; if the extra is absent, setupActionBar sets a null
        // title.
        header = getIntent().getStringExtra("header");
        dialogProgress = new MessageDialogHelper(this);
        // Must run after header is read above, because setupActionBar uses it as the title.
        setupActionBar();

        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);
        prgs_master = findViewById(R.id.lnr_prgs_master);
        failled_connect = findViewById(R.id.lnr_failed_connect);
        no_data = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.recyclerView);
        btn_try_again = findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new InsidenListAdapter(this, listData);
        recyclerView.setAdapter(adapter);

        // Retry reruns the whole load, which first resets every panel to the progress state.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity, and the call still goes on to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Shows only the progress panel before the request. Every callback branch then leaves exactly
     * one of the four panels visible.
     */
    private void loadData() {
        failled_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);

        // Under Retrofit's Android default, enqueue runs the request off the main thread and
        // delivers callbacks on the main thread, so the view changes below touch the UI directly.
        LpiApiFactory.createLpiApi().getApprovalP2(preferences.getString("token")).enqueue(new Callback<ClsApprovalP2.ClsResponse>() {
            @Override
            public void onFailure(Call<ClsApprovalP2.ClsResponse> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                lnr_master.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // A transport failure has no HTTP status, so a fixed code is shown instead.
                ApiContainer.setErrorCode(ApprovalP2.this, 522, tv_failed_code);
            }

            @Override
            public void onResponse(Call<ClsApprovalP2.ClsResponse> call, Response<ClsApprovalP2.ClsResponse> response) {
                // There are three outcomes. No decoded body shows the raw HTTP status, status
                // false shows a fixed code, and status true shows the list or the no-data panel.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // An empty list shows the no-data panel and leaves listData as it was,
                        // hidden behind that panel.
                        if (response.body().getApprovalP2().size() > 0) {
                            failled_connect.setVisibility(View.GONE);
                            lnr_master.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.GONE);

                            // Clearing before addAll replaces the rows rather than appending, so
                            // repeated loads never duplicate entries.
                            listData.clear();
                            listData.addAll(response.body().getApprovalP2());
                            adapter.notifyDataSetChanged();
                        } else {
                            failled_connect.setVisibility(View.GONE);
                            lnr_master.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failled_connect.setVisibility(View.VISIBLE);
                        lnr_master.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                        // The server answered but reported failure, so a fixed code is shown
                        // rather than the HTTP status.
                        ApiContainer.setErrorCode(ApprovalP2.this, 500, tv_failed_code);
                    }
                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    lnr_master.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    // body() is null for a non-2xx reply, so the real status is shown; a 401
                    // reply, for example, shows 401.
                    ApiContainer.setErrorCode(ApprovalP2.this, response.raw().code(), tv_failed_code);
                }
            }
        });
    }

    /**
     * Sends one decision as a map keyed no_insiden, approval and remarks. A progress dialog is
     * shown before the request and dismissed in both callbacks.
     */
    public void SubmitApproval(String no_insiden, String approval, String remarks) {
        // The helper fills a raw HashMap with the first two pairs, and remarks is then added as a
        // third key with whatever value the caller passed.
        HashMap map = ViewUtils.mapOfTwoPairs("no_insiden", no_insiden, "approval", approval);
        map.put("remarks", remarks);
        // The callbacks below dismiss this dialog through the static DateFormatter.progressDialog
        // field.
        DateFormatter.showProgress(this, "Submit approval..");

        LpiApiFactory.createLpiApi().submitApprovalP2(preferences.getString("token"), map).enqueue(new Callback<ClsResponseCreate>() {
            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable t) {
                ApiContainer.showErrorDialog(ApprovalP2.this, "Gagal menyimpan data !\nError Code: 522");
                // Dismissal sits in try/catch so a null or detached dialog cannot crash the
                // callback; the exception is dropped.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                // Dismissed before any branch, so the progress dialog never stays on top of the
                // result dialog.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.body() != null) {
                    // The list reloads only on success, and only after the user taps the success
                    // dialog's button.
                    if (response.body().isStatus()) {
                        ApiContainer.showSuccessWithCallback(ApprovalP2.this, response.body().getRemarks(),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        loadData();
                                    }
                                });
                    } else {
                        // The server refused, so its remarks text is shown with a fixed code
                        // appended.
                        ApiContainer.showErrorDialog(ApprovalP2.this,
                                response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    // No body was decoded, so the raw HTTP status is appended; a 403 reply, for
                    // example, ends with "Error Code: 403".
                    ApiContainer.showErrorDialog(ApprovalP2.this,
                            "Gagal menyimpan data !\nError Code: " + response.raw().code());
                }
            }
        });
    }

}
