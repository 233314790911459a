/*
 * Shows a grid of critical-knowledge items for a division filter given in the fragment arguments.
 * onCreateView reads "div", "div_name" and "filter" into fields and calls loadDivision; retry and
 * swipe-to-refresh call it again with those same stored values. loadDivision sets the sort label
 * and requests data with the token, division id and filter. On success it maps each returned item
 * to a ClsItemAdapter, rebuilds the grid's layout manager and adapter, and shows the content;
 * otherwise it shows the failed layout. Tapping a grid item opens DetailKmDatabase.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.garlefen.activity.DetailKmDatabase;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.general.model.ClsGarlefen.ClsCriticalKnowledge;
import com.calnovik.general.model.ClsGarlefen.ClsItemAdapter;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.garlefen.adapter.DivisiAdapter;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;
import garlefen.listener.ItemAdapterListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarlefenKmFragment extends Fragment {

    public SecurePreferences prefs;
    public RecyclerView divisionView;
    public ImageView bannerImage;
    public TextView descriptionView, sortLabel;
    public DivisiAdapter divisionAdapter;
    public RelativeLayout progressLayout, failedLayout, contentLayout;
    /**
     * Set once from the arguments and reused unchanged by every retry and refresh, so a reload
     * always repeats the first request.
     */
    public String divisionId, divisionName;
    public int filterType;
    public Button retryButton;
    public LinearLayout sortLayout;
    public SwipeRefreshLayout refreshLayout;

    public GarlefenKmFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_garlefen_km, container, false);
        prefs = new SecurePreferences(getActivity());
        bannerImage = view.findViewById(R.id.image_banner);
        descriptionView = view.findViewById(R.id.txt_description);
        sortLabel = view.findViewById(R.id.txt_sort);
        progressLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        contentLayout = view.findViewById(R.id.rlt_content);
        divisionView = view.findViewById(R.id.rv_divisi);
        sortLayout = view.findViewById(R.id.lnr_sort);

        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        refreshLayout.setDistanceToTriggerSync(600);
        // The lambda reads the fields when it runs, not when it is registered. Assigning them
        // further down, before any gesture can happen, is therefore enough.
        refreshLayout.setOnRefreshListener(()-> loadDivision(divisionId, divisionName, filterType));

        retryButton = view.findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(v -> loadDivision(divisionId, divisionName, filterType));

        sortLayout.setOnClickListener(view1 -> {
            SortBottomSheet bottomSheet = new SortBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("page", "km_databse");
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getActivity().getSupportFragmentManager(), "garleFen Bottom Sheet Dialog");
        });

        // getArguments() must be non-null, so this fragment has to be created with a bundle. A
        // missing "filter" key gives 0 from getInt, which selects the generic label.
        divisionId = getArguments().getString("div");
        divisionName = getArguments().getString("div_name");
        filterType = getArguments().getInt("filter");

        loadDivision(divisionId, divisionName, filterType);
        return view;
    }

    public void loadDivision(String divId, String divisiName, int filter) {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // With filter 1 and a name of, say, "SAFETY", the label reads "SAFETY DIVISION". Any other
        // filter value, such as 0, shows "SORT BY DIVISION".
        if(filter == 1) {
            sortLabel.setText(divisiName + " DIVISION");
        } else {
            sortLabel.setText("SORT BY DIVISION");
        }
        // The division id is sent even when the filter is not 1.
        Call<ClsGarlefen.Response> call = ApiClient.getService().getMenuKMDatabase(prefs.getString("token"), divId, filter);
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                refreshLayout.setRefreshing(false);
                if(response.body() != null) {
                    if(response.body().isStatus()) {
                        try {
                            com.bumptech.glide.Glide.with(getActivity()).load(ApiUrls.fileBaseUrl + "GarlefenImage/" + response.body().getBannerIMG()).into(bannerImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        descriptionView.setText(response.body().getTextDescription());
                        List<ClsCriticalKnowledge> data = response.body().getCriticalKM();
                        ArrayList<ClsItemAdapter> divisi = new ArrayList<>();

                        // Each source item becomes one grid cell. The key is its id, the text and
                        // value are both its name, and the icon is a full URL built from the file
                        // base URL plus "GarlefenImage/".
                        for (ClsCriticalKnowledge d : data) {
                            ClsItemAdapter item = new ClsGarlefen().new ClsItemAdapter();
                            item.setKey(d.getPID_CRITICAL_KNOWLEDGE());
                            item.setText(d.getCRITICAL_KNOWLEDGE());
                            item.setValue(d.getCRITICAL_KNOWLEDGE());
                            item.setIcon(ApiUrls.fileBaseUrl + "GarlefenImage/" + d.getICON());
                            divisi.add(item);
                        }

                        //Girdview
                        divisionView.setNestedScrollingEnabled(false);
                        // The column count is the item count, capped at 4. For example, 3 items
                        // give 3 columns, and 7 items give 4 columns over two rows. An empty list
                        // also gives 4, which keeps the span at least 1, as GridLayoutManager
                        // rejects a span below 1.
                        int spanCount = divisi.size() < 4 && divisi.size() > 0 ? divisi.size() : 4;
                        divisionView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                        // A new adapter is built on each load because the list is a fresh local
                        // one, not a field that could be refilled and notified.
                        divisionAdapter = new DivisiAdapter(getActivity(), divisi, new ItemAdapterListener() {
                            @Override
                            public void onItemAdapterSelected(ClsItemAdapter item) {
                                // DetailKmDatabase gets the item's key as "pid" and its text as
                                // "text".
                                Intent intent = new Intent(getActivity(), DetailKmDatabase.class);
                                intent.putExtra("pid", item.getKey());
                                intent.putExtra("text", item.getText());
                                getActivity().startActivity(intent);
                            }
                        });
                        divisionView.setAdapter(divisionAdapter);


                        // Content is shown only after the grid's layout manager and adapter are in
                        // place.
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
