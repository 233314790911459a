/*
 * Shows a paged, searchable task list and opens a chosen task either through ModuleLauncher or the
 * TasklistApproval screen. onCreateView styles the window, binds views and wires search, retry and
 * pull-to-refresh, all of which call loadData. loadData resets paging and fetches page 1 with the
 * saved token and search text. PagingScrollListener and the adapter's retry call loadNextData to
 * append further pages. The paging state in isLoading, isLastPage and currentPage is shared by
 * these paths, and onResume registers the fragment as the connectivity listener and reloads from
 * page 1 on every resume.
 */
package com.calnovik.onepama.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistApproval;
import com.calnovik.onepama.adapter.AdapterTasklist;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklist;
import com.calnovik.onepama.service.SocketApp;

import app.util.ApiContainer;
import app.auth.account.PagingScrollListener;
import app.auth.account.ModuleLauncher;
import app.notification.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class Tasklist extends Fragment implements ConnectivityReceiver.NetworkChangeListener {

    public RecyclerView rv_list_data;
    public AdapterTasklist adapterTasklist;
    public CustomSwipeToRefresh csr_master;
    public ImageView img_indicator;
    public LinearLayout lnr_prgs_master, lnr_no_data, lnr_failed_connect, lnr_master, lnr_hitung;
    public TextView tv_failed_code, tv_failed_desc, tv_total_task, tv_total_count, tv_total_desc;
    public Button btn_try_again;
    public EditText edt_search;
    public SecurePreferences pref;
    /**
     * Paging state: isLoading blocks scroll-triggered loads while a page is in flight, isLastPage
     * stops them once the server reports the end, and currentPage is the page number sent with the
     * next request.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int currentPage = pageStart;
    public int pageSize = 10;
    /**
     * loadData overwrites this with the search box text before the first request, so this initial
     * value is never sent.
     */
    public String search = "Tasklist";
    public List<ClsTasklist.Data> listData = new ArrayList<>();

    public static final int pageStart = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tasklist, container, false);

        FragmentActivity activity = getActivity();
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up this replaces the flags set above, adding dark status bar icons to
            // suit the white status bar color set below.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));

        pref = new SecurePreferences(getActivity());

        // initialize layout
        lnr_prgs_master = rootView.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = rootView.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = rootView.findViewById(R.id.lnr_no_data);
        lnr_master = rootView.findViewById(R.id.lnr_master);
        lnr_hitung = rootView.findViewById(R.id.lnr_hitung);
        csr_master = rootView.findViewById(R.id.csr_master);
        rv_list_data = rootView.findViewById(R.id.rv_list_data);
        tv_failed_desc = rootView.findViewById(R.id.tv_failed_desc);
        tv_failed_code = rootView.findViewById(R.id.tv_failed_code);
        tv_total_task = rootView.findViewById(R.id.tv_total_task);
        tv_total_count = rootView.findViewById(R.id.tv_total_count);
        tv_total_desc = rootView.findViewById(R.id.tv_total_desc);
        btn_try_again = rootView.findViewById(R.id.btn_try_again);
        edt_search = rootView.findViewById(R.id.edt_search);
        img_indicator = rootView.findViewById(R.id.img_indicator);

        rv_list_data.setNestedScrollingEnabled(false);

        setAdapter();

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads from page 1 and hides the keyboard, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    edt_search.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
                    return true;
                } else if (actionId != EditorInfo.IME_NULL) {
                    edt_search.clearFocus();
                    tv_total_task.setVisibility(View.GONE);
                    tv_total_count.setText("No Task");
                    tv_total_desc.setText("Enjoy your life");
                }

                return false;
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        ApiContainer.setRefreshColors(csr_master);
        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        return rootView;
    }

    /**
     * The same LinearLayoutManager drives both the RecyclerView and PagingScrollListener, which
     * decides from its scroll position when to ask for more items.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(linearLayoutManager);
        rv_list_data.setItemAnimator(new DefaultItemAnimator());

        adapterTasklist = new AdapterTasklist(getActivity(), listData);
        adapterTasklist.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                ClsTasklist.Data data = (ClsTasklist.Data) object;
                if (data != null) {

                    // A task with a class name is opened by ModuleLauncher with the whole item,
                    // and otherwise TasklistApproval receives the title, app id and the item
                    // itself as intent extras.
                    if (!TextUtils.isEmpty(data.getClass_name())) {
                        new ModuleLauncher(getActivity(), data.getClass_name(), data);
                    } else {
                        Intent intent = new Intent(getActivity(), TasklistApproval.class);
                        intent.putExtra("header", data.getTasklist());
                        intent.putExtra("app_id", data.getApp_id());
                        intent.putExtra("data_object", data);
                        startActivity(intent);
                    }
                }
            }
        });
        adapterTasklist.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                // Retries the current page without incrementing it, because loadMoreItems already
                // advanced currentPage before the request that failed.
                loadNextData();
            }
        });
        rv_list_data.setAdapter(adapterTasklist);

        rv_list_data.setOnScrollListener(new PagingScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return Tasklist.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return Tasklist.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set and the page advanced before the request, so after page 1 the
                // next call asks for page 2 and further scrolling is ignored until a response
                // clears isLoading.
                Tasklist.this.isLoading = true;
                Tasklist.this.currentPage++;

                loadNextData();
            }
        });
    }

    /**
     * Starts a fresh load: it reads the search text, resets to pageStart and clears isLoading, so
     * a reload also ends any stuck next-page state.
     */
    private void loadData() {

        search = ApiContainer.nullToBlank(edt_search.getText().toString());
        currentPage = pageStart;
        isLoading = false;

        // Only the progress panel stays visible while the request runs, and every callback branch
        // hides it again.
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);

        // The error text is reset here because a server-side failure below replaces it with the
        // server's remarks.
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        ApiContainer.createCoreService().getTaskList(pref.getString("token"), currentPage, pageSize, search).enqueue(new Callback<ClsTasklist>() {
            @Override
            public void onResponse(Call<ClsTasklist> call, Response<ClsTasklist> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner in case this load was started by a swipe.
                csr_master.setRefreshing(false);

                ClsTasklist cls = response.body();
                if (cls != null) {
                    if (cls.isStatus()) {
                        lnr_master.setVisibility(View.VISIBLE);

                        if (cls.getListData().size() > 0) {
                            rv_list_data.setVisibility(View.VISIBLE);

                            // isLastPage is taken from the response only when the page has items.
                            // When more pages remain, a loading footer is appended after the list
                            // so scrolling can fetch the next page.
                            isLastPage = cls.isLastPage();

                            // The list is cleared and refilled so a reload or new search replaces
                            // earlier pages rather than appending to them.
                            listData.clear();
                            listData.addAll(cls.getListData());

                            adapterTasklist.isLoadingAdded = false;
                            adapterTasklist.notifyDataSetChanged();

                            if (!isLastPage) {
                                adapterTasklist.addLoadingFooter();
                            }
                        } else {
                            lnr_no_data.setVisibility(View.VISIBLE);
                            listData.clear();
                            adapterTasklist.isLoadingAdded = false;
                            adapterTasklist.notifyDataSetChanged();
                        }

                        hitungTotal();
                    } else {
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(cls.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getActivity(), response.raw().code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ClsTasklist> call, Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
            }
        });
    }

    /**
     * Appends the page in currentPage without touching the full-screen panels, so errors appear as
     * a retry row inside the list rather than the failure layout.
     */
    private void loadNextData() {
        ApiContainer.createCoreService().getTaskList(pref.getString("token"), currentPage, pageSize, search).enqueue(new Callback<ClsTasklist>() {
            @Override
            public void onResponse(Call<ClsTasklist> call, Response<ClsTasklist> response) {

                ClsTasklist cls = response.body();
                if (cls != null) {
                    if (cls.isStatus()) {
                        isLastPage = cls.isLastPage();

                        // The footer is removed before appending, so it ends up after the new
                        // items and is added again only if more pages remain.
                        adapterTasklist.removeLoadingFooter();
                        // Paging clears isLoading only on a successful page, so after a failure,
                        // scrolling triggers no more loads until onRetry or a reload by loadData.
                        isLoading = false;

                        adapterTasklist.addAll(cls.getListData());

                        // The total is recalculated over all pages loaded so far, not only the
                        // newest one.
                        hitungTotal();

                        if (!isLastPage) {
                            adapterTasklist.addLoadingFooter();
                        }
                    } else {
                        // Server rejections show the server's remarks, a missing body shows the
                        // bad gateway text, and a network failure shows the generic failure text.
                        adapterTasklist.showRetry(true, cls.getRemarks());
                    }
                } else {
                    adapterTasklist.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsTasklist> call, Throwable t) {
                adapterTasklist.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    @Override
    public void onNetworkChanged() {
        // Called through the static ConnectivityReceiver.listener while this fragment is resumed,
        // to refresh the connection indicator image.
        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws immediately if the SocketApp instance is missing, before registering as listener
        // or loading.
        if (SocketApp.getInstance() == null) {
            throw new NullPointerException();
        }
        ConnectivityReceiver.listener = this;

        ApiContainer.loadImageFromApi(getActivity(), img_indicator);
        // Every resume reloads from page 1, so returning from TasklistApproval or a launched
        // module shows fresh data.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is cleared only if it still points here, so a screen that registered after
        // this one stays registered.
        if (ConnectivityReceiver.listener == this) {
            ConnectivityReceiver.listener = null;
        }
    }

    /**
     * Sums getTasklist_count over every loaded item and updates the summary header. For example,
     * counts 3, 0 and 2 give "5" with "Waiting your action", while a total of 0 hides the count
     * view and shows "No Task".
     */
    private void hitungTotal() {
        int total = 0;
        for (ClsTasklist.Data data : listData) {
            total += data.getTasklist_count();
        }

        if (total > 0) {
            tv_total_task.setVisibility(View.VISIBLE);
            tv_total_count.setText(String.valueOf(total));
            tv_total_desc.setText("Waiting your action");
        } else {
            tv_total_task.setVisibility(View.GONE);
            tv_total_count.setText("No Task");
            tv_total_desc.setText("Enjoy your life");
        }
    }
}
