/*
 * Shows a list of numbered front-axle rows for condition entry and collects photos for them from
 * the camera or a picked image. onCreate reads header, title and the total and filled counts from
 * the intent, builds one ClsDetailMeasurement per row and hands the rows to a
 * PhysicalConditionAdapter. openCamera and onActivityResult follow the same capture, downscale and
 * store steps into Pictures/Measurement/PPM. Each relative name is appended to a static photoPaths
 * list, which is then assigned to the condition adapter before both adapters are refreshed. The
 * static fields keep their values across instances for as long as the process lives.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsDetailMeasurement;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import measurement.callback.PhotoSourceDialog;
import app.measurement.list.PhotoAdapter;
import app.measurement.list.PhysicalConditionAdapter;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormPhysicalConditionActivity extends AppCompatActivity {
    public String header, title;
    public Toolbar toolbar;
    public TextView titleView;
    public ActionBar actionBar;
    /**
     * Static, so the last values read from an intent stay visible after this activity ends; both
     * default to 0 when the extras are absent.
     */
    public static int totalData, filledData;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to that instance.
     */
    public static FormPhysicalConditionActivity instance;
    public PhysicalConditionAdapter conditionAdapter;
    public PhotoAdapter photoAdapter;
    /**
     * Static: photos added by one instance remain in the list for the next one in the same
     * process, and onResume counts them into photoCount.
     */
    public static List<String> photoPaths = new ArrayList<>();
    public String lastPhotoPath, relativeImagePath, cameraImagePath;
    public int photoCount;
    public PhotoSourceDialog bottomSheet;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        FileOutputStream os = null;
        if (
            requestCode == 102 &&
                resultCode == RESULT_OK
        ){
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
            String path = ViewUtils.appendTwo(builder, File.separator, "Measurement/PPM");
            final File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }

            try {
                // A null cameraImagePath makes this throw, and the catch below only prints it.
                File imagefile = new File(cameraImagePath);
                getCacheDir().getPath();
                // Downscale the picture and save it as JPEG into the measurement folder
                String compressedPath = dir.getAbsolutePath() + File.separator + imagefile.getName();
                File parentDir = new File(compressedPath).getParentFile();
                // mkdir above creates only one level; mkdirs here creates any missing parent
                // folders.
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

                // Turns an absolute path under getImagePath into the bare name, e.g.
                // getImagePath() + "/a.jpg" becomes "a.jpg".
                relativeImagePath = lastPhotoPath.replace(getImagePath() + "/", "");
                photoPaths.add(relativeImagePath);

                // Sets the adapter's field to the shared static list before the refresh, so the
                // rows see every stored photo.
                conditionAdapter.photoPaths = photoPaths;
                conditionAdapter.notifyDataSetChanged();

                // photoAdapter was built in onCreate from the reference
                // conditionAdapter.photoPaths held then; assigning the field does not change the
                // reference photoAdapter already received.
                photoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (
                requestCode == 101 &&
                resultCode == RESULT_OK &&
                intent != null
        ) {
            // Resolves the content Uri to a file path through the MediaStore DATA column of the
            // first row; the cursor is closed even when reading throws.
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
                getCacheDir().getPath();
                // Downscale the picture and save it as JPEG into the measurement folder
                String compressedPath = dir.getAbsolutePath() + File.separator + imageFile.getName();
                // When the picked image already lies in the target folder, writing to the same
                // name would truncate it before it is decoded, so a "copy_" prefix is used.
                if (new File(compressedPath).getCanonicalPath().equals(imageFile.getCanonicalPath())) {
                    compressedPath = dir.getAbsolutePath() + File.separator + "copy_" + imageFile.getName();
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
                // Only a successful rename adds the photo; on failure the copy keeps its
                // intermediate name while lastPhotoPath already names the target.
                boolean result = from.renameTo(to);
                lastPhotoPath = to.getAbsolutePath();
                if (result) {
                    relativeImagePath = lastPhotoPath.replace(getImagePath() + "/", "");
                    photoPaths.add(relativeImagePath);

                    conditionAdapter.photoPaths = photoPaths;
                    conditionAdapter.notifyDataSetChanged();

                    photoAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (
                requestCode == 101 &&
                resultCode == Activity.RESULT_CANCELED
        ){
            // Only a cancelled pick (101) is handled here; a cancelled camera result leaves
            // everything unchanged.
            lastPhotoPath = null;
        }
    }

    /**
     * Public Pictures folder plus "Measurement/PPM"; the relative names in photoPaths resolve
     * against it.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        return ViewUtils.appendTwo(builder, File.separator, "Measurement/PPM");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a camera result delivered to a recreated activity
        // still finds its temporary file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        setContentView(R.layout.activity_form_physical_condition);
        header = getIntent().getStringExtra("header");
        title = getIntent().getStringExtra("title");
        totalData = getIntent().getIntExtra("total_data", 0);
        filledData = getIntent().getIntExtra("filled_data", 0);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_form_physical_condition);
        recyclerView.setHasFixedSize(true);

        ArrayList<ClsDetailMeasurement> list = new ArrayList<>();
        // One row per counted item, numbered from 1: total_data 3 gives ids "1" to "3", titled
        // FRONT AXLE 1 to FRONT AXLE 3, while 0 or a missing extra gives no rows.
        for (int i = 0; i < totalData; i++) {
            ClsDetailMeasurement datum = new ClsDetailMeasurement();
            datum.setId(Integer.toString(i + 1));
            datum.setTitle("FRONT AXLE " + (i + 1));
            list.add(datum);
        }
        conditionAdapter = new PhysicalConditionAdapter(this, list, filledData);
        recyclerView.setAdapter(conditionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        instance = this;
        // photoCount is still its default 0 here on first creation, because onResume runs after
        // onCreate.
        photoAdapter = new PhotoAdapter(FormPhysicalConditionActivity.this, conditionAdapter.photoPaths, photoCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // Saves the pending camera file path so onCreate can read it back.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Does nothing when no app handles image capture.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File ImageFile;
            Uri ImageUri;

            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File fileDirs = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // createTempFile inserts random digits between the timestamp and ".jpg" inside the
                // app-specific external Pictures folder, so repeated captures in one second get
                // distinct files.
                ImageFile = File.createTempFile(timeStamp, ".jpg", fileDirs);

                cameraImagePath = ImageFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // With no file, no camera is started and cameraImagePath keeps its previous value.
                ImageFile = null;
            }

            if (ImageFile != null) {
                // The authority has to match a FileProvider in the manifest, or getUriForFile
                // throws IllegalArgumentException.
                ImageUri = FileProvider.getUriForFile(this,
                        "com.calnovik.measurementapplication.fileprovider",
                        ImageFile
                );

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
                // Code 102 sends the result to the first branch of onActivityResult, which reads
                // the file named by cameraImagePath.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }
}
