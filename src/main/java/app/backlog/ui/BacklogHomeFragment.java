/*
 * Shows a paged list of backlog units fetched from the backlog API. onViewCreated sets up the list
 * and loads page 1. A pull-to-refresh resets paging and reloads page 1. A scroll listener appends
 * a placeholder loading row and asks for the next page once the last row is visible. loadBacklog
 * sends each request with the stored token, and its callback appends returned items, or marks the
 * end on HTTP 204. Both listeners and the callback share the paging fields and adapter.items.
 */
package app.backlog.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.model.ApiResponse;
import app.model.ListItem;
import app.ui.adapter2.LoadMoreAdapter;
import app.data.remote.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BacklogHomeFragment extends Fragment {

    public LoadMoreAdapter adapter;

    public String categoryName, moduleName;

    public TextView noDataView;

    /**
     * Handed to the adapter when it is built, then replaced in onResponse by the list of the
     * latest page.
     */
    public List<ListItem> items = new ArrayList<>();
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout;
    /**
     * currentPageNumber is the last page requested, loading blocks overlapping scroll requests,
     * and reachedEnd stops further requests after a 204.
     */
    public int currentPageNumber = 1;
    public boolean loading = false;
    public boolean reachedEnd = false;
    public SecurePreferences securePreferences;

    public BacklogHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bmob_home, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        securePreferences = new SecurePreferences(getContext());
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        moduleName = "baya";
        categoryName = "wheel";
        // This id comes from com.calnovik.onepama.R, not from the general module's R used for the
        // other views.
        progressLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataView = view.findViewById(R.id.tvNoData);
        recyclerView = view.findViewById(R.id.rv_unit);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LoadMoreAdapter(view.getContext(), items);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; the full-screen progress layout stands in while
            // page 1 reloads.
            swipeRefresh.setRefreshing(false);
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            // Resetting to page 1 means the response is treated as a first page, so no loading row
            // is removed.
            currentPageNumber = 1;
            reachedEnd = false;
            progressLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            loadBacklog(categoryName, moduleName, currentPageNumber);
        });

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                // Allows only one page request at a time, and none after the server has signalled
                // the end.
                if (!loading && !reachedEnd) {
                    // Triggers when the last row is on screen. With 10 rows, 6 visible and the
                    // first visible at position 4, 6+4 >= 10. A first position of -1, returned
                    // when no row is laid out, is excluded.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                        loading = true;
                        // show the loading row while the next page is fetched
                        adapter.loading = true;
                        // An empty ListItem serves as the loading row. The response handler calls
                        // removeLoadingItem for it on later pages.
                        adapter.items.add(new ListItem());
                        adapter.notifyItemInserted(adapter.items.size() - 1);
                        // The pre-increment requests the page after the last one asked for.
                        // currentPageNumber keeps the new value even if the request fails.
                        loadBacklog("wheel", "BAYA", ++currentPageNumber);
                    }
                }
            }
        });
        currentPageNumber = 1;
        reachedEnd = false;
        // Clears any rows already in the adapter before the first load, after the page number and
        // end flag are reset.
        if (adapter.getItemCount() > 0) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        loadBacklog(categoryName, moduleName, currentPageNumber);
    }
    
    /**
     * Sends an asynchronous request for one page. The callback updates the views and the shared
     * paging fields on the main thread.
     */
    public final void loadBacklog(String category, String module, int page) {
        ApiClient.getBacklogApi().getBacklogListUnit(
                securePreferences.getString("token"),
                category,
                module,
                page)
                .enqueue(new Callback<ApiResponse<ListItem>>() {
                    @Override
                    public void onFailure(Call<ApiResponse<ListItem>> call, Throwable t) {
                        // An IOException marks a transport failure; any other throwable is
                        // reported with its message. Neither path resets loading or hides the
                        // progress layout.
                        if (t instanceof IOException) {
                            Toast.makeText(getContext(), "this is an actual network failure", Toast.LENGTH_SHORT).show();
                        } else {
                            String msg = t.getMessage();
                            Toast.makeText(getContext(), "conversion issue! big problems :(" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(Call<ApiResponse<ListItem>> call, Response<ApiResponse<ListItem>> response) {
                        if (response.isSuccessful()) {
                            // HTTP 204 means there is no more data. If rows are on screen, only
                            // the loading row is removed. If there are none, the empty-state text
                            // replaces the progress layout.
                            if (response.raw().code() == 204) {
                                reachedEnd = true;
                                if (adapter.getItemCount() > 0) {
                                    adapter.removeLoadingItem();
                                } else {
                                    progressLayout.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                            } else {

                                progressLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Rows are kept in adapter.items; the items field only holds this
                                // page.
                                items = response.body().data.items;

                                // Page 1 never has a loading row, because only the scroll listener
                                // adds one, and only for later pages.
                                if (currentPageNumber != 1) {
                                    adapter.removeLoadingItem();
                                }
                                adapter.items.addAll(items);
                                adapter.notifyDataSetChanged();
                                swipeRefresh.setRefreshing(false);
                                // Clearing loading lets the scroll listener request the next page.
                                loading = false;
                            }
                        } else {
                            // A non-2xx status only shows a toast; the paging fields keep their
                            // values.
                            Toast.makeText(getContext(), "Err get backlog!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
