/*
 * Shows a screen with a banner image and two horizontal video lists, both filled from a single
 * network call. onCreateView binds the views, builds one VideoAdapter over each of the two item
 * lists, wires retry, swipe-to-refresh and the sort sheet, and then calls loadData. loadData
 * switches to the progress layout and sends the request with the stored token. On a successful
 * response it refills both lists in place and notifies their adapters; a failed call, a null body
 * or a false status shows the failed layout instead. Tapping a video in either list opens
 * VideoPlay for that video.
 */
package app.garlefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.general.model.ClsGarlefen.ClsVideo;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.garlefen.adapter.VideoAdapter;
import app.net.insecure.ApiUrls;
import garlefen.listener.VideoListener;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarlefenILearningFragment extends Fragment {

    /**
     * Created in onCreateView and read on every load for the "token" value sent with the request.
     */
    public SecurePreferences prefs;
    public RecyclerView playlistView, popularView;
    public VideoAdapter playlistAdapter, popularAdapter;
    public RelativeLayout progressLayout, failedLayout, contentLayout;
    public Button retryButton;
    public ImageView bannerImage;
    public LinearLayout sortLayout, playlistSection;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Each adapter is built over one of these list objects, so loadData refills them with clear
     * and addAll instead of assigning new lists; a new list assigned to either field would not
     * reach its adapter.
     */
    public List<ClsVideo> playlistItems = new ArrayList<>();
    public List<ClsVideo> popularItems = new ArrayList<>();

    public GarlefenILearningFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_garlefen_ilearning, container, false);
        // Must be assigned before loadData runs at the end of onCreateView, because loadData reads
        // the token from it.
        prefs = new SecurePreferences(getActivity());
        bannerImage = view.findViewById(R.id.image_banner);
        TextView titleView = view.findViewById(R.id.txt_sort);
        progressLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        contentLayout = view.findViewById(R.id.rlt_content);
        sortLayout = view.findViewById(R.id.lnr_sort);
        playlistView = view.findViewById(R.id.rv_playlist);
        popularView = view.findViewById(R.id.rv_popular);
        playlistSection = view.findViewById(R.id.lnr_playlist);

        // Both lists scroll sideways and are filled only through notifyDataSetChanged after a
        // response.
        playlistView.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        playlistView.setLayoutManager(linearLayout);
        playlistAdapter = new VideoAdapter(this.getActivity(), playlistItems,
                new VideoListener() {
                    @Override
                    public void onVideoSelected(ClsVideo item) {
                        // VideoPlay gets three extras: "pid", "pidAtt" and "file". The popular
                        // list's listener sends the same keys, so renaming a key means changing
                        // both listeners.
                        Intent intent = new Intent(getActivity(), VideoPlay.class);
                        intent.putExtra("pid", item.getPID_MY_KNOWLEDGE());
                        intent.putExtra("pidAtt", item.getPID_ATTACHMENT());
                        intent.putExtra("file",item.getUrl_video());
                        getActivity().startActivity(intent);
                    }
                }, false);
        playlistView.setAdapter(playlistAdapter);

        popularView.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        popularView.setLayoutManager(manager);
        popularAdapter = new VideoAdapter(this.getActivity(), popularItems,
                new VideoListener() {
                    @Override
                    public void onVideoSelected(ClsVideo item) {
                        Intent intent = new Intent(getActivity(), VideoPlay.class);
                        intent.putExtra("pid", item.getPID_MY_KNOWLEDGE());
                        intent.putExtra("pidAtt", item.getPID_ATTACHMENT());
                        intent.putExtra("file",item.getUrl_video());
                        getActivity().startActivity(intent);
                    }
                }, false);
        popularView.setAdapter(popularAdapter);

        retryButton = view.findViewById(R.id.btn_try_again);
        // Retry and pull-to-refresh both go through the static reload, which only calls loadData
        // on this instance.
        retryButton.setOnClickListener(v -> reload(this));
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        // The value is in pixels, so the user must pull 600 px before a refresh starts.
        refreshLayout.setDistanceToTriggerSync(600);
        refreshLayout.setOnRefreshListener(() -> reload(this));

        sortLayout.setOnClickListener(view1 -> {
            // The sheet is told which screen opened it through the "page" argument; nothing in
            // this fragment reads a result back from the sheet.
            SortBottomSheet bottomSheet = new SortBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("page", "ilearning");
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getActivity().getSupportFragmentManager(), "garleFen Bottom Sheet Dialog");
        });

        // The first load starts here, so the view is returned with the progress layout visible
        // while the request is still in flight.
        loadData();
        return view;
    }

    public static void reload(GarlefenILearningFragment fragment) {
        fragment.loadData();
    }

    /**
     * Exactly one of the progress, failed and content layouts is visible at any time; every path
     * below sets all three, hiding the other two.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        Call<ClsGarlefen.Response> call = ApiClient.getService().getMenuILearning(prefs.getString("token"));
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                // Stops the swipe spinner in every outcome. This is harmless when the load came
                // from the retry button or the first load and no spinner is showing.
                refreshLayout.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                refreshLayout.setRefreshing(false);
                // Retrofit gives a null body for a non-2xx response, so an HTTP error ends in the
                // same failed layout as a network failure.
                if(response.body() != null) {
                    if(response.body().isStatus()) {
                        // The banner load is wrapped so that an exception from the image request
                        // does not stop the lists below from being filled.
                        try {
                            com.bumptech.glide.Glide.with(getActivity()).load(ApiUrls.fileBaseUrl + "GarlefenImage/" + response.body().getBannerIMG()).into(bannerImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only the playlist section is hidden when its list is empty; the popular
                        // list is shown even with zero items.
                        if(response.body().getPlaylist().size() > 0)
                            playlistSection.setVisibility(View.VISIBLE);
                        else
                            playlistSection.setVisibility(View.GONE);

                        // Clear, add, then notify on the same list object the adapter holds;
                        // skipping the notify would leave the list showing stale rows.
                        playlistItems.clear();
                        playlistItems.addAll(response.body().getPlaylist());
                        playlistAdapter.notifyDataSetChanged();

                        popularItems.clear();
                        popularItems.addAll(response.body().getPopular());
                        popularAdapter.notifyDataSetChanged();

                        // Content is revealed only after both lists hold their new data.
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
