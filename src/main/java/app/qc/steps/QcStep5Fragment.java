/*
 * Shows QC step five for the host activity's qcNo, following the same load-and-display flow as
 * step four with its own adapter and endpoints. getData re-reads qcNo from the activity on each
 * load and fetches the page; the callback shows buttons and list for any successful HTTP reply
 * before checking the body, then sets the empty panel, Next and a possible step jump from
 * stepPage. Items are bound through Step5Adapter with a QcStep5ItemListener, and submit goes
 * through a confirmation to submitQLima and SubmitStep5Callback, which calls goNext on success.
 * Every navigation casts requireActivity() to QcInputPertemuanActivity.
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
import app.meeting.adapter2.Step5Adapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.new_points.activity.EditQCStepLimaActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep5;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStep5Fragment extends Fragment {

    /**
     * Set from the activity at the start of each getData, which onCreateView calls before
     * returning the view, so it is filled before any button can use it.
     */
    public String qcNo;
    public MessageDialogHelper loadingDialog;
    public Step5Adapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout buttonsLayout;
    public LinearLayout btnPrevious, btnNext, btnSubmit;
    public ImageView addButton;
    public Button btnTryAgain;
    public TextView tvFailedDesc;
    public TextView tvFailedCode;
    /**
     * One-based: activity currentStep plus one, so 4 becomes 5; sent as the page with each fetch.
     */
    public int currentPage;
    public int stepPage;
    public SecurePreferences prefs;

    public QcStep5Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_lima, container, false);

        prefs = new SecurePreferences(requireContext());

        currentPage = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;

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

        // Fixed fragmentNames indexes, 3 back and 5 forward, must match this fragment's place in
        // that list.
        btnPrevious.setOnClickListener(v -> {
            ((QcInputPertemuanActivity) requireActivity()).previousStep();
            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(3)));
        });

        // Only a load with stepPage above currentPage enables Next; nothing here disables it
        // again.
        btnNext.setEnabled(false);

        btnNext.setOnClickListener(v -> {
            ((QcInputPertemuanActivity) requireActivity()).nextStep();
            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(5)));
        });

        addButton.setOnClickListener(v -> {

            // Add opens the edit screen with qc_no and status 1; onResume refetches when this
            // fragment returns.
            Intent intent = new Intent(getContext(), EditQCStepLimaActivity.class);
            intent.putExtra("qc_no", qcNo);
            intent.putExtra("status", 1);
            startActivity(intent);

        });

        btnSubmit.setOnClickListener(v -> {
            ApiContainer.showProblemBanner(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin submit data ini?", "Ya", "Tidak",
                    (SweetAlertDialog dialog) -> {
                        // Must be set before queuing: SubmitStep5Callback dismisses it through the
                        // fragment.
                        loadingDialog = new MessageDialogHelper(getContext());
                        // The raw map from putIntoMap gets qc_no and becomes the submitQLima body,
                        // sent with the stored token.
                        HashMap map = ViewUtils.putIntoMap(loadingDialog, "Loading", "Submit Data..");
                        map.put("qc_no", qcNo);
                        Call<ClsReturnValue> call = ServiceNewPoints.getClientNewPoints().submitQLima(prefs.getString("token"), map);
                        call.enqueue(new SubmitStep5Callback(this));
                    });
        });

        btnTryAgain.setOnClickListener(v -> getData());

        getData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, so changes made in the edit screen appear.
        getData();
    }

    /**
     * Hides all content behind the loading panel, then fills qcNo and requests the page; only the
     * callback reveals panels again.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        tvFailedDesc.setText(getString(R.string.failed_desc));
        noDataLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        Call<ClsQCStep5> call = ServiceNewPoints.getClientNewPoints().getFiveSheetDb(prefs.getString("token"), qcNo, currentPage);

        call.enqueue(new Callback<ClsQCStep5>() {
            @Override
            public void onResponse(Call<ClsQCStep5> call, Response<ClsQCStep5> response) {
                // A late reply after detach returns early, since requireActivity would throw
                // without a host.
                if (getActivity() == null) return;

                if (response.isSuccessful()) {

                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);

                    // Shown for any successful HTTP reply before the body is checked; with a null
                    // body they remain the only visible panels.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                    ClsQCStep5 model = response.body();
                    if (model != null) {
                        if (model.isStatus()) {

                            // An empty list shows the no-data panel over an already visible, empty
                            // recycler.
                            if (model.getData().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else noDataLayout.setVisibility(View.VISIBLE);

                            List<ClsQCStep5.Datum> items = model.getData();

                            stepPage = model.getStepPage();

                            // For example stepPage 6 with currentPage 5 enables and restyles Next.
                            if (stepPage > currentPage) {
                                btnNext.setEnabled(true);
                                btnNext.setBackgroundResource(com.calnovik.onepama.new_points.R.drawable.btn_next_new_points);
                            }

                            adapter = new Step5Adapter(getContext(), items);
                            recyclerView.setAdapter(adapter);
                            // The item listener is set on the adapter's public field after it is
                            // attached, holding this fragment.
                            adapter.listener = new QcStep5ItemListener(QcStep5Fragment.this);

                            // When the server's step differs and the activity's stepEnabled flag
                            // is set, the activity jumps once: stepPage 7 sets currentStep and
                            // fragmentNames index 6, and the flag is cleared so later loads stay
                            // put.
                            if (stepPage != currentPage) {
                                if (((QcInputPertemuanActivity) requireActivity()).stepEnabled) {
                                    ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                    ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;
                                    ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                    ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));
                                }
                            }

                        } else {
                            // Status false is shown as code 500; the buttons and recycler made
                            // visible above stay shown.
                            failedLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(getContext(), 500, tvFailedCode);
                        }
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    // The real HTTP code is passed on for display.
                    ApiContainer.setErrorCode(getContext(), response.code(), tvFailedCode);
                }

            }

            @Override
            public void onFailure(Call<ClsQCStep5> call, Throwable t) {
                if (getActivity() == null) return;
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                buttonsLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                // Retrofit reports network or conversion failures here with no HTTP code, so they
                // are shown as 522.
                ApiContainer.setErrorCode(requireContext(), 522, tvFailedCode);
            }
        });

    }

    /**
     * Same move as the Next button; SubmitStep5Callback calls it once a submit succeeds.
     */
    public void goNext() {
        ((QcInputPertemuanActivity) requireActivity()).nextStep();
        ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(5)));
    }

}
