/*
 * Edits the Expected Benefits step of a multi-step QC entry hosted by QcInputPertemuanActivity. It
 * loads the saved text and photo path for qcNo, lets the user replace the photo from the camera or
 * gallery, and submits both. onCreateView reads the step and qcNo from the host, wires the views
 * and starts getData, whose response fills the form, may enable Next and may move the host to the
 * step the server reports. A new photo goes from openCamera or openGallery through an
 * activity-result launcher into uploadImage, which compresses and uploads it; submitData sends the
 * text and targetPath, and QcStepTwoSubmitCallback calls back into submitData or goToNextStep. The
 * host's currentStep, stepEnabled, stepView and fragmentNames are shared state that this fragment
 * both reads and changes.
 */
package app.qc.steps;

import android.app.Activity;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep2;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.ImagePreviewDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStepTwoFragment extends Fragment {
    EditText expectedBenefits;

    String qcNo;
    /**
     * savedPage is the step number the server last stored for this QC; currentPage is this
     * fragment's 1-based step number, the host's 0-based currentStep plus one.
     */
    int savedPage, currentPage;
    LinearLayout previousButton, nextButton, submitButton, takePhotoLayout;
    SecurePreferences preferences;
    ImageView photoView;
    /**
     * photoPath holds the raw picture from the camera or the gallery copy, and uploadImage reads
     * it.
     */
    String photoPath;
    /**
     * compressedPath is the file ImageCompressor writes under photoFolder and the one actually
     * uploaded; targetPath is what the preview, showImage and submitData use, and getData fills it
     * from the server.
     */
    String compressedPath, photoFolder = "/1Pama/QCnewPoint/", targetPath;
    PhotoSourceSheet photoOptionsDialog;
    MessageDialogHelper loadingDialog;
    LinearLayout contentLayout, loadingLayout, failedLayout, photoPlaceholderLayout;
    Button tryAgainButton;
    TextView failedCodeView, failedDescView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_qc_step_dua, container, false);

        preferences = new SecurePreferences(requireContext());

        // The server's step numbers are 1-based while the host's currentStep is 0-based, so step
        // index 1 gives currentPage 2.
        currentPage = ((QcInputPertemuanActivity) requireActivity()).currentStep + 1;
        qcNo = ((QcInputPertemuanActivity) requireActivity()).qcNo;

        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        contentLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        photoPlaceholderLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_photo);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        failedDescView = view.findViewById(R.id.tv_failed_desc);
        failedCodeView = view.findViewById(R.id.tv_failed_code);

        // getData runs before expectedBenefits and photoView are looked up below; Retrofit
        // delivers its callback on the main thread after onCreateView has returned, so by then
        // both fields are assigned.
        getData();


        expectedBenefits = view.findViewById(com.calnovik.onepama.new_points.R.id.edt_expected_benefits);

        photoView = view.findViewById(com.calnovik.onepama.new_points.R.id.img_photo);
        // Previews targetPath, not the local photoPath; showImage hides this view whenever
        // targetPath is empty.
        photoView.setOnClickListener(v -> {
            ImagePreviewDialog previewDialog = new ImagePreviewDialog(requireContext());
            previewDialog.setBackgroundColor(Color.parseColor("#B3000000"));
            previewDialog.setFullScreen(true);
            previewDialog.setHideCloseIcon(false);
            previewDialog.setImageUrl(targetPath);
            previewDialog.show();
        });

        takePhotoLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.lnr_ambil_photo);

        takePhotoLayout.setOnClickListener(v -> {
            // With a photo already set, the user must confirm before the source sheet appears;
            // both branches then build the same sheet with a camera listener first and a gallery
            // listener second.
            if (!TextUtils.isEmpty(targetPath)) {
                ApiContainer.showProblemBanner(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin Mengubah Foto Ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        photoOptionsDialog = new PhotoSourceSheet(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // S_V2 is API 32; up to there the camera also needs
                                // WRITE_EXTERNAL_STORAGE, while from API 33 only CAMERA is
                                // requested.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                    PermissionRequester permissionRequester = new PermissionRequester(
                                            requireContext(),
                                            R.drawable.ic_photo_camera_and_storage_permission,
                                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto Target",
                                            true
                                    );

                                    // When request returns false the sheet is not dismissed and
                                    // the camera is not opened, so this tap ends here.
                                    if (permissionRequester.request(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        // Both permissions are already granted, proceed with the camera access or any other action
                                        photoOptionsDialog.dismiss();
                                        openCamera();
                                    }
                                } else {
                                    PermissionRequester permissionRequester = new PermissionRequester(
                                            requireContext(),
                                            R.drawable.ic_photo_camera_permission,
                                            "mengakses kamera untuk mengunggah file foto Target",
                                            true
                                    );

                                    if (permissionRequester.request(new String[]{android.Manifest.permission.CAMERA})) {
                                        photoOptionsDialog.dismiss();
                                        openCamera();
                                    }
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Up to API 32 the gallery needs READ_EXTERNAL_STORAGE; from API
                                // 33 it opens with no permission request.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                    PermissionRequester permissionRequester = new PermissionRequester(
                                            requireContext(),
                                            R.drawable.ic_storage_permission,
                                            "mengakses media penyimpanan eksternal untuk mengunggah file foto Target",
                                            true
                                    );

                                    if (permissionRequester.request(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                        photoOptionsDialog.dismiss();
                                        openGallery();
                                    }
                                } else {
                                    photoOptionsDialog.dismiss();
                                    openGallery();
                                }
                            }
                        });
                        photoOptionsDialog.show(requireActivity().getSupportFragmentManager(), photoOptionsDialog.getTag());
                    }
                });
            } else {
                // Same sheet and permission rules as the confirmed branch above, shown at once
                // because there is no photo to replace yet.
                photoOptionsDialog = new PhotoSourceSheet(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(
                                    requireContext(),
                                    R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto Target",
                                    true
                            );

                            if (permissionRequester.request(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                // Both permissions are already granted, proceed with the camera access or any other action
                                photoOptionsDialog.dismiss();
                                openCamera();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(
                                    requireContext(),
                                    R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengunggah file foto Target",
                                    true
                            );

                            if (permissionRequester.request(new String[]{android.Manifest.permission.CAMERA})) {
                                photoOptionsDialog.dismiss();
                                openCamera();
                            }
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(
                                    requireContext(),
                                    R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengunggah file foto Target",
                                    true
                            );

                            if (permissionRequester.request(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                photoOptionsDialog.dismiss();
                                openGallery();
                            }
                        } else {
                            photoOptionsDialog.dismiss();
                            openGallery();
                        }
                    }
                });
                photoOptionsDialog.show(requireActivity().getSupportFragmentManager(), photoOptionsDialog.getTag());
            }
        });

        previousButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_previous);
        nextButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_next);
        submitButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        // Index 0 of fragmentNames is used as the previous step here and index 2 as the next in
        // goToNextStep, so this fragment assumes it sits at index 1.
        previousButton.setOnClickListener(v -> {
            ((QcInputPertemuanActivity) requireActivity()).previousStep();
            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(0)));

        });

        // Next stays disabled until getData finds the server already holding a later step, so the
        // user cannot skip past an unsaved step.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(v -> goToNextStep());

        submitButton.setOnClickListener(v -> {
            String error = "";
            // Checks run in order and stop at the first gap: with both the text and the photo
            // missing, only the Expected Benefits message is shown.
            if (ViewUtils.isEmptyText(expectedBenefits)) {
                expectedBenefits.requestFocus();
                error = "Mohon isi Expected Benefits !";
            } else if (TextUtils.isEmpty(targetPath)) {
                takePhotoLayout.requestFocus();
                error = "Image pada Expected Benefits Belum Diupload !";
            }

            if (!TextUtils.isEmpty(error)) {
                new SnackbarHelper(requireContext(), error, "merah");
            } else {
                // submitData runs only after this confirmation; retries from
                // QcStepTwoSubmitCallback call it directly.
                ApiContainer.showProblemBanner(requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin Menambahkan Data Ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitData();
                    }
                });
            }

        });

        // Retrying repeats the whole load, which resets the panels and reapplies the server values
        // to the form.
        tryAgainButton.setOnClickListener(v -> getData());

        return view;
    }

    /**
     * Shows the loading panel, hides the form and error panel and resets the error text, then asks
     * the server for this QC's data for currentPage using the stored token.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        failedDescView.setText(getString(R.string.failed_desc));
        contentLayout.setVisibility(View.GONE);

        ServiceNewPoints.getClientNewPoints()
                .getTwoSheetDb(preferences.getString("token"), qcNo, currentPage)
                .enqueue(new Callback<ClsQCStep2>() {
                    @Override
                    public void onResponse(Call<ClsQCStep2> call, Response<ClsQCStep2> response) {
                        // The fragment may be detached while the request runs; requireContext and
                        // requireActivity below would throw in that state.
                        if (getActivity() == null) return;
                        if (response.isSuccessful()) {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);

                            ClsQCStep2 clsQCStep2 = response.body();
                            // A successful response with a null body leaves the form visible with
                            // its fields unfilled.
                            if (clsQCStep2 != null) {
                                if (clsQCStep2.isStatus()) {
                                    expectedBenefits.setText(ApiContainer.nullToBlank(clsQCStep2.getExpecBenefit()));

                                    targetPath = ApiContainer.nullToBlank(clsQCStep2.getTargetPath());
                                    showImage(targetPath);

                                    savedPage = clsQCStep2.getStepPage();

                                    // Example: currentStep 1 gives currentPage 2; a stored
                                    // stepPage of 3 means the next step was already saved, so Next
                                    // is enabled and given its active background.
                                    if (savedPage > currentPage) {
                                        nextButton.setEnabled(true);
                                        nextButton.setBackgroundResource(com.calnovik.onepama.new_points.R.drawable.btn_next_new_points);
                                    }

                                    // A differing stored step moves the host once: stepEnabled is
                                    // cleared before the switch, so later loads do not redirect
                                    // again. Example: currentPage 2 and stepPage 4 set currentStep
                                    // to 3, select step 3 and show fragmentNames.get(3); a
                                    // stepPage below currentPage moves back the same way.
                                    if (savedPage != currentPage) {
                                        if (((QcInputPertemuanActivity) requireActivity()).stepEnabled) {
                                            ((QcInputPertemuanActivity) requireActivity()).currentStep = savedPage - 1;
                                            ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;

                                            ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(savedPage - 1, true);
                                            ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(savedPage - 1)));
                                        }
                                    }



                                } else {
                                    // A false status is shown with code 500 instead of an HTTP
                                    // code.
                                    failedLayout.setVisibility(View.VISIBLE);
                                    ApiContainer.setErrorCode(requireContext(), 500, failedCodeView);
                                }
                            }

                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            // A non-2xx reply shows the real HTTP status code.
                            ApiContainer.setErrorCode(requireContext(), response.raw().code(), failedCodeView);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsQCStep2> call, Throwable t) {
                        if (getActivity() == null) return;
                        contentLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        // A network failure or unreadable response is shown as code 522.
                        ApiContainer.setErrorCode(requireContext(), 522, failedCodeView);
                    }
                });
    }

    /**
     * Sends the current text and targetPath. QcStepTwoSubmitCallback moves on to the next step or offers a
     * retry.
     */
    void submitData() {
        // The body carries qcNo, the current text and targetPath; a retry resends whatever the
        // fields hold at that moment, without the button's checks.
        ClsQCStep2 clsQCStep2 = new ClsQCStep2();
        clsQCStep2.setQc_no(qcNo);
        clsQCStep2.setExpecBenefit(expectedBenefits.getText().toString());
        clsQCStep2.setTargetPath(targetPath);

        // The progress dialog is a static in DateFormatter, and QcStepTwoSubmitCallback dismisses
        // it on every outcome.
        DateFormatter.showProgress(requireContext(), getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints()
                .UpdateOsipStepDua(preferences.getString("token"), clsQCStep2)
                .enqueue(new QcStepTwoSubmitCallback(this));
    }

    /**
     * Called by the Next button and after a successful submit; nextStep updates the host before
     * the fragment at index 2 replaces this one.
     */
    void goToNextStep() {
        ((QcInputPertemuanActivity) requireActivity()).nextStep();
        ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(requireContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(2)));
    }

    /**
     * Gallery result: the picked content Uri is copied into a cache file named from the current
     * time to the second plus .jpg, giving uploadImage a file path to compress.
     */
    private final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick or missing data leaves the photo as it was.
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    if (result.getData() != null) {
                        Uri Uri = result.getData().getData();

                        String imageName = DateFormatter.formatNow("yyyyMMddHHmmss")+".jpg";
                        photoPath = new ContentUriCopier().copyUriToCache(requireContext(), Uri, imageName);

                        uploadImage();

                    }
                } catch (Exception e) {
                    // Any exception from the copy or the upload setup is only logged, with no
                    // message to the user.
                    Log.d("TAG", "" + e.getLocalizedMessage());
                }
            }
        }
    });

    private void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        pickImageLauncher.launch(pickPhoto, null);
    }

    /**
     * The camera returns no data; the picture is written to the EXTRA_OUTPUT file whose path
     * openCamera stored in photoPath before launching, and uploadImage reads that path.
     */
    private final ActivityResultLauncher<Intent> captureImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            uploadImage();
        }
    });

    private void openCamera() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, the tap does nothing.
        if (pictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                String date = DateFormatter.formatNow("yyyyMMddHHmmss");
                // createTempFile adds a unique part between the timestamp prefix and .jpg, and the
                // app-specific pictures folder needs no storage permission to write.
                photoFile = File.createTempFile(date, ".jpg", requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                photoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // The IOException is rethrown unchecked rather than handled here.
                throw new RuntimeException(ex);
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws; the camera app writes through this Uri.
                Uri photoUri = FileProvider.getUriForFile(requireContext(), "com.calnovik.onepama.fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                captureImageLauncher.launch(pictureIntent, null);
            }
        }
    }

    /**
     * Compresses photoPath into photoFolder and uploads it with the session token. QcStepTwoUploadCallback
     * receives the result.
     */
    public final void uploadImage() {
        // Every new photo is compressed first, and the compressed copy, not photoPath, is what
        // gets uploaded.
        compressedPath = new ImageCompressor().compress(getContext(), photoPath, photoFolder);
        loadingDialog = new MessageDialogHelper(getActivity());
        loadingDialog.showMessage("Loading", "Upload Image..");

        File file = new File(compressedPath);
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> listPart = new ArrayList<>();

        // Adds the file part to listPart and returns the media type for the token body
        MediaType textMediaType = ViewUtils.createFilePart(file, "files",
                requestBodyFile, listPart, "text/plain");
        // The session token is sent as its own text part, using the media type ViewUtils returned.
        RequestBody regNo = RequestBody.create(textMediaType, preferences.getString("token"));

        // Uploads go through the separate file service rather than getClientNewPoints, and
        // QcStepTwoUploadCallback handles the reply.
        ApiContainer.createFileService().UploadNewPoins(regNo, listPart).enqueue(new QcStepTwoUploadCallback(this));

    }

    /**
     * Uses the parameter, not the field; shows the image view for a non-empty path and the
     * placeholder otherwise. Glide loads asynchronously, crops to fill, and shows ic_broken_image
     * if the load fails.
     */
    public final void showImage(String targetPath) {
        if (!TextUtils.isEmpty(targetPath)) {
            photoView.setVisibility(View.VISIBLE);
            photoPlaceholderLayout.setVisibility(View.GONE);
            Glide.with(requireContext()).asBitmap()
                    .load(targetPath)
                    .centerCrop()
                    .error(R.drawable.ic_broken_image)
                    .into(photoView);
        } else {
            photoView.setVisibility(View.GONE);
            photoPlaceholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
