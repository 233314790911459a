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

import app.data.remote.api.ApiClient;
import app.garlefen.adapter.SubjectAdapter;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subjects of one sub-critical knowledge (arguments "pid", "text", and the division label
 * "div" and icon "iconDiv" handed on by SubCriticalFragment): each subject with its knowledge
 * items, a tap on one opening its detail. Same three-state flow as the other garleFen pages.
 */
public class SubjectFragment extends Fragment {
    public SecurePreferences securePrefs;
    public TextView titleText, divisionText;
    public ImageView divisionIcon, backButton;
    public RelativeLayout failedLayout, loadingLayout, contentLayout;
    public RecyclerView subjectRecycler;
    public SubjectAdapter subjectAdapter;
    public List<ClsGarlefen.ClsListSubject> subjects = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton;
    public String pid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garlefen_subject, container, false);
        securePrefs = new SecurePreferences(getActivity());

        pid = getArguments().getString("pid");
        titleText = view.findViewById(R.id.txt_title);
        divisionText = view.findViewById(R.id.txt_divisi);
        divisionIcon = view.findViewById(R.id.img_division);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        contentLayout = view.findViewById(R.id.rlt_content);

        titleText.setText(getArguments().getString("text"));
        divisionText.setText(getArguments().getString("div"));
        RequestBuilder iconRequest = (RequestBuilder) Glide.with(getActivity())
                .load(ApiUrls.fileBaseUrl + "GarlefenImage/" + getArguments().getString("iconDiv")).centerInside();
        iconRequest = (RequestBuilder) ViewUtils.loadDrawableInto(getActivity(), R.drawable.garlefen_menu_placeholder, null, iconRequest);
        ((RequestBuilder) ViewUtils.applyDefaults(iconRequest)).into(divisionIcon);

        subjectRecycler = view.findViewById(R.id.rv_subject);
        subjectRecycler.setNestedScrollingEnabled(false);
        subjectRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        subjectAdapter = new SubjectAdapter(getActivity(), subjects);
        subjectRecycler.setAdapter(subjectAdapter);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setDistanceToTriggerSync(600);
        swipeRefresh.setOnRefreshListener(this::loadData);

        backButton = view.findViewById(R.id.img_back);
        backButton.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadData());

        loadData();
        return view;
    }

    public final void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsGarlefen.Response> call = ApiClient.getService().getSubjectKnowledge(securePrefs.getString("token"), pid);
        call.enqueue(new Callback<ClsGarlefen.Response>() {
            @Override
            public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
                swipeRefresh.setRefreshing(false);
                ClsGarlefen.Response res = response.body();
                if (res != null && res.isStatus()) {
                    // The list is refilled in place because the adapter holds this same list.
                    subjects.clear();
                    subjects.addAll(res.getListSubject());
                    subjectAdapter.notifyDataSetChanged();

                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }
}
