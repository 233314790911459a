/*
 * Drives a form screen for creating a TSR record: it reads header, district and nrp from the
 * launching intent, builds a random ticket id, hands each picker row, the analysis switch and the
 * submit button to listener objects that receive this activity, and shows an image slider. Photos
 * and videos go from capture, captureVideo or a result with request code 101 into
 * onActivityResult, which shrinks images to a 640 by 480 JPEG or compresses videos in
 * CompressVideoTask, then passes the file to doUpload. doUpload posts the file with the stored
 * token and, in analysis mode, records the outcome through saveImageRecord and rebuilds the slider
 * from those records in refreshSlider. The fields modeCapture, pathBefore and pathAfter are shared
 * by all these steps and survive instance-state saves, so modeCapture must be set before any
 * create*File call or result handling.
 */
package com.calnovik.tsrmobile.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import app.text.ViewUtils;
import app.ticket.ImageSliderAdapter;
import app.tsr.callback.AnalysisToggleListener;
import app.tsr.callback.ComponentRefClickListener;
import app.tsr.callback.ComponentSectionClickListener;
import app.tsr.callback.CorrectionClickListener;
import app.tsr.callback.DateSetListener;
import app.tsr.callback.EnviroConditionClickListener;
import app.tsr.callback.GroundCharacterClickListener;
import app.tsr.callback.LocationClickListener;
import app.tsr.callback.OperationCodeClickListener;
import app.tsr.callback.Partner1ClickListener;
import app.tsr.callback.Partner2ClickListener;
import app.tsr.callback.Partner3ClickListener;
import app.tsr.callback.SubComponentClickListener;
import app.tsr.callback.SubmitClickListener;
import app.tsr.callback.SupervisorClickListener;
import app.tsr.callback.SymptomClickListener;
import app.tsr.callback.TroubleClickListener;
import app.tsr.callback.UserListCallback;
import app.tsr.callback.WorkApplicationClickListener;
import app.tsr.callback.WorkOrderClickListener;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.onepama.table.tsr.tsr_tbl_t_img;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.smarteist.autoimageslider.SliderView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

public class TsrCreateActivity extends AppCompatActivity{
    public String header;
    public String distrik;
    public String nrp;
    public TextView nrp_,district,ticket_id,troubleDate,correctionDate,failureCode,findingCode,reasonCode,actionCode,specialInstruction,lokasitxt,worklocationtxt,environmentconditiontxt,groundchartxt,wo,operationcodetxt,componentcodetxt,componentsectiontxt,subcomptxt,symptomproblemtxt,diagnositcodetxt;
    public SliderView imageSlider;
    public ImageSliderAdapter sliderAdapter;
    /**
     * Backing list for the slider; refreshSlider clears and refills it on every call, so it only
     * reflects the latest refresh.
     */
    public List<tsr_tbl_t_img> mSliderItems = new ArrayList<>();
    public EditText txt_pengawas,txt_partner_satu,txt_partner_dua,txt_partner_tiga;
    public Button btnSubmit;
    public SwitchCompat switchAnalysis;
    public LinearLayout lnr_penyebab;
    public EditText txt_penyebab;
    public RelativeLayout pickLokasi,pickworklocation,pickenvirontmentcondition,pickgroundchar,pickoperationcode,pickcomponentcode,pickComponentSection,pickSubComponent,picksymptomproblem;
    public RelativeLayout pickPengawas,pickPartnerSatu,pickPartnerDua,pickPartnerTiga,pickCorrectiondate,pickTroubledate,pickWO;
    public EditText code_number,machine_maker,machine_model,machine_sn,hoursmeter,txt_parts_number,txt_parts_failure,txt_lifetime_part,txt_trouble,txt_analysis,txt_action,txt_preventive,txt_man_hours,txt_summary_failure;
    public String role,region,token;
    public SimpleDateFormat dateFormat;
    public String choosedate;
    public String lokasi,worklocation,environmentcondition,groundchar,operationcode,componentcode,componentsection,woCode,subcomp,symptomProblem,diagnositcode,comppontreference,reason,action,specialinstruction,failurecode,findingcode, pengawas, sparatpartner1,sparepartpartner2,sparepartpartner3,troubledate,correctiondate,analisis,trouble,penyebab;
    /**
     * pathBefore holds the analysis-mode media file and pathAfter the file for any other mode;
     * createImageFile and createVideoFile choose between them by modeCapture, and a cancelled
     * result resets both to null.
     */
    public String pathBefore,pathAfter,modeCapture;
    public SecurePreferences prefs;
    /**
     * One progress dialog shared by doUpload, CompressVideoTask and getData.
     */
    public MessageDialogHelper uploadDialog;

    /**
     * Stores one local image row tied to the ticket id currently shown, keyed by a fresh random
     * UUID; refreshSlider later finds rows by that same ticket id and category. SUBMIT is always 0
     * here, while UPLOADED takes submitStatus, which doUpload passes as 1 after a true server
     * status and 0 after a refused or failed upload. The creator fields use the nrp stored in
     * SecurePreferences, not the intent extra.
     */
    public static void saveImageRecord(TsrCreateActivity activity, String kategori, String pathImage, int submitStatus) {
        String uniqueId = UUID.randomUUID().toString();

        tsr_tbl_t_img tsrTblTImg = new tsr_tbl_t_img();
        tsrTblTImg.setPID(uniqueId);
        tsrTblTImg.setID_TICKET(activity.ticket_id.getText().toString());
        tsrTblTImg.setKATEGORI(kategori);
        tsrTblTImg.setPATH_IMAGE(pathImage);
        tsrTblTImg.setSUBMIT(0);
        tsrTblTImg.setUPLOADED(submitStatus);
        tsrTblTImg.setCREATED_BY(activity.prefs.getString("nrp"));
        tsrTblTImg.setMODIFIED_BY(activity.prefs.getString("nrp"));
        tsrTblTImg.save();
    }

    /**
     * Opens a date picker preset to today's date; the chosen date goes to a DateSetListener built
     * with this activity and target.
     */
    public static void showDateDialog(TsrCreateActivity activity, String target)
    {
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerTheme, new DateSetListener(activity, target),c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Starts the camera app with request code 102, which onActivityResult matches. The mode is
     * stored first because createImageFile reads modeCapture to decide whether the new path goes
     * into pathBefore or pathAfter. If no app handles the intent, nothing is launched but the mode
     * stays set.
     */
    public static void capture(TsrCreateActivity activity, String mode)
    {
        activity.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException here is rethrown unchecked, so a failure to create the file ends
                // this call with an exception instead of opening the camera.
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority, so the folder used by createImageFile must be covered
            // by that provider.
            Uri photoURI = FileProvider.getUriForFile(activity,
                    "com.calnovik.onepama.fileprovider",
                    photoFile);
            // With EXTRA_OUTPUT the camera writes the full-size picture into the prepared file and
            // returns no image data, which is why onActivityResult reads the picture from
            // pathBefore.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, 102);
        }
    }

    /**
     * Same flow as capture but for video, with request code 103 and an .mp4 file from
     * createVideoFile.
     */
    public static void captureVideo(TsrCreateActivity activity, String mode)
    {
        activity.modeCapture = mode;
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the video should go
            File photoFile = null;
            try {
                photoFile = activity.createVideoFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }
            Uri photoURI = FileProvider.getUriForFile(activity,
                    "com.calnovik.onepama.fileprovider",
                    photoFile);

            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // EXTRA_DURATION_LIMIT is given in seconds, so recordings are capped at 5 seconds.
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);
            activity.startActivityForResult(takeVideoIntent, 103);
        }
    }

    /**
     * Makes an empty, uniquely named .jpg in the app's external pictures folder; createTempFile
     * inserts random digits between prefix and suffix, giving names such as
     * TSR_<yyyyMMdd_HHmmss>_<digits>.jpg. As a side effect it stores the path in pathBefore when
     * modeCapture is analysis and in pathAfter otherwise; modeCapture must not be null, or the
     * equals call throws.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatThree("TSR_", timeStamp, "_");
        // getExternalFilesDir can return null when shared storage is unavailable, and
        // createTempFile then falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        if(modeCapture.equals("analysis"))
        {
            pathBefore = image.getAbsolutePath();
        }
        else
        {
            pathAfter = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Video counterpart of createImageFile, with the same naming, folder and path bookkeeping and
     * only the .mp4 suffix changed.
     */
    public final File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String videoFileName = ViewUtils.concatThree("TSR_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(videoFileName, ".mp4", storageDir);

        if(modeCapture.equals("analysis"))
        {
            pathBefore = image.getAbsolutePath();
        }
        else
        {
            pathAfter = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Sends one file to the server as multipart together with the token from preferences, showing
     * a wait message until the reply arrives. The callbacks run later, so they read modeCapture
     * and pathBefore as they are at that time, not as they were when the upload began. Only
     * analysis mode leaves a local record: a true status saves it with UPLOADED 1, a false status
     * or a network failure saves it with 0, and a reply without a body saves nothing.
     */
    public final void doUpload(String path)
    {
        uploadDialog.showMessage("Mohon tunggu","Mengupload gambar...");

        File file = new File(path);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        ArrayList<MultipartBody.Part> multiPart = new ArrayList<>();
        // The token travels as its own text body; its media type comes from
        // ViewUtils.createFilePart, which also receives the file body and the multiPart list that
        // is sent with it.
        RequestBody reqbody = RequestBody.create(ViewUtils.createFilePart(file, "files", requestBody, multiPart, "text/plain"),prefs.getString("token"));

        ApiContainer.createFileService().uploadTsrImage(reqbody, multiPart).enqueue(new retrofit2.Callback<ClsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ClsResponse> call, Response<ClsResponse> response) {
                // The progress message is closed on every response path before records or info
                // dialogs are handled.
                uploadDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        if(modeCapture.equals("analysis"))
                        {
                            // Saving the row lets refreshSlider pick up the new item for this
                            // ticket.
                            saveImageRecord(TsrCreateActivity.this, "Analysis", ApiContainer.getFileNameFromPath(pathBefore),1);
                            refreshSlider();
                        }

                        Log.d("TSRUpload", ViewUtils.newBuilder("onResponse: ").append(response.body().getRemarks()).toString());
                    } else {
                        if(modeCapture.equals("analysis"))
                        {
                            // The server refused the file, but a row is still kept with UPLOADED 0
                            // so the item stays in the slider while the user is told to upload
                            // again.
                            saveImageRecord(TsrCreateActivity.this, "Analysis", ApiContainer.getFileNameFromPath(pathBefore),0);
                            refreshSlider();
                        }
                        Log.d("TSRUpload", ViewUtils.newBuilder("onResponse: ").append(response.body().getErr()).toString());
                        ApiContainer.showTitledDialog(TsrCreateActivity.this, "Info", "Upload gagal. Silahkan upload ulang \nError Code : 500");
                    }
                } else {
                    // No parsed body, as with an HTTP error status; response.code() is appended so
                    // the user sees the numeric status.
                    ApiContainer.showTitledDialog(TsrCreateActivity.this, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan upload ulang !\nError Code : ").append(response.code()).toString());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsResponse> call, Throwable t) {
                // A network or conversion failure is handled like a refused upload: a local row
                // marked not uploaded is kept.
                if(modeCapture.equals("analysis"))
                {
                    saveImageRecord(TsrCreateActivity.this, "Analysis", ApiContainer.getFileNameFromPath(pathBefore),0);
                    refreshSlider();
                }
                Log.d("TSRUpload", ViewUtils.newBuilder("onFailure: ").append(t.getMessage()).toString());
                uploadDialog.dismiss();
                ApiContainer.showTitledDialog(TsrCreateActivity.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Atau silahkan upload ulang !\nError Code : 522");
            }
        });
    }

    /**
     * Compresses a recorded video off the main thread and then feeds the result into doUpload; as
     * an inner class it reads and writes the activity's modeCapture and path fields. Callers pass
     * the source path first and the output folder second.
     */
    public class CompressVideoTask extends AsyncTask<String, Void, String> {
        public Context context;

        public CompressVideoTask(Context context) {
            this.context = context;
        }

        // Compresses the video at params[0] into the directory params[1]
        public String doInBackground(String... params) {
            try {
                // SiliCompressor returns the path of the compressed copy it writes into the given
                // folder; a URISyntaxException is printed and becomes null, which onPostExecute
                // treats as a failed compression.
                return com.iceteck.silicompressorr.SiliCompressor.with(context).compressVideo(params[0], params[1]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            uploadDialog.showMessage("Mohon Tunggu","Compressing video file...");
        }

        // Uploads the compressed video once compression has finished
        public void onPostExecute(String savePath) {
            super.onPostExecute(savePath);
            uploadDialog.dismiss();
            // Without a result the original recording is not uploaded; the user is asked to try
            // again.
            if (savePath == null) {
                ApiContainer.showTitledDialog(TsrCreateActivity.this, "Info", "Kompresi video gagal. Silahkan upload ulang !");
                return;
            }
            // The compressed copy becomes pathBefore, so the saved record names the uploaded file.
            if(modeCapture.equals("analysis"))
            {
                pathBefore = savePath;
                doUpload(savePath);
            }
            else
            {
                // Outside analysis mode the file is still uploaded, but doUpload saves no row for
                // it.
                pathAfter = savePath;
                doUpload(savePath);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        if( requestCode == 101 && resultCode == Activity.RESULT_OK){
            if(data != null){
                try {

                    Uri selectedImage = data.getData();
                    // The DATA column asks the provider for the item's file path on disk, which is
                    // then opened directly as a File.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = null;
                    if (selectedImage != null) {
                        cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    }
                    String imagePath;
                    try {
                        // Only the first row is read; any exception here or later in this branch
                        // reaches the catch at the bottom, and the pick is then dropped without an
                        // upload.
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // The folder from DateFormatter.getFolderPath receives the resized copies;
                    // mkdir creates only its last level, and the mkdirs on the parent below covers
                    // deeper paths.
                    File mediaStorageDir = new File(DateFormatter.getFolderPath());
                    if (!mediaStorageDir.exists()){
                        mediaStorageDir.mkdir();
                    }

                    File sourceFile = new File(imagePath);
                    File destinationFile = null;

                    // createImageFile also overwrites pathBefore or pathAfter with this temporary
                    // copy; in analysis mode pathBefore is replaced again by the resized file
                    // before uploading.
                    destinationFile = createImageFile();

                    if (sourceFile.exists()) {
                        FileChannel src = null;

                        src = new FileInputStream(sourceFile).getChannel();

                        FileChannel dst = new FileOutputStream(destinationFile).getChannel();
                        if(dst!=null && src!=null){
                            // transferFrom copies the whole source, from position 0 up to its
                            // size, into the fresh temp file.
                            dst.transferFrom(src, 0, src.size());
                        }

                        if(src!=null)
                            src.close();

                        if(dst!=null)
                            dst.close();
                    }

                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String compressOutputDir = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    int quality = 50;
                    int width = 640;
                    int height = 480;

                    // The resized file reuses the temporary copy's generated name, so each pick
                    // gets its own file in the shared folder.
                    File saveImageToLocation = new File(mediaStorageDir.getAbsolutePath() + File.separator + destinationFile.getName());

                    final File parentFile = saveImageToLocation.getParentFile();

                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    try
                    {
                        fileOutputStream = new FileOutputStream(saveImageToLocation.getAbsolutePath());
                        // DateFormatter.resize takes the copy with a 640 by 480 target and the
                        // bitmap is written as JPEG at quality 50; flush and close run in the
                        // finally block even if compress throws.
                        DateFormatter.resize(destinationFile, width,height).compress(format, quality, fileOutputStream);
                    }
                    finally
                    {
                        if (fileOutputStream != null)
                        {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }

                    if(modeCapture.equals("analysis"))
                    {
                        // pathBefore is set to the resized path inside the call, so the upload
                        // callback records the same file that was sent.
                        doUpload(pathBefore = saveImageToLocation.getAbsolutePath());
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
        else if(requestCode == 101 && resultCode == Activity.RESULT_CANCELED){
            // Cancelling forgets both paths so no later step uses a file from an abandoned
            // capture.
            pathBefore = null;
            pathAfter = null;
        }
        else if(requestCode == 102 && resultCode == Activity.RESULT_OK){

            File mediaStorageDir = new File(DateFormatter.getFolderPath());
            if (!mediaStorageDir.exists()){
                mediaStorageDir.mkdir();
            }

            // pathBefore was set by createImageFile before the camera opened, or restored by
            // onRestoreInstanceState if the activity was recreated meanwhile.
            if(modeCapture.equals("analysis"))
            {
                File sourceFile = new File(pathBefore);
                File destinationFile = null;

                try {

                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String compressOutputDir = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    int quality = 50;
                    int width = 640;
                    int height = 480;

                    File saveImageToLocation = new File(mediaStorageDir.getAbsolutePath() + File.separator + sourceFile.getName());

                    final File parentFile = saveImageToLocation.getParentFile();

                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    try
                    {
                        fileOutputStream = new FileOutputStream(saveImageToLocation.getAbsolutePath());
                        // Same 640 by 480, quality 50 JPEG step as for a picked image, reading
                        // straight from the camera's output file.
                        DateFormatter.resize(sourceFile, width,height).compress(format, quality, fileOutputStream);
                    }
                    finally
                    {
                        if (fileOutputStream != null)
                        {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }

                    destinationFile = saveImageToLocation;

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If resizing threw an IOException, destinationFile stays null and pathBefore
                // still names the full-size camera file, which is then uploaded as it is.
                if(destinationFile!= null)
                    pathBefore = destinationFile.getAbsolutePath();

                doUpload(pathBefore);
            }

        }
        else if(requestCode == 102 && resultCode == Activity.RESULT_CANCELED){
            // Same reset as for a cancelled pick.
            pathBefore = null;
            pathAfter = null;
        }
        else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {

            File mediaStorageDir = new File(DateFormatter.getFolderPath());
            if (!mediaStorageDir.exists()){
                mediaStorageDir.mkdir();
            }

            if(modeCapture.equals("analysis"))
            {
                // Compression and upload continue asynchronously; the task writes its output into
                // the shared folder.
                new CompressVideoTask(TsrCreateActivity.this).execute(pathBefore, mediaStorageDir.getPath());
            }
        }
        else if(requestCode == 103 && resultCode == Activity.RESULT_CANCELED){
            pathBefore = null;
            pathAfter = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the permission request is interrupted, so there is
        // nothing to pass to PermissionRequester.
        if(permissions.length > 0 && grantResults.length > 0)
        {
            new PermissionRequester(this).handleResult(permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        pathBefore = savedInstanceState.getString("PathBefore");
        pathAfter = savedInstanceState.getString("PathAfter");
        modeCapture = savedInstanceState.getString("modeCapture");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("PathAfter", pathAfter);
        outState.putString("modeCapture",modeCapture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_create);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        distrik = intent.getStringExtra("distrik");
        nrp = intent.getStringExtra("nrp");

        String title = header;
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar!= null)
        {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,title);
        }

        // The partner fields and the picked component start empty instead of null, so later string
        // use does not need null checks.
        region = "";
        sparatpartner1 = "";
        sparepartpartner2 = "";
        sparepartpartner3 = "";
        componentcode = "";

        // prefs must exist before any upload or saveImageRecord call, as both read the token or
        // nrp from it.
        prefs = new SecurePreferences(this);
        uploadDialog = new MessageDialogHelper(this);
        // Locale.US keeps the day-month-year output the same whatever the device language.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        btnSubmit = findViewById(R.id.btnSubmitTsr);
        switchAnalysis = findViewById(R.id.switch_analysis);
        lnr_penyebab = findViewById(R.id.lnr_penyebab);
        imageSlider = findViewById(R.id.image_slider_tsr);

        code_number = findViewById(R.id.code_number);
        machine_maker = findViewById(R.id.machine_maker);
        machine_model = findViewById(R.id.machine_model);
        machine_sn  = findViewById(R.id.machine_sn);
        hoursmeter = findViewById(R.id.txt_hours_meter);
        txt_parts_number = findViewById(R.id.txt_parts_number);
        txt_parts_failure = findViewById(R.id.txt_parts_failure);
        txt_lifetime_part = findViewById(R.id.txt_lifetime_part);
        txt_trouble = findViewById(R.id.txt_trouble);
        txt_analysis = findViewById(R.id.txt_analysis);
        txt_action = findViewById(R.id.txt_action);
        txt_preventive = findViewById(R.id.txt_preventive);
        txt_summary_failure = findViewById(R.id.txt_summary_failure);
        txt_man_hours = findViewById(R.id.txt_man_hours);
        txt_penyebab = findViewById(R.id.txt_penyebab);

        district = findViewById(R.id.district);
        ticket_id = findViewById(R.id.ticket_id);
        nrp_ = findViewById(R.id.nrp);
        lokasitxt = findViewById(R.id.txt_lokasi);
        worklocationtxt = findViewById(R.id.txt_worklocation);
        environmentconditiontxt = findViewById(R.id.txt_environtment_condition);
        groundchartxt = findViewById(R.id.txt_ground_char);
        operationcodetxt = findViewById(R.id.txt_operation_code);
        componentcodetxt = findViewById(R.id.txt_component_code);
        componentsectiontxt = findViewById(R.id.txt_component_section);
        subcomptxt = findViewById(R.id.txt_subcomp);
        symptomproblemtxt = findViewById(R.id.txt_symptom_problem);
        diagnositcodetxt = findViewById(R.id.txt_diagnosis_code);

        reasonCode = findViewById(R.id.txt_reason_code);
        actionCode = findViewById(R.id.txt_action_code);
        specialInstruction = findViewById(R.id.txt_special_instruction);
        failureCode = findViewById(R.id.txt_failure_code);
        findingCode = findViewById(R.id.txt_finding_code);

        txt_pengawas = findViewById(R.id.txt_pengawas);
        txt_partner_satu = findViewById(R.id.txt_partner_satu);
        txt_partner_dua = findViewById(R.id.txt_partner_dua);
        txt_partner_tiga = findViewById(R.id.txt_partner_tiga);

        correctionDate = findViewById(R.id.txt_correction_date);
        troubleDate = findViewById(R.id.txt_trouble_date);
        wo = findViewById(R.id.txt_wo);

        pickLokasi = findViewById(R.id.pickLokasi);
        pickworklocation = findViewById(R.id.pickworklocation);
        pickenvirontmentcondition = findViewById(R.id.pickenvirontmentcondition);
        pickgroundchar = findViewById(R.id.pickgroundchar);
        pickoperationcode = findViewById(R.id.pickoperationcode);
        pickcomponentcode = findViewById(R.id.pickcomponentcode);
        pickComponentSection = findViewById(R.id.pickComponentSection);
        pickSubComponent = findViewById(R.id.pickSubComponent);
        picksymptomproblem = findViewById(R.id.picksymptomproblem);

        pickPengawas = findViewById(R.id.pickPengawas);
        pickPartnerSatu = findViewById(R.id.pickPartnerSatu);
        pickPartnerDua = findViewById(R.id.pickPartnerDua);
        pickPartnerTiga = findViewById(R.id.pickPartnerTiga);
        pickCorrectiondate = findViewById(R.id.pickCorrectiondate);
        pickTroubledate = findViewById(R.id.pickTroubledate);
        pickWO = findViewById(R.id.pickWO);

        district.setText(distrik);
        nrp_.setText(nrp);

        // Ticket id: "TSR" + district + year/month + random number
        ticket_id.setText(MessageFormat.format("TSR{0}{1}{2}", distrik, ApiContainer.formatNow("yyMM"), String.valueOf((long)(new Random().nextDouble() * ((long)Math.pow(10,9) * 9 - 1)) + (long)Math.pow(10,9))));

        pickWO.setOnClickListener(new WorkOrderClickListener(this));

        pickcomponentcode.setOnClickListener(new ComponentRefClickListener(this));

        pickComponentSection.setOnClickListener(new ComponentSectionClickListener(this));

        pickSubComponent.setOnClickListener(new SubComponentClickListener(this));

        picksymptomproblem.setOnClickListener(new SymptomClickListener(this));

        pickLokasi.setOnClickListener(new LocationClickListener(this));

        pickworklocation.setOnClickListener(new WorkApplicationClickListener(this));

        pickenvirontmentcondition.setOnClickListener(new EnviroConditionClickListener(this));

        pickgroundchar.setOnClickListener(new GroundCharacterClickListener(this));

        pickoperationcode.setOnClickListener(new OperationCodeClickListener(this));

        pickPengawas.setOnClickListener(new SupervisorClickListener(this));

        pickPartnerSatu.setOnClickListener(new Partner1ClickListener(this));

        pickPartnerDua.setOnClickListener(new Partner2ClickListener(this));

        pickPartnerTiga.setOnClickListener(new Partner3ClickListener(this));

        pickTroubledate.setOnClickListener(new TroubleClickListener(this));

        pickCorrectiondate.setOnClickListener(new CorrectionClickListener(this));

        switchAnalysis.setOnCheckedChangeListener(new AnalysisToggleListener(this));

        btnSubmit.setOnClickListener(new SubmitClickListener(this));

        // With a newly generated ticket id the query usually finds no rows, so the slider normally
        // starts with only the add placeholder.
        refreshSlider();
    }

    /**
     * Rebuilds the slider from the stored Analysis rows of the current ticket id, creating a new
     * adapter each time. With no rows it shows only a placeholder entry; with one row it shows
     * that row plus the placeholder, unless that row's path ends in .mp4; with two or more rows it
     * shows the rows alone, so the add entry disappears once a second item is saved.
     */
    public final void refreshSlider()
    {
        List<tsr_tbl_t_img> slideImages = com.orm.SugarRecord.find(tsr_tbl_t_img.class,"IDTICKET = ? AND KATEGORI = ?",ticket_id.getText().toString(),"Analysis");
        if(slideImages.size() == 0)
        {
            tsr_tbl_t_img addButton = new tsr_tbl_t_img();
            addButton.setID_TICKET("analysis");
            addButton.setKATEGORI("new");
            // The drawable resource id is stored as text in the path field; this placeholder is
            // never saved and exists only in mSliderItems.
            addButton.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            mSliderItems.clear();
            mSliderItems.add(addButton);
            sliderAdapter = new ImageSliderAdapter(this, mSliderItems);
            imageSlider.setSliderAdapter(sliderAdapter);
        }
        else if(slideImages.size() == 1)
        {
            tsr_tbl_t_img addButton = new tsr_tbl_t_img();
            addButton.setID_TICKET("analysis");
            addButton.setKATEGORI("new");
            addButton.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            mSliderItems.clear();
            mSliderItems.addAll(slideImages);
            // A single video takes the only slot, so no add placeholder follows an .mp4 item.
            if(!ApiContainer.fileExtensionOrEmpty(slideImages.get(0).getPATH_IMAGE()).equals(".mp4")) {
                mSliderItems.add(addButton);
            }
            sliderAdapter = new ImageSliderAdapter(this, mSliderItems);
            imageSlider.setSliderAdapter(sliderAdapter);
        }
        else
        {
            mSliderItems.clear();
            mSliderItems.addAll(slideImages);
            sliderAdapter = new ImageSliderAdapter(this, mSliderItems);
            imageSlider.setSliderAdapter(sliderAdapter);
        }


        // Indicator dots appear only with more than one item; one saved photo plus the placeholder
        // gives two items and shows them.
        if(mSliderItems.size() > 1) {
            imageSlider.setIndicatorVisibility(true);
            imageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
        }
        else {
            imageSlider.setIndicatorVisibility(false);
        }

    }

    /**
     * Shows a wait message and requests the user list with the stored token; UserListCallback
     * receives the activity and the nrp and handles the reply.
     */
    public static void getData(TsrCreateActivity activity, String nrp)
    {
        activity.uploadDialog.showMessage("Mohon Tunggu","Mengambil Data...");
        ServiceTSR.getClientTsr().GetUser(activity.prefs.getString("token")).enqueue(new UserListCallback(activity, nrp));
    }
}
