/*
 * Loads the saved data for the record in qcNo at the current step, shows it as a project title
 * field and a list of timeframes, and sends the edited values back. onCreateView reads the record
 * number and step from the hosting QcInputPertemuanActivity, starts the load, then wires the
 * buttons. getData switches between three panels (loading, form, failure) and, on success, creates
 * timeframeAdapter. submitData reads that adapter's list and the title, so submitting depends on a
 * completed load. QcStep8SubmitCallback handles the submit result and can call submitData again.
 */
package app.qc.steps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep8;
import com.calnovik.new_points.model.ClsTimeframe;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.meeting.adapter2.TimeframeAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStep8Fragment extends Fragment {
    /**
     * Both qcNo and stepNumber are copied from the host activity when the view is created and sent
     * with every load request; qcNo is also set on the submitted body.
     */
    public String qcNo;
    public int stepNumber;
    public SecurePreferences preferences;
    public LinearLayout loadingLayout, masterLayout, failedLayout, previousButton, submitButton;
    public Button retryButton;
    public TextView failedDescText, failedCodeText;
    public RecyclerView timeframeList;
    /**
     * This is null until a load succeeds. Each successful load replaces it with a new adapter over
     * the returned timeframe list, which the submit validation and submitData both read.
     */
    public TimeframeAdapter timeframeAdapter;
    public EditText titleInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_delapan, container, false);

        preferences = new SecurePreferences(requireContext());
        // The activity must be a QcInputPertemuanActivity, or the cast throws ClassCastException.
        // The step sent to the server is one more than the activity's currentStep, so currentStep
        // 7 gives stepNumber 8.
        stepNumber = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        loadingLayout = rootView.findViewById(R.id.lnr_prgs_master);
        masterLayout = rootView.findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        failedLayout = rootView.findViewById(R.id.lnr_failed_connect);
        retryButton = rootView.findViewById(R.id.btn_try_again);
        failedDescText = rootView.findViewById(R.id.tv_failed_desc);
        failedCodeText = rootView.findViewById(R.id.tv_failed_code);

        // This runs before titleInput and timeframeList are looked up. It works because enqueue
        // returns at once and its callback runs later on the main thread, after onCreateView has
        // set those fields.
        getData();

        titleInput = rootView.findViewById(com.calnovik.onepama.new_points.R.id.edt_project_title);
        timeframeList = rootView.findViewById(com.calnovik.onepama.new_points.R.id.rv_project_timeframe);

        timeframeList.setLayoutManager(new LinearLayoutManager(requireContext()));

        previousButton = rootView.findViewById(com.calnovik.onepama.new_points.R.id.btn_previous);
        submitButton = rootView.findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        // Steps the activity back, then replaces this page with a new fragment that
        // Fragment.instantiate creates from the class name at index 6 of fragmentNames.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QcInputPertemuanActivity) requireActivity()).previousStep();
                ((QcInputPertemuanActivity) requireActivity()).setFragment(
                        QcStep8Fragment.this.instantiate(requireContext(),
                                ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(6)
                        )
                );
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = "";
                // Validation keeps a single message. The title check comes first, so a blank title
                // hides any timeframe problem.
                if (ViewUtils.isEmptyText(titleInput)) {
                    msg = "Mohon isi Project Title !";
                    titleInput.requestFocus();
                } else {
                    int flag = 1;
                    // timeframeAdapter is only assigned after a successful load, the only load
                    // that shows the form with this button.
                    for (ClsTimeframe timeframe : timeframeAdapter.langkahList) {
                        // A timeframe fails when its start or its end is null or empty, and the
                        // first failure stops the loop. An empty list leaves flag at 1 and passes.
                        if (timeframe.getStart() == null || timeframe.getStart().isEmpty() || timeframe.getEnd() == null || timeframe.getEnd().isEmpty()) {
                            flag = 0;
                            break;
                        }
                    }

                    if (flag == 0) {
                        msg = "Mohon lengkapi Project Time Frame !";
                    }
                }

                // An empty message means both checks passed. Only then is the confirmation dialog
                // shown, and submitData runs only if the user confirms.
                if (TextUtils.isEmpty(msg)) {
                    ApiContainer.showProblemBanner(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin Menambahkan Data Ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog dialog) {
                            submitData(QcStep8Fragment.this);
                        }
                    });
                } else {
                    new AlertHelper(requireContext(), msg, "merah");
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(QcStep8Fragment.this);
            }
        });

        return rootView;
    }

    /**
     * Reruns the full load, so the loading panel shows again. A successful response overwrites the
     * title and rebuilds the adapter from the server's list.
     */
    public static void retry(QcStep8Fragment fragment) {
        fragment.getData();
    }

    public final void getData() {
        // Resets the view to the loading state before each request and restores the default
        // failure description, so a retry starts from the same layout as the first load.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        failedDescText.setText(getString(R.string.failed_desc));
        masterLayout.setVisibility(View.GONE);

        Call<ClsQCStep8> call = ServiceNewPoints.getClientNewPoints().getEightSheetDb(preferences.getString("token"), qcNo, stepNumber);
        call.enqueue(new Callback<ClsQCStep8>() {
            @Override
            public void onResponse(Call<ClsQCStep8> call, Response<ClsQCStep8> response) {
                // Once the fragment is detached, getActivity() is null and requireContext() below
                // would throw, so the response is dropped.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);

                    ClsQCStep8 body = response.body();

                    // The form is shown only with the step's data; a successful HTTP response
                    // with a null body or a false status shows the failure panel instead.
                    if (body != null) {
                        if (body.isStatus()) {
                            masterLayout.setVisibility(View.VISIBLE);
                            titleInput.setText(ApiContainer.nullToBlank(body.getPrTitle()));
                            // Each successful load makes a new adapter, so the list on screen and
                            // the list submitted both come from this response.
                            timeframeAdapter = new TimeframeAdapter(requireContext(), body.getTimeframe());
                            timeframeList.setAdapter(timeframeAdapter);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(requireContext(), 500, failedCodeText);
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(requireContext(), 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    // The failure code shown depends on the path: the HTTP status here, 500 for a
                    // null body or a false status above, and 522 when the request itself fails.
                    ApiContainer.setErrorCode(requireContext(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsQCStep8> call, Throwable t) {
                if (getActivity() == null) return;
                // The form is hidden again here, although getData already hid it before the
                // request.
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(requireContext(), 522, failedCodeText);
            }
        });
    }

    public static void submitData(QcStep8Fragment fragment) {
        ClsQCStep8 body = new ClsQCStep8();

        body.setQc_no(fragment.qcNo);
        // The list is taken from the adapter as it stands at submit time, so any changes held in
        // its items are sent. No step number is set on this body.
        body.setTimeframe(fragment.timeframeAdapter.langkahList);
        body.setPrTitle(fragment.titleInput.getText().toString());

        // Opens the shared progress dialog, which QcStep8SubmitCallback dismisses on both response
        // and failure.
        DateFormatter.showProgress(
                fragment.requireContext(),
                fragment.getResources().getString(R.string.please_wait),
                "Submit data..."
        );

        Call<ClsReturnValue>call = ServiceNewPoints.getClientNewPoints().UpdateOsipStepDelapan(
                fragment.preferences.getString("token"),
                body
        );
        // QcStep8SubmitCallback dismisses the progress dialog shown above and offers a retry, which
        // calls this method again.
        call.enqueue(new QcStep8SubmitCallback(fragment));
    }

}
