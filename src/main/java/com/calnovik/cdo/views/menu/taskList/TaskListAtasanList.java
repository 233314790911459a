/*
 * Shows a list of task records (PustakaRisalah items) whose title, adapter and loading path depend
 * on the stored profileCDO value and the "tipe" intent extra. Profile 99 gives the user list,
 * which loads through loadData with paging and optional filters; every other profile loads the
 * whole list at once through loadTaskList. All three adapters are built over the same items list,
 * and each load toggles the loading, failed, empty and content layouts to match the result. The
 * end of onCreate starts a chain of requests that fills the filter option lists, and the filter
 * dialog opens only once all four of those lists are non-empty. Detail screens report back through
 * onActivityResult, which removes the row at selectedPosition or reloads the list.
 */
package com.calnovik.cdo.views.menu.taskList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ApprovalAdapter;
import app.adapter2.RisalahAdapter;
import app.adapter2.TaskListAdapter;
import app.tasklist.callback.AtasanActionListener;
import app.tasklist.callback.PaginationScrollListener;
import app.tasklist.callback.ListRetryWithoutRefreshListener;
import app.tasklist.callback.UserTaskItemClickListener;
import app.tasklist.callback.AtasanListRetryListener;
import app.tasklist.callback.ListRetryWithRefreshListener;
import app.tasklist.callback.ApprovalListRetryListener;
import app.tasklist.callback.ApprovalItemClickListener;
import app.text.ViewUtils;
import ui.sheet.EndlessScrollListener;
import ui.sheet.UserFilterDialog;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.model.filter.ResponseFilter;
import com.calnovik.cdo.model.pustakaRisalah.PustakaListResponse;
import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListAtasanList extends AppCompatActivity {


    public String pendingTag;
    /**
     * Taken from the "tipe" extra in onCreate. The value "ApprovalRisalah" selects the approval
     * adapter and is also sent to getTaskList.
     */
    public String listType = "";
    public Button retryButton;
    public RisalahAdapter atasanAdapter;
    public TaskListAdapter pagedAdapter;
    public ApprovalAdapter approvalAdapter;
    public RecyclerView recyclerView;
    public LinearLayout contentLayout,loadingLayout, failedLayout, emptyLayout;
    public SharedPreferences prefs;
    public Button selectButton;
    public TextView titleText;
    /**
     * Page index sent to getListTaskListUser. loadData resets it to 0 for a fresh load and sends
     * the current value unchanged when appending.
     */
    public int page;
    public EndlessScrollListener paginationListener;
    /**
     * The one list that all three adapters are constructed with, so clearing or refilling it
     * changes whichever adapter is attached.
     */
    public List<PustakaRisalah> items = new ArrayList<>();

    /**
     * Server-reported total from the last fresh user-list load, shown as the denominator in
     * updateSelectCount; any failed load sets it back to 0.
     */
    public int totalData = 0;

    public TextView filterButton;
    public UserFilterDialog filterDialog;
    /**
     * onCreate sets exactly one of these from profileCDO, and that choice decides both the adapter
     * and which loader runs.
     */
    public Boolean isUserList = false, isAtasanList = false,isGeneralList = false;
    public EditText searchField;
    public String searchQuery = "";
    public Toolbar toolbar;
    /**
     * These four filter strings are sent to the server only when useFilterQuery is true; otherwise
     * loadData sends empty strings in their place.
     */
    public String divisionFilter = "";
    public String departmentFilter = "";
    public String juaraStatusFilter = "";
    public String progressFilter = "";
    /**
     * Result codes returned to the caller on back or up navigation, and request codes matched in
     * onActivityResult.
     */
    public int backResultCode = 4;
    public int requestCodeDetail = 3;
    public int requestCodeRefresh = 4;
    public int requestCodeDelete = 99;

    /**
     * Chooses the filtered or unfiltered branch of loadData.
     */
    public Boolean useFilterQuery = false;
    public SecurePreferences securePrefs;


    /**
     * Selected filter ids start at -1 and are handed to the filter dialog when it opens.
     */
    public int selectedStatusId = -1;
    public int selectedDepartmentId = -1;
    public int selectedJuaraStatusId = -1;
    public int selectedProgressId = -1;
    /**
     * Filled in by the chained filter requests that start with loadStatusJuara; the filter button
     * does nothing until all four lists hold at least one entry.
     */
    public List<Filter> statusFilters = new ArrayList<>(),deptFilters= ViewUtils.emptyList(),
            juaraStatusFilters = new ArrayList<>(), progressFilters = new ArrayList<>();

    /**
     * Index of the row opened for detail; onActivityResult removes the row at this index when the
     * result asks for removal, then resets it to -1.
     */
    public int selectedPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( requestCode == requestCodeDetail ){
            if(data.getExtras().getBoolean("remove")){
                items.remove(selectedPosition);
                atasanAdapter.notifyDataSetChanged();
            }
            updateSelectCount(items.size());
            selectedPosition = -1;
        }else if( requestCode == requestCodeRefresh ){
            loadTaskList();
        }else if( resultCode == requestCodeDelete){
            if(data.getExtras().getBoolean("remove")){
                items.remove(selectedPosition);
                pagedAdapter.notifyDataSetChanged();
            }
            selectedPosition = -1;
        }

    }

    @Override
    public void onBackPressed() {
        if( !isUserList){
            setResult(backResultCode);
        }
        super.onBackPressed();
        if( isUserList){
            finish();
        }
        else{
            setResult(backResultCode);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list_atasan_list);

        recyclerView = findViewById(R.id.rvPustaka);
        contentLayout = findViewById(R.id.lView);

        selectButton = findViewById(R.id.btnSel);
        titleText = findViewById(R.id.tvTittle);
        filterButton = findViewById(R.id.tvFilter);

        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        emptyLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        // Loading stays visible until the first response hides it.
        loadingLayout.setVisibility(View.VISIBLE);

        prefs = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        searchField = findViewById(R.id.edtSearch);

        toolbar = findViewById(R.id.toolbar);

        // The same manager is given to PaginationScrollListener so that it can read scroll
        // positions for paging.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setVisibility(View.VISIBLE);

        listType = getIntent().getExtras().getString("tipe");
        paginationListener = new PaginationScrollListener(this, manager);
        recyclerView.addOnScrollListener(paginationListener);

        // The dark_mode flag in the secure preferences picks the background: black when set, light
        // blue otherwise.
        Boolean tema = securePrefs.getBoolean("dark_mode");
        if(tema){
            contentLayout.setBackgroundColor(Color.BLACK);
        }else{
            contentLayout.setBackgroundColor(Color.parseColor("#DBF3FA"));
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        // Profile 2 gives the atasan list, 99 the user list, and any other value, including a
        // missing key (default 0), the general list.
        if( prefs.getInt("profileCDO",0) == 2 ) {
            titleText.setText("Tasklist Atasan");
            isAtasanList = true;
        }
        else if( prefs.getInt("profileCDO",0) == 99 ){
            titleText.setText("Tasklist User");
            isUserList = true;
        }
        else{
            titleText.setText("Tasklist");
            isGeneralList = true;
        }

        atasanAdapter = new RisalahAdapter(TaskListAtasanList.this, items, prefs.getString("token",""));
        pagedAdapter = new TaskListAdapter(TaskListAtasanList.this, items, prefs.getString("token",""));
        approvalAdapter = new ApprovalAdapter(TaskListAtasanList.this, items, prefs.getString("token",""));

        // "ApprovalRisalah" takes priority over the profile, so an atasan or user profile with
        // that type still gets the approval adapter.
        if( listType.equals("ApprovalRisalah")){
            recyclerView.setAdapter(approvalAdapter);
        }
        else if( isAtasanList || isGeneralList) {
            recyclerView.setAdapter(atasanAdapter);
        }
        else if(isUserList){
            recyclerView.setAdapter(pagedAdapter);
        }



        // pagedAdapter.retryListener is assigned twice; the ListRetryWithRefreshListener set a few
        // lines down is the one that stays.
        pagedAdapter.retryListener = new ListRetryWithoutRefreshListener(this);
        pagedAdapter.itemClickListener = new UserTaskItemClickListener(this);

        atasanAdapter.retryListener = new AtasanListRetryListener(this);
        pagedAdapter.retryListener = new ListRetryWithRefreshListener(this);
        approvalAdapter.retryListener = new ApprovalListRetryListener(this);
        approvalAdapter.itemClickListener = new ApprovalItemClickListener(this);
        atasanAdapter.itemClickListener = new AtasanActionListener(this);

        // The user list pages through loadData(false), starting from page 0; the other lists fetch
        // everything through loadTaskList.
        if( isUserList ){
            loadData(false);
        }
        else{
            loadTaskList();
        }

        // Retry reruns the same loader that the initial load used.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( isUserList ){
                    loadData(false);
                }
                else{
                    loadTaskList();
                }
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box clears the query and reloads the unfiltered list right
                // away, without waiting for Enter.
                if (s.length() == 0) {
                    items.clear();
                    searchQuery = "";
                    if( isUserList ){
                        loadData(false);
                    }
                    else{
                        loadTaskList();
                    }
                    }
            }
        });

        searchField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press triggers a single load rather
                // than one for the down event and another for the up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

                    // The query is reset first, so pressing Enter in an empty box searches with ""
                    // instead of the previous text.
                    searchQuery = "";
                    items.clear();
                    if (searchField.getText().length() > 0) {
                        searchQuery = searchField.getText().toString();
                    }
                    if( isUserList ){
                        loadData(false);
                    }
                    else{
                        loadTaskList();
                    }
                }
                // Returning false lets the EditText handle the key event as well.
                return false;
            }
        });

        // The filter button is hidden for every list except the user list, and the click handler
        // checks isUserList again as well.
        if( !isUserList ){
            filterButton.setVisibility(View.GONE);
        }
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the sizes of the four option lists, then opens the dialog only when every
                // list has been filled by the chained loaders.
                StringBuilder sb = ViewUtils.newBuilder(" ");
                ViewUtils.appendListSizeInt(deptFilters,sb," ");
                ViewUtils.appendListSizeInt(juaraStatusFilters,sb," ");
                ViewUtils.appendListSizeInt(progressFilters,sb," ");
                Log.d("size lis", sb.append(statusFilters.size()).toString());
                if(isUserList && deptFilters.size() > 0 && juaraStatusFilters.size() > 0
                        && progressFilters.size() > 0 && statusFilters.size() > 0){
                    filterDialog = new UserFilterDialog(TaskListAtasanList.this);
                    filterDialog.progressFilters = progressFilters;
                    filterDialog.deptFilters =deptFilters;
                    filterDialog.statusFilters = statusFilters;
                    filterDialog.divisionFilters = juaraStatusFilters;
                    filterDialog.deptSelected = selectedProgressId;
                    filterDialog.progressSelected = selectedJuaraStatusId;
                    filterDialog.divisionSelected = selectedDepartmentId;
                    filterDialog.statusSelected = selectedStatusId;
                    filterDialog.keyword = "PustakaRisalah";
                    filterDialog.show(getSupportFragmentManager(),"TAG_FRAGMENT");
                }
            }
        });

        // Starts the filter chain: loadStatusJuara, then loadDept, loadProgress, loadStatusSel and
        // loadDivisions, with each one calling the next from its onResponse.
        loadStatusJuara();
    }

    /**
     * The user list shows the loaded count against the server total, for example 5 rows of 40
     * gives "5/40 sel". Other lists show only the count, such as "5 sel".
     */
    public void updateSelectCount(int size){
        if( isUserList ){
            selectButton.setText(size + "/" + totalData + " sel");
        }else{
            selectButton.setText(size + " sel");
        }
    }




    /**
     * Loads the user list. With append false it requests the first page (page 0) and replaces the
     * rows. With append true it shows the loading footer and adds the page it gets back.
     * useFilterQuery decides whether the four filter strings are sent or replaced by empty
     * strings.
     */
    public void loadData(final Boolean append) {


        // Error and empty states are hidden before each request, so a retry starts from a neutral
        // screen.
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        if(useFilterQuery){

            // Appending keeps the current rows and turns on hasMore so the adapter can show its
            // footer. A fresh load clears items here, before the request.
            if (append) {
                // show the loading footer
                pagedAdapter.hasMore = true;
                ((TaskListAtasanList) pagedAdapter.context).updateSelectCount(pagedAdapter.risalahList.size());
                pagedAdapter.notifyDataSetChanged();
            } else {
                page = 0;
                loadingLayout.setVisibility(View.VISIBLE);
                items.clear();
            }

            Call<PustakaListResponse> call = ApiCDO.getClient().getListTaskListUser(
                    prefs.getString("token",""),
                    page,
                    prefs.getInt("profileCDO",0),
                    searchQuery, juaraStatusFilter, departmentFilter, progressFilter, divisionFilter
            );

            call.enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    // A response without a body, such as one with HTTP 500, is sent to onFailure
                    // as "HTTP 500", so it gets the retry and failed-state handling.
                    if (response.body() == null) {
                        onFailure(call, new Throwable("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE", ViewUtils.newBuilder("1. ").append(response.body().getStatus())
                            .append(" 2. ").append(response.body().getError())
                            .append(" 2. ").append(response.body().getRemarks())
                            .toString());
                    // A status of true means data came back. Appended rows go into the adapter's
                    // risalahList, and the count is updated after each row. A fresh load replaces
                    // items and records the server total.
                    if (response.body().getStatus()) {
                        if (append) {

                            pagedAdapter.removeLoadingFooter();
                            for (PustakaRisalah risalah : response.body().getData()) {
                                pagedAdapter.risalahList.add(risalah);
                                pagedAdapter.notifyItemInserted(pagedAdapter.risalahList.size());
                                ((TaskListAtasanList) pagedAdapter.context).updateSelectCount(pagedAdapter.risalahList.size());
                            }

                        } else {

                            totalData = response.body().getTotal_data();

                            items.clear();
                            items.addAll(response.body().getData());
                            // hasMore is cleared and the footer removed on a fresh load, so the
                            // first page shows no loading row.
                            pagedAdapter.hasMore = false;
                            pagedAdapter.notifyDataSetChanged();
                            pagedAdapter.removeLoadingFooter();

                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // A status of false on an append only drops the footer, so the rows
                        // already loaded stay. On a fresh load the empty layout is shown.
                        if (append) {
                            pagedAdapter.removeLoadingFooter();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            pagedAdapter.removeLoadingFooter();

                        }
                    }

                    pagedAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    // The total is zeroed so that the count text shows only the rows held locally.
                    // The full-screen failed layout is shown only when a fresh load fails; a
                    // failed append relies on the adapter's retry row.
                    totalData = 0;
                    updateSelectCount(items.size());
                    ViewUtils.appendThrowable(t, new StringBuilder().append("Erorr - "), "PustakaRisalahList");
                    pagedAdapter.showRetry(true, t.toString());
                    if (!append) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{

            // Unlike the filtered branch, a fresh load leaves items in place here; they are
            // replaced in onResponse, so the old rows stay on screen while the request runs.
            if (append) {
                // show the loading footer
                pagedAdapter.hasMore = true;
                ((TaskListAtasanList) pagedAdapter.context).updateSelectCount(pagedAdapter.risalahList.size());
                pagedAdapter.notifyDataSetChanged();
            } else {
                page = 0;
                loadingLayout.setVisibility(View.VISIBLE);
            }

            Call<PustakaListResponse> call = ApiCDO.getClient().getListTaskListUser(
                    prefs.getString("token",""),
                    page,
                    prefs.getInt("profileCDO",0),
                    searchQuery, "", "", "", ""
            );

            call.enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    if (response.body() == null) {
                        onFailure(call, new Throwable("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE", ViewUtils.newBuilder("1. ").append(response.body().getStatus())
                            .append(" 2. ").append(response.body().getError())
                            .append(" 2. ").append(response.body().getRemarks())
                            .toString());
                    // Every row in items is collapsed with setEXPANDED(false) after new data
                    // arrives, including rows that were already loaded when appending.
                    if (response.body().getStatus()) {
                        if (append) {
                            items.addAll(response.body().getData());
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setEXPANDED(false);
                            }
                            pagedAdapter.notifyDataSetChanged();

                        } else {

                            totalData = response.body().getTotal_data();

                            items.clear();
                            items.addAll(response.body().getData());
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setEXPANDED(false);
                            }
                            pagedAdapter.hasMore = false;
                            pagedAdapter.notifyDataSetChanged();
                            pagedAdapter.removeLoadingFooter();

                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        if (append) {
                            pagedAdapter.removeLoadingFooter();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            pagedAdapter.removeLoadingFooter();

                        }
                    }

                    // The count is refreshed once after any response with a body, whether it
                    // succeeded or not.
                    updateSelectCount(items.size());
                    pagedAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    totalData = 0;
                    ViewUtils.appendThrowable(t, ViewUtils.newBuilder("Erorr - "), "PustakaRisalahList");
                    pagedAdapter.showRetry(true, t.toString());
                    updateSelectCount(items.size());
                    if (!append) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

    }

    /**
     * Last link in the filter chain. It adds the division options to juaraStatusFilters, which the
     * dialog receives as divisionFilters.
     */
    public void loadDivisions(){
        Call<ResponseFilter> call = ApiCDO.getClient().getDivisi(prefs.getString("token",""));

        call.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if (response.body() == null) return;
                juaraStatusFilters.addAll(response.body().getData());
                Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                // A failed call is reissued at once and without limit, so the chain finishes only
                // when this request succeeds.
                loadDivisions();
                ViewUtils.appendThrowable(t,new StringBuilder().append("Error Status Juara "), "PustakaRisalahList");
            }
        });
    }


    /**
     * Fetches the progress options into progressFilters. It then calls loadStatusSel from
     * onResponse before the null-body check, so the chain continues even when the body is empty.
     */
    public void loadProgress(){
        Call<ResponseFilter> call = ApiCDO.getClient().getProgressSel(prefs.getString("token",""));

        call.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                loadStatusSel();
                if (response.body() == null) return;
                progressFilters.addAll(response.body().getData());
                Log.d("response", "remarks" + response.body().getRemarks() + " status = " + response.body().getStatus());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadProgress();
                ViewUtils.appendThrowable(t,new StringBuilder().append("Error Progress "), "PustakaRisalahList");
            }
        });

    }

    /**
     * First link of the filter chain. It stores none of the returned data and only logs it, and it
     * calls loadDept on any response, including one without a body.
     */
    public void loadStatusJuara(){
        Call<ResponseFilter> call = ApiCDO.getClient().getStatusJuara(prefs.getString("token",""));

        call.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                loadDept();
                if (response.body() == null) return;
                Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                // Retried at once on failure, with no limit, just like the other filter loaders.
                loadStatusJuara();
                ViewUtils.appendThrowable(t,new StringBuilder().append("Error Status Juara "), "PustakaRisalahList");
            }
        });
    }

    /**
     * Fills statusFilters and passes control to loadDivisions, which is called before the body is
     * checked.
     */
    public void loadStatusSel(){
        Call<ResponseFilter> call = ApiCDO.getClient().getStatusSel(prefs.getString("token",""));

        call.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                loadDivisions();
                if (response.body() == null) return;
                statusFilters.addAll(response.body().getData());
                Log.d("response", "remarks" + response.body().getRemarks() + " status = " + response.body().getStatus());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadStatusSel();
                ViewUtils.appendThrowable(t,new StringBuilder().append("Error Progress "), "PustakaRisalahList");
            }
        });
    }


    /**
     * Loads the full list for atasan, general and approval views in one request, with no paging.
     * It clears items and refreshes whichever adapter onCreate attached, so stale rows disappear
     * before the loading view shows.
     */
    public void loadTaskList(){
        items.clear();
        recyclerView.getAdapter().notifyDataSetChanged();

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        Call<PustakaListResponse> call = ApiCDO.getClient().getTaskList(
                prefs.getString("token",""),
                prefs.getInt("profileCDO",0),
                listType,
                searchQuery
        );

        call.enqueue(new Callback<PustakaListResponse>() {
            @Override
            public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                // A missing body is sent to onFailure, which shows the failed layout.
                if (response.body() == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                Log.d("PA", ViewUtils.newBuilder("apa = ").append(response.body().getStatus())
                        .append(" SIZE = ").append(response.body().getData().size()).toString());
                // Three outcomes: status true with rows shows the content, status true with no
                // rows shows the empty layout, and status false shows a toast with the server
                // error and leaves the list empty.
                if( response.body().getStatus() ){
                    if( response.body().getData().size() > 0 ) {

                        items.addAll(response.body().getData());

                        // Turns off the footer and refreshes the adapter that matches the list
                        // type, mirroring the adapter choice made in onCreate.
                        if( listType.equals("ApprovalRisalah")){
                            approvalAdapter.loadingFooter = false;
                            approvalAdapter.notifyDataSetChanged();
                            approvalAdapter.loadingFooter = false;
                            ((TaskListAtasanList) approvalAdapter.context).updateSelectCount(approvalAdapter.items.size());
                            approvalAdapter.notifyDataSetChanged();
                            updateSelectCount(items.size());
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                        else if( isAtasanList || isGeneralList ) {
                            atasanAdapter.hasMore = false;
                            atasanAdapter.notifyDataSetChanged();
                            atasanAdapter.hasMore = false;
                            ((TaskListAtasanList) atasanAdapter.context).updateSelectCount(atasanAdapter.risalahList.size());
                            atasanAdapter.notifyDataSetChanged();
                        }
                        else if(isUserList){
                            pagedAdapter.hasMore = false;
                            pagedAdapter.notifyDataSetChanged();
                            pagedAdapter.removeLoadingFooter();
                        }

                        updateSelectCount(items.size());
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        emptyLayout.setVisibility(View.VISIBLE);
                        updateSelectCount(items.size());
                    }
                }
                else{
                    Toast.makeText(TaskListAtasanList.this, ViewUtils.newBuilder("Error ").append(response.body().getError()).toString(), Toast.LENGTH_SHORT).show();
                }
                // Loading is hidden after each successful response with a body; onFailure handles
                // the failure path itself.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                // On failure the failed layout replaces the loading view; the retry button then
                // calls this method again.
                totalData = 0;
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                Log.d("Atasan", t.toString());
            }
        });
    }

    /**
     * Fills deptFilters, then calls loadProgress from onResponse whether or not a body came back.
     */
    public void loadDept(){
        Call<ResponseFilter> call = ApiCDO.getClient().getDept(prefs.getString("token",""));

        call.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                loadProgress();
                if (response.body() == null) return;
                deptFilters.addAll(response.body().getData());
                Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadDept();
                ViewUtils.appendThrowable(t,new StringBuilder().append("Error Status Juara "), "PustakaRisalahList");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                if( isUserList ){
                    finish();
                }
                else{
                    setResult(backResultCode);
                    finish();
                }
        }

        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }



}
