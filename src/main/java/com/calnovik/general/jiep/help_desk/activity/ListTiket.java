/*
 * Lists help-desk tickets in a paged RecyclerView, filtered by a tab category and a status chosen
 * from a dialog. Start-up order matters: onCreate wires views and listeners, then getProfile
 * fetches the user's help-desk profile. It saves the name and the site, use case and category
 * lists to preferences for CreateTiket, builds the adapter, shows tabs by profile code and only
 * then calls loadData. loadData restarts at page 1, replaces the list and switches between the
 * loading, data, empty and failed layouts. Later pages come from the scroll listener through
 * loadDataNextPage and ListTiketCallback, with page, lastPage, loading, category, status and
 * profileCode as the shared fields sent on each request.
 */
package com.calnovik.general.jiep.help_desk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpdesk.ticket.list.TicketListAdapter;
import app.tiket.callback.ListTiketCallback;
import app.tiket.state.TiketFlags;
import app.util.ApiContainer;
import h.x.i.o6.scroll.PaginationScrollListener;

import com.calnovik.general.model.ClsHelpDesk;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTiket extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * Created only in getProfile's success branch to store the profile values.
     */
    public SharedPreferences.Editor prefsEditor;
    public String header;

    public RecyclerView recyclerView;

    public RelativeLayout masterLayout;
    public RelativeLayout noDataLayout;                         // no data exists
    public RelativeLayout loadingLayout;                        // loading data
    public RelativeLayout failedLayout;                         // failed or no connection
    public RelativeLayout dataLayout;                           // data exists

    /**
     * Exposed to the scroll listener through isLoading; loadMoreItems sets it to true before
     * requesting the next page.
     */
    public boolean loading = false;                // variable to check is loading
    /**
     * Copied from each first-page response in loadData; when true, isLastPage reports it to the
     * scroll listener and no loading footer is added.
     */
    public boolean lastPage = false;

    /**
     * One-based page number: loadData resets it to 1, and loadMoreItems adds one before
     * loadDataNextPage sends it.
     */
    public int page = 1;
    /**
     * Sent as "pageSize" with every list request, first page or later.
     */
    public int pageSize = 10;

    /**
     * The same list instance is handed to every adapter; loadData clears and refills it rather
     * than replacing it.
     */
    public List<ClsHelpDesk.ClsTiketList> tickets = new ArrayList<>();

    public SwipeRefreshLayout swipeRefresh;

    public TicketListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Status filter sent with every list request; it starts as "All" and is changed by
     * showFilterDialog, whose option names must match the ones compared in onOptionsItemSelected.
     */
    public String status;

    /**
     * Taken from the profile response, sent as "profile" and passed to each adapter; codes 1 and 2
     * show the tab bar, and 2 also shows the UcasePIC tab.
     */
    public int profileCode;
    /**
     * Selected tab: 1 All, 2 Task, 3 My Ticket, 4 UcasePIC; sent as "kategori" and passed to each
     * new adapter.
     */
    public int category;

    public LinearLayout tabLayout;
    public RelativeLayout allTabLayout, taskTabLayout, myTicketTabLayout, ucasePicTabLayout;
    // indicator
    public View   taskIndicator, allIndicator, myTicketIndicator, ucasePicIndicator;
    public TextView taskText, allText, myTicketText, ucasePicText;

    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk_list);

        this.prefs=getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();

        if(ab!=null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }

        recyclerView = findViewById(R.id.recyclerView);
        masterLayout = findViewById(R.id.rtl_master);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout= findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        dataLayout = findViewById(R.id.rtl_data);
        tabLayout = findViewById(R.id.tabLayout);
        allIndicator = findViewById(R.id.v_all);
        taskIndicator = findViewById(R.id.v_task);
        myTicketIndicator = findViewById(R.id.v_my_ticket);
        myTicketIndicator = findViewById(R.id.v_my_ticket);
        ucasePicIndicator = findViewById(R.id.v_UcasePIC);
        allTabLayout        = findViewById(R.id.tabAll);
        taskTabLayout        = findViewById(R.id.tabTask);
        myTicketTabLayout        = findViewById(R.id.tabMyTicket);
        ucasePicTabLayout        = findViewById(R.id.tabUcasePIC);
        taskText = findViewById(R.id.txtTask);
        allText = findViewById(R.id.txtAll);
        myTicketText = findViewById(R.id.txtMyTicket);
        ucasePicText = findViewById(R.id.txtUcasePIC);
        retryButton = findViewById(R.id.btn_try_again);

        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);// vertical
        // set layout on recyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // disable nested scrolling on recyclerView
        recyclerView.setNestedScrollingEnabled(false);

        // init listener
        allTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tab handler sets category, highlights its own indicator and text in
                // colorPrimary, and resets the other three to #2D415B. It then reloads from page
                // 1, so a new tab would need resetting in every handler.
                category = 1;

                // all indicator on, task indicator off, my ticket indicator off, usecasepic indicator off
                allIndicator.setVisibility(View.VISIBLE);

                allText.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));

                taskIndicator.setVisibility(View.GONE);
                taskText.setTextColor(Color.parseColor("#2D415B"));

                myTicketIndicator.setVisibility(View.GONE);
                myTicketText.setTextColor(Color.parseColor("#2D415B"));

                ucasePicIndicator.setVisibility(View.GONE);
                ucasePicText.setTextColor(Color.parseColor("#2D415B"));

                // load data again
                loadData();

            }
        });

        // Task tab, category 2; it keeps the current status filter and reloads from page 1.
        taskTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // all indicator off, task indicator on, my ticket indicator off, usecasepic indicator off
                category = 2;

                taskIndicator.setVisibility(View.VISIBLE);

                taskText.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));

                allIndicator.setVisibility(View.GONE);
                allText.setTextColor(Color.parseColor("#2D415B"));

                myTicketIndicator.setVisibility(View.GONE);
                myTicketText.setTextColor(Color.parseColor("#2D415B"));

                ucasePicIndicator.setVisibility(View.GONE);
                ucasePicText.setTextColor(Color.parseColor("#2D415B"));
                // load data again
                loadData();
            }
        });

        // My Ticket tab, category 3, handled the same way as the other tabs.
        myTicketTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // all indicator off, task indicator off, my ticket indicator on, usecasepic indicator off

                category = 3;

                myTicketIndicator.setVisibility(View.VISIBLE);

                myTicketText.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));

                allIndicator.setVisibility(View.GONE);
                allText.setTextColor(Color.parseColor("#2D415B"));

                taskIndicator.setVisibility(View.GONE);
                taskText.setTextColor(Color.parseColor("#2D415B"));

                ucasePicIndicator.setVisibility(View.GONE);
                ucasePicText.setTextColor(Color.parseColor("#2D415B"));
                // load data again
                loadData();

            }
        });

        // UcasePIC tab, category 4; getProfile makes this tab visible only when the profile code
        // is 2.
        ucasePicTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // all indicator off, task indicator off, my ticket indicator off, usecasepic indicator on
                category = 4;

                ucasePicIndicator.setVisibility(View.VISIBLE);

                ucasePicText.setTextColor(getResources()
                        .getColor(R.color.colorPrimary));

                allIndicator.setVisibility(View.GONE);
                allText.setTextColor(Color.parseColor("#2D415B"));

                taskIndicator.setVisibility(View.GONE);
                taskText.setTextColor(Color.parseColor("#2D415B"));

                myTicketIndicator.setVisibility(View.GONE);
                myTicketText.setTextColor(Color.parseColor("#2D415B"));
                // load data again
                loadData();
            }
        });

        // reload data again
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads only the ticket list, with the current tab and status; the profile
                // is not fetched again.
                loadData();
            }
        });

        // isLastPage and isLoading expose the two fields to the listener. loadMoreItems raises
        // page before the request, so after the first page loadDataNextPage sends page 2.
        recyclerView.setOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override public void loadMoreItems() {
                loading = true;
                page += 1;
                loadDataNextPage();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override public boolean isLastPage() {
                return lastPage;
            }

            @Override public boolean isLoading() {
                return loading;
            }
        });

        // init swipe refresh and event handler
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // set color swipe progress
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Pull distance, in pixels, needed before a swipe starts a refresh.
        swipeRefresh.setDistanceToTriggerSync(400);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload data
                loadData();
            }
        });

        // Cleared before the first load because onResume follows onCreate and would otherwise
        // start a second loadData while the profile request is still running.
        TiketFlags.refreshNeeded = false;

        // start load data

        status = "All";

        // Default tab is All, and this value is passed to the first adapter built in getProfile.
        category = 1;

        // The first list load happens inside getProfile's success path, because the list request
        // needs profileCode.
        getProfile();
    }

    /**
     * Hides the main layout and shows a progress dialog while the profile request runs. A network
     * error, a null body or a false status each show a retry dialog that calls getProfile again.
     */
    public final void getProfile(){

        masterLayout.setVisibility(View.GONE);
        ApiContainer.showMainProgress(this, "Menyiapkan data...");

        ApiClient.getApi().getHelpDeskProfile(prefs.getString("token","")).enqueue(
                new Callback<ClsHelpDesk.ResponseHelpDesk>() {
                    @Override
                    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
                        try {
                            // Any exception while dismissing the progress dialog is swallowed, so
                            // the retry dialog still appears.
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception ex){}

                        ApiContainer.showRetryDialog(ListTiket.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getProfile();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {

                        try {
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception ex){}

                        if(response.body() != null){
                            if(response.body().isStatus()){
                                prefsEditor = prefs.edit();
                                // These values feed CreateTiket: the name fills its issuer and
                                // modifier name fields, and the three lists are split by commas
                                // into its spinners; apply writes them without blocking.
                                prefsEditor.putInt("help_desk_profile", response.body().getPofile().getProfile_code());
                                prefsEditor.putString("help_desk_name", response.body().getPofile().getName());
                                prefsEditor.putString("help_desk_distrik", response.body().getListDistrik());
                                prefsEditor.putString("help_desk_usecase", response.body().getListUsecase());
                                prefsEditor.putString("help_desk_kategori", response.body().getListKategori());
                                prefsEditor.apply();

                                // Must be set before loadData runs, since it is sent as "profile"
                                // and given to the adapter.
                                profileCode = response.body().getPofile().getProfile_code();
                                // set adapter
                                adapter = new TicketListAdapter(ListTiket.this, tickets, profileCode, category);
                                // This first adapter wraps the shared, still-empty list; loadData
                                // keeps it in place when the first page comes back empty.
                                recyclerView.setAdapter(adapter);

                                masterLayout.setVisibility(View.VISIBLE);
                                // set tab depends on profile
                                if(response.body().getPofile().getProfile_code() == 1 ||
                                response.body().getPofile().getProfile_code() == 2){

                                    // Only profile codes 1 and 2 get the tab bar; for any other
                                    // code the bar is hidden and category stays 1.
                                    tabLayout.setVisibility(View.VISIBLE);

                                    if(response.body().getPofile().getProfile_code() == 2){
                                        // show UcasePIC tab
                                        ucasePicTabLayout.setVisibility(View.VISIBLE);
                                    }else{
                                        // hide UcasePIC tab
                                        ucasePicTabLayout.setVisibility(View.GONE);
                                    }

                                }else{
                                    tabLayout.setVisibility(View.GONE);
                                }

                                // Writes the profile code to the log at error level under the tag
                                // "profile".
                                Log.e("profile", String.valueOf(profileCode));

                                // Makes the framework call onCreateOptionsMenu again once the
                                // profile has arrived.
                                invalidateOptionsMenu();
                                loadData();

                            }else{

                                ApiContainer.showRetryDialog(ListTiket.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getProfile();
                                    }
                                });

                            }
                        }else {

                            ApiContainer.showRetryDialog(ListTiket.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getProfile();
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Restarts the list at page 1 and replaces its contents. The tabs, retry button, swipe
     * refresh, filter dialog, onResume and getProfile all call it, and after each outcome exactly
     * one of the four layouts is visible.
     */
    public final void loadData(){

        dataLayout.setVisibility(View.GONE);            // data
        failedLayout.setVisibility(View.GONE);           // failed connect
        noDataLayout.setVisibility(View.GONE);           // no data
        loadingLayout.setVisibility(View.VISIBLE);       // loading

        // The reset must come before the parameters are built, so the request asks for page 1 even
        // after scrolling raised page.
        page = 1;

        // prepare param
        HashMap<String , Object> params = new HashMap<>();
        params.put("profile",profileCode);
        params.put("kategori",category);
        params.put("nrp", prefs.getString("username",""));
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiClient.getApi().getListTiket(prefs.getString("token",""), params).enqueue(
                new Callback<ClsHelpDesk.ResponseHelpDesk>() {
                    @Override
                    public void onFailure(Call<ClsHelpDesk.ResponseHelpDesk> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);

                        noDataLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);// failed connect
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsHelpDesk.ResponseHelpDesk> call, Response<ClsHelpDesk.ResponseHelpDesk> response) {
                        swipeRefresh.setRefreshing(false);

                        // Any HTTP response clears the flag, even one with a null body or a false
                        // status; a network failure leaves it set, so the next onResume tries
                        // again.
                        TiketFlags.refreshNeeded = false;

                        if(response.body() != null){
                            if(response.body().isStatus()){

                                // Only a successful first-page response updates lastPage; failed
                                // responses keep the previous value.
                                lastPage = response.body().isLastPage();

                                // replace data with the response list
                                tickets.clear();
                                tickets.addAll(response.body().getListTicket());

                                // A non-empty list gets a new adapter; an empty one keeps the
                                // current adapter and shows the no-data layout.
                                if (tickets.size()>0){

                                    // Building a new adapter here is how the current category and
                                    // profileCode reach the adapter after a tab change.
                                    adapter = new TicketListAdapter(ListTiket.this, tickets, profileCode, category);
                                    recyclerView.setAdapter(adapter);

                                    adapter.notifyDataSetChanged();

                                    noDataLayout.setVisibility(View.GONE);
                                    dataLayout.setVisibility(View.VISIBLE);
                                    failedLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);

                                }else{
                                    // data is empty
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    dataLayout.setVisibility(View.GONE);
                                    failedLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);

                                }

                                // Runs for both the filled and the empty case. In the empty case
                                // it works on whichever adapter was set earlier, from getProfile
                                // or a previous load.
                                if (!lastPage) {
                                    adapter.addLoadingFooter();
                                } else {
                                    // With no more pages, the adapter's footer flag is cleared
                                    // directly instead of adding a footer.
                                    adapter.loadingFooterShown = false;
                                }



                            }else{
                                noDataLayout.setVisibility(View.GONE);
                                dataLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);// failed connect
                                loadingLayout.setVisibility(View.GONE);
                            }
                        }else {

                            noDataLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);// failed connect
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }
        );

    }

    /**
     * Sends the same parameters as loadData but with the page raised by loadMoreItems. It changes
     * no layouts and leaves the whole response to ListTiketCallback, which receives this activity.
     */
    private void loadDataNextPage(){

        // prepare param
        HashMap<String , Object> params = new HashMap<>();
        params.put("profile",profileCode);
        params.put("kategori",category);
        params.put("nrp", prefs.getString("username",""));
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiClient.getApi().getListTiket(prefs.getString("token",""), params).enqueue(new ListTiketCallback(this));

    }

    /**
     * The add item is forced visible on every menu build; the filter item comes from the
     * add_filter menu resource.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.add_filter, menu);
        MenuItem item =  menu.findItem(R.id.add);
        item.setVisible(true);

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item){

        // Every case falls through to super after its own action.
        switch (item.getItemId()){

            case android.R.id.home:
                finish();   // close this activity
                break;

            case R.id.add:
                // Opens the create form; when it closes, onResume reloads only if
                // TiketFlags.refreshNeeded has been set.
                Intent createIntent = new Intent(ListTiket.this, CreateTiket.class);
                createIntent.putExtra("header", "Create Tiket");
                startActivity(createIntent);
                break;

            case R.id.filter:

                // Maps the status to its index in showFilterDialog's options array, so both orders
                // must stay in step; a status outside the six shows no dialog.
                if(status.equals("All")){
                    // show filter dialog with selected item = All
                    showFilterDialog(0);
                }else if(status.equals("Open")){
                    // show filter dialog with seleted item = Open
                    showFilterDialog(1);
                }else if(status.equals("In Progress")){
                    // show filter dialog with seleted item = In Progress
                    showFilterDialog(2);
                }else if(status.equals("Close")){
                    // show filter dialog with seleted item = Close
                    showFilterDialog(3);
                }else if(status.equals("Done")){
                    // show filter dialog with seleted item = Done
                    showFilterDialog(4);
                }else if(status.equals("Eskalasi")){
                    // show filter dialog with seleted item = Eskalasi
                    showFilterDialog(5);
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();

        // Reloads from page 1 only when the shared static flag is true; loadData's response
        // handler clears it again.
        if(TiketFlags.refreshNeeded){
            // refresh data
            loadData();
        }
    }

    /**
     * selected is the option shown as checked. Picking any option, even the current one, closes
     * the dialog, stores that status and reloads from page 1.
     */
    public final void showFilterDialog(int selected){

        // filter value list
        final String options[] = {"All","Open", "In Progress", "Close", "Done", "Eskalasi"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ListTiket.this, R.style.DialogTheme);

        builder.setTitle("Filter Status")
                .setSingleChoiceItems(options, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // which indexes the same options array shown in the dialog, so status is
                        // always one of its six names.
                        status = options[which];

                        loadData();
                    }
                });

        // This button only closes the dialog; the status and the list stay unchanged.
        builder.setPositiveButton("Batal",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
