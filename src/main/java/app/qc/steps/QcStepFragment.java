/*
 * Drives one step of a multi-step QC input screen hosted by QcInputPertemuanActivity: it loads the
 * step's saved values from the server, lets the user edit two free-text fields and attach a photo,
 * then submits them. getData runs when the view is created and again on retry. Its response fills
 * the inputs and image, enables Next when the server's stepPage is past this step, and may move
 * the activity to the server's step. A camera or gallery photo reaches uploadPhoto, which
 * compresses, previews and uploads it. UploadCallback then stores the returned filename in
 * photoUrl, which submit requires, while edited text comes back through onActivityResult.
 */
package app.qc.steps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calnovik.general.jiep.moving.activity.FreeTextActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStepEnam;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its public fields are shared state: the static helpers and UploadCallback read and write them,
 * for example loadingDialog and photoUrl.
 */
public class QcStepFragment extends Fragment {



    /**
     * One-based step number of this fragment. onCreateView sets it to the activity's zero-based
     * currentStep plus one, and getData sends it to the server.
     */
    public int currentStep;
    /**
     * Furthest step the server reports for this QC; when it is greater than currentStep, Next is
     * enabled.
     */
    public int stepPage;
    public SecurePreferences securePrefs;
    public EditText input,input2;
    public ImageView imageViewIcon;
    public LinearLayout progressLayout, buttonLayout, masterLayout, failedLayout, btnPrevious, btnNext, btnSubmit, btnUpload;
    public Button buttonTryAgain;
    public TextView failedDescText;

    public TextView tvFailedCode;

    /**
     * Absolute path of the raw image: either the camera temp file prepared by openCamera or the
     * cache copy of a gallery pick. ImageCompressor reads it.
     */
    public String photoPath;
    /**
     * Server-side photo reference. getData loads it, UploadCallback replaces it after a confirmed
     * upload, and submit requires it to be non-empty. When it is non-null, the upload button asks
     * for confirmation first.
     */
    public String photoUrl;
    public MessageDialogHelper loadingDialog;
    public PhotoSourceSheet photoSourceDialog;
    /**
     * Path of the compressed copy written under uploadDir; this is the file that is previewed and
     * uploaded.
     */
    public String localPhotoPath;
    public String qcNo;
    /**
     * Output directory handed to ImageCompressor for compressed photos.
     */
    public String uploadDir = "/AppData/QCnewPoint/";
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;

    /**
     * Both launchers are registered in the constructor because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. Registering later,
     * for example in a click handler, throws an IllegalStateException.
     */
    public QcStepFragment() {
        // Required empty public constructor

        // Registering activity result for camera
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The camera writes straight into the file prepared in openCamera, so
                    // photoPath is already set and no result data is read. A cancelled capture
                    // uploads nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        uploadPhoto();
                    }
                });

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {


                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                if (result.getData() != null) {
                                    Uri imageUri = result.getData().getData();
                                    // A gallery pick returns a content URI, so the image is copied
                                    // into the cache under a name built from the current time to
                                    // the second, and that copy becomes photoPath.
                                    String imageFileName = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";
                                    photoPath = new ContentUriCopier().copyUriToCache(getActivity(), imageUri, imageFileName);
                                    uploadPhoto();
                                }
                            } catch (Exception e) {
                                // A failure to copy or upload here is only logged; the user sees
                                // no message.
                                Log.d("TAG", ViewUtils.newBuilder("").append(e.getLocalizedMessage()).toString());
                            }
                        }
                    }
                });

    }

    /**
     * Launches the system camera with its output redirected to a new file in the app's external
     * Pictures directory. If no app handles the capture intent, nothing happens. photoPath is
     * assigned before launching so the result callback can upload it.
     */
    public void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                // createTempFile appends a unique suffix to the timestamp prefix, so two captures
                // in the same second still get different files.
                photoFile = File.createTempFile(DateFormatter.formatNow("yyyyMMddHHmmss"), ".jpg",
                        requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                photoPath = photoFile.getAbsolutePath();
            } catch (IOException e) {
                // If the file cannot be created, the method stops with an unchecked exception
                // instead of opening the camera without a target.
                throw new RuntimeException(e);
            }
            // The camera app gets a FileProvider content URI under the "output" extra, which is
            // the value of MediaStore.EXTRA_OUTPUT. The authority string must match a provider
            // declared for the app, or getUriForFile throws.
            intent.putExtra("output", FileProvider.getUriForFile(requireContext(), "com.calnovik.onepama.fileprovider", photoFile));
            cameraLauncher.launch(intent, null);
        }
    }
    
    /**
     * Puts the screen into a loading state, hiding the content, the buttons and the error panel.
     * It then asks the server for this step's saved data using the stored token, the activity's
     * qcNo and currentStep. The callback replaces the loading state with either the content or the
     * error panel.
     */
    public final void getData() {
        progressLayout.setVisibility( View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        failedDescText.setText( getString( R.string.failed_desc));
        buttonLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // qcNo is read from the host activity on every load, so the fragment must be attached to a
        // QcInputPertemuanActivity or the cast fails.
        qcNo = ((QcInputPertemuanActivity)requireActivity()).qcNo;
        
        ServiceNewPoints.getClientNewPoints().getSixSheetDb(
                securePrefs.getString( "token"),
                qcNo,
                currentStep
        ).enqueue(new   Callback<ClsQCStepEnam>( ) {
            @Override
            public void onResponse(   Call<ClsQCStepEnam>v, Response<ClsQCStepEnam>t ) {
                // The response can arrive after the fragment is detached; returning early keeps
                // requireActivity from throwing and stops writes to views that are no longer
                // shown.
                if (getActivity() == null) return;
                // Override method untuk menerima response dari server
                if (t.isSuccessful()) {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    if (t.body() != null) {
                        ClsQCStepEnam   response = t.body();
                        if (response.isStatus()) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                            stepPage = response.getStepPage();
                            // Next stays disabled, as onCreateView left it, unless the server
                            // already has a later step saved. For example, currentStep 6 with
                            // stepPage 7 enables it, while stepPage 6 leaves it off.
                            if (stepPage > currentStep) {
                                btnNext.setEnabled(true);
                                btnNext.setBackgroundResource(com.calnovik.onepama.new_points.R.drawable.btn_next_new_points);
                            }

                            input2.setText(  ApiContainer.nullToBlank(
                                    response.getQcdsmp()
                            ));
                            input.setText(  ApiContainer.nullToBlank(
                                    response.getProjectResult()
                            ));


                            // photoUrl takes the raw value, possibly null. That value decides
                            // later whether upload asks for confirmation and whether submit
                            // passes.
                            photoUrl = response.getProjectResultUrl();
                            RequestBuilder<Drawable> 
                                request = Glide.with( QcStepFragment.this).load(   ApiContainer.nullToBlank(
                                    response.getProjectResultUrl()
                            )
                                    );
                                       
                                // The placeholder shows while the image loads, and the error
                                // drawable shows if the load fails.
                                request = request.placeholder( R.drawable.bg_circle2);
                                request = request.error( R.drawable.bg_circle_crash1);
                                       
                            request.into( imageViewIcon);


                            // Redirects once to the step the server reports. stepEnabled is
                            // cleared before switching, so the replacement fragment's own getData
                            // does not redirect again. The activity index is zero-based, hence
                            // stepPage - 1: for example, stepPage 8 selects index 7 and loads
                            // fragmentNames.get(7).
                            if( stepPage != currentStep && ((QcInputPertemuanActivity) requireActivity()).stepEnabled) {
                                ((QcInputPertemuanActivity) requireActivity()).currentStep = stepPage - 1;
                                ((QcInputPertemuanActivity) requireActivity()).stepEnabled = false;
                                ((QcInputPertemuanActivity) requireActivity()).stepView.selectStep(stepPage - 1, true);
                                ((QcInputPertemuanActivity) requireActivity()).setFragment(Fragment.instantiate(getContext(), ((QcInputPertemuanActivity) requireActivity()).fragmentNames.get(stepPage - 1)));
                            }

                        } else {
                            // A successful HTTP response whose status is false is shown with error
                            // code 500.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode( getContext( ), 500, tvFailedCode);
                        }
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    // The HTTP status code itself is shown, for example 401 or 404.
                    ApiContainer.setErrorCode( getContext( ), t.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(   Call<ClsQCStepEnam>v, Throwable t ) {
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                // A network failure has no HTTP code, so it is shown as 522.
                ApiContainer.setErrorCode(requireContext(), 522, tvFailedCode);
            }
        });
    }
    
    /**
     * Used by the try-again button; reloads the whole step from the server.
     */
    public static void retryLoad(   QcStepFragment fragment) {
        fragment.getData( );
    }

    /**
     * Advances the activity's step counter, then replaces this fragment with the one at index 6 of
     * the activity's fragmentNames.
     */
    public static void goNext(   QcStepFragment fragment) {
        ((QcInputPertemuanActivity) fragment.requireActivity()).nextStep();
        ((QcInputPertemuanActivity) fragment.requireActivity()).setFragment(Fragment.instantiate(fragment.requireContext(), ((QcInputPertemuanActivity) fragment.requireActivity()).fragmentNames.get(6)));
    }

    /**
     * Builds the submit payload from qc_no, the uploaded photo reference and both text fields, and
     * posts it with the stored token; ActionCallback handles the response. A new loading dialog is
     * created, stored in loadingDialog and passed to putIntoMap with a title and message. The
     * submit button's checks run first, so photoUrl and both inputs are non-empty here.
     */
    public static void submitData(   QcStepFragment fragment) {
        HashMap<String,   Object    > params = ViewUtils.putIntoMap(
                fragment.loadingDialog = new MessageDialogHelper( fragment.getActivity( )
                ),
                "Loading",
                "Simpan Data.."
        );
        params.put( "qc_no", fragment.qcNo);
        params.put( "ProjectResultUrl", fragment.photoUrl);
        ViewUtils.putEditTextMap( fragment.input, params, "ProjectResult" );
        params.put( "Qcdsmp", fragment.input2.getText().toString());
        ServiceNewPoints.getClientNewPoints().submitQEnam(
                fragment.securePrefs.getString( "token"), params
        ).enqueue(new   ActionCallback(fragment));
    }

    public static void openGallery(   QcStepFragment fragment ) {
        // Opens a picker over the shared external image collection; the chosen item's content URI
        // arrives in galleryLauncher's callback.
        Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.galleryLauncher.launch( pickIntent, null);
    }

    @Override
    public   View onCreateView(  LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Views are looked up from two R classes: the step layout's own ids and the shared ids of
        // the loading and error panels.
        View rootView = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_q_c_step_enam, container, false);
        this.securePrefs = new SecurePreferences( this.requireContext( ) );
        // The activity's step index is zero-based, so adding one gives this fragment's step
        // number; for example, index 5 gives currentStep 6.
        this.currentStep = ((QcInputPertemuanActivity) this.requireActivity()).currentStep + 1;

        this.input = rootView.findViewById( com.calnovik.onepama.new_points.R.id.edt_project);

        this.input2 = rootView.findViewById( com.calnovik.onepama.new_points.R.id.edt_other);

        this.progressLayout = rootView.findViewById( R.id.lnr_prgs_master);
        this.buttonLayout = rootView.findViewById( com.calnovik.onepama.new_points.R.id.ll_button );
        this.imageViewIcon = rootView.findViewById( com.calnovik.onepama.new_points.R.id.iv_icon);
        this.masterLayout = rootView.findViewById( com.calnovik.onepama.new_points.R.id.ll_master);
        this.failedLayout = rootView.findViewById( R.id.lnr_failed_connect);
        this.buttonTryAgain =  rootView.findViewById( R.id.btn_try_again);
        this.failedDescText =  rootView.findViewById( R.id.tv_failed_desc);
        this.tvFailedCode =  rootView.findViewById( R.id.tv_failed_code);
        this.btnPrevious =  rootView.findViewById( com.calnovik.onepama.new_points.R.id.btn_previous);
        this.btnNext =  rootView.findViewById( com.calnovik.onepama.new_points.R.id.btn_next);
        this.btnSubmit =  rootView.findViewById( com.calnovik.onepama.new_points.R.id.btn_submit);
        this.btnUpload =  rootView.findViewById( com.calnovik.onepama.new_points.R.id.btn_upload);
        // Steps the activity back, then shows the fragment at index 4 of fragmentNames.
        this.btnPrevious.setOnClickListener(new View.OnClickListener() {
            public   void onClick(   View view ) {
                ((QcInputPertemuanActivity) QcStepFragment.this.requireActivity()).previousStep();
                ((QcInputPertemuanActivity) QcStepFragment.this.requireActivity()).setFragment(Fragment.instantiate(QcStepFragment.this.requireContext(), ((QcInputPertemuanActivity) QcStepFragment.this.requireActivity()).fragmentNames.get(4)));
            }
        });
        // Next starts disabled; getData enables it only when the server's stepPage is greater than
        // currentStep.
        this.btnNext.setEnabled(false);
        this.btnNext.setOnClickListener(new View.OnClickListener() {
            public   void onClick(  View view ) {
                QcStepFragment.goNext(QcStepFragment.this);
            }
        });
        this.buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            public   void onClick(   View view ) {
                QcStepFragment.retryLoad(QcStepFragment.this);
            }
        });
        // Loading starts only after all views are bound, because the callbacks write to them.
        this.getData( );
        // Tapping the field opens FreeTextActivity with the current text and a length range of 0
        // to 1000. Request code 100 routes the result back to input in onActivityResult.
        this.input.setOnClickListener(new View.OnClickListener() {
            public   void onClick(  View view ) {
                Intent intent = new Intent(QcStepFragment.this.getContext(), FreeTextActivity.class);
                intent.putExtra( "minInput", 0);
                intent.putExtra( "maxInput", 1000);
                ViewUtils.putEditTextExtra( QcStepFragment.this.input, intent, "value");
                QcStepFragment.this.startActivityForResult(intent, 100);
            }
        });
        // Same flow for input2, using request code 101.
        this.input2.setOnClickListener(new View.OnClickListener() {
            public   void onClick(   View view ) {
                 Intent intent = new Intent(QcStepFragment.this.getContext(), FreeTextActivity.class);
                intent.putExtra( "minInput", 0);
                intent.putExtra( "maxInput", 1000);
                ViewUtils.putEditTextExtra( QcStepFragment.this.input2, intent, "value");
                QcStepFragment.this.startActivityForResult(intent, 101);
            }
        });
        // Opens a camera-or-gallery sheet. If a photo is already stored in photoUrl, the user must
        // first confirm replacing it; both branches build the same sheet.
        this.btnUpload.setOnClickListener(new View.OnClickListener() {
            public   void onClick(  View view ) {
                if (QcStepFragment.this.photoUrl != null) {
                    ApiContainer.showProblemBanner(QcStepFragment.this.getActivity(), "Komfirmasi", "Apakah Anda Yakin ingin mengubah foto ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        public   void onClick(   SweetAlertDialog dialog ) {
                            QcStepFragment.this.photoSourceDialog = new PhotoSourceSheet(new View.OnClickListener() {
                                public void onClick(View cameraView) {
                                    // Up to API 32 (S_V2), capturing needs both camera and
                                    // external-storage write permission; on newer versions only
                                    // the camera permission is checked. The sheet is dismissed and
                                    // the camera opened only when checkPermissions returns true;
                                    // otherwise the sheet stays open.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                        if (new PermissionRequester(QcStepFragment.this.requireContext(),
                                                R.drawable.ic_photo_camera_and_storage_permission,
                                                "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                                                true)
                                                .checkPermissions(new String[]{"android.permission.CAMERA",
                                                "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                            QcStepFragment.this.photoSourceDialog.dismiss();
                                            QcStepFragment.this.openCamera();
                                        }
                                    } else if (new PermissionRequester(QcStepFragment.this.requireContext(),
                                            R.drawable.ic_photo_camera_permission,
                                            "mengakses kamera untuk mengunggah file foto", true)
                                            .checkPermissions(new String[]{"android.permission.CAMERA"})) {
                                        QcStepFragment.this.photoSourceDialog.dismiss();
                                        QcStepFragment.this.openCamera();
                                    }
                                }
                            }, new View.OnClickListener() {
                                public void onClick(View galleryView) {
                                    // Up to API 32, the gallery needs external-storage read
                                    // permission; from API 33 the picker opens with no check.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                        if (new PermissionRequester(QcStepFragment.this.requireContext(),
                                                R.drawable.ic_storage_permission,
                                                "mengakses media penyimpanan eksternal untuk mengunggah file foto",
                                                true).checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                            QcStepFragment.this.photoSourceDialog.dismiss();
                                            QcStepFragment.openGallery(QcStepFragment.this);
                                        }
                                    } else {
                                        QcStepFragment.this.photoSourceDialog.dismiss();
                                        QcStepFragment.openGallery(QcStepFragment.this);
                                    }
                                }
                            });
                            QcStepFragment.this.photoSourceDialog.show(QcStepFragment.this.getActivity().getSupportFragmentManager(), QcStepFragment.this.photoSourceDialog.getTag());
                        }
                    });
                } else {
                    // With no photo stored yet, the sheet is shown directly, without confirmation.
                    QcStepFragment.this.photoSourceDialog = new PhotoSourceSheet(new View.OnClickListener() {
                        public void onClick(View cameraView) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                if (new PermissionRequester(QcStepFragment.this.requireContext(),
                                        R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                                        true)
                                        .checkPermissions(new String[]{"android.permission.CAMERA",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                    QcStepFragment.this.photoSourceDialog.dismiss();
                                    QcStepFragment.this.openCamera();
                                }
                            } else if (new PermissionRequester(QcStepFragment.this.requireContext(),
                                    R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengunggah file foto", true)
                                    .checkPermissions(new String[]{"android.permission.CAMERA"})) {
                                QcStepFragment.this.photoSourceDialog.dismiss();
                                QcStepFragment.this.openCamera();
                            }
                        }
                    }, new View.OnClickListener() {
                        public void onClick(View galleryView) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                if (new PermissionRequester(QcStepFragment.this.requireContext(), R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengunggah file foto", true)
                                        .checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                    QcStepFragment.this.photoSourceDialog.dismiss();
                                    QcStepFragment.openGallery(QcStepFragment.this);
                                }
                            } else {
                                QcStepFragment.this.photoSourceDialog.dismiss();
                                QcStepFragment.openGallery(QcStepFragment.this);
                            }
                        }
                    });
                    QcStepFragment.this.photoSourceDialog.show(QcStepFragment.this.getActivity().getSupportFragmentManager(), QcStepFragment.this.photoSourceDialog.getTag());
                }
            }
        });
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {

            public   void onClick(  View view ) {
                // The checks run in order and only the first missing item is reported. For
                // example, with both texts filled but no upload, the image message is shown.
                // photoUrl counts as missing when null or empty.
                String message = "";
                if (ViewUtils.isEditTextEmpty( QcStepFragment.this.input )) {
                    message = "Input before belum Terisi";
                } else if (ViewUtils.isEditTextEmpty( QcStepFragment.this.input2 )) {
                    message = "Input improve belum Terisi";
                }else if (TextUtils.isEmpty( QcStepFragment.this.photoUrl )) {
                    message = "Image Before Belum di upload";
                }

                // A red snackbar reports the missing item; otherwise the user confirms before
                // submitData sends anything.
                if (!TextUtils.isEmpty(message)) {
                    new SnackbarHelper(QcStepFragment.this.getActivity(), message, "merah");
                } else {
                    ApiContainer.showProblemBanner(QcStepFragment.this.getActivity(), "Komfirmasi", "Apakah Anda Yakin ingin Menambahkan data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        public   void onClick(  SweetAlertDialog dialog ) {
                            QcStepFragment.submitData(QcStepFragment.this);
                        }
                    });
                }

            }
        });
        return rootView;
    }

    @Override
    public   void onActivityResult(   int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results update a field, so a cancelled editor leaves the text unchanged. data is
        // read without a null check, so FreeTextActivity must return an Intent whenever it returns
        // RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            this.input.setText(data.getStringExtra( "value"));
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            this.input2.setText(data.getStringExtra( "value"));
        }

    }

    public final  void uploadPhoto( ) {
        this.localPhotoPath = (new ImageCompressor( )).compress(this.getContext( ), this.photoPath, this.uploadDir);
        RequestManager  
                requester = Glide.with( getContext( )
        );
        StringBuilder    fileUri = ViewUtils.newBuilder("file://");
        ViewUtils.appendAndLoad(fileUri, this.localPhotoPath, requester).into(this.imageViewIcon);
        this.loadingDialog = new MessageDialogHelper(this.getActivity());
        this.loadingDialog.showMessage("Loading", "Upload Image..");
        File photoFile = new File( this.localPhotoPath);
        // The file body is typed multipart/form-data and passed to ViewUtils.addFilePart with the
        // field name "files" and the parts list that is sent below.
        RequestBody   body = RequestBody.create(
                MediaType.parse( "multipart/form-data" ),
                photoFile
        );
        ArrayList<MultipartBody.Part> parts = new ArrayList<   >( );
        // The token travels as its own request body, typed by the value that addFilePart returns.
        RequestBody tokenBody = RequestBody.create(
                ViewUtils.addFilePart( photoFile, "files", body, parts, "text/plain" ),
                this.securePrefs.getString( "token" )
        );

        // UploadCallback dismisses loadingDialog, so the dialog must be assigned before the call
        // is enqueued, as it is above.
        ApiContainer.createFileService().UploadNewPoins(tokenBody, parts).enqueue(new UploadCallback(this));
    }
}
