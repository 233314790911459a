/*
 * Screen for mapping loaders to a GL fleet, GL disposal and SH fleet, with behaviour set by the
 * intent's action extra. onCreate reads the extras, binds the views and calls GetData, which
 * fetches the loader list and replaces both loaders and adapter. deleteLoader and submitData send
 * requests whose callbacks work on that same list. The add button opens LoaderNotMapped once all
 * three NRP fields are set. Submit copies the header values onto every loader and posts the whole
 * list.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.SessionChecker;
import app.mapping.adapter.LoaderAdapter;
import app.util.ApiContainer;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailMappingGlLoaderNew extends AppCompatActivity {
    public LinearLayout loadingLayout, failedLayout, masterLayout;
    public RelativeLayout glFleetPicker, glDisposalPicker, shFleetPicker;
    public Button submitButton;
    public EditText dstrctCodeInput, transDateInput, shiftInput, startTimeInput,
            endTimeInput, glFleetNrpInput, glFleetNameInput, glDisposalNrpInput,
            glDisposalNameInput, shFleetNrpInput, shFleetNameInput;
    public View noDataView;
    public ImageView addImage;
    public RecyclerView recyclerView;
    public LoaderAdapter adapter;
    /**
     * Shared with the adapter. GetData replaces this reference, so other code must reach the list
     * through this field rather than keep its own copy.
     */
    public List<ClsListMappingGlLoaderNew> loaders = new ArrayList<>();
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static DetailMappingGlLoaderNew instance;
    public SecurePreferences prefs;
    /**
     * Submit and the add-button checks read these fields, not the EditText text, so a selection
     * only counts once the matching field is set.
     */
    public String header, shFleetName, dstrctCode, shift, transDate, startTime,
            endTime, glFleetNrp, glFleetName, glDisposalNrp, glDisposalName, shFleetNrp;
    /**
     * Read from the intent and 0 when the extra is absent. With 2, onCreate prefills and locks the
     * GL fleet values. With 1, GetData prefills disposal and SH from the first loaded loader. With
     * 0, neither branch runs.
     */
    public int action;
    public SessionChecker updateChecker;


    /**
     * Shows only the loading layout, then requests the loaders for the current district, shift,
     * date and GL fleet NRP. Retrofit on Android runs this callback on the main thread after
     * onCreate has returned, which is why it can use recyclerView even though onCreate assigns it
     * after this call.
     */
    public final void GetData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getMdsApi().getMappingGlLoaderFleet(
                prefs.getString("token"),
                dstrctCode,
                shift,
                transDate,
                glFleetNrp
        ).enqueue(new Callback<ClsResponseGlLoader>() {
            @Override
            public void onFailure(Call<ClsResponseGlLoader> call, Throwable t) {
                // On a transport failure the master layout stays hidden and only the failed layout
                // shows.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsResponseGlLoader> call, Response<ClsResponseGlLoader> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    ClsResponseGlLoader resp = response.body();
                    if (resp.isStatus()){
                        masterLayout.setVisibility(View.VISIBLE);
                        // The list and adapter are replaced together so that DeleteCallback, which
                        // edits loaders and then notifies adapter, works on the list the adapter
                        // draws.
                        loaders = resp.getData();
                        adapter = new LoaderAdapter(DetailMappingGlLoaderNew.this, loaders);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // For a new mapping, prefill disposal and SH fields from the first loader
                        if (loaders.size() > 0 && action == 1) {
                            glDisposalNrpInput.setText(loaders.get(0).getGl_disposal_nrp());
                            glDisposalNameInput.setText(loaders.get(0).getGl_disposal_name());
                            shFleetNrpInput.setText(loaders.get(0).getSh_fleet_nrp());
                            shFleetNameInput.setText(loaders.get(0).getSh_fleet_name());
                            // The fields are set as well as the inputs because submit and the
                            // add-button checks read the fields.
                            glDisposalNrp = loaders.get(0).getGl_disposal_nrp();
                            glDisposalName = loaders.get(0).getGl_disposal_name();
                            shFleetNrp = loaders.get(0).getSh_fleet_nrp();
                            shFleetName = loaders.get(0).getSh_fleet_name();
                        }

                        // An empty result hides the list and shows noDataView instead.
                        refreshListVisibility();
                    }
                    else{
                        // A false status shows the server's remarks with the failed layout, and
                        // the master layout stays hidden.
                        new SnackbarHelper(DetailMappingGlLoaderNew.this, resp.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog and sends the given loader to the delete endpoint.
     * DeleteCallback closes the dialog and removes the entry locally on success. Both retry
     * listeners call this method again, so each retry builds a fresh call and callback.
     */
    public void deleteLoader(ClsListMappingGlLoaderNew loader) {
        ApiContainer.showTitledMainProgress(this, "Please wait", "Delete data...");

        Call<ClsResponseGlLoader> call = ApiClient.getMdsApi().deleteMappingGlLoader(prefs.getString("token"), loader);
        call.enqueue(new DeleteCallback(this, loader));
    }

    /**
     * Chooses between the list and the empty-state view by size. Call it after any change to
     * loaders. For example, once a delete leaves zero entries, only noDataView is shown.
     */
    public void refreshListVisibility(){
        if(loaders.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
        else{
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mapping_gl_loader_new);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // A missing extra yields 0, which selects neither the action 2 branches here nor the
        // action 1 prefill in GetData.
        action = getIntent().getIntExtra("action", 0);
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        shift = getIntent().getStringExtra("shift");
        transDate = getIntent().getStringExtra("trans_date");
        startTime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endtime");
        // Only action 2 takes the GL fleet, disposal and SH values from the intent. Otherwise
        // these fields are still null at this point.
        if (action == 2){
            glFleetNrp = getIntent().getStringExtra("gl_fleet_nrp");
            glFleetName = getIntent().getStringExtra("gl_fleet_name");
            glDisposalNrp = getIntent().getStringExtra("gl_disposal_nrp");
            glDisposalName = getIntent().getStringExtra("gl_disposal_name");
            shFleetNrp = getIntent().getStringExtra("sh_fleet_nrp");
            shFleetName = getIntent().getStringExtra("sh_fleet_name");
        }

        String currentTitle = header;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, currentTitle);
        }

        instance = DetailMappingGlLoaderNew.this;
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        LinearLayout btnLayout = findViewById(R.id.lnr_button);
        noDataView = findViewById(R.id.v_no_data_loader);
        glFleetPicker = findViewById(R.id.pick_gl_fleet_nrp);
        glDisposalPicker = findViewById(R.id.pick_gl_disposal_nrp);
        shFleetPicker = findViewById(R.id.pick_sh_fleet_nrp);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        dstrctCodeInput = findViewById(R.id.edt_dstrct_code);
        transDateInput = findViewById(R.id.edt_trans_date);
        shiftInput = findViewById(R.id.edt_shift);
        startTimeInput = findViewById(R.id.edt_starttime);
        endTimeInput = findViewById(R.id.edt_endtime);
        glFleetNrpInput = findViewById(R.id.edt_gl_fleet_nrp);
        glFleetNameInput = findViewById(R.id.edt_gl_fleet_name);
        glDisposalNrpInput = findViewById(R.id.edt_gl_disposal_nrp);
        glDisposalNameInput = findViewById(R.id.edt_gl_disposal_name);
        shFleetNrpInput = findViewById(R.id.edt_sh_fleet_nrp);
        shFleetNameInput = findViewById(R.id.edt_sh_fleet_name);
        addImage = findViewById(R.id.img_add);

        // The request is queued before the inputs and list are set up below. Its reply is handled
        // only after this method finishes.
        GetData();
        dstrctCodeInput.setText(dstrctCode);
        transDateInput.setText(transDate);
        shiftInput.setText(shift);
        startTimeInput.setText(startTime);
        endTimeInput.setText(endTime);

        if (action == 2) {
            glFleetNrpInput.setText(glFleetNrp);
            glFleetNameInput.setText(glFleetName);
            glDisposalNrpInput.setText(glDisposalNrp);
            glDisposalNameInput.setText(glDisposalName);
            shFleetNrpInput.setText(shFleetNrp);
            shFleetNameInput.setText(shFleetName);
            // With action 2 the GL fleet cannot be re-picked: its picker is hidden and both of its
            // inputs are passed false through setEditTextState.
            glFleetPicker.setVisibility(View.GONE);
            ApiContainer.setEditTextState(glFleetNrpInput, false);
            ApiContainer.setEditTextState(glFleetNameInput, false);
        }

        recyclerView = findViewById(R.id.rv_loader);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = ViewUtils.configureNestedLinearLayout(recyclerView, false,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        // Installs an adapter over the still-empty list so the RecyclerView has one before
        // GetData's reply replaces it.
        adapter = new LoaderAdapter(DetailMappingGlLoaderNew.this, loaders);
        recyclerView.setAdapter(adapter);

        // Each picker opens GlShList with a type extra of gl_fleet, gl_disposal or sh. They use
        // startActivity, so no selection comes back through this code.
        glFleetPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailMappingGlLoaderNew.this, GlShList.class);
                intent.putExtra("header", "Pilih GL Fleet");
                intent.putExtra("type", "gl_fleet");
                startActivity(intent);
            }
        });

        glDisposalPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailMappingGlLoaderNew.this, GlShList.class);
                intent.putExtra("header", "Pilih GL Disposal");
                intent.putExtra("type", "gl_disposal");
                startActivity(intent);
            }
        });

        shFleetPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailMappingGlLoaderNew.this, GlShList.class);
                intent.putExtra("header", "Pilih SH Fleet");
                intent.putExtra("type", "sh");
                startActivity(intent);
            }
        });

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the three NRP fields in order and reports only the first one missing. For
                // example, with the GL fleet NRP set but the disposal NRP empty, only the disposal
                // message shows and LoaderNotMapped is not opened.
                if (TextUtils.isEmpty(glFleetNrp)) {
                    new SnackbarHelper(DetailMappingGlLoaderNew.this, "Harap pilih GL Fleet NRP", "merah");
                } else if (TextUtils.isEmpty(glDisposalNrp)) {
                    new SnackbarHelper(DetailMappingGlLoaderNew.this, "Harap pilih GL Disposal NRP", "merah");
                } else if (TextUtils.isEmpty(shFleetNrp)) {
                    new SnackbarHelper(DetailMappingGlLoaderNew.this, "Harap pilih SH Fleet NRP", "merah");
                } else {
                    Intent intent = new Intent(DetailMappingGlLoaderNew.this, LoaderNotMapped.class);
                    intent.putExtra("header", "Pilih Loader");
                    startActivity(intent);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs at least one loader. Every loader is overwritten with the
                // current six header values, so all entries are posted under the same GL fleet,
                // disposal and SH.
                if (loaders.size() > 0){
                    for (int i = 0; i < loaders.size(); i++) {
                        loaders.get(i).setGl_fleet_nrp(glFleetNrp);
                        loaders.get(i).setGl_fleet_name(glFleetName);
                        loaders.get(i).setGl_disposal_nrp(glDisposalNrp);
                        loaders.get(i).setGl_disposal_name(glDisposalName);
                        loaders.get(i).setSh_fleet_nrp(shFleetNrp);
                        loaders.get(i).setSh_fleet_name(shFleetName);
                    }
                    submitData();
                } else {
                    new SnackbarHelper(DetailMappingGlLoaderNew.this, "Harap pilih Loader sebelum submit!", "merah");
                }
            }
        });

        // The session expiry check runs only after all views and listeners are set up.
        updateChecker = new SessionChecker(this);
        updateChecker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls finish and continues into the default branch, so the superclass result is
        // returned for every item.
        switch (item.getItemId()){
            case(android.R.id.home):
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Posts the whole loaders list behind a blocking progress dialog. A transport failure or a
     * non-2xx reply opens a retry dialog that calls this method again, resending the list as it
     * stands at that moment.
     */
    public void submitData() {
        ApiContainer.showTitledMainProgress(DetailMappingGlLoaderNew.this, "Please wait", "Submit data...");

        Call<ReturnValue> call = ApiClient.getMdsApi().submitMappingGlLoader(prefs.getString("token"), loaders);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // A dismissal exception is ignored so that the retry dialog is still shown.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showRetryDialog(DetailMappingGlLoaderNew.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitData();
                    }
                });
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                if (response.isSuccessful()) {
                    ReturnValue resp = response.body();
                    if (resp.isStatus()) {
                        new SnackbarHelper(DetailMappingGlLoaderNew.this,
                                resp.getRemarks(), "hijau");
                        // On a true status the remarks show, and the activity is handed to
                        // DelayedActivityFinisher with 1000.
                        new DelayedActivityFinisher(DetailMappingGlLoaderNew.this, 1000);
                    } else {
                        // A false status only shows the remarks. The screen stays open with its
                        // data unchanged, so the user can edit and submit again.
                        new SnackbarHelper(DetailMappingGlLoaderNew.this,
                                resp.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(DetailMappingGlLoaderNew.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitData();
                        }
                    });
                }
            }
        });
    }
}
