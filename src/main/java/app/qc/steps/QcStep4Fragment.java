/*
 * Shows QC step four for the host activity's qcNo: a server-fetched list for the current page with
 * previous, next, add and submit actions. getData drives the screen by hiding everything behind
 * the loading panel, after which the Retrofit callback reveals the list, empty or failure panel,
 * enables Next only when the server's step page is ahead, and may move the activity to the
 * server's step. Deletes travel from the adapter through QcStep4DeleteListener to deleteItem, and
 * submits go through a confirmation to UpdateStep4 and SubmitStep4Callback, which calls goNext on
 * success. The host must be QcInputPertemuanActivity, since every navigation casts
 * requireActivity() to it.
 */
package app.qc.steps;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.meeting.adapter2.PertemuanAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.new_points.activity.AddQCStepEmpatActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep4;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStep4Fragment extends Fragment {

    /**
     * Replaced on each submit or delete; the result callbacks reach it through this field to
     * dismiss it.
     */
    public MessageDialogHelper loadingDialog;
    public PertemuanAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    public LinearLayout noDataLayout;
    public LinearLayout buttonsLayout;
    public LinearLayout failedLayout;
    public LinearLayout btnPrevious, btnNext, btnSubmit;
    public ImageView addButton;
    public Button btnTryAgain;
    public TextView tvFailedDesc;
    public TextView tvFailedCode;
    /**
     * One-based step shown here, the activity's zero-based currentStep plus one, so currentStep 3
     * gives 4; sent as the page with each fetch.
     */
    public int currentPage;
    /**
     * Step page from the last successful load; compared with currentPage to enable Next and to
     * decide on a step jump.
     */
    public int stepPage;
    public SecurePreferences prefs;

    public String qcNo;

    public QcStep4Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_empat, container, false);

        prefs = new SecurePreferences(requireContext());

        currentPage = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        noDataLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_no_data);
        buttonsLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.ll_button);
        recyclerView = view.findViewById(com.calnovik.onepama.new_points.R.id.rv_list);
        addButton = view.findViewById(com.calnovik.onepama.new_points.R.id.iv_add);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        btnTryAgain = view.findViewById(R.id.btn_try_again);
        tvFailedDesc = view.findViewById(R.id.tv_failed_desc);
        tvFailedCode = view.findViewById(R.id.tv_failed_code);

        btnPrevious = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_previous);
        btnNext = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_next);
        btnSubmit = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Neighbour fragments are picked by fixed fragmentNames indexes, 2 back and 4 forward, not
        // derived from currentStep, so they must match this fragment's place in that list.
        btnPrevious.setOnClickListener(v -> {
            ((QcInputPertemuanActivity) requireActivity()).previousStep();
            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(2)));
        });

        // Next starts disabled; only a load reporting stepPage above currentPage enables it, and
        // nothing here disables it again.
        btnNext.setEnabled(false);

        btnNext.setOnClickListener(v -> {
            ((QcInputPertemuanActivity) requireActivity()).nextStep();
            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(4)));
        });

        btnTryAgain.setOnClickListener(v -> getData());

        // The add screen gets qc_no; returning from it resumes this fragment, and onResume
        // refetches so new items show.
        addButton.setOnClickListener(v -> {

            Intent intent = new Intent(getContext(), AddQCStepEmpatActivity.class);
            intent.putExtra("qc_no", qcNo);
            startActivity(intent);

        });

        btnSubmit.setOnClickListener(v -> {
            ApiContainer.showProblemBanner(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin submit data ini?", "Ya", "Tidak",
                    (SweetAlertDialog dialog) -> {
                        // Assigned before the call is queued because SubmitStep4Callback dismisses
                        // it through the fragment.
                        loadingDialog = new MessageDialogHelper(getContext());
                        // The raw map from putIntoMap gets qc_no added and is sent as the
                        // UpdateStep4 body with the stored token.
                        HashMap map = ViewUtils.putIntoMap(loadingDialog, "Loading", "Submit Data..");
                        map.put("qc_no", qcNo);
                        Call<ClsReturnValue> call = ServiceNewPoints.getClientNewPoints().UpdateStep4(prefs.getString("token"), map);
                        call.enqueue(new SubmitStep4Callback(this));
                    });
        });

        getData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Resets the view to loading-only before the request, so a stale list, buttons or failure text
     * never show while it runs.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        tvFailedDesc.setText(getString(R.string.failed_desc));
        noDataLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        Call<ClsQCStep4> call = ServiceNewPoints.getClientNewPoints().getFourSheetDb(prefs.getString("token"), qcNo, currentPage);

        call.enqueue(new Callback<ClsQCStep4>() {
            @Override
            public void onResponse(Call<ClsQCStep4> call, Response<ClsQCStep4> response) {
                // The reply can arrive after the fragment is detached; returning early keeps
                // requireContext and requireActivity from throwing.
                if (getActivity() == null) return;

                if (response.isSuccessful()) {

                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);

                    ClsQCStep4 model = response.body();
                    // A successful reply with a null body changes nothing more, leaving every
                    // panel hidden.
                    if (model != null) {
                        if (model.isStatus()) {

                            // Buttons appear for any true status, even with no items, so previous
                            // and submit stay reachable.
                            buttonsLayout.setVisibility(View.VISIBLE);

                            if (model.getData().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else noDataLayout.setVisibility(View.VISIBLE);

                            List<ClsQCStep4.Datum> items = model.getData();

                            stepPage = model.getStepPage();

                            // For example stepPage 5 with currentPage 4 enables and restyles Next;
                            // an equal or lower value leaves it disabled.
                            if (stepPage > currentPage) {
                                btnNext.setEnabled(true);
                                btnNext.setBackgroundResource(com.calnovik.onepama.new_points.R.drawable.btn_next_new_points);
                            }

                            // A new adapter per load; the delete listener is set on the adapter's
                            // field right after it is attached.
                            adapter = new PertemuanAdapter(getContext(), items);
                            recyclerView.setAdapter(adapter);
                            adapter.deleteListener = new QcStep4DeleteListener(QcStep4Fragment.this);

                            // If the server's step differs and the activity's stepEnabled flag is
                            // still set, the activity moves once to that step: stepPage 6 gives
                            // currentStep and fragmentNames index 5, and clearing the flag stops
                            // later loads from jumping again.
                            if (stepPage != currentPage) {
                                if (((QcInputPertemuanActivity) requireActivity()).stepEnabled) {
                                    ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                    ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;
                                    ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                    ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));
                                }
                            }

                        } else {
                            // Status false is shown as error code 500 whatever the HTTP code was.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(getContext(), 500, tvFailedCode);
                        }
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    // The actual HTTP status code is passed on for display.
                    ApiContainer.setErrorCode(getContext(), response.code(), tvFailedCode);
                }

            }

            @Override
            public void onFailure(Call<ClsQCStep4> call, Throwable t) {
                if (getActivity() == null) return;
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                buttonsLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                // Transport failures, where no HTTP code exists, are shown as code 522.
                ApiContainer.setErrorCode(requireContext(), 522, tvFailedCode);
            }
        });

    }

    /**
     * Reached through QcStep4DeleteListener's confirmation callback; posts the id with the stored
     * token and hands the result to DeleteItemCallback with this fragment.
     */
    public void deleteItem(String id) {
        loadingDialog = new MessageDialogHelper(getContext());
        loadingDialog.show("Loading", "Delete Item..");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Call<ClsReturnValue> call = ServiceNewPoints.getClientNewPoints().deleteItem(prefs.getString("token"), map);
        call.enqueue(new DeleteItemCallback(this));
    }

    /**
     * Same step change as the Next button; SubmitStep4Callback calls it after a successful submit.
     */
    public void goNext() {
        ((QcInputPertemuanActivity) requireActivity()).nextStep();
        ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(4)));
    }

}
