/*
 * Shows one indirect-cost follow-up task and sends the user's answer to the Flus API. onCreate
 * reads the "status", "data" and "task_id" intent extras and parses "data" with Gson into the list
 * of items. It then uses status to choose between the task-list panel and the validation panel.
 * The submit handler checks the items and calls submitTasks, which sends the whole list. The
 * approve and reject handlers fill approveTask and call submitApproval. Both requests share the
 * progress and content layouts, and a successful reply closes the screen once the user confirms
 * the success dialog.
 */
package com.calnovik.general.jiep.flus.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.model.ApproveTask;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;
import com.calnovik.general.jiep.flus.model.HasilFollowUpReturn;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.flus.adapter.DetailIndirectCostAdapter;
import app.flus.callback.IndirectTaskListTypeToken;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.data.remote.api.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFlushTaskIndirectActivity extends AppCompatActivity {

    public DetailIndirectCostAdapter adapter;
    /**
     * Items shown in the list and sent by submitTasks. onCreate replaces this empty list with the
     * one parsed from the "data" extra, and the adapter is built on that parsed list.
     */
    public List<DetailTaskListIndirect.Datum> datumList = new ArrayList<>();
    public RecyclerView recyclerView;
    public String dataJson;
    /**
     * Value of the "status" extra, 0 when the extra is absent. onCreate treats 1 and 2 as panel
     * choices and hides both panels for any other value.
     */
    public int status = 0;
    public LinearLayout taskListLayout;
    public LinearLayout validationLayout;
    public Button submitButton;
    public Button approveButton;
    public Button rejectButton;
    /**
     * Request body for submitApproval. It is created once in onCreate and reused, and each
     * confirmed approve or reject overwrites its fields.
     */
    public ApproveTask approveTask;
    public String taskId;
    public String followupDate;
    /**
     * Preferences file "opage". Both requests read the "token" key from it.
     */
    public SharedPreferences preferences;

    public RelativeLayout contentLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedLayout;

    /**
     * Sends datumList to updateDataIdCost with the stored token, or an empty string if none is
     * stored. A 2xx reply whose body has status true shows its remarks in a success dialog, and
     * confirming that dialog finishes the activity. A body with status false shows its remarks as
     * an error. A non-2xx reply, a missing body or a transport failure shows a retry dialog that
     * calls this method again.
     */
    public void submitTasks(){
        progressLayout.setVisibility(View.VISIBLE);
        // The content is hidden while the request runs and shown again when it ends.
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        String token = preferences.getString("token", "");
        Call<HasilFollowUpReturn> call = ApiClient.getFlusApi().updateDataIdCost(token, datumList);
        call.enqueue(new Callback<HasilFollowUpReturn>() {
            @Override
            public void onResponse(Call<HasilFollowUpReturn> call, final Response<HasilFollowUpReturn> response) {
                // The progress view is hidden first in every branch, so a dialog always appears
                // over the restored content.
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                if(response.isSuccessful() && response.body() != null){
                    HasilFollowUpReturn hasilFollowUpReturn = response.body();
                    // The null test runs before getStatus().
                    if(hasilFollowUpReturn != null && hasilFollowUpReturn.getStatus()) {
                        ApiContainer.showSuccessWithCallback(DetailFlushTaskIndirectActivity.this, hasilFollowUpReturn.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    }else{
                        // The server's remarks become the error text, and the screen stays open so
                        // the user can edit the items and submit again.
                        ApiContainer.showErrorDialog(DetailFlushTaskIndirectActivity.this, response.body().getRemarks());}
                }else{
                    // This covers replies outside 2xx and 2xx replies with no body. A retry
                    // resends datumList as it is at that moment, including any edits made since.
                    ApiContainer.showRetryDialog(DetailFlushTaskIndirectActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View dialog) {
                            submitTasks();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HasilFollowUpReturn> call, Throwable t) {
                // onFailure is called when no HTTP reply arrives, such as on a network error. The
                // only offered action is the retry dialog.
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                ApiContainer.showRetryDialog(DetailFlushTaskIndirectActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View dialog) {
                        submitTasks();
                    }
                });
            }
        });
    }

    /**
     * Sends approveTask, which the approve or reject handler fills in just before calling here. It
     * has the same success, error and retry flow as submitTasks, and it restores the content view
     * when the request ends.
     */
    public void submitApproval(){
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        String token = preferences.getString("token", "");
        Call<HasilFollowUpReturn> call = ApiClient.getFlusApi().approveTask(token, approveTask);
        call.enqueue(new Callback<HasilFollowUpReturn>() {
            @Override
            public void onResponse(Call<HasilFollowUpReturn> call, final Response<HasilFollowUpReturn> response) {
                progressLayout.setVisibility(View.GONE);
                // On a reply or a failure the content comes back.
                contentLayout.setVisibility(View.VISIBLE);
                if(response.isSuccessful() && response.body() != null){
                    HasilFollowUpReturn hasilFollowUpReturn = response.body();
                    if(hasilFollowUpReturn != null && hasilFollowUpReturn.getStatus()) {
                        ApiContainer.showSuccessWithCallback(DetailFlushTaskIndirectActivity.this, hasilFollowUpReturn.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    }else{
                        ApiContainer.showErrorDialog(DetailFlushTaskIndirectActivity.this, response.body().getRemarks());}
                }else{
                    // A retry resends the same approveTask, so the approve or reject choice made
                    // before the failure is kept.
                    ApiContainer.showRetryDialog(DetailFlushTaskIndirectActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View dialog) {
                            submitApproval();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HasilFollowUpReturn> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Same recovery as submitTasks, but the retry runs submitApproval.
                ApiContainer.showRetryDialog(DetailFlushTaskIndirectActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View dialog) {
                        submitApproval();
                    }
                });
            }
        });

    }




    /**
     * Reads the extras, finds the views, wires the three buttons, and attaches the adapter only
     * after datumList holds the parsed items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_flush_task_indirect);



        approveTask = new ApproveTask();

        SecurePreferences securePreferences = new SecurePreferences(this);

        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        status = getIntent().getIntExtra("status", 0);

        dataJson = getIntent().getStringExtra("data");
        taskId = getIntent().getStringExtra("task_id");

        // IndirectTaskListTypeToken supplies the generic list type, so Gson can build a List of
        // DetailTaskListIndirect.Datum from the "data" JSON array. The result replaces the field's
        // initial empty list.
        Type type = new IndirectTaskListTypeToken(this).getType();
        datumList = new Gson().fromJson(dataJson, type);

        recyclerView = findViewById(R.id.rvData);
        taskListLayout = findViewById(R.id.lltakslist);
        validationLayout = findViewById(R.id.llValidasi);
        approveButton = findViewById(R.id.btnApprove);
        submitButton = findViewById(R.id.btnSubmit);
        rejectButton = findViewById(R.id.btn_reject);

        contentLayout = findViewById(R.id.lView);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Example: status 1 shows the task-list layout, and status 2 shows the validation layout.
        // Any other value, including the default 0 when the extra is missing, hides both.
        if(status == 1){
            validationLayout.setVisibility(View.GONE);
            taskListLayout.setVisibility(View.VISIBLE);
        }else if(status == 2) {
            validationLayout.setVisibility(View.VISIBLE);
            taskListLayout.setVisibility(View.GONE);
        }else{
            validationLayout.setVisibility(View.GONE);
            taskListLayout.setVisibility(View.GONE);

        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Follow Up Deviasi Indirect Cost");
        }

        // Captured once at screen open. Approve and reject send this time, while submit stamps
        // each item afresh on every tap. The pattern uses "HH", the 24-hour hour.
        followupDate = ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss");


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap stamps every item with the current time before the check below. The
                // stamp is therefore set even when the check fails, and a later tap overwrites it.
                for(DetailTaskListIndirect.Datum datum : datumList){
                    datum.setFollowup_date(ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss"));
                }

                // The flag ends true only when every item has both fields non-null. Example: with
                // two items where the second has a null corrective action, the first item sets it
                // true and the second sets it false and breaks, so the error dialog shows. With an
                // empty list the loop never runs and the flag stays false. A field holding an
                // empty string is not null, so it passes.
                boolean empty = false;

                // every item needs both a problem identification and a corrective action
                for (DetailTaskListIndirect.Datum datum : datumList){
                    if(datum.getProblem_identification() != null && datum.getCorrective_act() != null){
                        empty = true;
                    }else{
                        empty = false;
                        break;
                    }
                }

                if(empty){
                    // The request starts only from the "Ya" button. "TIDAK" just dismisses the
                    // dialog and leaves the items as they are.
                    ApiContainer.showConfirmWithCancel(DetailFlushTaskIndirectActivity.this, "Konfirmasi", "Apakah data yang diisi sudah benar ? Pastikan semua data telah diisi", "Ya", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitTasks();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }else {
                    ApiContainer.showErrorDialog(DetailFlushTaskIndirectActivity.this, "mohon untuk isi semua isian problem identification dan corective action sebelum Anda melakukan submit data");
                }



            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showConfirmWithCancel(DetailFlushTaskIndirectActivity.this, "Konfirmasi", "apakah anda yakin untuk memproses data ini?", "Ya", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // These fields are set inside the confirm handler, so cancelling leaves
                        // approveTask unchanged.
                        approveTask.setFollowup_date(followupDate);
                        approveTask.setTask_id(taskId);
                        approveTask.setIs_approve(true);
                        submitApproval();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showConfirmWithCancel(DetailFlushTaskIndirectActivity.this, "Konfirmasi", "apakah anda yakin untuk memproses data ini?", "Ya", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        approveTask.setFollowup_date(followupDate);
                        approveTask.setTask_id(taskId);
                        // The reject path differs from approve only in this false flag.
                        approveTask.setIs_approve(false);
                        submitApproval();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // The adapter receives the same list reference that the submit check and submitTasks read.
        adapter = new DetailIndirectCostAdapter(DetailFlushTaskIndirectActivity.this, datumList);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * The action-bar up arrow closes this screen. Every item still passes to the default handling
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
