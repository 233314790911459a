/*
 * Runs the third step of a multi-step QC form. On creation it loads the saved step record for qcNo
 * and the current page, fills three text inputs and two photo slots, and may jump the host
 * activity to a later step. Each photo slot goes through confirmPickPhoto, the source sheet, a
 * permission listener and then openCamera or openGallery, and both launchers end in uploadPhoto.
 * Submit checks all five values in order, asks for confirmation and sends them through submitStep,
 * whose callback moves to the next step on success. Fields are public so the listener and callback
 * classes in this package can read and set them.
 */
package app.qc.steps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep3;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.ImagePreviewDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStep3Fragment extends Fragment {
    public EditText gapAnalysisInput;
    public EditText rootCauseInput;
    public EditText causeEffectInput;
    public ImageView gapPhotoImage;
    public ImageView causePhotoImage;
    public LinearLayout progressLayout;
    public LinearLayout contentLayout;
    public LinearLayout failedLayout;
    public Button tryAgainButton;
    public TextView failedDescText;
    public TextView failedCodeText;
    public LinearLayout gapPhotoLayout;
    public LinearLayout gapTakePhotoLayout;
    public LinearLayout causePhotoLayout;
    public LinearLayout causeTakePhotoLayout;
    public LinearLayout previousButton;
    public LinearLayout nextButton;
    public LinearLayout submitButton;
    /**
     * Identifier of the QC record being edited, taken from the host activity and sent with both
     * the load and the submit.
     */
    public String qcNo;
    /**
     * One-based step number: the activity's zero-based currentStep plus one, so currentStep 2
     * gives 3.
     */
    public int pageNumber;
    /**
     * Step the server says this record has reached, compared with pageNumber after each load.
     */
    public int stepPage;
    /**
     * Photo paths from the loaded record; an empty or null value counts as no photo in showPhoto,
     * confirmPickPhoto and the submit checks.
     */
    public String gapPhotoPath, causePhotoPath;
    public SecurePreferences preferences;
    /**
     * Which photo slot the current pick is for, set by the permission listeners just before the
     * camera or gallery opens.
     */
    public int pendingPhotoType;
    /**
     * Kept so the permission listeners can dismiss the sheet before opening the camera or gallery.
     */
    public PhotoSourceSheet photoDialog;
    /**
     * Raw image to upload: the temp file the camera writes to, or the cache copy of a gallery
     * pick.
     */
    public String tempFilePath;
    public String uploadFolder = "/1Acme/QCnewPoint/";
    public MessageDialogHelper messageDialog;
    public String uploadedFilePath;

    /**
     * Shows the progress view and hides the content and the failure panel, then fetches the step
     * record. The callbacks switch these three views by outcome and return early once the fragment
     * has no activity.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        failedDescText.setText(getString(com.calnovik.onepama.R.string.failed_desc));
        contentLayout.setVisibility(View.GONE);
        ServiceNewPoints.getClientNewPoints()
                .getThreeSheetDb(preferences.getString("token"), qcNo, pageNumber)
                .enqueue(new Callback<ClsQCStep3>() {
                    @Override
                    public void onFailure(Call<ClsQCStep3> call, Throwable t) {
                        // Avoids touching views after the fragment was detached while the request
                        // was in flight.
                        if (getActivity() == null) return;
                        contentLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        // A transport failure is shown with the fixed code 522 rather than an HTTP
                        // status.
                        ApiContainer.setErrorCode(requireContext(), 522, failedCodeText);
                    }

                    @Override
                    public void onResponse(Call<ClsQCStep3> call, Response<ClsQCStep3> response) {
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            ClsQCStep3 body = response.body();
                            // A null body leaves the content visible but unfilled.
                            if (body != null) {
                                if (body.isStatus()) {
                                    // These inputs are assigned in onCreateView after getData is
                                    // called, so filling them here relies on the response arriving
                                    // after onCreateView returns.
                                    gapAnalysisInput.setText(ApiContainer.nullToBlank(body.getGapAnalysis()));
                                    rootCauseInput.setText(ApiContainer.nullToBlank(body.getVerifyRootCause()));
                                    causeEffectInput.setText(ApiContainer.nullToBlank(body.getCauseEfectAnalystText()));
                                    gapPhotoPath = ApiContainer.nullToBlank(body.getGaphPath());
                                    causePhotoPath = ApiContainer.nullToBlank(body.getCauseEfectAnalystPath());
                                    showPhoto(gapPhotoPath, gapPhotoImage, gapPhotoLayout);
                                    showPhoto(causePhotoPath, causePhotoImage, causePhotoLayout);
                                    stepPage = body.getStepPage();
                                    // Next is enabled only when the record already reached a later
                                    // step: pageNumber 3 with stepPage 4 enables it, while
                                    // stepPage 3 leaves it disabled as onCreateView set it.
                                    if (stepPage > pageNumber) {
                                        nextButton.setEnabled(true);
                                        nextButton.setBackgroundResource(com.calnovik.onepama.new_points.R.drawable.btn_next_new_points);
                                    }
                                    // Jump once to the step the saved record has reached
                                    if (stepPage != pageNumber) {
                                        // restoreLastStep is cleared right after use, so only the
                                        // first load with a differing step moves the activity;
                                        // with stepPage 5 it sets currentStep to 4, selects step 4
                                        // and loads fragmentNames entry 4.
                                        if (((QcInputPertemuanActivity) requireActivity()).restoreLastStep) {
                                            ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                            ((QcInputPertemuanActivity) requireActivity()).restoreLastStep = false;
                                            ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));
                                        }
                                    }
                                } else {
                                    // A false status shows the failure panel with code 500 while
                                    // the content view stays visible.
                                    failedLayout.setVisibility(View.VISIBLE);
                                    ApiContainer.setErrorCode(requireContext(), 500, failedCodeText);
                                }
                            }
                        } else {
                            // An HTTP error shows the failure panel with the response's own status
                            // code.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(requireContext(), response.code(), failedCodeText);
                        }
                    }
                });
    }

    /**
     * Compresses tempFilePath into uploadFolder, shows a loading message and posts the compressed
     * file with the stored token, with the reply going to FileUploadCallback. Both launchers call
     * this only after tempFilePath points to the picked image.
     */
    public final void uploadPhoto() {
        uploadedFilePath = new ImageCompressor().compress(getContext(), tempFilePath, uploadFolder);
        messageDialog = new MessageDialogHelper(getActivity());
        messageDialog.showMessage("Loading", "Upload Image..");

        File file = new File(uploadedFilePath);

        okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        ArrayList<okhttp3.MultipartBody.Part> files = new ArrayList<>();
        okhttp3.MediaType textType = ViewUtils.createFilePart(file, "files",
                fileBody,
                files, "text/plain");

        // The token travels as its own request body, using the media type createFilePart returned,
        // next to the file parts in files.
        okhttp3.RequestBody token = okhttp3.RequestBody.create(textType,
                preferences.getString("token"));

        ApiContainer.createFileService().UploadNewPoins(token, files)
                .enqueue(new FileUploadCallback(this));
    }

    /**
     * Both launchers are registered as field initializers because registerForActivityResult has to
     * be called before the fragment is created.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (result.getData() != null) {
                            Uri uri = result.getData().getData();
                            String fileName = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";
                            // A gallery result is a content URI, so it is copied into a cache file
                            // first to give uploadPhoto a plain path.
                            tempFilePath = new ContentUriCopier().copyUriToCache(requireContext(), uri, fileName);
                            uploadPhoto();
                        }
                    } catch (Exception e) {
                        // Errors from the copy or from uploadPhoto are only logged and not shown
                        // to the user.
                        Log.d("TAG", ViewUtils.newBuilder("").append(e.getLocalizedMessage()).toString());
                    }
                }
            });

    public androidx.activity.result.ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                // The camera wrote the photo to tempFilePath, which openCamera passed through
                // EXTRA_OUTPUT, so the result data itself is not read.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    uploadPhoto();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_tiga, container, false);
        preferences = new SecurePreferences(requireContext());
        pageNumber = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;
        progressLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        contentLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        gapPhotoLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_photo_gap_anaysis);
        causePhotoLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_photo_cause_effect_analysis);
        failedLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = view.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedDescText = view.findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = view.findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        // Starts loading once the progress, content and failure views are bound, because getData
        // uses them straight away.
        getData();
        gapAnalysisInput = view.findViewById(com.calnovik.onepama.new_points.R.id.edt_gap_analysis);
        rootCauseInput = view.findViewById(com.calnovik.onepama.new_points.R.id.edt_verified_root_cause);
        causeEffectInput = view.findViewById(com.calnovik.onepama.new_points.R.id.edt_cause_effect_analysis);
        gapPhotoImage = view.findViewById(com.calnovik.onepama.new_points.R.id.img_photo_gap_analysis);
        gapPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreenImage(QcStep3Fragment.this, gapPhotoPath);
            }
        });
        gapTakePhotoLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_ambil_photo_gap_analysis);
        gapTakePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1 is the gap analysis photo; the current path decides whether a replace
                // confirmation is asked first.
                confirmPickPhoto(QcStep3Fragment.this, gapPhotoPath, 1);
            }
        });
        causePhotoImage = view.findViewById(com.calnovik.onepama.new_points.R.id.img_photo_cause_effect_analysis);
        causePhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreenImage(QcStep3Fragment.this, causePhotoPath);
            }
        });
        causeTakePhotoLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_ambil_photo_cause_effect_analysis);
        causeTakePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 2 is the cause and effect photo.
                confirmPickPhoto(QcStep3Fragment.this, causePhotoPath, 2);
            }
        });
        previousButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_previous);
        nextButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_next);
        submitButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);
        // Steps the activity back and loads the fixed fragmentNames entry 1 rather than an index
        // derived from currentStep.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QcInputPertemuanActivity) requireActivity()).previousStep();
                ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(1)));
            }
        });
        // Disabled until a load shows the record has reached a later step.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextStep(QcStep3Fragment.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String alert = "";
                // Checks run in a fixed order and stop at the first gap, which gets focus and its
                // own message. For example, a filled gap analysis with an empty root cause focuses
                // the root cause input and never reaches the photo checks.
                if (ViewUtils.isEmptyTextD(gapAnalysisInput)) {
                    gapAnalysisInput.requestFocus();
                    alert = "Mohon isi Gap Analysis !";
                } else if (ViewUtils.isEmptyTextD(rootCauseInput)) {
                    rootCauseInput.requestFocus();
                    alert = "Mohon isi Verified Root Cause !";
                } else if (ViewUtils.isEmptyTextD(causeEffectInput)) {
                    causeEffectInput.requestFocus();
                    alert = "Mohon isi Cause and Effect Analysis !";
                } else if (TextUtils.isEmpty(gapPhotoPath)) {
                    gapTakePhotoLayout.requestFocus();
                    alert = "Image pada Gap Analysis Belum Diupload !";
                } else if (TextUtils.isEmpty(causePhotoPath)) {
                    causeTakePhotoLayout.requestFocus();
                    alert = "Image pada Cause and Effect Analysis Belum Diupload !";
                }

                // Any message means a failed check, so it is shown in a snackbar and nothing is
                // submitted.
                if (!TextUtils.isEmpty(alert)) {
                    new SnackbarHelper(requireContext(), alert, "merah");
                    return;
                }

                // Only when every check passes does the confirmation dialog appear, and its
                // confirm button runs submitStep.
                ApiContainer.showConfirmDialog(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin Menambahkan Data Ini?", "Ya", "Tidak"
                        , new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                submitStep(QcStep3Fragment.this);
                            }
                        });
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(QcStep3Fragment.this);
            }
        });
        return view;
    }

    /**
     * A slot that already has a photo asks for confirmation first, and PhotoChangeConfirmListener
     * then builds the sheet; an empty slot builds and shows the same sheet at once. The sheet is
     * stored in photoDialog so the permission listeners can close it.
     */
    public static void confirmPickPhoto(QcStep3Fragment fragment, String photoPath, int photoType) {
        if (!TextUtils.isEmpty(photoPath)) {
            ApiContainer.showConfirmDialog(fragment.requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin Mengubah Foto Ini?", "Ya", "Tidak",
                    new PhotoChangeConfirmListener(fragment, photoType));
        } else {
            fragment.photoDialog = new PhotoSourceSheet(
                new CameraPermissionListener(fragment, photoType),
                new GalleryPermissionListener(fragment, photoType)
            );
            fragment.photoDialog.show(fragment.requireActivity().getSupportFragmentManager(), fragment.photoDialog.getTag());
        }
    }

    /**
     * Opens the camera only when some activity can handle the capture intent; otherwise the call
     * does nothing.
     */
    public static void openCamera(QcStep3Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            File imageFile = null;
            try {
                String timestamp = DateFormatter.formatNow("yyyyMMddHHmmss");
                String imageFileName = timestamp;
                File storageDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile adds a unique part after the timestamp prefix, so each call gets
                // a new file in the app's external pictures folder.
                imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                // Stored before launch so the camera launcher's callback uploads this same file.
                fragment.tempFilePath = imageFile.getAbsolutePath();
            } catch (IOException ex) {
                // A failure to create the file is rethrown unchecked, and the camera is not
                // opened.
                throw new RuntimeException(ex);
            }

            // The camera app gets a content URI from the FileProvider because a file URI cannot be
            // shared with another app on current Android. The authority has to match the provider
            // declared in the manifest.
            Uri photoURI = FileProvider.getUriForFile(fragment.requireContext(), "com.calnovik.onepama.fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            fragment.cameraLauncher.launch(intent, null);
        }
    }

    /**
     * Starts the system picker for images in shared storage, and the gallery launcher then copies
     * and uploads the result.
     */
    public static void openGallery(QcStep3Fragment fragment) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.galleryLauncher.launch(photoPickerIntent, null);
    }

    /**
     * Shows the image and hides the upload layout when path is non-empty, and the reverse when it
     * is empty or null. Glide loads the path centre-cropped and shows a broken-image icon if
     * loading fails.
     */
    public final void showPhoto(String path, ImageView imageView, LinearLayout uploadButtonLayout) {
        if (!TextUtils.isEmpty(path)) {
            imageView.setVisibility(View.VISIBLE);
            uploadButtonLayout.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(requireContext()).asBitmap()
                    .load(path)
                    .centerCrop()
                    .error(com.calnovik.onepama.R.drawable.ic_broken_image)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
            uploadButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the photo in a full-screen preview dialog with a close icon and a tinted background.
     */
    public static void showFullScreenImage(QcStep3Fragment fragment, String photoPath) {
        ImagePreviewDialog previewDialog = new ImagePreviewDialog(fragment.requireContext());
        previewDialog.setBackgroundColor(Color.parseColor("#B3000000"));
        previewDialog.setFullScreen(true);
        previewDialog.setHideCloseIcon(false);
        previewDialog.setImageUrl(photoPath);
        previewDialog.show();
    }

    /**
     * Advances the activity and loads the fixed fragmentNames entry 3; used by the next button and
     * after a successful submit.
     */
    public static void goToNextStep(QcStep3Fragment fragment) {
        ((QcInputPertemuanActivity) fragment.requireActivity()).nextStep();
        ((QcInputPertemuanActivity) fragment.requireActivity()).setFragment(Fragment.instantiate(fragment.requireContext(), ((QcInputPertemuanActivity) fragment.requireActivity()).fragmentNames.get(3)));
    }

    /**
     * Builds the request from the current inputs and photo paths, so a retry from the callback
     * sends whatever is on screen at that moment. The progress dialog opened here is the static
     * one that SubmitResponseCallback dismisses.
     */
    public static void submitStep(QcStep3Fragment fragment) {
        ClsQCStep3 clsQcStep3 = new ClsQCStep3();
        clsQcStep3.setQc_no(fragment.qcNo);
        clsQcStep3.setVerifyRootCause(fragment.rootCauseInput.getText().toString());
        clsQcStep3.setGapAnalysis(fragment.gapAnalysisInput.getText().toString());
        clsQcStep3.setGaphPath(fragment.gapPhotoPath);
        clsQcStep3.setCauseEfectAnalystPath(fragment.causePhotoPath);
        clsQcStep3.setCauseEfectAnalystText(fragment.causeEffectInput.getText().toString());
        DateFormatter.showProgress(fragment.requireContext(), fragment.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints().UpdateOsipStepTiga(fragment.preferences.getString("token"), clsQcStep3)
                .enqueue(new SubmitResponseCallback(fragment));
    }

    /**
     * Called by the failure panel's retry button; getData resets the three views before fetching
     * again.
     */
    public static void retryLoad(QcStep3Fragment fragment) {
        fragment.getData();
    }
}
