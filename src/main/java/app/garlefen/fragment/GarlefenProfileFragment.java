/*
 * Shows the user's profile header and a vertical list of activities after a network call succeeds.
 * onCreateView binds the views, builds an ActivityListAdapter over the activityItems list, wires
 * retry and swipe-to-refresh to reload, and starts the first loadData. On success, the banner and
 * activity list come from the response, while the name, NRP and division text come from stored
 * preferences rather than from the response. On failure, the header is not set, and the failed
 * layout is shown instead.
 */
package app.garlefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.general.model.ClsGarlefen.ClsActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.garlefen.adapter.ActivityListAdapter;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarlefenProfileFragment extends Fragment {
    public SecurePreferences prefs;
    public TextView nameView, nrpView, divisionView;
    public ImageView bannerImage;
    public ActivityListAdapter activityAdapter;
    /**
     * The adapter holds this same list object, so loads refill it in place and never assign a new
     * list.
     */
    public List<ClsActivity> activityItems = new ArrayList<>();
    public RecyclerView activityView;
    public RelativeLayout progressLayout, failedLayout, contentLayout;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_garlefen_profile, container, false);
        // Assigned before loadData runs, since the request token and the header values are read
        // from it.
        prefs = new SecurePreferences(getActivity());
        bannerImage = view.findViewById(R.id.image_banner);
        nameView = view.findViewById(R.id.txt_nama);
        nrpView = view.findViewById(R.id.tv_nrp);
        divisionView = view.findViewById(R.id.tv_divisi);
        progressLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        contentLayout = view.findViewById(R.id.rlt_content);

        activityView = view.findViewById(R.id.rv_activity);
        // Vertical list with its own nested scrolling turned off, fed only through
        // notifyDataSetChanged after a response.
        activityView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayout =
                new LinearLayoutManager(getActivity());
        activityView.setLayoutManager(linearLayout);
        activityAdapter = new ActivityListAdapter(getActivity(), activityItems);
        activityView.setAdapter(activityAdapter);

        retryButton = view.findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(v -> reload(this));
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        refreshLayout.setDistanceToTriggerSync(600);
        refreshLayout.setOnRefreshListener(() -> reload(this));

        loadData();
        return view;
    }

    /**
     * Shared entry point for the retry button and pull-to-refresh; it only calls loadData on the
     * given instance.
     */
    public static void reload(GarlefenProfileFragment fragment) {
        fragment.loadData();
    }

    /**
     * Same three-state flow as the other garleFen screens: progress, then content only when the body
     * is non-null and its status is true, otherwise the failed layout.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsGarlefen.Response> call = ApiClient.getService().getMenuProfile(prefs.getString("token"));
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                // Clears the spinner whether or not a swipe started this load.
                refreshLayout.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                refreshLayout.setRefreshing(false);
                // A non-2xx response has a null body in Retrofit and falls into the failed branch.
                if(response.body() != null) {
                    if(response.body().isStatus()) {
                        // Guarded so that a failure in the image request does not stop the header
                        // and list from being filled.
                        try {
                            com.bumptech.glide.Glide.with(getActivity()).load(ApiUrls.fileBaseUrl + "GarlefenImage/" + response.body().getBannerIMG()).into(bannerImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // These three values are read from the stored keys "garlefen_nama",
                        // "garlefen_nrp" and "garlefen_div_name" at this point. They stay empty
                        // until the first successful load.
                        nameView.setText(prefs.getString("garlefen_nama"));
                        nrpView.setText(prefs.getString("garlefen_nrp"));
                        divisionView.setText(prefs.getString("garlefen_div_name"));

                        // Clear, add, then notify on the adapter's own list; without the notify
                        // the list would keep showing stale rows.
                        activityItems.clear();
                        activityItems.addAll(response.body().getActivity());
                        activityAdapter.notifyDataSetChanged();

                        // Content is revealed only after the header and list hold the new data.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
