/*
 * Shows five work-order counts (behaviour, road, high risk, injury, KMK) for the district stored
 * in SecurePreferences, together with today's date, and opens SAPWO for a category when its tile
 * is tapped. onViewCreated binds the views, fills the date and district labels, and wires the
 * tiles, swipe-to-refresh and the retry button, but it issues no request itself. The counts are
 * fetched by loadData, which onStart calls only while FeatureFlags.featureTwo is set and which
 * refresh and retry call directly. loadData's Retrofit callback writes the counts and switches
 * among the progress, list and failure panels.
 */
package app.sap.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.SAPWO;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import app.ui.util.FeatureFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SapWoFragment extends Fragment {


    /**
     * The five tile layouts are click targets paired with the count TextViews declared next;
     * failedView and progressView alternate with listLayout as loading progresses.
     */
    public View behaviourLayout, roadLayout, failedView, progressView, highRiskLayout, injuryLayout, kmkLayout;
    public LinearLayout listLayout;
    public TextView roadCountText, behaviourCountText, dateText, districtText, highRiskCountText, injuryCountText, kmkCountText, statusCodeText;
    public SecurePreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sap_wo, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // featureTwo is shared with SapGlFragment and cleared by either fragment's response
        // handler, so once any reply arrives neither fragment reloads in onStart until the flag is
        // set again.
        if (FeatureFlags.featureTwo) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = new SecurePreferences(getActivity());
        behaviourLayout = view.findViewById(R.id.layoutWOBehaviour);
        roadLayout = view.findViewById(R.id.layoutWORoad);
        failedView = view.findViewById(R.id.failled_connect);
        progressView = view.findViewById(R.id.prgs_master);
        listLayout = view.findViewById(R.id.list_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        roadCountText = view.findViewById(R.id.countRoad);
        behaviourCountText = view.findViewById(R.id.countBehaviour);
        dateText = view.findViewById(R.id.tanggal);
        districtText = view.findViewById(R.id.distrik);
        highRiskLayout = view.findViewById(R.id.layoutWOHighRisk);
        highRiskCountText = view.findViewById(R.id.countHighRisk);
        injuryLayout = view.findViewById(R.id.layoutWOInjury);
        injuryCountText = view.findViewById(R.id.countInjury);
        kmkLayout = view.findViewById(R.id.layoutWOKmk);
        kmkCountText = view.findViewById(R.id.countKmk);
        statusCodeText = view.findViewById(R.id.tv_status_code);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen, com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(() -> reloadData(this));

        // Formats the current time as a two-digit day, full month name and four-digit year; the
        // label is set once here and is not updated by loadData.
        dateText.setText(ApiContainer.formatNow("dd MMMM yyyy"));
        // Uses the same sap_district_trans value that loadData sends with its request, so the
        // label and the counts refer to one district.
        districtText.setText(prefs.getString("sap_district_trans"));

        // Each tile opens SAPWO with a display title under header and a category key under
        // kategori. The five listeners differ only in these two strings, for example BEHAVIOUR
        // here and HIGH RISK, with a space, for the high-risk tile.
        behaviourLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SAPWO.class);
            intent.putExtra("header", "WO Behaviour");
            intent.putExtra("kategori", "BEHAVIOUR");
            startActivity(intent);
        });

        roadLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SAPWO.class);
            intent.putExtra("header", "WO Road");
            intent.putExtra("kategori", "ROAD");
            startActivity(intent);
        });

        highRiskLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SAPWO.class);
            intent.putExtra("header", "WO High Risk");
            intent.putExtra("kategori", "HIGH RISK");
            startActivity(intent);
        });

        injuryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SAPWO.class);
            intent.putExtra("header", "WO Injury");
            intent.putExtra("kategori", "INJURY");
            startActivity(intent);
        });

        kmkLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SAPWO.class);
            intent.putExtra("header", "WO KMK");
            intent.putExtra("kategori", "KMK");
            startActivity(intent);
        });

        retryButton.setOnClickListener(v -> {
            reloadData(this);
        });

    }

    public final void loadData() {
        // Unlike SapGlFragment there is no empty panel; a successful reply always shows the tiles,
        // even when every count is 0.
        listLayout.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // This request sends only the token and district, without the sap_nrp value that the GL
        // request adds.
        Call<ResponseSAP> connectionCall = ServiceSAP.getClientSAP().GetCountWO(prefs.getString("token"), prefs.getString("sap_district_trans"));
        connectionCall.enqueue(new Callback<ResponseSAP>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSAP> call, @NonNull Response<ResponseSAP> response) {
                swipeRefresh.setRefreshing(false);
                // Set to false on any HTTP response but left unchanged in onFailure.
                FeatureFlags.featureTwo = false;
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // Each count is wrapped in String.valueOf so setText gets text whatever
                        // numeric type the getter returns; for example, 12 becomes "12".
                        behaviourCountText.setText(String.valueOf(response.body().getCountWOBehaviour()));
                        roadCountText.setText(String.valueOf(response.body().getCountWORoad()));
                        highRiskCountText.setText(String.valueOf(response.body().getCountWOHighRisk()));
                        injuryCountText.setText(String.valueOf(response.body().getCountWOInjury()));
                        kmkCountText.setText(String.valueOf(response.body().getCountWOKMK()));
                        listLayout.setVisibility(View.VISIBLE);
                        failedView.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    } else {
                        // A body whose status is false shows the failed panel with the fixed code
                        // 500.
                        listLayout.setVisibility(View.GONE);
                        failedView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(getActivity(), 500, statusCodeText);
                    }
                } else {
                    // With no body, the actual HTTP status code from the response is shown.
                    listLayout.setVisibility(View.GONE);
                    failedView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(getActivity(), response.code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSAP> call, @NonNull Throwable t) {
                // A network or conversion failure has no HTTP code, so 522 is passed.
                swipeRefresh.setRefreshing(false);
                listLayout.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                ApiContainer.setErrorCode(getActivity(), 522, statusCodeText);
            }
        });
    }

    /**
     * Static entry point for the refresh and retry lambdas; it only delegates to loadData.
     */
    public static void reloadData(SapWoFragment fragment) {
        fragment.loadData();
    }
}
