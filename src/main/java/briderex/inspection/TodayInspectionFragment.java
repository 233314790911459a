/*
 * Shows today's inspection headers in a list and opens ShowDetailActivity for the row that is
 * tapped. getData resets the screen to its progress view and requests today's headers with the
 * stored token. When the reply arrives, it shows exactly one of the list, the empty view or the
 * failed view. getData runs when the view is created, when the retry button is pressed and on
 * pull-to-refresh. The headers list is shared: getData refills it in place, UnitAdapter is built
 * over it, and the click handler reads from it.
 */
package briderex.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.activity.ShowDetailActivity;
import com.calnovik.plant_briderex.api.ServiceBriderex;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;
import com.calnovik.plant_briderex.model.ClsHeaderResult;

import androidx.core.view.ViewCompat;

import app.ui.adapter.UnitAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayInspectionFragment extends Fragment {

    public SecurePreferences preferences;
    /**
     * Created once and only cleared and refilled, never replaced, because the adapter was handed
     * this same list object.
     */
    public List<ClsBriderexInspectionHeader> headers = new ArrayList<>();
    public UnitAdapter adapter;
    public LinearLayout noDataLayout, failedLayout, progressLayout;
    public Button tryAgainButton;
    public RecyclerView listView;
    public SwipeRefreshLayout refreshLayout;

    //=========================== Method =========================================
    public final void getData() {
        // Everything except the progress view is hidden before each request, so a retry or refresh
        // never shows an old list or error view next to the spinner. The views must already be
        // found by onCreateView, because this method uses them.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The request carries the token saved under "token".
        ServiceBriderex.getClientBriderex().getToDayInspection(preferences.getString("token"))
                .enqueue(new Callback<ClsHeaderResult>() {
                    @Override
                    public void onFailure(Call<ClsHeaderResult> call, Throwable t) {
                        // Stops the pull-to-refresh spinner on failure too, so it does not keep
                        // spinning.
                        refreshLayout.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsHeaderResult> call, Response<ClsHeaderResult> response) {
                        progressLayout.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            // A true status with data shows the list. A true status with no data
                            // shows the empty view. A false status on HTTP success shows the
                            // failed view with its retry button.
                            if (response.body().isStatus() && response.body().data.size() > 0) {
                                listView.setVisibility(View.VISIBLE);

                                // Cleared and refilled in place, then notifyDataSetChanged redraws
                                // all rows. On the empty or failed path the old entries stay in
                                // the list, but the list view stays hidden.
                                headers.clear();
                                headers.addAll(response.body().data);

                                adapter.notifyDataSetChanged();
                            } else if (response.body().isStatus() && response.body().data.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }

                        // Stops the refresh spinner after any response, whatever its outcome.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }
    //=========================== Akhir Method =========================================


    //=========================== Constructor and Override =========================
    public TodayInspectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initial view and variables.
        View v = inflater.inflate(R.layout.fragment_today_inspection, container, false);

        // Must be created before the getData call below, because getData reads the token from it.
        preferences = new SecurePreferences(getActivity());

        // These shared status views come from the library's R class, while the list and refresh
        // views below use this module's R.
        noDataLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = v.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        listView = v.findViewById(R.id.rv_list_data);

        refreshLayout = v.findViewById(R.id.swipeRefresh);

        //recyclerview
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(mLayoutManager);
        // The click handler uses Integer.parseInt to turn the row's id string into an index into
        // headers. Ids must therefore be numeric and within the list's range, or parseInt or get
        // throws.
        adapter = new UnitAdapter(headers, (id, position) -> {
            //Get selected row's id
            //Get index
            int selectedIndex = Integer.parseInt(id);
            final ClsBriderexInspectionHeader selected = headers.get(selectedIndex);

            //Go to detail
            Intent intent = new Intent(getActivity(), ShowDetailActivity.class);
            // This putExtra call needs the header type to be Parcelable or Serializable. The
            // header is passed under the "header" key.
            intent.putExtra("header", selected);
            startActivity(intent);
        });
        listView.setAdapter(adapter);
        // Nested scrolling is turned off, so the list leaves scrolling to its parent.
        ViewCompat.setNestedScrollingEnabled(listView, false);

        // The retry button and pull-to-refresh both run getData again, which resets the views
        // before requesting.
        tryAgainButton.setOnClickListener(v1 -> getData());

        refreshLayout.setOnRefreshListener(this::getData);

        // First load happens here, after all views, the adapter and the listeners are in place.
        getData();

        return v;
    }
    //=========================== Akhir Constructor and Override =========================
}
