/*
 * Shows step seven of the QC meeting input flow as a list fetched from the server, inside
 * QcInputPertemuanActivity, whose qcNo, currentStep, stepEnabled and fragmentNames it reads and
 * changes. getData switches the layout between progress, failure, empty and list states, and runs
 * on view creation and on every resume. It also sends the user back to the last filled step when
 * the server's stepPage differs from this step. The static delete and submit helpers create
 * loadingDialog and hand the reply to DeleteItemCallback and SubmitCallback, which dismiss it and
 * then reload or advance.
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

import com.calnovik.new_points.activity.AddNewQcSevenActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQcTujuh;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.MessageDialogHelper;
import app.meeting.adapter2.QcTujuhAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStepSevenFragment extends Fragment {

    public MessageDialogHelper loadingDialog;
    public QcTujuhAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout, buttonLayout, nextButton, previousButton, submitButton, progressLayout, failedConnectLayout;
    public ImageView addButton;
    public SecurePreferences securePreferences;
    public String qcNo;
    public Button retryButton;
    public TextView failedDescView, failedCodeView;
    /**
     * stepNumber is this fragment's 1-based step, the activity's 0-based currentStep plus one.
     * stepPage is the step the server reports as reached, and comparing the two decides both
     * whether next is enabled and whether to redirect.
     */
    public int stepNumber, stepPage;

    public QcStepSevenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_tujuh, container, false);
        securePreferences = new SecurePreferences(requireContext());
        // This is set only here, so a later change to currentStep does not update stepNumber.
        stepNumber = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;

        progressLayout = v.findViewById(R.id.lnr_prgs_master);
        noDataLayout = v.findViewById(com.calnovik.onepama.new_points.R.id.lnr_no_data);
        buttonLayout = v.findViewById(com.calnovik.onepama.new_points.R.id.ll_button);
        recyclerView = v.findViewById(com.calnovik.onepama.new_points.R.id.rv_list);
        addButton = v.findViewById(com.calnovik.onepama.new_points.R.id.iv_add);
        failedConnectLayout = v.findViewById(R.id.lnr_failed_connect);
        retryButton = v.findViewById(R.id.btn_try_again);
        failedDescView = v.findViewById(R.id.tv_failed_desc);
        failedCodeView = v.findViewById(R.id.tv_failed_code);
        previousButton = v.findViewById(com.calnovik.onepama.new_points.R.id.btn_previous);
        nextButton = v.findViewById(com.calnovik.onepama.new_points.R.id.btn_next);
        submitButton = v.findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Moves back by loading the fragment at the fixed index 5 of fragmentNames, not at an
        // index derived from stepNumber.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QcInputPertemuanActivity) requireActivity()).previousStep();
                ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(),
                        ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(5)));
            }
        });

        // Next stays disabled until getData finds a stepPage beyond this step. Nothing in this
        // class disables it again after that.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNextStep(QcStepSevenFragment.this);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad(QcStepSevenFragment.this);
            }
        });

        // The add screen receives only qc_no. The list refreshes after that activity closes
        // because onResume calls getData.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddNewQcSevenActivity.class);
                intent.putExtra("qc_no", qcNo);
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showProblemBanner(getContext(),
                        "Konfirmasi",
                        "Apakah Anda Yakin ingin submit data ini?",
                        "Ya",
                        "Tidak",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitData(QcStepSevenFragment.this);
                            }
                        });
            }
        });

        // aambil data di server
        getData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the call in onCreateView, the first display sends two list requests. Each reply
        // builds a new adapter, so whichever reply arrives last decides what is shown.
        getData();
    }

    /**
     * Used by both the next button and SubmitCallback. It loads index 7 of fragmentNames after
     * calling nextStep.
     */
    public static void openNextStep(QcStepSevenFragment fragment) {
        ((QcInputPertemuanActivity) fragment.requireActivity()).nextStep();
        ((QcInputPertemuanActivity) fragment.requireActivity()).setFragment(Fragment.instantiate(fragment.requireContext(),
                ((QcInputPertemuanActivity) fragment.requireActivity()).fragmentNames.get(7)));
    }

    /**
     * Each call starts from a loading state with the failure text reset, so a retry clears
     * whatever an earlier failure left on screen.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        failedDescView.setText(getString(R.string.failed_desc));
        noDataLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // qcNo is read again from the activity on every load. deleteItem, submitData and the add
        // button all use this stored copy.
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        ServiceNewPoints.getClientNewPoints().getSevebSheetDb(securePreferences.getString("token"), qcNo,
                stepNumber).enqueue(new Callback<ClsQcTujuh>() {
            @Override
            public void onResponse(Call<ClsQcTujuh> call, Response<ClsQcTujuh> response) {
                // A reply that arrives after the fragment is detached is dropped, because the view
                // updates and resource lookups below need an attached activity.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);

                    ClsQcTujuh model = response.body();
                    if (model != null) {
                        if (model.isStatus()) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // An empty list shows the no-data layout while buttonLayout stays
                            // visible, so its controls remain usable.
                            if (model.getData().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            stepPage = model.getStepPage();
                            // For example, stepPage 8 with stepNumber 7 means this step is already
                            // done, so next becomes enabled and green. With stepPage 7, next keeps
                            // its current state.
                            if (stepPage > stepNumber) {
                                nextButton.setEnabled(true);
                                nextButton.setBackgroundColor(getResources().getColor(R.color.hijau));
                            }

                            List<ClsQcTujuh.Datum> list = model.getData();
                            adapter = new QcTujuhAdapter(getContext(), list);
                            recyclerView.setAdapter(adapter);
                            // Each reload replaces the adapter, so the delete listener is attached
                            // to every new adapter and sends taps to this fragment.
                            adapter.listener = new DeleteItemListener(QcStepSevenFragment.this);

                            // check langkah sebelumnya udah di isi belum
                            if (stepPage != stepNumber) {
                                // The redirect runs only while the activity's stepEnabled flag is
                                // set, and it clears that flag, so it happens at most once until
                                // the flag is set again. stepPage is 1-based, so stepPage 4
                                // selects index 3 in both stepView and fragmentNames.
                                if (((QcInputPertemuanActivity) requireActivity()).stepEnabled) {
                                    // kembalikan ke langkah terakhir yang di input
                                    ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                    ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;
                                    ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                    ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(getContext(),
                                            ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));

                                }
                            }
                        } else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // A false status is shown with the fixed code 500, while an HTTP error
                            // shows the real response code.
                            ApiContainer.setErrorCode(getContext(), 500, failedCodeView);
                        }
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(getContext(), response.code(), failedCodeView);
                }
            }

            @Override
            public void onFailure(Call<ClsQcTujuh> call, Throwable t) {
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                // A transport failure has no HTTP code, so it is shown with the fixed code 522 and
                // only the failure layout is left visible.
                ApiContainer.setErrorCode(requireContext(), 522, failedCodeView);
            }
        });
    }

    /**
     * Replaces loadingDialog with a newly shown dialog, which DeleteItemCallback dismisses when
     * the reply arrives. The request body holds only the item id, under the key id.
     */
    public static void deleteItem(QcStepSevenFragment fragment, String id) {
        fragment.loadingDialog = new MessageDialogHelper(fragment.getContext());
        fragment.loadingDialog.showMessage("Loading", "Delete Item..");

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        ServiceNewPoints.getClientNewPoints().deleteItemSeven(fragment.securePreferences.getString("token"),
                map).enqueue(new DeleteItemCallback(fragment));
    }

    public static void submitData(QcStepSevenFragment fragment) {
        fragment.loadingDialog = new MessageDialogHelper(fragment.getContext());
        // putIntoMap receives the new dialog with its title and message, and the map it returns
        // gets only qc_no added here.
        HashMap<String, Object> map = ViewUtils.putIntoMap(fragment.loadingDialog, "Loading", "Submit Data..");
        map.put("qc_no", fragment.qcNo);

        ServiceNewPoints.getClientNewPoints().submitQCSeven(fragment.securePreferences.getString("token"),
                map).enqueue(new SubmitCallback(fragment));
    }

    /**
     * Static entry point used by the retry button and by DeleteItemCallback after a delete. It
     * only calls getData.
     */
    public static void retryLoad(QcStepSevenFragment fragment) {
        fragment.getData();
    }
}
