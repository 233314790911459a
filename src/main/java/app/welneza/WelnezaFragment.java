/*
 * Shows the area-wide Welneza list fetched from the server, switching between loading, failed,
 * empty and list layouts. onCreateView binds the views, wires both swipe-to-refresh and the retry
 * button to reload, gives a WelnezaAdapter the shared items list, then calls loadData once.
 * loadData shows the loading layout and enqueues getWelnezaArea with the token and nrp read from
 * SecurePreferences; its callback refills items in place and picks the layout to show. loadData
 * relies on onCreateView having bound the views first.
 */
package app.welneza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.welneza.adapter.WelnezaAdapter;

import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelnezaFragment extends Fragment {
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout listLayout;
    public RelativeLayout emptyLayout;
    public Button retryButton;
    public WelnezaAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Refilled in place by the load callback and handed to the adapter once at creation; the field
     * itself is never reassigned.
     */
    public List<ClsWelneza.ListWelneza> items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public SecurePreferences prefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welneza, container, false);

        // Created before any load, so loadData can read the token and nrp from it on every
        // request.
        prefs = new SecurePreferences(getActivity());
        failedLayout = view.findViewById(R.id.failled_connect);
        loadingLayout = view.findViewById(R.id.prgs_master);
        listLayout = view.findViewById(R.id.list_data);
        emptyLayout = view.findViewById(R.id.no_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        refreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        // The user must pull a distance of 500 before a refresh fires.
        refreshLayout.setDistanceToTriggerSync(500);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(WelnezaFragment.this);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(WelnezaFragment.this);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This screen passes false where the personal screen passes true, and passes itself as the
        // last argument.
        adapter = new WelnezaAdapter(getActivity(), items, false, this);
        recyclerView.setAdapter(adapter);

        // The first load starts as soon as the view exists; later loads come only from refresh or
        // retry.
        loadData();

        return view;
    }

    public static void reload(WelnezaFragment fragment) {
        fragment.loadData();
    }

    /**
     * Each call resets the screen to the loading layout before the request, so the old list, empty
     * or failed layout is hidden while the fetch runs.
     */
    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        Call<ClsWelneza.ResponseWelneza> call =
            ApiClient.getApiService().getWelnezaArea(prefs.getString("token"),
                prefs.getString("nrp"));
        call.enqueue(new Callback<ClsWelneza.ResponseWelneza>() {
            @Override
            public void onResponse(@NonNull Call<ClsWelneza.ResponseWelneza> call,
                                   @NonNull Response<ClsWelneza.ResponseWelneza> response) {
                // The refresh spinner is stopped on every response, including loads started by the
                // retry button when no spinner was showing.
                refreshLayout.setRefreshing(false);
                // body() is null for non-2xx responses, so an HTTP error falls through to
                // the failed layout.
                if (response.body() != null && response.body().isStatus()) {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(response.body().getListWelneza());
                    // Example: a true status with zero entries shows the empty layout and skips
                    // notifyDataSetChanged; with three entries the list layout shows and the
                    // adapter is notified.
                    if (items.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        listLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            // Network errors and conversion failures land here and show the same failed layout as
            // a false status.
            @Override
            public void onFailure(@NonNull Call<ClsWelneza.ResponseWelneza> call, @NonNull Throwable t) {
                refreshLayout.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
        });
    }
}
