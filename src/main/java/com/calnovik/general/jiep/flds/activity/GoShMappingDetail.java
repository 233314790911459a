/*
 * Shows one section's GoSH mapping list, lets the user add, submit and delete entries, and reloads
 * the list from the server. onCreate reads the section from the intent extra "data" and wires the
 * views and buttons. It hides the editing controls when the stored employee record has
 * is_edit_gosh 0, then calls GetData. GetData fetches the list for the section's getGosh_nrp() and
 * getId_period() and replaces both mappingList and the adapter. submitData posts the whole
 * mappingList, while deleteMapping posts one entry through DeleteMappingCallback, which calls
 * refresh on success. Every request sends the "token" string from SecurePreferences.
 */
package com.calnovik.general.jiep.flds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.core.common.safety.gosh.adapter.GoShMappingAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.general.jiep.flds.model.ClsGoSHSect;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoShMappingDetail extends AppCompatActivity {

    /**
     * Title text taken from the intent extra "header" and set on the action bar.
     */
    public String header;
    /**
     * Points to the most recently created screen; it is assigned in onCreate and never cleared
     * here.
     */
    public static GoShMappingDetail instance;
    public SecurePreferences prefs;
    public SessionChecker sessionChecker;
    public LinearLayout progressLayout, failedLayout, masterLayout, addGlLayout;
    public TextView nrpNameText, posTitleText, deptText;
    public RecyclerView mappingRecycler;
    public View noDataView;
    /**
     * Replaced in onCreate by the serialized extra "data"; its getGosh_nrp() and getId_period()
     * select what GetData loads.
     */
    public ClsGoSHSect section = new ClsGoSHSect();
    /**
     * Holds the entries that are shown and submitted. GetData replaces this reference with the
     * server's list, so submitData sends the list from the last successful fetch.
     */
    public List<ClsGoSHGL> mappingList = new ArrayList<>();
    public Button submitButton, tryAgainButton;
    public GoShMappingAdapter adapter;
    /**
     * Stays an empty record when the local table has no rows, so the edit check in onCreate then
     * reads this default.
     */
    public tbl_sl_data_emp empData = new tbl_sl_data_emp();

    /**
     * Static reload used by the try-again button and by DeleteMappingCallback after a successful
     * delete.
     */
    public static void refresh(GoShMappingDetail activity){
        activity.GetData();
    }

    /**
     * Shows only the progress layout, then loads asynchronously. Every outcome hides progress and
     * shows either the master layout or the failed layout with its try-again button.
     */
    public final void GetData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The token comes from SecurePreferences, and the section's getGosh_nrp() and
        // getId_period() pick the mapping set.
        Call<ClsGoSHGL.ClsGoSHMapping> jabatanCall = ApiClient.getInstance().getMappingGoSHApi(prefs.getString("token"),
                section.getGosh_nrp(), section.getId_period());
        jabatanCall.enqueue(new Callback<ClsGoSHGL.ClsGoSHMapping>() {
            @Override
            public void onResponse(Call<ClsGoSHGL.ClsGoSHMapping> call, Response<ClsGoSHGL.ClsGoSHMapping> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsGoSHGL.ClsGoSHMapping data = response.body();
                    if (data.isStatus()){
                        masterLayout.setVisibility(View.VISIBLE);
                        mappingList = data.getMapping_gosh();

                        // A new adapter is built because mappingList now points to the server's
                        // list, while the adapter made earlier holds the old list.
                        adapter = new GoShMappingAdapter(GoShMappingDetail.this, mappingList);
                        mappingRecycler.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                        // Switches between the recycler and the empty view, so a successful reply
                        // with zero entries shows the no-data view.
                        toggleListState();
                    } else {
                        // A reply with status false shows its remarks and the failed layout, and
                        // leaves the master layout hidden.
                        new SnackbarHelper(GoShMappingDetail.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGoSHGL.ClsGoSHMapping> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * For example, three entries show the recycler and hide noDataView, and an empty list does the
     * reverse. It must run after mappingList has been replaced.
     */
    public void toggleListState(){
        if (mappingList.size()> 0){
            mappingRecycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            mappingRecycler.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gosh_mapping_detail);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // The section must be read before the header texts are filled and before GetData, since
        // both read it.
        section = (ClsGoSHSect) getIntent().getSerializableExtra("data");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        instance = this;
        nrpNameText = findViewById(R.id.tv_gosh_nrp_name);
        posTitleText = findViewById(R.id.tv_gosh_pos_title);
        deptText = findViewById(R.id.tv_gosh_dept);
        TextView addGlText = findViewById(R.id.tv_add_gl);
        ImageView addGlImage = findViewById(R.id.img_add_gl);
        noDataView = findViewById(R.id.v_no_data_gl_instructor);
        submitButton = findViewById(R.id.btn_submit);
        tryAgainButton = findViewById(R.id.btn_try_again);
        addGlLayout = findViewById(R.id.lnr_add_gl);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        mappingRecycler = findViewById(R.id.rv_mapping_gosh);
        mappingRecycler.setHasFixedSize(true);
        mappingRecycler.setNestedScrollingEnabled(false);
        final LinearLayoutManager btLayoutManager = new LinearLayoutManager(GoShMappingDetail.this, LinearLayoutManager.VERTICAL, false);
        mappingRecycler.setLayoutManager(btLayoutManager);

        // An adapter over the empty initial list is attached at once, so the recycler has one
        // before the first reply arrives.
        adapter = new GoShMappingAdapter(GoShMappingDetail.this, mappingList);
        mappingRecycler.setAdapter(adapter);

        nrpNameText.setText(section.getGosh_nrp() + " - " + section.getGosh_name());
        posTitleText.setText(section.getGosh_pos_title());
        deptText.setText(section.getGosh_dept_code() + " - " + section.getGosh_dept_desc());

        addGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of unmapped entries and passes only a title extra.
                Intent add = new Intent(GoShMappingDetail.this, GoshGLNotMapped.class);
                add.putExtra("header", "Pilih GL / Instructur");
                startActivity(add);
            }
        });

        // Submitting needs confirmation first; only the dialog's click runs submitData.
        submitButton.setOnClickListener(v -> {
            ApiContainer.showConfirmDialog(GoShMappingDetail.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitData();
                }
            });
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(GoShMappingDetail.this);
            }
        });

        // Only the first stored employee row is used.
        if (SugarRecord.listAll(tbl_sl_data_emp.class).size()>0){
            empData = SugarRecord.listAll(tbl_sl_data_emp.class).get(0);
        }

        // Users without GoSH edit rights cannot add GL or submit
        if(empData.getIs_edit_gosh()==0){
            submitButton.setVisibility(View.GONE);
            addGlLayout.setVisibility(View.GONE);
        }

        sessionChecker=new SessionChecker(this);
        sessionChecker.checkSessionExpired();
        // Loads last, after every view that GetData and its callbacks touch has been looked up.
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a titled progress dialog and posts the whole mappingList with the token. Both
     * callbacks dismiss the dialog before reacting.
     */
    public void submitData(){
        ApiContainer.showTitledMainProgress(GoShMappingDetail.this, "Please wait", "Submit data...");

        Call<ReturnValue> jabatanCall = ApiClient.getInstance().SubmitMappingGoSH(prefs.getString("token"), mappingList);
        jabatanCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){}

                if (response.isSuccessful()) {
                    ReturnValue data = response.body();
                    // On status true the remarks are shown and a DelayedActivityFinisher is
                    // created with this screen and 1000. On status false only the remarks are
                    // shown and the screen stays open.
                    if (data.isStatus()){
                        new SnackbarHelper(GoShMappingDetail.this, data.getRemarks(), "hijau");
                        new DelayedActivityFinisher(GoShMappingDetail.this, 1000);
                    } else {
                        new SnackbarHelper(GoShMappingDetail.this, data.getRemarks(), "merah");
                    }
                } else {
                    // An HTTP error offers a retry that repeats the full submit, including a new
                    // progress dialog.
                    ApiContainer.showRetryDialog(GoShMappingDetail.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){}
                // Network failures get the same retry as HTTP errors.
                ApiContainer.showRetryDialog(GoShMappingDetail.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }

    /**
     * Deletes one entry on the server. DeleteMappingCallback handles the reply: it reloads the
     * list on success and can retry with this same entry.
     */
    public void deleteMapping(ClsGoSHGL data){
        ApiContainer.showTitledMainProgress(GoShMappingDetail.this, "Please wait", "Delete data...");

        Call<ReturnValue> jabatanCall = ApiClient.getInstance().DeleteMappingGoSH(prefs.getString("token"), data);
        jabatanCall.enqueue(new DeleteMappingCallback(this, data));
    }
}
