/*
 * Collects one crack finding for an equipment inspection. The user picks a spot and a side from
 * reference data, types the measured crack length, sees it as a percentage of the spot's length,
 * optionally attaches a photo, and saves the record to a remote service. Camera and gallery photos
 * both pass through onActivityResult, which shrinks them to a 50% quality JPEG and hands the path
 * to doUpload. The file name returned there is kept in uploadedImage and later sent by saveCrack.
 * The spot spinner listener fills spotLength, which the actual-length watcher divides by, so a
 * spot must be selected before a length is typed; a successful save returns the finding to the
 * caller with result code 300.
 */
package com.calnovik.general.baya.cheat.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsResponseMessage;
import com.calnovik.general.baya.cheat.model.ClsSpotLength;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cheat.callback.SpotLengthCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;
import app.auth.account.ClickCountListener;
import com.ceylonlabs.imageviewpopup.ImagePopup;
import app.auth.account.PermissionRequester;
import app.caroline.listener.ViewClickListener;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheatCrackInput extends AppCompatActivity {

    public ImageView addPhotoView;
    public ImageView crackPhotoView;
    public ImageView removePhotoView;
    public ImageView helpView;
    public SecurePreferences preferences;
    public Spinner spotSpinner;
    public Spinner sideSpinner;
    public EditText spotLengthInput;
    public EditText actualLengthInput;
    public EditText descriptionInput;
    public TextView percentText;
    public Button saveButton;
    public Button cancelButton;
    public SwitchCompat directRepairSwitch;
    public SwitchCompat reinforceSwitch;
    /**
     * Local path of the photo being handled. createImageFile sets it before the camera starts,
     * onActivityResult swaps it for the compressed copy, a cancel sets it to null and remove sets
     * it to an empty string. It is kept in the saved instance state, so the camera result can
     * still find the file if the activity is recreated meanwhile.
     */
    public String photoPath;
    /**
     * Name the upload service returned for the current photo. saveCrack sends only this, not the
     * local path, and the enlarged preview loads it from the PreviewCheat folder.
     */
    public String uploadedImage;
    /**
     * Length of the selected spot, parsed from the spot length field when a spot is chosen; it is
     * the divisor for crackPercent.
     */
    public Double spotLength;
    /**
     * Actual length as a percentage of spotLength, updated as the actual length field is edited
     * and sent by saveCrack.
     */
    public Double crackPercent;
    public ArrayAdapter<String> spotAdapter;
    public ArrayAdapter<String> sideAdapter;
    /**
     * Backing list for the spot spinner's adapter. The adapter holds this same list, so entries
     * added to it show up once the adapter is notified.
     */
    public List<String> spotItems = new ArrayList<>();
    /**
     * Reference entries looked up by spot name when a spot is picked. Each spot shown in the
     * spinner needs a matching entry here, because its sides and length are read from it without a
     * null check.
     */
    public List<ClsSpotLength> spotLengths = new ArrayList<>();
    public String selectedSpot;
    public String mode;
    public String equipNo;
    public String egi;
    public String district;
    public String transId;
    public String date;
    public String time;
    public String username;
    /**
     * Shows the percentage with exactly two decimals, so 25 becomes "25.00".
     */
    public DecimalFormat percentFormat = new DecimalFormat("0.00");

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 1 and 2 are checked. For those, an empty result array or a first
        // result that is not granted shows the toast. Nothing is retried here, so after granting,
        // the user taps the option again.
        if (requestCode != 1 && requestCode != 2 || grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openCamera() {
        // Launches the camera with code 102 only if some app handles image capture. The picture is
        // written through a FileProvider URI to a file from createImageFile, and onActivityResult
        // finds that file through photoPath.
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go.
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                // A failure creating the file is rethrown unchecked instead of being shown to the
                // user.
                throw new RuntimeException(e);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intentCamera, 102);
            }
        }
    }

    /**
     * Besides returning the new empty file, this sets photoPath to it, so every call repoints
     * photoPath.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMddHHmmss"));
        // The prefix is "cheat_" plus a yyyyMMddHHmmss timestamp and an underscore, and the file
        // goes into the app-specific Pictures directory.
        String imageFileName = ViewUtils.concatThree("cheat_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random number to the name so existing files are not overwritten.
        File image = File.createTempFile(imageFileName,  /* prefix */ ".jpg",         /* suffix */ storageDir      /* directory */);
        // Save a file: path for use with ACTION_VIEW intents
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is a gallery pick. The chosen image is copied into a new temp file,
        // shrunk to a 50% quality JPEG in the storage path, and then uploaded. Any failure along
        // the way is logged and shown in a toast, and nothing is uploaded.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getContentResolver();
                // The picker's content URI is resolved to a file path through the DATA column of
                // its first row. Any exception from this lookup ends in the catch below.
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                File savePath = new File(DateFormatter.getStoragePath());
                if (!savePath.exists())
                    savePath.mkdir();

                File source = new File(picturePath);
                File destination = createImageFile();
                // The picked file is copied byte for byte into a fresh temp file. If the source
                // path does not exist, nothing is copied and the empty temp file reaches the
                // decode step.
                if (source.exists()) {
                    FileChannel src = new FileInputStream(source).getChannel();
                    FileChannel dst = new FileOutputStream(destination).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                File savedFile = null;
                FileOutputStream out = null;
                String filepath = getCacheDir().getPath() + File.separator + "images";
                Bitmap bitmap;
                // The compressed JPEG goes into the storage path directory under the temp file's
                // name. That is the shape loadPhoto's local branch rebuilds: storage path,
                // separator, file name.
                File file = new File(savePath.getAbsolutePath() + File.separator + destination.getName());
                File dirs = file.getParentFile();
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }

                try {
                    out = new FileOutputStream(file.getAbsolutePath());
                    // The image is decoded through decodeScaledBitmap with 640 and 480 and written
                    // at quality 50. The finally block flushes and closes the stream even when
                    // decoding or compressing throws.
                    bitmap = DateFormatter.decodeScaledBitmap(destination, 640, 480);
                    bitmap.compress(compressFormat, quality, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                savedFile = file;

                // photoPath now names the compressed copy, not the temp copy, and that copy is
                // what gets uploaded.
                photoPath = savedFile.getAbsolutePath();
                doUpload(photoPath);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Gagal memuat gambar", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled pick clears photoPath; the preview and uploadedImage are left as they
            // were.
            photoPath = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File savePath = new File(DateFormatter.getStoragePath());
            if (!savePath.exists())
                savePath.mkdir();

            // photoPath still holds the file createImageFile made before the camera started,
            // restored from instance state if the activity was rebuilt.
            File destination = new File(photoPath);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            int quality = 50;
            File savedFile = null;
            FileOutputStream out = null;
            String filepath = getCacheDir().getPath() + File.separator + "images";
            Bitmap bitmap;
            try {
                File file = new File(savePath.getAbsolutePath() + File.separator + destination.getName());
                File dirs = file.getParentFile();
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }

                try {
                    out = new FileOutputStream(file.getAbsolutePath());
                    bitmap = DateFormatter.decodeScaledBitmap(destination, 640, 480);
                    bitmap.compress(compressFormat, quality, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                savedFile = file;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If writing the compressed copy failed, savedFile is still null, so photoPath keeps
            // the camera's original file and that uncompressed file is uploaded instead.
            if (savedFile != null) {
                photoPath = savedFile.getAbsolutePath();
            }
            doUpload(photoPath);
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // A cancelled capture clears photoPath, leaving the preview and uploadedImage
            // unchanged.
            photoPath = null;
        }
    }

    public final void doUpload(String path) {
        // Shows a progress dialog that both callbacks dismiss. Dismissal errors are swallowed
        // there so they cannot stop the result handling.
        DateFormatter.showProgressDialog(CheatCrackInput.this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(path);
        RequestBody part = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> multipartParts = new ArrayList<MultipartBody.Part>();
        // The file is added to multipartParts under the field "files". The media type returned
        // here is used to send the token as its own part, and the folder name "PreviewCheat"
        // matches the one loadPhoto and the previews read from.
        MediaType parts = ViewUtils.createFilePart(file, "files", part, multipartParts, "text/plain");
        RequestBody filePart = RequestBody.create(parts, preferences.getString("token"));
        Call<ReturnValue> model = ApiClient.getUploadService().uploadGeneralFolder(filePart, "PreviewCheat", multipartParts);
        model.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A null body, as Retrofit gives for a non-success status, only dismisses the
                // dialog and changes nothing else.
                ReturnValue result = response.body();
                if (result != null) {
                    if (result.isStatus()) {
                        // On success the server's file name is stored for saveCrack, the local
                        // compressed copy is shown, and the add icon gives way to the preview and
                        // the remove icon.
                        uploadedImage = result.getFilename();
                        loadPhoto(crackPhotoView, ApiContainer.getFileName(photoPath), true);
                        addPhotoView.setVisibility(View.GONE);
                        removePhotoView.setVisibility(View.VISIBLE);
                        crackPhotoView.setVisibility(View.VISIBLE);
                    } else {
                        // When the server reports failure, the local image is still loaded, but
                        // uploadedImage keeps its previous value and the add icon stays visible
                        // while the server's message is shown.
                        loadPhoto(crackPhotoView, ApiContainer.getFileName(photoPath), true);
                        addPhotoView.setVisibility(View.VISIBLE);
                        ApiContainer.showTitledDialog(CheatCrackInput.this, "Info", result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure leaves uploadedImage unchanged and shows the add icon again,
                // so the user can pick another photo.
                addPhotoView.setVisibility(View.VISIBLE);
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showTitledDialog(CheatCrackInput.this, "Info", "Upload gagal");
            }
        });
    }

    public final void loadPhoto(ImageView imageView, String photoName, boolean isCamera) {
        // With isCamera false, the image comes from the PreviewCheat folder at the file base URL;
        // with true, it is a local file under the storage path. Every call in this activity passes
        // true. Both branches use the same placeholder, error image, fade-in and 0.2f value.
        if (!isCamera) {
            RequestBuilder request = com.bumptech.glide.Glide.with(CheatCrackInput.this).asBitmap();
            request.load(ApiUrls.fileBaseUrl + "PreviewCheat/" + photoName);
            request.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
            request.placeholder(R.drawable.temp_placeholder_image);
            request.error(R.drawable.temp_picture_error);
            ViewUtils.loadImage(R.anim.temp_fade_in, request, 0.2f, imageView);
        } else {
            RequestBuilder request = com.bumptech.glide.Glide.with(CheatCrackInput.this).asBitmap();
            request.load(Uri.fromFile(new File(ViewUtils.appendTwo(
                    new StringBuilder().append(DateFormatter.getStoragePath()), File.separator, photoName))));
            request.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
            request.placeholder(R.drawable.temp_placeholder_image);
            request.error(R.drawable.temp_picture_error);
            ViewUtils.loadImage(R.anim.temp_fade_in, request, 0.2f, imageView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the photo path is kept across recreation; uploadedImage, spotLength and
        // crackPercent are not saved here.
        outState.putString("photo_path", photoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so a camera result delivered after recreation reads
            // the right file.
            photoPath = savedInstanceState.getString("photo_path");
        }
        setContentView(R.layout.activity_cheat_crack_input);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBar(actionBar, true, true, "Crack Input");
        }
        // The context for the record comes entirely from intent extras; mode decides below whether
        // the reference spot list is requested.
        mode = getIntent().getStringExtra("mode");
        equipNo = getIntent().getStringExtra("equip_no");
        egi = getIntent().getStringExtra("egi");
        district = getIntent().getStringExtra("district");
        transId = getIntent().getStringExtra("trans_id");
        date = getIntent().getStringExtra("date");
        time = getIntent().getStringExtra("time");
        username = getIntent().getStringExtra("username");

        preferences = new SecurePreferences(CheatCrackInput.this);
        spotSpinner = findViewById(R.id.cheat_spn_spot);
        sideSpinner = findViewById(R.id.cheat_spn_side);
        spotLengthInput = findViewById(R.id.cheat_ed_spotLength);
        actualLengthInput = findViewById(R.id.cheat_ed_actualLength);
        addPhotoView = findViewById(R.id.cheat_iv_add_photo);
        crackPhotoView = findViewById(R.id.iv_crack_photo);
        removePhotoView = findViewById(R.id.remove_photo);
        helpView = findViewById(R.id.img_help_cheat);
        descriptionInput = findViewById(R.id.ed_desk_temuan);
        percentText = findViewById(R.id.tv_cheat_percent);
        saveButton = findViewById(R.id.cheat_btn_save);
        cancelButton = findViewById(R.id.cheat_btn_cancel);
        directRepairSwitch = findViewById(R.id.cheat_sw_tindakan_langsung);
        reinforceSwitch = findViewById(R.id.cheat_sw_reinforce);

        spotAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, spotItems);
        spotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spotSpinner.setAdapter(spotAdapter);

        // The side adapter has no backing list of its own and is refilled each time a spot is
        // chosen.
        sideAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner);
        sideAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sideSpinner.setAdapter(sideAdapter);
        spotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the item that was selected
                selectedSpot = parent.getItemAtPosition(position).toString();
                // Clear the adapter
                sideAdapter.clear();
                String spotToQuery = selectedSpot;
                // Get the list of strings representing side for the selected item
                ClsSpotLength result = spotLengths.stream().filter(s -> s.getSpot().equalsIgnoreCase(spotToQuery)).findFirst().orElse(null);
                String spotSideStr = result.getSides();
                // Sides are a comma-separated string split without trimming, so "Left,Right" gives
                // two clean entries but "Left, Right" gives "Left" and " Right".
                String[] spotSides = spotSideStr.split(",");
                // Add the sides to the adapter
                sideAdapter.addAll(spotSides);
                // Notify the adapter that the data has changed
                sideAdapter.notifyDataSetChanged();
                // Enter Spot Length in spot length input
                spotLengthInput.setText(result.getObj_length().toString());
                // The length is written into the field and then parsed back from it, so spotLength
                // matches what the field shows. saveCrack later parses that same text as an
                // integer.
                spotLength = Double.parseDouble(String.valueOf(spotLengthInput.getText()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        helpView.setOnClickListener(v -> {
            ImagePopup imageViewerDialog = new ImagePopup(this);
            imageViewerDialog.setFullScreen(true);
            imageViewerDialog.setHideCloseIcon(true);
            imageViewerDialog.setImageOnClickClose(true);
            // Opens a fixed reference image from the PreviewCheat folder full screen; tapping the
            // image closes it.
            imageViewerDialog.initiatePopupWithGlide(ApiUrls.fileBaseUrl + "PreviewCheat/" + "cheat_202209051239059396819.jpg");
            imageViewerDialog.viewPopup();
        });

        addPhotoView.setOnClickListener(v1 -> {
            // Back and outside taps cannot cancel the chooser. It closes through the close icon,
            // or after a camera or gallery choice goes ahead.
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.window_photo_sap2);
            ImageView exit = dialog.findViewById(R.id.close);
            exit.setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.camera)
                    .setOnClickListener(view -> {
                        // Up to API 32 the camera path also needs write access to external
                        // storage; newer versions ask for the camera alone. When ensurePermissions
                        // returns false, the chooser stays open and openCamera is not called.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(
                                    this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            );
                            if (permissionRequester.ensurePermissions(new String[]{
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
                                openCamera();
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(
                                    this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false
                            );
                            if (permissionRequester.ensurePermissions(new String[]{android.Manifest.permission.CAMERA})) {
                                openCamera();
                                dialog.dismiss();
                            }
                        }
                    });
            // The video option of the chooser layout is hidden, so only camera and gallery remain.
            dialog.findViewById(R.id.layoutVideo).setVisibility(View.GONE);
            dialog.findViewById(R.id.galery).setOnClickListener(view -> {
                // From API 33 the gallery needs only READ_MEDIA_IMAGES, and the write check counts
                // as granted; before that, both read and write external storage must be granted.
                // If either is missing, they are requested with code 2 and the picker is not
                // opened.
                boolean mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                int checkCallPhonePermission = androidx.core.content.ContextCompat.checkSelfPermission(this,
                        mediaPermission ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkCallPhonePermission2 = mediaPermission ? PackageManager.PERMISSION_GRANTED
                        : androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int con = (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED) ?
                        PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                if (con == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 101);
                    dialog.dismiss();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this,
                            mediaPermission ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                }
            });
            dialog.show();
        });

        removePhotoView.setOnClickListener(v2 -> {
            // Clears the local path and the uploaded name, so a later save sends no photo.
            photoPath = "";
            uploadedImage = null;
            loadPhoto(crackPhotoView, ApiContainer.getFileName(photoPath), true);
            addPhotoView.setVisibility(View.VISIBLE);
            removePhotoView.setVisibility(View.GONE);
            crackPhotoView.setVisibility(View.GONE);
        });

        // Photo Crack View onClickListener
        crackPhotoView.setOnClickListener(new ClickCountListener(new ViewClickListener() {
            @Override
            public void onPrimaryClick(View view) {
                // The primary click enlarges the server copy named by uploadedImage, not the local
                // file; the secondary click does nothing.
                ImagePopup imageViewerDialog = new ImagePopup(CheatCrackInput.this);
                imageViewerDialog.setFullScreen(true);
                imageViewerDialog.setHideCloseIcon(true);
                imageViewerDialog.setImageOnClickClose(true);
                imageViewerDialog.initiatePopupWithGlide(ApiUrls.fileBaseUrl + "PreviewCheat/" + uploadedImage);
                imageViewerDialog.viewPopup();
            }

            @Override
            public void onSecondaryClick(View view) {

            }
        }));

        // Actual Length text input
        actualLengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(String.valueOf(actualLengthInput.getText()))) {
                    // The percentage is actual length times 100 over spotLength, so 30 on a 120
                    // spot gives 25.0 and shows "25.00 %". Emptying the field shows "0 %" but
                    // leaves crackPercent at its last value.
                    crackPercent = Double.parseDouble(String.valueOf(actualLengthInput.getText())) * 100 / spotLength;
                    percentText.setText(percentFormat.format(crackPercent) + " %");
                } else {
                    percentText.setText("0 %");
                }
            }
        });

        saveButton.setOnClickListener(v3 -> {
            // Only the actual length is checked before saving. Confirming the banner starts a
            // loading dialog and then saveCrack.
            if (!TextUtils.isEmpty(String.valueOf(actualLengthInput.getText()))) {
                ApiContainer.showProblemBanner(
                        CheatCrackInput.this,
                        "Confirm",
                        "Anda yakin data sudah sesuai",
                        "Yes",
                        "No",
                        (View.OnClickListener) view -> {
                            DateFormatter.showLoading(CheatCrackInput.this, "Loading...");
                            saveCrack();
                        }
                );
            } else {
                ApiContainer.showErrorDialog(CheatCrackInput.this, "Actual crack belum diisi.");
            }
        });

        cancelButton.setOnClickListener(v4 -> {
            finish();
        });

        // The reference spot list is requested only for mode "new", in any letter case;
        // SpotLengthCallback receives this activity for the response.
        if (mode.equalsIgnoreCase("new")) {
            ApiContainer.createCheatService().getRefSpotLength(preferences.getString("token"))
                    .enqueue(new SpotLengthCallback(CheatCrackInput.this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes like the cancel button, with no result set, and the item still goes to
            // the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point used by the retry prompts in saveCrack to run the save again on the given
     * activity.
     */
    public static void triggerSave (CheatCrackInput activity) {
        activity.saveCrack();
    }

    public final void saveCrack () {
        ClsCrackItem crackItem = new ClsCrackItem();

        // A new random pid is made on every call, so a retry after a failure sends the record
        // under a different pid.
        crackItem.setPid(UUID.randomUUID().toString());
        crackItem.setTransaction_id(transId);
        crackItem.setEquip_no(equipNo);
        crackItem.setEgi(egi);
        crackItem.setDistrict(district);
        // Spot, side and both lengths are read from the views at save time. The two length fields
        // are parsed with Integer.parseInt, so they must hold whole numbers here even though the
        // percentage is computed as a double.
        crackItem.setSpot(spotSpinner.getSelectedItem().toString());
        crackItem.setSide(sideSpinner.getSelectedItem().toString());
        crackItem.setSpot_length(Integer.parseInt(String.valueOf(spotLengthInput.getText())));
        crackItem.setCrack_length(Integer.parseInt(String.valueOf(actualLengthInput.getText())));
        crackItem.setCrack_percent(crackPercent);
        // Image and description are set only when present, so a removed photo or an empty
        // description leaves those fields unset on the item.
        if (!TextUtils.isEmpty(uploadedImage)) {
            crackItem.setImage(uploadedImage);
        }
        if (String.valueOf(descriptionInput.getText()).length() > 0) {
            crackItem.setDescription(String.valueOf(descriptionInput.getText()));
        }
        crackItem.setDirect_repair(directRepairSwitch.isChecked());
        crackItem.setReinforce(reinforceSwitch.isChecked());
        // The date extra is expected as "dd MMM yyyy" and is sent as "yyyy-MM-dd"; the time and
        // username extras pass through unchanged.
        crackItem.setInspect_date(DateFormatter.convertDate("dd MMM yyyy", "yyyy-MM-dd", date));
        crackItem.setInspect_time(time);
        crackItem.setInput_by(username);

        try {
            Call<ClsResponseMessage> request = ApiContainer.createCheatService().saveCrackItem(preferences.getString("token"), crackItem);
            request.enqueue(new Callback<ClsResponseMessage>() {
                @Override
                public void onResponse(Call<ClsResponseMessage> call, Response<ClsResponseMessage> response) {
                    if (response.isSuccessful()) {
                        ClsResponseMessage apiResult = response.body();
                        if (apiResult != null) {
                            if (apiResult.getStatus()) {
                                // The percentage returned is recomputed from both fields instead
                                // of reusing crackPercent, so a crack of 30 over a spot of 120
                                // gives 25.0.
                                Double savedPercent = Double.parseDouble(String.valueOf(actualLengthInput.getText())) * 100
                                        / Double.parseDouble(String.valueOf(spotLengthInput.getText()));

                                // Return the saved crack to the calling activity
                                Intent intent = new Intent();
                                intent.putExtra("pid", crackItem.getPid());
                                ViewUtils.putSpinnerExtra(spotSpinner, intent, "spot");
                                ViewUtils.putSpinnerExtra(sideSpinner, intent, "side");
                                intent.putExtra("crack", Integer.parseInt(String.valueOf(actualLengthInput.getText())));
                                intent.putExtra("percent", savedPercent);
                                // The caller receives result code 300, not RESULT_OK, with pid,
                                // spot, side, crack length and percent as extras.
                                setResult(300, intent);
                                finish();
                            } else {
                                // A rejected save shows the server's remarks and keeps the form
                                // open for changes.
                                ApiContainer.showErrorDialog(
                                        CheatCrackInput.this,
                                        apiResult.getRemarks()
                                );
                            }
                        }

                        // The dialog is dismissed after both outcomes of a readable body, and also
                        // when the body is null.
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    } else {
                        // A non-success HTTP status offers a retry. The loading dialog is
                        // dismissed on this branch.
                        ApiContainer.showRetryPrompt(CheatCrackInput.this, view -> {
                            triggerSave(CheatCrackInput.this);
                        });
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsResponseMessage> call, Throwable t) {
                    // A network failure offers the same retry as a bad status. Retrying runs
                    // saveCrack again, which builds a new item from the current form.
                    ApiContainer.showRetryPrompt(CheatCrackInput.this, view -> {
                        triggerSave(CheatCrackInput.this);
                    });
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or enqueuing the request is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

}
