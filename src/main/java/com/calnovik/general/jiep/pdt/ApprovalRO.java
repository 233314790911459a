/*
 * Shows the approval entries returned for the stored token, lets the user tick entries or select
 * all from the menu, and sends the pids of the ticked entries as a batch after a confirmation
 * dialog. loadData clears the selection, shows the progress layout, and then picks exactly one of
 * the list, empty or error layouts from the response. Swipe-to-refresh, the retry button and the
 * success dialog after a submit all lead back into loadData. selectedCount and allSelected are
 * shared by the menu toggle, the search watcher and onCheckChanged. updateTitle turns the count
 * into the toolbar title and shows the approve/reject bar only while something is ticked.
 */
package com.calnovik.general.jiep.pdt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsApprovalRO.ClsApproval;
import com.calnovik.general.model.ClsApprovalRO.ClsResponse;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import h.x.i.o6.approval.ui.ApprovalAdapter;
import h.x.i.o6.approval.ui.SubmitClickListener;
import app.text.ViewUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ApprovalRO extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ApprovalAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SecurePreferences preferences;
    /**
     * header is the title from the launching intent and is restored whenever nothing is selected;
     * remarks starts empty and is sent unchanged with every submit from this class.
     */
    public String header,remarks = "";
    public Toolbar toolbar;
    public ActionBar actionBar;
    public TextView countText,selectAllText;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton,approveButton,rejectButton;
    public LinearLayout buttonBar;
    public RelativeLayout progressLayout,errorLayout,emptyLayout;
    public EditText searchField;
    /**
     * This list instance is handed to the adapter in onCreate, so loadData refills it in place
     * with clear/addAll rather than reassigning it; a new list would leave the adapter showing the
     * old one.
     */
    public List<ClsApproval> approvals = new ArrayList<>();
    /**
     * allSelected decides which way the select-all menu item toggles, and selectedCount drives
     * updateTitle; loadData, the search watcher and the menu all reset or set the two together.
     */
    public boolean allSelected = false;
    public int selectedCount = 0;

    /**
     * Static entry point used by the submit success dialog's callback to reload the list.
     */
    public static void refresh(ApprovalRO object){
        object.loadData();
    }

    /**
     * Before the request goes out, the selection is cleared and updateTitle runs, so the title
     * goes back to the header and the button bar stays hidden while loading.
     */
    public final void loadData(){
        buttonBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        selectAllText.setText("Select All");
        allSelected = false;
        selectedCount = 0;
        updateTitle();

        // The token is read from SecurePreferences under the key "token" on every load, so a token
        // changed elsewhere takes effect on the next refresh.
        ApiClient
                .getService()
                .getApprovalRO(preferences.getString("token"))
                .enqueue(new Callback<ClsResponse>() {
                    @Override
                    public void onFailure(Call<ClsResponse> call, Throwable t) {
                        // The swipe spinner is stopped in every outcome, including loads started
                        // by the retry button or after a submit.
                        swipeRefresh.setRefreshing(false);
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        countText.setText("0");
                    }

                    @Override
                    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                        swipeRefresh.setRefreshing(false);
                        // Retrofit gives a null body for non-2xx responses, so a missing body, a
                        // false status and a network failure all end on the error layout with the
                        // count text "0". An empty list shows "0/0" instead.
                        if(response.body() != null){
                            if(response.body().isStatus()) {
                                List<ClsApproval> items = response.body().getApprovalRO();
                                // approvals is replaced only when the server returns at least one
                                // item; for example, 4 returned items clear the list, add the 4,
                                // redraw the adapter and show the list layout.
                                if (items.size() > 0) {
                                    approvals.clear();
                                    approvals.addAll(items);
                                    adapter.notifyDataSetChanged();
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    errorLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                    ViewUtils.setListSizeText(approvals,countText);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    errorLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                    countText.setText("0/0");
                                }
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                countText.setText("0");
                            }
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            countText.setText("0");
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_ro);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The id strings are used exactly as they are declared in activity_approval_ro.
        countText = findViewById(R.id.text_counst);
        selectAllText = findViewById(R.id.tv_select);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tryAgainButton = findViewById(R.id.btn_try_again);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
        buttonBar = findViewById(R.id.lnr_button);
        progressLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        RelativeLayout contentLayout = findViewById(R.id.rlt_master);
        emptyLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);

        recyclerView = findViewById(R.id.recyclerView);
        // Vertical and not reversed, so the first item from the server is drawn at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        adapter = new ApprovalAdapter(this,approvals);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The user has to pull 600 units before a refresh starts; the four colours cycle in the
        // spinner.
        swipeRefresh.setDistanceToTriggerSync(600);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(this::loadData);
        // The retry button runs the same loadData as a swipe, so every reload path resets the
        // selection in the same way.
        tryAgainButton.setOnClickListener(view -> loadData());

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the search text drops the whole selection: the counters are reset
                // and every item currently in adapter.displayed is unticked, so a hidden ticked
                // item is not left counted.
                adapter.getFilter().filter(charSequence);
                selectedCount = 0;
                allSelected = false;
                selectAllText.setText("Select All");
                for(int a = 0; a < adapter.displayed.size(); a++) {
                    adapter.displayed.get(a).setCheck(false);
                }
                updateTitle();
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The approve button confirms first, and only the positive button calls submitApproval
        // with status 1.
        approveButton.setOnClickListener(view -> ApiContainer.showProblemBanner(ApprovalRO.this,
                "Konfirmasi","Apakah anda yakin ?","YA","TIDAK",
                (SweetAlertDialog.OnSweetClickListener) dialog -> submitApproval(1)));
        // The reject button shows the same confirmation but passes the activity to
        // SubmitClickListener, which handles what happens on confirm.
        rejectButton.setOnClickListener(view -> ApiContainer.showProblemBanner(ApprovalRO.this,
                "Konfirmasi","Apakah anda yakin ?","YA","TIDAK",
                new SubmitClickListener(ApprovalRO.this)));

        // The first load starts once all views, listeners and the adapter are in place, because
        // loadData and its callbacks use them.
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.check_all,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the activity and does not navigate to a parent.
        if (id == android.R.id.home) {
            finish();
        } else if(id == R.id.check_all){
            // The toggle acts only on adapter.displayed. With 5 rows shown, select all ticks them,
            // selectedCount becomes 5, the title reads "5 Selected" and the bar appears; pressing
            // again unticks them, the count returns to 0 and the header comes back.
            if(allSelected){
                allSelected = false;
                for(int a = 0; a < adapter.displayed.size(); a++) {
                    adapter.displayed.get(a).setCheck(false);
                }
                selectAllText.setText("Select All");
                selectedCount = 0;
            } else {
                allSelected = true;
                for(int a = 0; a < adapter.displayed.size(); a++) {
                    adapter.displayed.get(a).setCheck(true);
                }
                selectAllText.setText("Deselect All");
                selectedCount = adapter.displayed.size();
            }
            // A full redraw is needed because the tick state is changed on the model objects and
            // not through the adapter.
            adapter.notifyDataSetChanged();
            updateTitle();
        }
        // Every item, handled or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The count alone decides the title and the visibility of the approve/reject bar; for example,
     * a count of 2 gives "2 Selected" with the bar visible, and 0 restores header and hides the
     * bar.
     */
    public final void updateTitle(){
        if(selectedCount > 0){
            actionBar.setTitle(selectedCount + " Selected");
            buttonBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setTitle(header);
            buttonBar.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the count up or down by one for a single tick change. When the count equals the number
     * of displayed rows, for example the third tick with 3 rows shown, the menu label switches to
     * "Deselect All" and allSelected is set. An untick only lowers the count.
     */
    public void onCheckChanged(boolean u){
        if(u){
            selectedCount++;
        } else {
            selectedCount--;
        }
        if(selectedCount == adapter.displayed.size()){
            selectAllText.setText("Deselect All");
            allSelected = true;
        }
        updateTitle();
    }

    /**
     * The progress dialog appears before the pids are collected. The pids come from the full
     * approvals list, not only the filtered rows, so any ticked item is sent even if the current
     * search hides it.
     */
    public final void submitApproval(int status){
        DateFormatter.showProgress(ApprovalRO.this, "Submit approval...");
        ArrayList<String> pids = new ArrayList<>();
        for(int a = 0; a < approvals.size(); a++){
            if(approvals.get(a).isCheck()){
                pids.add(approvals.get(a).getPid());
            }
        }

        // pids, status and remarks go in one request together with the same token used for
        // loading.
        ApiClient.getService().submitApprovalRO(preferences.getString("token"),pids,status,remarks)
                .enqueue(new Callback<ClsResponse>() {
                    @Override
                    public void onFailure(Call<ClsResponse> call, Throwable t) {
                        try {
                            // Dismissal is wrapped so that a dialog that is missing or already
                            // gone does not stop the error dialog from showing.
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) { }
                        ApiContainer.showErrorDialog(ApprovalRO.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \n");
                    }

                    @Override
                    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> customResponse) {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) { }
                        if (customResponse.body() != null) {
                            if(customResponse.body().isStatus()) {
                                // On success the server's remarks are shown, and closing that
                                // dialog reloads the list, which also clears the selection. A
                                // false status shows the server's remarks as an error, and a null
                                // body shows the fixed message.
                                ApiContainer.showMessageWithCallback(ApprovalRO.this,"Info",
                                        customResponse.body().getRemarks(),dialog->ApprovalRO.refresh(ApprovalRO.this));
                            } else {
                                ApiContainer.showErrorDialog(ApprovalRO.this,customResponse.body().getRemarks());
                            }
                        } else {
                            ApiContainer.showErrorDialog(ApprovalRO.this,
                                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
                        }
                    }
                });
    }
}
