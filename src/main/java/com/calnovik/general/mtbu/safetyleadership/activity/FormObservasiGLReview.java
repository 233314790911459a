/*
 * Shows an observation result screen and handles one "before" photo for it. onCreate reads nrp,
 * targetnrp and tanggal from the launching intent and requests the document headers for that
 * observer and target. It shows only the progress layout and hands this activity to
 * GlReviewCallback for the response. The photo path runs through createImageFile and
 * onActivityResult, then doUpload. captureMode must be non-null before createImageFile or a photo
 * result arrives, because both call equals on it. beforePath and captureMode are saved and
 * restored with the instance state, so a camera round trip that recreates the activity can still
 * find the captured file.
 */
package com.calnovik.general.mtbu.safetyleadership.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.news.adapter.TransHeaderAdapter;
import app.base.core.feature.review.callback.GlReviewCallback;
import app.base.core.feature.review.callback.YesClickListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The public fields are reached from outside this class, for example by GlReviewCallback and
 * YesClickListener, which both receive this activity.
 */
public class FormObservasiGLReview extends AppCompatActivity{

    /**
     * onActivityResult uses the request code to choose a branch. The gallery branch reads the
     * picked image from the result data. The camera branch ignores the data and reads the file
     * already named by beforePath.
     */
    private static final int RQS_GALLERY = 101;
    private static final int RQS_CAMERA = 102;

    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout contentLayout, helpLayout;

    public RecyclerView pkhList;
    public Button submitButton;

    public SwipeRefreshLayout swipeRefresh;

    public SharedPreferences preferences;

    public SecurePreferences securePrefs;

    public ImageView beforeImage;


    public SessionChecker progressHelper;

    public TransHeaderAdapter listAdapter;

    /**
     * The same list object is passed to listAdapter in onCreate, so code that fills it must use
     * this reference rather than assign a new list.
     */
    public List<ClsDocsTransHeader> headers = new ArrayList<>();

    public ArrayAdapter<String> spinnerAdapter, spinnerAdapterSecond;

    /**
     * The only captureMode value the code acts on is "before". beforePath first names the temp
     * file from createImageFile and is later replaced by the resized copy that gets uploaded.
     */
    public String nrp, targetNrp, targetDate,captureMode, beforePath;

    public int counter = 0;

    public TextView takePhotoText;

    public Date startTime, endTime, currentTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_observasi_gl);
        // The header request reads its token from the "token" key here, while doUpload reads its
        // token from securePrefs.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        securePrefs = new SecurePreferences(this);

        getIntent().getStringExtra("header");
        getIntent().getStringExtra("pidheader");
        getIntent().getStringExtra("targetnama");
        // A missing extra yields null, which is passed as is into the header request below.
        nrp = getIntent().getStringExtra("nrp");
        targetNrp = getIntent().getStringExtra("targetnrp");
        targetDate = getIntent().getStringExtra("tanggal");
        getIntent().getStringExtra("gl");


        takePhotoText = findViewById(R.id.txt_ambil_foto);
        takePhotoText.setVisibility(View.GONE);

        contentLayout = findViewById(R.id.lnr_content);
        contentLayout.setVisibility(View.GONE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Hasil Observasi");
        }

        noDataLayout = findViewById(R.id.no_data);
        helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setVisibility(View.GONE);

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        int hh = c.get(Calendar.HOUR_OF_DAY);
        int day = c.get(Calendar.DAY_OF_WEEK);

        listAdapter = new TransHeaderAdapter(this, headers);

        pkhList = findViewById(R.id.rv_pkh);
        pkhList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(pkhList.getContext(), LinearLayoutManager.VERTICAL, false);
        pkhList.setLayoutManager(layoutManager);
        pkhList.setNestedScrollingEnabled(false);

        beforeImage = findViewById(R.id.imgBefore);
        beforeImage.setVisibility(View.GONE);

        EditText inputsrc = findViewById(R.id.edt_search);


        //button on click listener
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // On confirmation, YesClickListener receives this activity and performs the save.
                // The "No" button is given no listener, so it does nothing beyond the dialog's own
                // handling.
                final LovelyStandardDialog dialog = new LovelyStandardDialog(FormObservasiGLReview.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin akan menyimpan hasil quisioner ini?");
                dialog.setPositiveButton("Yes", new YesClickListener(FormObservasiGLReview.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);


        progressHelper = new SessionChecker(FormObservasiGLReview.this);

        // The session check runs before the header request is queued.
        progressHelper.checkSessionExpired();

        // Until the callback responds, only the progress layout is visible and the list, no-data
        // and failed-connection layouts stay hidden.
        noDataLayout.setVisibility(View.GONE);
        pkhList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);


        // The four arguments are the stored token, the observer nrp, the target nrp and the date
        // string from the intent.
        ApiContainer.createAuthService().getDocsTransHeaderByObserver(preferences.getString("token", ""),nrp,targetNrp,targetDate).enqueue(new GlReviewCallback(this));

        try {
            // All three times are parsed from an hour-only pattern, so they fall on the same base
            // day and comparing them compares hours only.
            startTime = new SimpleDateFormat("HH").parse("00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime = new SimpleDateFormat("HH").parse("06");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String hour  = new SimpleDateFormat("HH").format(new Date());

        try {
            currentTime = new SimpleDateFormat("HH").parse(hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both comparisons are strict. At 03:xx, currentTime is hour 3, which is after 00 and
        // before 06, so the first branch runs. At 00:xx or 06:xx an equal hour fails the check, so
        // only hours 01 to 05 take the previous-day branch.
        if(startTime.before(currentTime) && endTime.after(currentTime)) {
            Calendar now = Calendar.getInstance();
            // Going back one day gives the previous calendar date, formatted as yyyyMMdd.
            now.add(Calendar.DATE, -1);
            String timeStamp = DateFormatter.formatDate(now.getTime(), "yyyyMMdd");
        }
        else
        {
            String timeStamp = DateFormatter.formatDate(new Date(), "yyyyMMdd");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("PathBefore", beforePath);

        outState.putString("modeCapture", captureMode);
    }

    //functions
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix ends in an underscore because createTempFile appends a unique number and then
        // the ".jpg" suffix.
        String imageFileName = "FOLLOWUP_FATIGUE_"+timeStamp+"_";
        // The file goes in the app-specific external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",     /* suffix */
                storageDir      /* directory */
        );


        // beforePath is recorded only in "before" mode. A camera result then reads the captured
        // image from this path.
        if(captureMode.equals("before"))
        {
            beforePath = image.getAbsolutePath();
        }

        return image;
    }

    public final void doUpload(String path) {

        // Both callbacks dismiss ApiContainer.secondaryProgress inside a try, so a failed dismiss
        // does not stop the success handling or the alert that follows.
        ApiContainer.showTitledProgress(this,"Mohon tunggu","Mengupload gambar...");

        File file = new File(path);

// create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );
        List<MultipartBody.Part> listpart= new ArrayList<>();
        // The image is sent as a single part under the form field "files", using the file's own
        // name.
        listpart.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));


        // The token travels as a plain-text part next to the file part.
        RequestBody data = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

// finally, execute the request
        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(data,listpart);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {

                }
                // Only a true status with "before" mode refreshes the preview. A false status
                // shows the retry alert and leaves beforeImage unchanged.
                if(response.body().isStatus() == true) {

                    if(captureMode.equals("before")) {
                            Picasso picasso = Picasso.with(FormObservasiGLReview.this);

                            picasso.load("file://" + beforePath)
                                    .error(R.drawable.temp_ic_add_photo)
                                    .placeholder(R.drawable.temp_progress)
                                    .into(beforeImage, null);

                    }
                } else {
                    ApiContainer.showAlertPlain(FormObservasiGLReview.this,"Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {

                }
                // A transport failure, as opposed to a false status, gets its own
                // connection-failure alert.
                ApiContainer.showAlertPlain(FormObservasiGLReview.this,"Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery flow resolves the picked URI to a file path through the MediaStore DATA
        // column. It copies that file into a new temp file, writes a downscaled JPEG into the
        // image directory, then uploads that copy.
        if (requestCode == RQS_GALLERY && resultCode == RESULT_OK && null != data) {
                try {
                   Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Get the cursor
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String imgDecodableString = cursor.getString(columnIndex);
                    cursor.close();
                    // mkdir creates only the last directory level. The mkdirs call on the
                    // destination's parent further down creates any missing levels.
                    File dir = new File(DateFormatter.getImageDirectory());
                    if(!dir.exists()) {
                        dir.mkdir();
                    }




                    FileChannel origin;
                    FileChannel src;
                    File galleryFile = new File(imgDecodableString), file;
                    // createImageFile also sets beforePath to this full-size temp copy in "before"
                    // mode. That value is replaced by the resized file before the upload.
                    File out = createImageFile();

                    // The copy runs only when the source path exists on disk. Otherwise the temp
                    // file stays empty.
                    if (galleryFile.exists()) {
                        FileInputStream input = new FileInputStream(galleryFile);

                        src = input.getChannel();
                        origin = new FileOutputStream(out).getChannel();
                        if (origin != null && src != null) {
                            // The whole source is copied, from position 0 for src.size() bytes.
                            origin.transferFrom(src, 0, src.size());
                        }

                        if (src != null) src.close();
                        if (origin != null) origin.close();
                    }

                    Bitmap.CompressFormat f = Bitmap.CompressFormat.JPEG;
                    String imagePath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
                    // The resized file keeps the temp file's name but lives in the image
                    // directory, so the full-size and resized copies share a file name.
                    String destinationFile = dir.getAbsolutePath() + File.separator + out.getName();
                    File imageFile = new File(destinationFile);

                    imageFile.getParentFile().mkdirs();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(destinationFile);

                        // The bitmap is scaled by DateFormatter.resizeBitmap with the bounds 640
                        // and 480, then compressed to JPEG at quality 50.
                        Bitmap b = DateFormatter.resizeBitmap(out, 640, 480);

                        b.compress(outFormat, 50, fos);

                    } finally {
                        // The stream is flushed and closed even when resizing or compressing
                        // throws.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    file = new File(destinationFile);
                    if (captureMode.equals("before")) {
                        beforePath = file.getAbsolutePath();
                        doUpload(beforePath);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }




    } else if(requestCode == RQS_GALLERY && resultCode == RESULT_CANCELED) {
            // A cancelled pick clears beforePath, so a later upload cannot use a stale path.
            beforePath = null;
        }else if(requestCode == RQS_CAMERA && resultCode == RESULT_OK) {
            // The camera flow reads the file at beforePath, resizes it into the image directory
            // under the same name, then uploads that copy.
            FileOutputStream fos = null;
                File imgFile = null;
                File dir = new File(DateFormatter.getImageDirectory());
                if(!dir.exists()) {
                    dir.mkdir();
                }

                    if(captureMode.equals("before")) {
                        File cameraFile = new File(beforePath);

                        try {

                            Bitmap.CompressFormat f = Bitmap.CompressFormat.JPEG;
                            String imagePath = getCacheDir().getPath() + File.separator + "images";
                            Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
                            String destinationFile = dir.getAbsolutePath() + File.separator + cameraFile.getName();
                            File imageFile = new File(destinationFile);

                            imageFile.getParentFile().mkdirs();

                            try {
                                fos = new FileOutputStream(destinationFile);

                                Bitmap b = DateFormatter.resizeBitmap(cameraFile, 640, 480);

                                b.compress(outFormat, 50, fos);
                            } finally {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            }

                            imgFile = new File(destinationFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // beforePath is switched to the resized copy, which doUpload sends and
                        // Picasso later displays.
                        beforePath = imgFile.getAbsolutePath();
                        doUpload(beforePath);

                    }


                } else if(requestCode == RQS_CAMERA && resultCode == RESULT_CANCELED) {

                // A cancelled capture clears beforePath in the same way as a cancelled gallery
                // pick.
                beforePath = null;

            }

    }



        //menu handling

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // noinspection SimplifiableIfStatement

            if(item.getItemId() == android.R.id.home) {
                // The up button closes the activity instead of relying on a declared parent.
                FormObservasiGLReview.this.finish();

            }

            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onResume() {
            super.onResume();

        }



        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Codes 1 and 2 are handled alike. A grant does nothing more, while a denial or an
            // empty result array only shows a toast.
            switch(requestCode) {
                case 1: {
                    // If request is cancelled, the result arrays are empty.
                    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        Toast.makeText(FormObservasiGLReview.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    // If request is cancelled, the result arrays are empty.
                    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        Toast.makeText(FormObservasiGLReview.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            super.onRestoreInstanceState(savedInstanceState);

            // Restore UI state from the savedInstanceState.
            // This bundle has also been passed to onCreate.
            if(savedInstanceState != null) {
                // These read the same keys written in onSaveInstanceState.
                beforePath=savedInstanceState.getString("PathBefore");
                captureMode=savedInstanceState.getString("modeCapture");


            }

        }



    }
