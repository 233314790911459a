/*
 * Loads, edits and submits the first step of a QC sheet, identified by qcNo and the host
 * activity's step position. getData fetches a ClsQCStep1 for that step and fills the text fields,
 * the photo, a two-column problem category grid and a timeframe list. From there the user edits
 * long texts through FreeTextActivity, takes or picks a photo that uploadPhoto compresses and
 * uploads, and submits after local checks through submitStepOne. The fragment reads and writes the
 * host QcInputPertemuanActivity's currentStep, stepEnabled, stepView and fragmentNames to move
 * between steps. ImageUploadCallback and QcStepRetryCallback receive this fragment to handle the
 * upload and submit responses.
 */
package app.module.meeting.qc.steps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep1;
import com.calnovik.new_points.model.ClsTimeframe;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.new_points.R;

import app.meeting.adapter2.TimeframeAdapter;
import app.meeting.adapter2.ProblemCategoryAdapter;
import app.qc.steps.ImageUploadCallback;
import app.qc.steps.QcStepRetryCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImagePreviewDialog;
import app.auth.account.ImageCompressor;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class QcStepBaseFragment extends Fragment {

    /**
     * Panels and buttons of the step screen; getData switches among progressLayout, failedLayout
     * and contentLayout so that one of the three states shows while loading, after a failure and
     * once a sheet is loaded.
     */
    public LinearLayout takePhotoLayout, contentLayout, preLayout, progressLayout, failedLayout, nextButton, submitButton;
    /**
     * Text fields sent by submitStepOne; the scope, background and business case fields open
     * FreeTextActivity when tapped instead of being typed into directly.
     */
    public EditText projectThemeInput, projectTitleInput, projectScopeInput, backgroundInput, businessCaseInput;
    public RecyclerView problemCategoryList, timeframeList;
    /**
     * Both adapters are created only when getData succeeds, and submitStepOne and the submit check
     * read their lists, so neither can run before a successful load.
     */
    public ProblemCategoryAdapter problemCategoryAdapter; public TimeframeAdapter timeframeAdapter;
    // inputTarget: 1 = project scope, 2 = background & problem, 3 = business case
    public SecurePreferences prefs; public int inputTarget, currentStep, stepPage; public String qcNo, photoUrl;
    /**
     * photoView shows the uploaded photo at photoUrl, and a tap opens it full screen; the failure
     * texts are filled by getData when a load fails.
     */
    public Button retryButton; public TextView failedDescText, failedCodeText; public ImageView photoView;

    /**
     * photoDirectory is the output directory handed to ImageCompressor; localPhotoPath is the
     * uncompressed source set by the camera or gallery path, and compressedPhotoPath is the
     * compressor's result that uploadPhoto sends.
     */
    public String photoDirectory = "/1Pama/QCnewPoint/", localPhotoPath, compressedPhotoPath;
    /**
     * Kept in a field, not a local, so it stays reachable after uploadPhoto returns while the
     * upload runs.
     */
    public MessageDialogHelper progressDialog;
    public PhotoSourceSheet photoSourceSheet;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires; the returned "value" extra goes to the field chosen by
     * inputTarget, values outside 1 to 3 are ignored, and a result with no Intent changes nothing.
     */
    public ActivityResultLauncher<Intent> freeTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            String value = data.getStringExtra("value");
            switch (inputTarget) {
                case 1: {
                    projectScopeInput.setText(value);
                    break;
                }
                case 2: {
                    backgroundInput.setText(value);
                    break;
                }
                case 3: {
                    businessCaseInput.setText(value);
                    break;
                }
            }
        }
    });

    /**
     * Gallery result: the picked content Uri is copied into cache under a timestamp name,
     * four-digit year plus two digits each for month, day, hour, minute and second, so 14 digits
     * and ".jpg". Then uploadPhoto runs on that copy. Any exception from the copy or upload is
     * only logged, so the photo stays as it was.
     */
    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    if (result.getData() != null) {
                        Uri selectedImageUri = result.getData().getData();
                        String filename = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";
                        localPhotoPath = new ContentUriCopier().copyUriToCache(requireContext(), selectedImageUri, filename);
                        uploadPhoto();
                    }
                } catch (Exception e) {
                    Log.d("TAG", e.getLocalizedMessage());
                }
            }
        }
    });

    /**
     * No image data comes back here: openCamera passed EXTRA_OUTPUT, so the camera app writes into
     * the file whose path openCamera already stored in localPhotoPath, and uploadPhoto reads that
     * path.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            uploadPhoto();
        }
    });

    /**
     * Inflates the step layout, reads qcNo and step from the host activity, starts the load and
     * wires every listener; the host must be a QcInputPertemuanActivity or the casts throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qc_step_satu, container, false);

        prefs = new SecurePreferences(requireContext());
        // The activity's currentStep is zero-based and the server's step is one-based, so an
        // activity at index 0 requests step 1 here.
        currentStep = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        // Shared views come from the com.calnovik.onepama R class and step-specific views from
        // this module's R, so each id must be taken from the matching class.
        progressLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        contentLayout = v.findViewById(R.id.lnr_master);
        preLayout = v.findViewById(R.id.lnr_pre_photo);
        failedLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = v.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedDescText = v.findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = v.findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        // getData touches only prefs, qcNo, currentStep and the views found above; its callback
        // fills the edit texts and lists assigned further down, which works because Retrofit
        // delivers the response on the main thread after onCreateView has returned.
        getData();

        projectThemeInput = v.findViewById(R.id.edt_project_theme);
        projectTitleInput = v.findViewById(R.id.edt_project_title);
        projectScopeInput = v.findViewById(R.id.edt_project_scope);
        backgroundInput = v.findViewById(R.id.edt_background_problem_desc);
        businessCaseInput = v.findViewById(R.id.edt_business_case);
        // Each of the three long-text fields sends its current text with bounds minInput 0 and
        // maxInput 1000 and records which field the result belongs to; inputTarget is set right
        // after launch, which is still before the result can arrive.
        projectScopeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FreeTextActivity.class);
                intent.putExtra("minInput", 0);
                intent.putExtra("maxInput", 1000);
                intent.putExtra("value", projectScopeInput.getText().toString());
                freeTextLauncher.launch(intent, null);
                inputTarget = 1;
            }
        });
        backgroundInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FreeTextActivity.class);
                intent.putExtra("minInput", 0);
                intent.putExtra("maxInput", 1000);
                intent.putExtra("value", backgroundInput.getText().toString());
                freeTextLauncher.launch(intent, null);
                inputTarget = 2;
            }
        });
        businessCaseInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FreeTextActivity.class);
                intent.putExtra("minInput", 0);
                intent.putExtra("maxInput", 1000);
                intent.putExtra("value", businessCaseInput.getText().toString());
                freeTextLauncher.launch(intent, null);
                inputTarget = 3;
            }
        });

        // Previews whatever photoUrl holds at tap time, which getData sets and the upload flow may
        // replace.
        photoView = v.findViewById(R.id.img_photo);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPreviewDialog(photoUrl);
            }
        });

        // With a photo already present the user must confirm replacing it; both branches then
        // build the same source sheet, whose first listener opens the camera and second the
        // gallery.
        takePhotoLayout = v.findViewById(R.id.lnr_ambil_photo);
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoUrl)) {
                    ApiContainer.showProblemBanner(
                            requireContext(),
                            "Konfirmasi",
                            "Apakah Anda Yakin ingin Mengubah Foto Ini?",
                            "Ya",
                            "Tidak",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // The sheet is stored in the field before show so the
                                    // listeners inside can dismiss it; a listener dismisses it
                                    // only when its permission request returns true and does
                                    // nothing otherwise.
                                    photoSourceSheet = new PhotoSourceSheet(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // On API 32 (S_V2) and below the camera path asks for
                                            // camera plus external storage write, and on newer
                                            // releases for camera alone.
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                PermissionRequester permissionRequester1 = new PermissionRequester(
                                                        requireContext(),
                                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                                        "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto Background & Problem",
                                                        true
                                                );
                                                if (permissionRequester1.request(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                                    photoSourceSheet.dismiss();
                                                    openCamera();
                                                }
                                            } else {
                                                PermissionRequester permissionRequester2 = new PermissionRequester(
                                                        requireContext(),
                                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                                        "mengakses kamera untuk mengunggah file foto Background & Problem",
                                                        true
                                                );
                                                if (permissionRequester2.request(new String[]{"android.permission.CAMERA"})) {
                                                    photoSourceSheet.dismiss();
                                                    openCamera();
                                                }
                                            }
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Gallery path: on API 32 and below read storage
                                            // permission is requested first, while on newer
                                            // releases the picker opens with no request.
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                PermissionRequester permissionRequester = new PermissionRequester(
                                                        requireContext(),
                                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                                        "mengakses media penyimpanan eksternal untuk mengunggah file foto Background & Problem",
                                                        true
                                                );
                                                if (permissionRequester.request(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                                    photoSourceSheet.dismiss();
                                                    openGallery();
                                                }
                                            } else {
                                                photoSourceSheet.dismiss();
                                                openGallery();
                                            }
                                        }
                                    });
                                    photoSourceSheet.show(requireActivity().getSupportFragmentManager(), photoSourceSheet.getTag());
                                }
                            }
                    );
                } else {
                    // No photo yet, so the sheet opens without the confirmation dialog; its
                    // listeners follow the same permission rules as in the confirmed branch.
                    photoSourceSheet = new PhotoSourceSheet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester1 = new PermissionRequester(
                                        requireContext(),
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto Background & Problem",
                                        true
                                );
                                if (permissionRequester1.request(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                    photoSourceSheet.dismiss();
                                    openCamera();
                                }
                            } else {
                                PermissionRequester permissionRequester2 = new PermissionRequester(
                                        requireContext(),
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengunggah file foto Background & Problem",
                                        true
                                );
                                if (permissionRequester2.request(new String[]{"android.permission.CAMERA"})) {
                                    photoSourceSheet.dismiss();
                                    openCamera();
                                }
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester = new PermissionRequester(
                                        requireContext(),
                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengunggah file foto Background & Problem",
                                        true
                                );
                                if (permissionRequester.request(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                    photoSourceSheet.dismiss();
                                    openGallery();
                                }
                            } else {
                                photoSourceSheet.dismiss();
                                openGallery();
                            }
                        }
                    });
                    photoSourceSheet.show(requireActivity().getSupportFragmentManager(), photoSourceSheet.getTag());
                }
            }
        });

        problemCategoryList = v.findViewById(R.id.rv_problem_category);
        // Problem categories are laid out in two columns, the timeframe rows in one vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        problemCategoryList.setLayoutManager(gridLayoutManager);

        timeframeList = v.findViewById(R.id.rv_project_timeframe);
        timeframeList.setLayoutManager(new LinearLayoutManager(requireContext()));

        nextButton = v.findViewById(R.id.btn_next);
        submitButton = v.findViewById(R.id.btn_submit);
        // Next stays disabled until getData sees a server step page beyond this step.
        nextButton.setEnabled(false);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next always goes to the host's second fragment, via openStepTwo.
                openStepTwo();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first failure is shown: for example a
                // filled theme with an empty title yields the title message even if later fields
                // are empty too. The photo must be uploaded before the background text is checked.
                String msg = "";

                if (projectThemeInput.getText().toString().isEmpty()) {
                    msg = "Mohon isi Project Theme !";
                } else if (projectTitleInput.getText().toString().isEmpty()) {
                    msg = "Mohon isi Project Title !";
                } else if (projectScopeInput.getText().toString().isEmpty()) {
                    msg = "Mohon isi Project Scope !";
                } else if (TextUtils.isEmpty(photoUrl)) {
                    msg = "Image pada Background & Problem Description Belum Diupload !";
                } else if (backgroundInput.getText().toString().isEmpty()) {
                    msg = "Mohon isi Background & Problem Description !";
                } else if (businessCaseInput.getText().toString().isEmpty()) {
                    msg = "Mohon isi Business Case !";
                } else {
                    // Starts true so an empty timeframe list passes; the first row missing a start
                    // or end flips it and stops the loop.
                    boolean msgTimeframe = true;
                    // Every timeframe row needs both a start and an end, and a null or empty value
                    // fails the check. This loop reads timeframeAdapter, which exists only after a
                    // successful getData, the only load that shows the form.
                    for (ClsTimeframe item : timeframeAdapter.langkahList) {
                        if ((item.getStart() == null) || (item.getStart().isEmpty()) || (item.getEnd() == null) || (item.getEnd().isEmpty())) {
                            msgTimeframe = false;
                            break;
                        }
                    }
                    if (!msgTimeframe) {
                        msg = "Mohon lengkapi Project Time Frame !";
                    }
                }

                // Any message shows a snackbar and stops here, so the confirmation dialog and the
                // request appear only when every check passed.
                if (!TextUtils.isEmpty(msg)) {
                    new SnackbarHelper(requireContext(), msg, "merah");
                    return;
                }

                // submitStepOne runs only from the confirming button; declining the dialog sends
                // nothing.
                ApiContainer.showProblemBanner(
                        requireContext(),
                        "Konfirmasi",
                        "Apakah Anda Yakin ingin Menambahkan Data Ini?",
                        "Ya",
                        "Tidak",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitStepOne();
                            }
                        }
                );
            }
        });

        // Retry reruns the whole load, which on success rebuilds both adapters and refills every
        // field from the server.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        return v;
    }

    /**
     * Shows the progress panel, hides content and failure, resets the failure description, then
     * requests the sheet with the stored token, qcNo and currentStep; the result decides which
     * panel stays visible.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        failedDescText.setText(getString(com.calnovik.onepama.R.string.failed_desc));
        contentLayout.setVisibility(View.GONE);

        Call<ClsQCStep1> call = ServiceNewPoints.getClientNewPoints()
                .getOneSheetDb(prefs.getString("token"), qcNo, currentStep);

        call.enqueue(new Callback<ClsQCStep1>() {
            @Override
            public void onResponse(Call<ClsQCStep1> call, Response<ClsQCStep1> response) {
                // A response arriving after the fragment has left its activity is dropped, since
                // the view updates below need a context.
                if (getActivity() == null) return;
                // The form is shown only with a sheet to fill it; a successful HTTP response
                // with a null body or a false status shows the failure panel instead.
                if (response.isSuccessful()) {
                    // Progress and failure are hidden here, before the body is checked; the
                    // null-body and false-status branches below then show the failure panel again.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);

                    ClsQCStep1 data = response.body();
                    if (data != null) {
                        if (data.isStatus()) {
                            contentLayout.setVisibility(View.VISIBLE);
                            projectThemeInput.setText(ApiContainer.nullToBlank(data.getPrTheme()));
                            projectTitleInput.setText(ApiContainer.nullToBlank(data.getPrTitle()));
                            projectScopeInput.setText(ApiContainer.nullToBlank(data.getPrScope()));
                            backgroundInput.setText(ApiContainer.nullToBlank(data.getPbDescription()));
                            businessCaseInput.setText(ApiContainer.nullToBlank(data.getBsCase()));
                            // photoUrl is kept in the field because the submit check, the preview
                            // and the replace confirmation all read it later.
                            photoUrl = ApiContainer.nullToBlank(data.getPbDescriptionUrl());
                            showPhoto(photoUrl);

                            // The server's step page drives both the Next button and the one-time
                            // jump: with currentStep 1 and stepPage 3, Next is enabled, and if the
                            // host's stepEnabled is still true the host moves to index 2, selects
                            // that step in stepView and loads fragmentNames entry 2, clearing
                            // stepEnabled so later loads do not jump again unless the host sets it
                            // back.
                            stepPage = data.getStepPage();
                            if (stepPage > currentStep) {
                                nextButton.setEnabled(true);
                                nextButton.setBackgroundResource(R.drawable.btn_next_new_points);
                            }

                            // Both adapters are replaced on every successful load, and
                            // submitStepOne sends their lists, so edits made inside the adapters
                            // are what gets submitted.
                            problemCategoryAdapter = new ProblemCategoryAdapter(requireContext(), data.getPblmCateg());
                            problemCategoryList.setAdapter(problemCategoryAdapter);

                            timeframeAdapter = new TimeframeAdapter(requireContext(), data.getTimeframe());
                            timeframeList.setAdapter(timeframeAdapter);

                            // jump once to the step the server reports as current
                            if ((stepPage != currentStep) && (((QcInputPertemuanActivity) requireActivity()).stepEnabled)) {
                                ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;
                                ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));
                            }
                        } else {
                            // A reply that is HTTP-successful but carries a false status, or no
                            // body as below, is reported as code 500.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(requireContext(), 500, failedCodeText);
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(requireContext(), 500, failedCodeText);
                    }
                } else {
                    // An HTTP error passes its own status code to the failure panel.
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(requireContext(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsQCStep1> call, Throwable t) {
                // A network failure, with no HTTP response at all, is reported as code 522 and
                // hides content and progress.
                if (getActivity() == null) return;
                contentLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(requireContext(), 522, failedCodeText);
            }
        });
    }

    /** Sends the form (UpdateOsipStep1); also the retry of QcStepRetryCallback. */
    public void submitStepOne() {
        // The progress display is started before the request; the response is left to
        // QcStepRetryCallback.
        DateFormatter.showProgress(requireContext(), getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        // Every field is read from the current views and the adapters' lists at send time, so this
        // needs a successful getData first or the adapter reads throw.
        ClsQCStep1 step1 = new ClsQCStep1();
        step1.setQc_no(qcNo);
        step1.setTimeframe(timeframeAdapter.langkahList);
        step1.setPblmCateg(problemCategoryAdapter.categoryList);
        step1.setPrTheme(projectThemeInput.getText().toString());
        step1.setPrTitle(projectTitleInput.getText().toString());
        step1.setPrScope(projectScopeInput.getText().toString());
        step1.setPbDescription(backgroundInput.getText().toString());
        step1.setBsCase(businessCaseInput.getText().toString());
        step1.setPbDescriptionUrl(photoUrl);

        // The submit result is handled by QcStepRetryCallback, which is
        // given this fragment.
        ServiceNewPoints.getClientNewPoints()
                .UpdateOsipStepSatu(prefs.getString("token"), step1)
                .enqueue(new QcStepRetryCallback(QcStepBaseFragment.this));
    }

    /**
     * Opens the photo full screen with the close icon shown, over a black backdrop whose alpha
     * byte B3 is 179 of 255, about 70 percent opaque.
     */
    private void showPhotoPreviewDialog(String url) {
        ImagePreviewDialog previewDialog = new ImagePreviewDialog(requireContext());
        previewDialog.setBackgroundColor(Color.parseColor("#B3000000"));
        previewDialog.setFullScreen(true);
        previewDialog.setHideCloseIcon(false);
        previewDialog.setImageUrl(url);
        previewDialog.show();
    }

    /**
     * Opens the system picker for images in external media; the chosen Uri arrives in
     * galleryLauncher.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(intent, null);
    }

    /**
     * Creates an empty temporary JPEG in the app's external Pictures directory and hands it to the
     * camera through a FileProvider content Uri, since a plain file Uri cannot be shared with
     * another app on current Android.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing is launched and no file is created.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File photoFile; String filename = DateFormatter.formatNow("yyyyMMddHHmmss");
            try {
                photoFile = File.createTempFile(filename, ".jpg", requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                // The path is stored before launch because cameraLauncher gets no path back and
                // uploadPhoto reads this field.
                localPhotoPath = photoFile.getAbsolutePath();

                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(requireContext(), "com.calnovik.onepama.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                cameraLauncher.launch(intent, null);
            } catch (IOException e) {
                // A failure to create the temp file is rethrown unchecked, so it is not caught by
                // the caller.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Compresses the file at localPhotoPath into photoDirectory, shows an upload message, then
     * posts the compressed file as multipart; either the camera or the gallery path must have set
     * localPhotoPath first.
     */
    public final void uploadPhoto() {
        ImageCompressor compressor = new ImageCompressor();
        compressedPhotoPath = compressor.compress(getContext(), localPhotoPath, photoDirectory);

        progressDialog = new MessageDialogHelper(getActivity());
        progressDialog.showMessage("Loading", "Upload Image..");

        File file = new File(compressedPhotoPath);
        // One part named "files" carries the compressed file under its own name; a second,
        // plain-text body carries the stored token and is passed as the destination argument.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        RequestBody destination = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        // The upload response is left to ImageUploadCallback, which receives this fragment.
        ApiContainer.createFileService().UploadNewPoins(destination, parts)
                .enqueue(new ImageUploadCallback(QcStepBaseFragment.this));
    }

    /**
     * Advances the host's step counter, then loads fragmentNames entry 1, the second step,
     * whatever this fragment's own step is.
     */
    public void openStepTwo () {
        ((QcInputPertemuanActivity) requireActivity()).nextStep();
        ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(1)));
    }

    /**
     * Null or empty input hides the image and shows the placeholder layout; otherwise Glide loads
     * the URL as a bitmap, center-cropped, with a broken-image drawable if loading fails.
     */
    public final void showPhoto(String image) {
        if (!TextUtils.isEmpty(image)) {
            photoView.setVisibility(View.VISIBLE);
            preLayout.setVisibility(View.GONE);
            RequestBuilder<Bitmap> request = Glide.with(requireContext())
                    .asBitmap()
                    .load(image)
                    .centerCrop()
                    .error(com.calnovik.onepama.R.drawable.ic_broken_image);
            request.into(photoView);
        } else {
            photoView.setVisibility(View.GONE);
            preLayout.setVisibility(View.VISIBLE);
        }
    }
}
