/*
 * Shows a form screen for one item with a horizontal strip of photos, each added from the camera
 * or from a picked image. openCamera creates a temporary file, stores its path in cameraImagePath
 * and starts the camera with request code 102. onActivityResult then writes a JPEG at quality 50,
 * decoded with 640 and 480 as size arguments, into the public Pictures/Measurement/PPM folder.
 * Results with code 101 are resolved through the media store to a file path, written the same way
 * and renamed to a timestamp name. Each stored photo goes into photoPaths as a name relative to
 * getImagePath, after which the adapter is refreshed and no_data_foto switches between the list
 * and the empty view.
 */
package com.calnovik.onepama.jiep.measurement.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import measurement.callback.PhotoSourceDialog;
import app.measurement.list.PhotoAdapter;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormFrontAxleBladeActivity extends AppCompatActivity {
    public String header, title;
    public Toolbar toolbar;
    public TextView titleView, subtitleView;
    public ActionBar actionBar;
    public PhotoSourceDialog bottomSheet;
    public ImageView addPhotoButton;
    /**
     * Holds names relative to getImagePath, e.g. "photo.jpg"; this list object is handed to the
     * PhotoAdapter in onCreate, so additions show only after notifyDataSetChanged.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Set in onCreate so other classes can reach the live activity; it holds the last created
     * instance until that instance is destroyed.
     */
    public static FormFrontAxleBladeActivity instance;
    public PhotoAdapter adapter;
    public RecyclerView photoRecyclerView;
    public RelativeLayout noDataLayout;
    /**
     * lastPhotoPath is the absolute path of the newest stored photo, relativeImagePath is its name
     * under getImagePath, and cameraImagePath is the temporary file the camera writes into.
     */
    public String lastPhotoPath, relativeImagePath, cameraImagePath;
    /**
     * Copied from photoPaths.size() in onResume; on first creation it is still 0 when onCreate
     * passes it to the adapter.
     */
    public int photoCount;

    /**
     * Called after each change to photoPaths and once in onCreate: a non-empty list shows the
     * RecyclerView and hides the placeholder, and an empty list does the reverse.
     */
    public void no_data_foto(){
        if (photoPaths.size() > 0){
            photoRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }else {
            photoRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Shared by both branches; it stays null until a stream is opened, so the finally blocks
        // close only a stream that exists.
        FileOutputStream os = null;
        // 102 is the request code openCamera uses, so this branch reads the captured file from
        // cameraImagePath.
        if (
                requestCode == 102 &&
                        resultCode == RESULT_OK
        ) {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
            String path = ViewUtils.appendTwo(builder, File.separator, "Measurement/PPM");
            final File dir = new File(path);
            // mkdir creates only the last folder; the mkdirs on the parent below also creates any
            // missing folders above it.
            if (!dir.exists()) {
                dir.mkdir();
            }

            try {
                // cameraImagePath is set by openCamera and restored from the saved state when
                // the activity was recreated meanwhile.
                File imagefile = new File(cameraImagePath);
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                // Downscale the picture and save it as JPEG into the measurement folder
                String compressedPath = dir.getAbsolutePath() + File.separator + imagefile.getName();
                File parentDir = new File(compressedPath).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                try {
                    os = new FileOutputStream(compressedPath);
                    DateFormatter.decodeSampledBitmap(imagefile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, os);
                } finally {
                    if (os != null) {
                        os.flush();
                        os.close();
                    }
                }

                lastPhotoPath = new File(compressedPath).getAbsolutePath();

                // Strips the folder prefix and slash, e.g. getImagePath() + "/abc.jpg" becomes
                // "abc.jpg"; a path outside that folder stays absolute.
                relativeImagePath = lastPhotoPath.replace(getImagePath() + "/", "");
                photoPaths.add(relativeImagePath);

                adapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (
                requestCode == 101 &&
                        resultCode == RESULT_OK &&
                        intent != null
        ) {
            // Code 101 results carry a content Uri; the MediaStore DATA column of its first row
            // gives the file path, and the cursor is closed even if reading throws.
            try {
                Uri selectedImage = intent.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePath, null, null, null);
                String storyImagePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    storyImagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                String path = getImagePath();
                final File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdir();
                }

                File imageFile = new File(storyImagePath);
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                // Downscale the picture and save it as JPEG into the measurement folder
                String compressedPath = dir.getAbsolutePath() + File.separator + imageFile.getName();
                // If the picked image already lies in the target folder, the output would have the
                // same path, and opening the stream would truncate the source before it is
                // decoded, so the copy gets a "tmp_" prefix instead.
                if (new File(compressedPath).getCanonicalPath().equals(imageFile.getCanonicalPath())) {
                    compressedPath = dir.getAbsolutePath() + File.separator + "tmp_" + imageFile.getName();
                }
                File parentDir = new File(compressedPath).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                try {
                    os = new FileOutputStream(compressedPath);
                    DateFormatter.decodeSampledBitmap(imageFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, os);
                } finally {
                    if (os != null) {
                        os.flush();
                        os.close();
                    }
                }

                File file = new File(compressedPath);

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                String strPath = file.getAbsolutePath();
                File from = new File(strPath);

                // Give the copied picture a timestamp name
                File to = new File(getImagePath() + File.separator, timeStamp + ".jpg");
                // If renameTo fails, the compressed copy keeps its intermediate name and is not
                // listed, though lastPhotoPath already names the intended target.
                boolean result = from.renameTo(to);
                lastPhotoPath = to.getAbsolutePath();
                if (result) {
                    relativeImagePath = lastPhotoPath.replace(getImagePath() + "/", "");
                    photoPaths.add(relativeImagePath);
                    adapter.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (
            requestCode == 101 &&
                    resultCode == Activity.RESULT_CANCELED
            ){
            // A cancelled pick clears lastPhotoPath; a cancelled camera result (102) matches no
            // branch and changes nothing.
            lastPhotoPath = null;
        }
    }

    /**
     * Builds the public Pictures directory path followed by a separator and "Measurement/PPM"; the
     * relative names in photoPaths resolve against it.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        return ViewUtils.appendTwo(builder, File.separator, "Measurement/PPM");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a camera result arriving after the activity was recreated still
        // finds its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        setContentView(R.layout.activity_form_front_axle_blade);
        header = getIntent().getStringExtra("header");
        title = getIntent().getStringExtra("title");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        titleView = findViewById(R.id.tv_title_egi);
        subtitleView = findViewById(R.id.tv_sub_title_egi);

        titleView.setText(title);
        // MessageFormat replaces {0} with title.
        subtitleView.setText(MessageFormat.format("Cek kondisi fisik dari {0}", title));

        instance = this;
        noDataLayout = findViewById(R.id.no_data_foto);
        photoRecyclerView = findViewById(R.id.rv_foto);
        addPhotoButton = findViewById(R.id.img_add_photo);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(photoRecyclerView, true, LinearLayoutManager.HORIZONTAL, false);
        photoRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the photoPaths list itself, plus photoCount as it stands at this
        // moment.
        adapter = new PhotoAdapter(this, photoPaths, photoCount);
        photoRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        no_data_foto();

        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap.
                bottomSheet = new PhotoSourceDialog();
                bottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                bottomSheet.setArguments(new Bundle());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        photoCount = photoPaths.size();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path across recreation so onCreate can read it back.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app handles the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File ImageFile;
            Uri ImageUri;

            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File fileDirs = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile puts random digits between the timestamp prefix and ".jpg", so
                // captures within one second still get distinct files in the app-specific external
                // Pictures folder.
                ImageFile = File.createTempFile(timeStamp, ".jpg", fileDirs);

                cameraImagePath = ImageFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // On failure no camera is started and cameraImagePath keeps its previous value.
                ImageFile = null;
            }

            if (ImageFile != null) {
                // The authority has to match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                ImageUri = FileProvider.getUriForFile(this,
                        "com.calnovik.measurementapplication.fileprovider",
                        ImageFile
                );

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }
}
