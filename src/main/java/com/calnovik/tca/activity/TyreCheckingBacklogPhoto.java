/*
 * Lets the user take, review, save or discard a single photo for one tyre backlog record, looked
 * up by serial number in the Sugar ORM table. onCreate restores state from the bundle or reads it
 * from the launching intent, then either shows the stored photo or asks for camera permission and
 * opens the camera. The camera writes to a temp file from createImageFile, onActivityResult
 * recompresses it into the storage directory, and copyAndShowPhoto copies it under an
 * nrp-serial-timestamp name and displays it through showPhoto. Saving writes that name into the
 * record and returns RESULT_OK with the caller's position and scroll extras; cancelling clears the
 * record and deletes the file.
 */
package com.calnovik.tca.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.tca.backlog.BacklogIxvoBexFragment;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.tca.R;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TyreCheckingBacklogPhoto extends AppCompatActivity {
    public ImageView photoView;
    public RelativeLayout photoInfoLayout;
    public LinearLayout noPhotoLayout;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    /**
     * Position and positionParent come from the intent or bundle; when both are 0, onCreate
     * finishes the activity at once.
     */
    public Integer position;
    public Integer positionParent;
    public String serialNumber;
    public String unitNumber;
    public Integer scrollViewY;
    public TextView serialNumberText;
    public TextView unitNumberText;
    public String nrp;
    /**
     * Static, so it is shared by every instance of this activity; openCamera sets it to "unit",
     * and both createImageFile and onActivityResult act only in that mode.
     */
    public static String cameraMode = "";

    public LinearLayout buttonLayout;

    /**
     * Static absolute path of the current photo: first the camera temp file, then the recompressed
     * copy in the storage directory. It is also saved into and restored from the instance bundle.
     */
    public static String photoFile = "";
    public static String photoDir = "";

    /**
     * Bare file name, with no directory, that the save button writes into the record; set by
     * copyAndShowPhoto or, after a restore, taken from photoFile's name.
     */
    public String photoFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog_take_photo);


        getSupportActionBar().setTitle("Foto Backlog");
        photoView = findViewById(R.id.iv_photo_backlog);
        photoInfoLayout = findViewById(R.id.info_photo_backlog);
        noPhotoLayout = findViewById(R.id.linear_no_photo);
        saveButton = findViewById(R.id.button_save_photo_backlog);
        cancelButton = findViewById(R.id.button_cancel_photo_backlog);
        buttonLayout = findViewById(R.id.linear_button);
        serialNumberText = findViewById(R.id.tv_serial_number);
        unitNumberText = findViewById(R.id.tv_unit_number);

        SecurePreferences securePreferences = new SecurePreferences(this);
        nrp = securePreferences.getString("nrp");

        // A non-null bundle means the activity is being recreated, so the values come from
        // onSaveInstanceState rather than from the intent.
        if(savedInstanceState != null){
            photoFile = savedInstanceState.getString("photoFile");
            photoDir = savedInstanceState.getString("photoDir");
            position = savedInstanceState.getInt("positionChild");
            positionParent = savedInstanceState.getInt("positionParent");
            serialNumber = savedInstanceState.getString("serialNumber");
            unitNumber = savedInstanceState.getString("unitNumber");
            scrollViewY = savedInstanceState.getInt("scrollviewY");

            // A null or empty photoFile means no photo was taken before recreation, so the camera
            // is offered again; both branches do the same thing.
            if(photoFile == null) {
                // Up to Android 12L the storage write permission is requested together with the
                // camera permission; on later versions only the camera permission is requested.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                    // The camera opens only when request returns true; otherwise nothing more
                    // happens here.
                    if (isPermissionGranted) {
                        openCamera();
                    }
                } else {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[]{Manifest.permission.CAMERA});
                    if (isPermissionGranted) {
                        openCamera();
                    }
                }
            }else if(photoFile.isEmpty()){

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                    if (isPermissionGranted) {
                        openCamera();
                    }
                } else {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[]{Manifest.permission.CAMERA});
                    if (isPermissionGranted) {
                        openCamera();
                    }
                }

            } else{
                photoView.setVisibility(View.VISIBLE);
                photoInfoLayout.setVisibility(View.VISIBLE);
                noPhotoLayout.setVisibility(View.GONE);

                // A photo already exists, so its name becomes photoFileName and the save button
                // can store it without taking a new one.
                File photo = new File(photoFile);
                photoFileName = photo.getName();
                showPhoto(photo);

                Log.d("image file", photo.getAbsolutePath());



            }

        }else {
            serialNumber = getIntent().getStringExtra("serialnumber");
            unitNumber = getIntent().getStringExtra("unitnumber");
            position = getIntent().getIntExtra("position", 0);
            positionParent = getIntent().getIntExtra("positionparent", 0);
            scrollViewY = getIntent().getIntExtra("scrollviewY", 0);

            // Every record lookup in this class takes the first row matching the serial number;
            // get(0) throws if no row matches.
            List<Tbl_m_tyre_backlog> photos = com.orm.SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?", serialNumber);
            Tbl_m_tyre_backlog photo = photos.get(0);

            // A non-empty stored file name is resolved against DateFormatter.getStorageDirectory()
            // and shown. A null or empty one opens the camera.
            if (photo.getFileupload() != null){
                if (photo.getFileupload().isEmpty() ){
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                                com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                        boolean isPermissionGranted = permissionRequester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                        if (isPermissionGranted) {
                            openCamera();
                        }
                    } else {
                        PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                                com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                        boolean isPermissionGranted = permissionRequester.request(new String[]{Manifest.permission.CAMERA});
                        if (isPermissionGranted) {
                            openCamera();
                        }
                    }

                } else {
                    photoView.setVisibility(View.VISIBLE);
                    photoInfoLayout.setVisibility(View.VISIBLE);
                    noPhotoLayout.setVisibility(View.GONE);
                    showPhoto(new File(DateFormatter.getStorageDirectory()+"/"+photo.getFileupload()));
                }

            }else{
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                    if (isPermissionGranted) {
                        openCamera();
                    }
                } else {
                    PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                            com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                    boolean isPermissionGranted = permissionRequester.request(new String[]{Manifest.permission.CAMERA});
                    if (isPermissionGranted) {
                        openCamera();
                    }
                }

            }

        }

        // This check runs after any camera launch above, so with both positions 0 the activity
        // finishes and no listeners are attached.
        if (positionParent == 0 && position == 0){
            TyreCheckingBacklogPhoto.this.finish();
        }
        else {

            serialNumberText.setText(serialNumber);
            unitNumberText.setText(unitNumber);

            // Tapping the empty placeholder requests permission again and retakes the photo
            // through launchCamera.
            noPhotoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                                com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                        boolean isPermissionGranted = permissionRequester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                        if (isPermissionGranted) {
                            launchCamera(TyreCheckingBacklogPhoto.this);
                        }
                    } else {
                        PermissionRequester permissionRequester = new PermissionRequester(TyreCheckingBacklogPhoto.this,
                                com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                        boolean isPermissionGranted = permissionRequester.request(new String[]{Manifest.permission.CAMERA});
                        if (isPermissionGranted) {
                            launchCamera(TyreCheckingBacklogPhoto.this);
                        }
                    }
                }
            });


            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Saving does nothing until a photo name exists, so tapping save before any
                    // photo is taken is ignored.
                    if (photoFileName != null && !photoFileName.isEmpty()){
                        // photoFileName normally holds a bare name, so this File has no parent and
                        // the copy branch below runs.
                        File photoDirNew = new File(photoFileName);

                        Log.d("photo dir", photoDir);
                        Log.d("photo to save", photoDirNew.getAbsolutePath());

                        List<Tbl_m_tyre_backlog> photos = com.orm.SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?", serialNumber);
                        Tbl_m_tyre_backlog photo = photos.get(0);

                        // a bare file name has no parent: copy the photo into the backlog photo directory
                        if (photoDirNew.getParent() == null) {
                        // The copy gets a fresh timestamped name and copyAndShowPhoto overwrites
                        // photoFileName, so the name stored on the next line is the copy's name.
                        copyAndShowPhoto(photoFile,BacklogIxvoBexFragment.getPhotoDirectory());

                            Log.d("PhotodirNew", photoFileName);
                    }
                        photo.setFileupload(photoFileName);
                        photo.save();

                        // The caller gets its list position, parent position and scroll offset
                        // back so it can return to the same row.
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        intent.putExtra("positionparent", positionParent);
                        intent.putExtra("scrollviewY", scrollViewY);
                        TyreCheckingBacklogPhoto.this.setResult(RESULT_OK, intent);
                        TyreCheckingBacklogPhoto.this.finish();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<Tbl_m_tyre_backlog> photos = com.orm.SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?", serialNumber);
                    Tbl_m_tyre_backlog photo = photos.get(0);
                    // The record is cleared before the file is deleted, so it is emptied even if
                    // the deletion fails.
                    photo.setFileupload("");
                    photo.save();

                    File willBeDeleted = new File(photoFile);
                    boolean deleted = willBeDeleted.delete();
                    // The view returns to the no-photo state only when the file was actually
                    // deleted.
                    if (deleted == true){
                        photoView.setImageDrawable(null);
                        photoView.setVisibility(View.GONE);
                        photoInfoLayout.setVisibility(View.GONE);
                        noPhotoLayout.setVisibility(View.VISIBLE);
                    }

                }
            });

        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The bundle keys must match the ones read in onCreate and onRestoreInstanceState;
        // position is stored under "positionChild". The getInt and putInt calls unbox and re-box
        // the Integer fields.
        outState.putString("photoFile", photoFile);
        outState.putString("photoDir", photoDir);
        outState.putInt("positionChild", position);
        outState.putInt("positionParent", positionParent);
        outState.putString("serialNumber", serialNumber);
        outState.putString("unitNumber", unitNumber);
        outState.putInt("scrollviewY", scrollViewY);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        photoFile = savedInstanceState.getString("photoFile");
        photoDir = savedInstanceState.getString("photoDir");
        position = savedInstanceState.getInt("positionChild");
        positionParent = savedInstanceState.getInt("positionParent");
        serialNumber = savedInstanceState.getString("serialNumber");
        unitNumber = savedInstanceState.getString("unitNumber");
        scrollViewY = savedInstanceState.getInt("scrollviewY");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Static entry point that the click listener uses to reach openCamera on the given activity.
     */
    public static void launchCamera(TyreCheckingBacklogPhoto checkingBacklogPhoto) {
        checkingBacklogPhoto.openCamera();
    }

    public final void openCamera(){
            // Must be set before createImageFile runs, because that method records the temp path
            // in photoFile only in "unit" mode.
            cameraMode = "unit";

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the capture intent, the method returns without doing anything.
            if (takePictureIntent.resolveActivity(TyreCheckingBacklogPhoto.this.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();

                    Log.d("", "");

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // The file is shared with the camera app as a content URI. The authority
                    // string must match a FileProvider declared by the app.
                    Uri photoUri = FileProvider.getUriForFile(TyreCheckingBacklogPhoto.this, "com.calnovik.onepama.fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Request code 102 is the only code that onActivityResult handles.
                    startActivityForResult(takePictureIntent, 102);
                }
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code leaves the state unchanged.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            File file = new File(DateFormatter.getStorageDirectory());
            // mkdir creates only the last directory level; the mkdirs call below creates every
            // missing parent of the output file.
            if (!file.exists()) {
                file.mkdir();
            }


            if (cameraMode.equals("unit")) {
                // photoFile still points to the full-size camera temp file set by createImageFile.
                File inputFile = new File(photoFile);

                try {

                    final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    final String outputFileName = getCacheDir().getPath() + File.separator + "images";

                    final Bitmap.CompressFormat format1 = Bitmap.CompressFormat.JPEG;
                    // The output keeps the temp file's name but sits in the storage directory.
                    final String inputFi = file.getAbsolutePath() + File.separator + inputFile.getName();

                    file = new File(inputFi);
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();

                    FileOutputStream out = null;

                    try {
                        out = new FileOutputStream(inputFi);
                        // The capture is decoded with 640 and 480 as the size arguments and
                        // written as JPEG at quality 50. The finally block closes the stream even
                        // when compress throws.
                        Bitmap bitmap = DateFormatter.decodeScaledBitmap(inputFile, 640, 480);
                        bitmap.compress(format1, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    inputFile = new File(inputFi);
                    // From here on photoFile and photoDir describe the compressed file, and it is
                    // this file that the cancel button deletes.
                    photoFile = inputFile.getAbsolutePath();
                    photoDir = inputFile.getParent();

                    // Copies the compressed file into its own directory under the
                    // nrp-serial-timestamp name, then displays the copy.
                    copyAndShowPhoto(photoFile,photoDir);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }



        }
    }

    public final File createImageFile() throws IOException {
        // A name such as IMG<yyyyMMdd_HHmmss>_ is used as the temp prefix; createTempFile adds a
        // unique part before ".jpg", so repeated captures within one second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);


        if (cameraMode.equals("unit")) {
            photoFile = image.getAbsolutePath();
        }
        else{
            String imagePath = image.getAbsolutePath();
        }

        return image;
    }

    @Override
    public void onBackPressed() {

        List<Tbl_m_tyre_backlog> photos = com.orm.SugarRecord.find(Tbl_m_tyre_backlog.class, "serialnumber = ?", serialNumber);
        Tbl_m_tyre_backlog photo = photos.get(0);

        if (photoView == null && photo.getFileupload().isEmpty()){
            super.onBackPressed();
        }else if (photoView == null && photo.getFileupload() == null){
            super.onBackPressed();
        }else if (photoView.getDrawable() != null && !photo.getFileupload().isEmpty()){
            super.onBackPressed();
        }else if (photoView.getDrawable() != null && photo.getFileupload() != null){
            super.onBackPressed();
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("positionparent", positionParent);
            intent.putExtra("scrollviewY", scrollViewY);
            TyreCheckingBacklogPhoto.this.setResult(RESULT_OK, intent);
            TyreCheckingBacklogPhoto.this.finish();
        }
        }

    public final void showPhoto(File photoPath){
        // Clearing the view first keeps the previous image from showing while the new file loads.
        photoView.setImageDrawable(null);
        RequestCreator imageRequest;
        imageRequest = Picasso.with(this).load("file://" + photoPath.getAbsolutePath());

        imageRequest.placeholder(R.drawable.progress);
        // NO_STORE keeps the decoded bitmap out of Picasso's memory cache.
        imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);

        // Loading is asynchronous; the photo and button layouts become visible only when it
        // succeeds, and an error leaves the layout unchanged.
        imageRequest.into(photoView, new Callback(){
            @Override
            public void onSuccess() {
                noPhotoLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                photoInfoLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);


            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Builds the name nrp-serial-timestamp.jpg, so an nrp "N1" and serial "S9" give "N1-S9-"
     * followed by the timestamp and ".jpg". A null nrp or serial appears as the text "null".
     */
    public void copyAndShowPhoto(String originalPhotoPath, String dir){
        Log.d("image upload", originalPhotoPath);

        File fileToCopy = new File(originalPhotoPath);
        Log.d("image path", fileToCopy.getAbsolutePath());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formatDate = sdf.format(new Date());

        String String1 = nrp + "-";
        String String2 = "-";
        String String3 = ".jpg";

        String imageFileName = String1 + serialNumber + String2 + formatDate + String3;

        File newFile = new File(dir,imageFileName);

        // The name is set before the copy, so photoFileName changes even if the source is missing
        // or the copy fails.
        photoFileName = imageFileName;

        try {

            // When the source file is missing, nothing is copied, but showPhoto is still called
            // with the new path.
            if (fileToCopy.exists()) {
                FileInputStream fis = new FileInputStream(fileToCopy);
                FileChannel src = fis.getChannel();

                FileOutputStream fos = new FileOutputStream(newFile);
                FileChannel dest = fos.getChannel();

                if (dest != null && src != null) {
                    // A single transferFrom call starting at position 0 copies the whole source
                    // size.
                    dest.transferFrom(src, 0, src.size());
                }

                if (src != null) {
                    src.close();
                }

                if (dest != null) {
                    dest.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }



        // The copy is displayed in every case, including when the copy failed; Picasso's onError
        // then leaves the layout unchanged.
        showPhoto(newFile);
    }

}
