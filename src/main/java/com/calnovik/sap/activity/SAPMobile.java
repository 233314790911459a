/*
 * Shows a paged list of tickets fetched from a remote service, with an all/department tab pair, a
 * status filter dialog, pull-to-refresh and buttons that open other screens. loadData resets
 * paging and fetches page 1, replacing the shared tickets list. loadNextPage is driven by the
 * scroll listener or the adapter's retry row and appends further pages through the adapter. Both
 * requests read the same shared state: page, loading, isLastPage, loadGeneration, selectedDept and
 * selectedStatus. onCreate must bind views and set the default filters before onStart, which
 * performs the first load because onCreate sets FeatureFlags.reloadTickets; onStart also refreshes
 * the badge counts and the pending-upload indicator.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap;
import com.calnovik.onepama.table.sap.tbl_sap_jenis_temuan;
import com.calnovik.sap.activity.ins_obs.DashboardInspeksi;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsReviewSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.sap.callback.JenisTemuanOptionListener;
import app.sap.callback.TaskCountCallback;
import app.sap.callback.ApprovalRedirectCallback;
import app.sap.adapter.TicketAdapter;
import app.ui.util.PaginationScrollListener;
import app.ui.util.FeatureFlags;
import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SAPMobile extends AppCompatActivity {
    /**
     * Both values are sent as "status" and "dept" in every ticket request and start as "ALL" in
     * onCreate. selectedDept is copied from the tapped tab's label, so the department tab sends
     * whatever text onCreate put on deptTabText.
     */
    public String selectedDept, selectedStatus;
    public SecurePreferences preferences;
    public View progressView, failedConnectView, noDataView, masterLayoutView;
    public TextView taskCountText, statusCodeText, pendingCountText, hangingCountText, allTabText, deptTabText;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    public RecyclerView recyclerView;
    public LinearLayout hangingMenu, reportMenu, tasklistMenu, pendingUploadButton, homeMenu;
    public RelativeLayout addMenuLayout, taskCountLayout, countHangingLayout, allTab, deptTab, filterFab;
    public ImageView woButton, settingButton, searchButton, pendingImage;
    /**
     * The adapter is built over the same tickets list instance. loadData changes that list
     * directly and then calls notifyDataSetChanged, while loadNextPage appends through
     * adapter.addAll instead.
     */
    public TicketAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * The scroll listener reads these two flags to decide whether to ask for more. loading is set
     * true just before a next-page request and back to false when a page arrives; isLastPage is
     * overwritten from every successful response.
     */
    public boolean loading = false, isLastPage = false;
    /**
     * One-based page number sent with each request. loadData resets it to 1; loadMoreItems
     * increments it before loadNextPage reads it, so the first scroll to the end requests page 2.
     * A retry does not increment it, so the same page is asked for again.
     */
    public int page = 1;
    /**
     * Bumped by every loadData. loadNextPage captures it, and its callbacks drop any response
     * whose captured value no longer matches. For example, a page-2 request sent at generation 3
     * is ignored if a tab tap moved the counter to 4, so rows from the old filter are never
     * appended to the new list.
     */
    private int loadGeneration = 0;

    public Animation fabOpenAnimation;
    public Animation fabCloseAnimation;
    public Animation blinkAnimation;

    /**
     * Finding-type descriptions, read once in onCreate from the local table.
     * showJenisTemuanOptions lists them in the same order.
     */
    public String[] jenisTemuans;
    public List<ClsReviewSAP> tickets = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Play Core SplitCompat makes code and resources from installed split modules available to
        // this activity's context. It must run right after super.attachBaseContext, before any
        // layout or class from the module is used.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * First-page load. It is used on start, on tab and filter changes, on swipe refresh and on the
     * retry button.
     */
    public final void loadData() {
        // Tabs stay unclickable until either callback below re-enables them, so a second tab tap
        // cannot start another first-page request while this one is pending.
        allTab.setClickable(false);
        deptTab.setClickable(false);

        // The filter button is hidden and its animation cleared. It comes back only when the first
        // page contains tickets.
        filterFab.setVisibility(View.GONE);
        filterFab.setAnimation(null);

        // Paging is reset to a fresh first page. Incrementing loadGeneration makes any next-page
        // request still in flight discard its result.
        loading = false;
        isLastPage = false;
        page = 1;
        loadGeneration++;

        // The four state views are used as alternatives: progress while loading, then exactly one
        // of the list, no-data or failed-connection views.
        noDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        masterLayoutView.setVisibility(View.GONE);

        // The body is built with the same keys as in loadNextPage. The values come from
        // preferences plus the two current filters, and pageSize asks for 5 tickets per page.
        HashMap<String, Object> body = new HashMap<>();
        body.put("review_district", preferences.getString("sap_district_review"));
        body.put("nrp", preferences.getString("sap_nrp"));
        body.put("distrik", preferences.getString("sap_district"));
        body.put("status", selectedStatus);
        body.put("dept", selectedDept);
        body.put("dept_task", preferences.getString("sap_dept_code"));
        body.put("gp", preferences.getString("sap_gp"));
        body.put("page", page);
        body.put("pageSize", 5);
        body.put("dibuat_sendiri", preferences.getBoolean("sap_tiket_dibuat"));
        body.put("diambil", preferences.getBoolean("sap_tiket_diambil"));
        body.put("jenis_temuan", preferences.getString("sap_tiket_jenis"));
        body.put("is_highrisk", preferences.getBoolean("sap_highrisk_only"));

        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why both
        // callbacks touch views directly.
        ServiceSAP.getClientSAP()
                .GetTicketNew(preferences.getString("token"), body)
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        // The refresh spinner is stopped on every outcome, here and in onFailure.
                        swipeRefresh.setRefreshing(false);

                        // Clearing the flag stops later onStart calls from refetching. It is
                        // cleared on any HTTP response, including an error body, but not in
                        // onFailure, so after a network failure the next onStart tries again.
                        FeatureFlags.reloadTickets = false;

                        allTab.setClickable(true);
                        deptTab.setClickable(true);

                        // Retrofit returns a null body for unsuccessful HTTP responses. That
                        // branch shows the raw HTTP code, for example "Error Code : 404".
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                isLastPage = response.body().isLastPage();
                                // The first page replaces any earlier rows rather than being
                                // appended to them.
                                tickets.clear();
                                tickets.addAll(response.body().getListTicket());

                                // A non-empty page shows the list and slides the filter button in.
                                // An empty page shows the no-data view and leaves the filter
                                // button hidden.
                                if (tickets.size() > 0) {
                                    filterFab.setVisibility(View.VISIBLE);
                                    filterFab.startAnimation(fabOpenAnimation);
                                    adapter.notifyDataSetChanged();
                                    noDataView.setVisibility(View.GONE);
                                    masterLayoutView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataView.setVisibility(View.VISIBLE);
                                    masterLayoutView.setVisibility(View.GONE);
                                }

                                failedConnectView.setVisibility(View.GONE);
                                progressView.setVisibility(View.GONE);

                                // The loading footer is added only when the server says more pages
                                // exist. loadNextPage removes it before appending rows.
                                if (!isLastPage) adapter.addLoadingFooter();
                            } else {
                                noDataView.setVisibility(View.GONE);
                                failedConnectView.setVisibility(View.VISIBLE);
                                progressView.setVisibility(View.GONE);
                                masterLayoutView.setVisibility(View.GONE);

                                // A response whose status flag is false is reported with the fixed
                                // code 500, whatever the HTTP status was.
                                showErrorCode(SAPMobile.this, 500);
                            }
                        } else {
                            noDataView.setVisibility(View.GONE);
                            failedConnectView.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                            masterLayoutView.setVisibility(View.GONE);

                            showErrorCode(SAPMobile.this, response.raw().code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);

                        allTab.setClickable(true);
                        deptTab.setClickable(true);

                        noDataView.setVisibility(View.GONE);
                        failedConnectView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        masterLayoutView.setVisibility(View.GONE);

                        // Any transport failure is reported with the fixed code 522.
                        showErrorCode(SAPMobile.this, 522);
                    }
                });
    }

    /**
     * onCreate assigns the default filters and sets FeatureFlags.reloadTickets before the onStart
     * that follows it, which performs the first load with those filters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_mobile);

        // Every request parameter and the token are read through this instance.
        preferences = new SecurePreferences(this);

        progressView = findViewById(R.id.prgs_master);
        failedConnectView = findViewById(R.id.failled_connect);
        noDataView = findViewById(R.id.no_data);
        masterLayoutView = findViewById(R.id.rlt_master);
        settingButton = findViewById(R.id.btnSetting);
        pendingUploadButton = findViewById(R.id.btnPendingUpload);
        searchButton = findViewById(R.id.btnSearch);
        woButton = findViewById(R.id.btnWO);
        reportMenu = findViewById(R.id.menuReport);
        tasklistMenu = findViewById(R.id.menuTasklist);
        addMenuLayout = findViewById(R.id.menuAdd);
        hangingMenu = findViewById(R.id.menuHanging);
        homeMenu = findViewById(R.id.menu_home);
        pendingCountText = findViewById(R.id.countPending);
        pendingImage = findViewById(R.id.imagePending);
        allTabText = findViewById(R.id.txtAll);
        deptTabText = findViewById(R.id.txtDept);
        allTab = findViewById(R.id.tabAll);
        deptTab = findViewById(R.id.tabDept);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        retryButton = findViewById(R.id.btn_try_again);
        taskCountLayout = findViewById(R.id.rlt_count_task);
        taskCountText = findViewById(R.id.txt_count_task);
        countHangingLayout = findViewById(R.id.rlt_count_hanging);
        hangingCountText = findViewById(R.id.txt_count_hanging);
        statusCodeText = findViewById(R.id.tv_status_code);
        filterFab = findViewById(R.id.fab_filter);

        fabOpenAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);

        // The alpha goes from 0 to 1 over 1000 ms, then reverses, and repeats forever after a 20
        // ms start offset. The pending-upload button therefore fades in and out about once a
        // second.
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(1000);
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new TicketAdapter(this, tickets);
        adapter.preferences = preferences;
        // A tap on the adapter's retry row calls loadNextPage without changing page, so it asks
        // for the same page again.
        adapter.retryListener = new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadNextPage();
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener hides the filter button while scrolling down and shows it while scrolling
        // up. It asks for more items through loadMoreItems only while isLoading and isLastPage are
        // both false.
        recyclerView.setOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onScrolledDown() {
                filterFab.startAnimation(fabCloseAnimation);
                // Making the button unclickable stops a tap on it while it is animated out of
                // view.
                filterFab.setClickable(false);
            }

            @Override
            public void onScrolledUp() {
                filterFab.startAnimation(fabOpenAnimation);
                filterFab.setClickable(true);
            }

            @Override
            public boolean isLastPage() {
                return SAPMobile.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return SAPMobile.this.loading;
            }

            @Override
            public void loadMoreItems() {
                // loading is set before the request is sent so that further scroll events do not
                // fire a second request for the same page.
                SAPMobile.this.loading = true;
                SAPMobile.this.page += 1;
                loadNextPage();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retry and pull-to-refresh go through reload, so they restart from page 1.
                reload(SAPMobile.this);
            }
        });

        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.colorIconRed,
                com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue,
                com.calnovik.onepama.R.color.colorIconYellow);
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(SAPMobile.this);
            }
        });

        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "All" tab sends its own label as the department filter, then reloads from
                // page 1.
                selectedDept = allTabText.getText().toString();

                // These calls swap the active and inactive backgrounds and text colours between
                // the two tabs.
                allTab.setBackgroundResource(R.drawable.tab_all_active);
                deptTab.setBackgroundResource(R.drawable.tab_dept_disable);

                allTabText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary));
                deptTabText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.colorWhite));

                loadData();
            }
        });

        deptTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deptTabText was set in onCreate to the sap_dept_code preference, so this tab
                // filters by the user's department code.
                selectedDept = deptTabText.getText().toString();

                allTab.setBackgroundResource(R.drawable.tab_all_disable);
                deptTab.setBackgroundResource(R.drawable.tab_dept_active);

                allTabText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.colorWhite));
                deptTabText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary));

                loadData();
            }
        });

        addMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When sap_wajib_foto is "0", the three-way chooser is skipped and the
                // finding-type list opens directly.
                if (preferences.getString("sap_wajib_foto").equalsIgnoreCase("0")) {
                    showJenisTemuanOptions(SAPMobile.this);
                } else {
                    String[] datas = new String[]{"Temuan Non-High Risk", "Temuan High Risk", "Inspeksi & Observasi"};
                ArrayList<ClsBottomOption> clsBottomOptions = new ArrayList<>();
                for (String s : datas) {
                    ClsBottomOption clsBottomOption = new ClsBottomOption();
                    clsBottomOption.setText(s);
                    clsBottomOption.setDrawableIcon(1);
                    clsBottomOptions.add(clsBottomOption);
                }

                    BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
                    bottomOptionDialog.title = "Pilih temuan yang akan anda lakukan";
                    bottomOptionDialog.options = clsBottomOptions;
                    bottomOptionDialog.listener = new BottomOptionListener() {
                        @Override
                        public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int pos) {
                            // pos follows the order of datas. 0 opens the finding-type list, 1
                            // opens the high-risk activity list, and 2 opens the inspection
                            // dashboard. Each branch dismisses the chooser first.
                            if (pos == 0) {
                                dialog.dismiss();
                                showJenisTemuanOptions(SAPMobile.this);
                            } else if (pos == 1) {
                            dialog.dismiss();
                            Intent intent = new Intent(SAPMobile.this, ListHighriskActivity.class);
                            // The selected label itself, "Temuan High Risk", is passed as the
                            // "jenis" extra.
                            intent.putExtra("jenis", option.getText());
                            intent.putExtra("header", "Daftar Aktifitas High Risk Hari Ini");
                            startActivity(intent);
                            } else if (pos == 2) {
                            dialog.dismiss();
                            Intent intent = new Intent(SAPMobile.this, DashboardInspeksi.class);
                            intent.putExtra("header", "Dashboard Inspeksi & Observasi");
                            startActivity(intent);
                            }
                        }
                    };
                    bottomOptionDialog.show(getSupportFragmentManager(), "Bottom Option");
                }
            }
        });

        homeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home menu scrolls the list back to its first row.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        tasklistMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(SAPMobile.this, SAPTasklistCount.class);
                go.putExtra("header", "Tasklist");
                startActivity(go);
            }
        });

        hangingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(SAPMobile.this, HangingTicket.class);
                go.putExtra("header", "Hanging Ticket");
                startActivity(go);
            }
        });

        reportMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(SAPMobile.this, SAPJenisReport.class);
                go.putExtra("header", "Report");
                startActivity(go);
            }
        });

        pendingUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local tbl_sap rows with COMPLETED = 0 are counted through a Sugar ORM query,
                // using the same condition as the onStart badge. The sync screen opens only when
                // at least one such row exists; otherwise a short toast is shown.
                com.orm.query.Select<tbl_sap> ticketQueryBuilder = new com.orm.query.Select<>(tbl_sap.class);
                ticketQueryBuilder.where("COMPLETED = 0");
                int pendingCount = (int) ticketQueryBuilder.count();

                if (pendingCount > 0) {
                    Intent go = new Intent(SAPMobile.this, SyncSAP.class);
                    go.putExtra("header", "Pending Upload");
                    startActivity(go);
                } else {
                    Toast.makeText(SAPMobile.this, "Tidak ada pending upload tiket", Toast.LENGTH_SHORT).show();
                }
            }
        });

        woButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent go = new Intent(SAPMobile.this, WoMainActivity.class);
                go.putExtra("header", "WO-GL List");
                startActivity(go);
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(SAPMobile.this, SAPSetting.class);
                newIntent.putExtra("header", "Setting");
                startActivity(newIntent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(SAPMobile.this, SearchActivity.class);
                newIntent.putExtra("header", "Search");
                startActivity(newIntent);
            }
        });

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option order here fixes the indices used by the preselect switch below.
                String[] datas = new String[]{"ALL", "OPEN", "ON PROGRESS", "CLOSE", "COMPLETE"};
                ArrayList<ClsBottomOption> clsBottomOptions = new ArrayList<>();
                for (String s : datas) {
                    ClsBottomOption clsBottomOption = new ClsBottomOption();
                    clsBottomOption.setText(s);
                    clsBottomOption.setDrawableIcon(1);
                    clsBottomOptions.add(clsBottomOption);
                }

                BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
                bottomOptionDialog.title = "Filter Status";
                bottomOptionDialog.options = clsBottomOptions;
                // Preselect the currently active status
                switch (selectedStatus) {
                    // For example, an active "CLOSE" filter highlights index 3. On the first open
                    // the filter is "ALL", so index 0 is highlighted.
                    case "ON PROGRESS":
                        bottomOptionDialog.setSelectedIndex(2);
                        break;
                    case "ALL":
                        bottomOptionDialog.setSelectedIndex(0);
                        break;
                    case "OPEN":
                        bottomOptionDialog.setSelectedIndex(1);
                        break;
                    case "CLOSE":
                        bottomOptionDialog.setSelectedIndex(3);
                        break;
                    case "COMPLETE":
                        bottomOptionDialog.setSelectedIndex(4);
                        break;
                }
                bottomOptionDialog.listener = new BottomOptionListener() {
                    @Override
                    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int pos) {
                        dialog.dismiss();

                        // The chosen label is stored exactly as displayed, becomes the "status"
                        // value of later requests, and the list restarts from page 1.
                        selectedStatus = option.getText();

                        loadData();
                    }
                };
                bottomOptionDialog.show(getSupportFragmentManager(), "Bottom Option");
            }
        });

        // The work-order button is shown only when the sap_pts_profile preference equals "1".
        if (preferences.getString("sap_pts_profile").equals("1")) {
            woButton.setVisibility(View.VISIBLE);
        } else {
            woButton.setVisibility(View.GONE);
        }

        // The array is sized to the number of rows listAll returns and filled in that order. An
        // empty table gives an empty array and an empty finding-type dialog.
        List<tbl_sap_jenis_temuan> listJenisTemuans = com.orm.SugarRecord.listAll(tbl_sap_jenis_temuan.class);
        jenisTemuans = new String[listJenisTemuans.size()];
        for (int i = 0; i < listJenisTemuans.size(); i++) {
            jenisTemuans[i] = listJenisTemuans.get(i).getDESKRIPSI();
        }

        selectedDept = "ALL";
        selectedStatus = "ALL";
        // This sets the department tab label used by the deptTab click handler.
        deptTabText.setText(preferences.getString("sap_dept_code"));

        // Setting the flag here makes the onStart that follows onCreate perform the first ticket
        // load.
        FeatureFlags.reloadTickets = true;
        // The approval-info request for this user is handled by ApprovalRedirectCallback, which
        // receives this activity.
        ServiceSAP.getClientSAP()
                .GetInfoApproval(preferences.getString("token"), preferences.getString("sap_nrp"))
                .enqueue(new ApprovalRedirectCallback(this));
    }

    /**
     * onStart runs every time the activity becomes visible again, for example when returning from
     * a screen opened here. Each time it refreshes the badge counts and the pending-upload
     * indicator, and it reloads tickets only when the flag asks for it.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The token, nrp, gp and department code are sent, and the response is handled by
        // TaskCountCallback with this activity.
        ServiceSAP.getClientSAP()
                .GetBadgeCount(preferences.getString("token"), preferences.getString("sap_nrp"), preferences.getString("sap_gp"), preferences.getString("sap_dept_code"))
                .enqueue(new TaskCountCallback(this));

        // After a first load that received an HTTP response, the flag is false, so returning to
        // this screen keeps the current list unless the flag has been set again.
        if (FeatureFlags.reloadTickets) loadData();

        // The pending count on start uses the same condition as the one checked when the
        // pending-upload button is tapped, so the badge and the tap result agree.
        com.orm.query.Select<tbl_sap> ticketQueryBuilder = new com.orm.query.Select<>(tbl_sap.class);
        ticketQueryBuilder.where("COMPLETED = 0");
        int i = (int) ticketQueryBuilder.count();
        // For example, 3 unsent rows start the blink, show "3" on the badge and switch to the
        // upload icon. Zero rows clear the animation, hide the badge and show the done icon.
        if (i > 0) {
            pendingUploadButton.startAnimation(blinkAnimation);
            pendingCountText.setText(String.valueOf(i));
            pendingCountText.setVisibility(View.VISIBLE);
            pendingImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cloud_upload_outline, null));
        } else {
            pendingUploadButton.setAnimation(null);
            pendingCountText.setVisibility(View.GONE);
            pendingImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cloud_done_outline, null));
        }
    }

    /**
     * Builds one option per entry in jenisTemuans, in array order. The selection is handed to
     * JenisTemuanOptionListener, which receives the activity.
     */
    public static void showJenisTemuanOptions(SAPMobile sapMobile) {
        ArrayList<ClsBottomOption> clsBottomOptions = new ArrayList<>();
        for (String s : sapMobile.jenisTemuans) {
            ClsBottomOption clsBottomOption = new ClsBottomOption();
            clsBottomOption.setText(s);
            clsBottomOption.setDrawableIcon(1);
            clsBottomOptions.add(clsBottomOption);
        }

        BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
        bottomOptionDialog.title = "Pilih Jenis Temuan";
        bottomOptionDialog.options = clsBottomOptions;
        bottomOptionDialog.listener = new JenisTemuanOptionListener(sapMobile);
        bottomOptionDialog.show(sapMobile.getSupportFragmentManager(), "Bottom Option");
    }

    /**
     * The message is written into the status-code text, for example "Error Code : 500". The
     * callers make the failed-connection view visible alongside it.
     */
    public static void showErrorCode(SAPMobile sapMobile, int statusCode) {
        sapMobile.statusCodeText.setText(MessageFormat.format("Error Code : {0}", statusCode));
    }

    /**
     * Fetches the page currently held in page, which loadMoreItems has already incremented or a
     * retry has left unchanged. The body is the same as in loadData. The generation is captured
     * now so that late responses can be recognised.
     */
    public void loadNextPage() {
        final int generation = loadGeneration;
        allTab.setClickable(false);
        deptTab.setClickable(false);

        HashMap<String, Object> body = new HashMap<>();
        body.put("review_district", preferences.getString("sap_district_review"));
        body.put("nrp", preferences.getString("sap_nrp"));
        body.put("distrik", preferences.getString("sap_district"));
        body.put("status", selectedStatus);
        body.put("dept", selectedDept);
        body.put("dept_task", preferences.getString("sap_dept_code"));
        body.put("gp", preferences.getString("sap_gp"));
        body.put("page", page);
        body.put("pageSize", 5);
        body.put("dibuat_sendiri", preferences.getBoolean("sap_tiket_dibuat"));
        body.put("diambil", preferences.getBoolean("sap_tiket_diambil"));
        body.put("jenis_temuan", preferences.getString("sap_tiket_jenis"));
        body.put("is_highrisk", preferences.getBoolean("sap_highrisk_only"));

        ServiceSAP.getClientSAP()
                .GetTicketNew(preferences.getString("token"), body)
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        // A stale response returns before re-enabling the tabs, because the newer
                        // loadData now controls them.
                        if (generation != loadGeneration) return;
                        allTab.setClickable(true);
                        deptTab.setClickable(true);

                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                isLastPage = response.body().isLastPage();
                                // The footer is removed before the new rows are appended so that
                                // it stays last when it is added back. Clearing loading lets the
                                // scroll listener request the following page.
                                adapter.removeLoadingFooter();
                                loading = false;
                                adapter.addAll(response.body().getListTicket());

                                if (!isLastPage) adapter.addLoadingFooter();
                            } else {
                                // A false status shows the adapter's retry row with the server's
                                // remarks text. Tapping it calls loadNextPage again for the same
                                // page.
                                adapter.showRetry(true, response.body().getRemarks());
                            }
                        } else {
                            // A null body, meaning an HTTP error, shows a fixed message in the
                            // retry row, as onFailure below also does.
                            adapter.showRetry(true, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        if (generation != loadGeneration) return;
                        allTab.setClickable(true);
                        deptTab.setClickable(true);

                        adapter.showRetry(true, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                    }
                });
    }

    /**
     * A static entry point for callers that hold only the activity reference. It simply runs
     * loadData, restarting from page 1.
     */
    public static void reload(SAPMobile sapMobile) {
        sapMobile.loadData();
    }
}
