/*
 * Records one inspection row per date, observation and loading point in the local table
 * tbl_t_fci_ob, then pushes unsynced rows to the server. onCreate builds the spinners and six
 * RadioAdapter grids from the first tbl_FciOb row. In history mode it fills them from the row
 * whose pid came in the intent. Both buttons run validateForm, then saveData after a confirm
 * dialog; a submit then chains uploadPendingData, uploadPhotos in batches of up to five, and
 * Submit, which syncs every row with SYNCSTATUS 0 and saves the list the server returns. The six
 * score fields are shared state, read by validation, saving and recalculateInspectionValue.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.SessionChecker;
import app.lanrenex.listener.adapter.RadioAdapter;
import app.lanrenex.listener.impl.FciOBK0RadioListener;
import app.lanrenex.listener.impl.FobnLebarRadioHandler;
import app.lanrenex.listener.impl.FciOBM0RadioListener;
import app.lanrenex.listener.impl.FciOBL0RadioListener;
import app.lanrenex.listener.impl.FciOBJ0RadioListener;
import app.lanrenex.listener.impl.FciOBSpinnerListener;
import app.lanrenex.listener.impl.FobnTinggiRadioHandler;
import app.documents.ImageSaver;
import app.documents.PhotoDownloader;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.auth.account.CameraPicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_FciOb;
import com.calnovik.onepama.table.general.tbl_loading_point_ob;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public, and the static helpers saveData, validateForm, recalculateInspectionValue and
 * retryUpload take the activity as a parameter and read its fields directly.
 */
public class FciOBNew extends AppCompatActivity {

    public Button btnDraft, btnSubmit;
    public Calendar calendar;
    public EditText tanggalView, remarksView, inspectionValueView;
    public RelativeLayout pickDateLayout;
    public Spinner spnTotalShift, spnShift, spnPengamatan, spnLoadingPoint;
    public RecyclerView recyclerTinggi, recyclerLebar, recyclerPermukaan, recyclerDrainase, recyclerPenerangan, recyclerMaterial;
    public TextView nrpView, namaView, distrikView;
    /**
     * Score of each radio group, stored on save as its string form. A value of 0 means nothing was
     * chosen, and validateForm rejects it; their sum drives recalculateInspectionValue.
     */
    public int tinggiValue, lebarValue, permukaanValue, drainaseValue, peneranganValue, materialValue;

    public ShimmerFrameLayout shimmerFoto;
    public LinearLayout layoutPrePhoto, layoutAmbilPhoto;
    public ImageView photoView, cancelPhotoButton;
    public TextView photoNameView;
    public PhotoSourceSheet photoDialog;
    /**
     * cameraPhotoPath is the raw source (camera output or gallery copy); photoFilePath is the
     * compressed copy under photoDir that is previewed and uploaded. The cancel button deletes
     * both files.
     */
    public String photoFilePath, cameraPhotoPath;

    public RadioAdapter adapterTinggi, adapterLebar, adapterPermukaan, adapterDrainase, adapterPenerangan, adapterMaterial;
    public GridLayoutManager managerTinggi, managerLebar, managerPermukaan, managerDrainase, managerPenerangan, managerMaterial;
    public String[] totalShiftOptions = {"2", "3"};
    public String[] shiftOptions2 = {
            "Shift 1",
            "Shift 2"
    };

    public String[] shiftOptions3 = {
            "Shift 1",
            "Shift 2",
            "Shift 3"
    };

    public ArrayAdapter<String> totalShiftAdapter, shiftAdapter, pengamatanAdapter, loadingPointAdapter;
    /**
     * Backing list of shiftAdapter, filled in onCreate with the three-shift options.
     */
    public List<String> shiftItems = new ArrayList<>();
    /**
     * 1 when the screen edits an existing row given by pid; getIntExtra yields 0 when the extra is
     * absent.
     */
    public int historyMode;
    /**
     * Request codes passed to the camera and gallery helpers and matched again in
     * onActivityResult.
     */
    public int requestCameraDefault = 101, requestGalleryDefault = 102;
    /**
     * mode "insert" makes saveData create a row; any other value updates the row whose id is pid.
     * photoName is what gets saved as the row's photourl.
     */
    public String currentDate, header, mode, pid, photoName, photoUrl;
    /**
     * Relative to the public Pictures directory in uploadPhotos, and also handed to ImageSaver and
     * PhotoDownloader as the target folder.
     */
    public String photoDir = "/1Pama/UFC/FCIOB/";
    public SessionChecker activityHelper;
    public SharedPreferences prefs;
    /**
     * Filled only in history mode, by pid; onCreate uses its first element to fill the form.
     */
    public List<tbl_t_fci_ob> existingRows = new ArrayList<>();
    /**
     * Queue of photo file names waiting for upload; each request sends the first five and removes
     * them on success.
     */
    public List<String> pendingPhotos = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, cameraPhotoPath was already set when the camera was opened, so only the
        // compression and preview remain.
        if (requestCode == requestCameraDefault && resultCode == RESULT_OK){
            displayPhoto();
        } else if (requestCode == requestGalleryDefault && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The copy gets a 14-digit timestamp name plus ".jpg", so a pick at 09:05:07 gives a
            // name ending in "090507.jpg". Results other than RESULT_OK fall through and change
            // nothing.
            String newName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            cameraPhotoPath = new UriFileCopier().copyUriToFile(FciOBNew.this, uri, newName);
            displayPhoto();
        }
    }

    /**
     * Last step of the submit chain. All rows with SYNCSTATUS 0 go out in one request with the
     * stored token, or an empty string when no token is stored.
     */
    public final void Submit() {
        ApiContainer.showMainProgress(this,"Submitting data...");
        List<tbl_t_fci_ob> arrData = SugarRecord.find(tbl_t_fci_ob.class, "SYNCSTATUS = ?",new String[]{"0"});
        Call<ClsReturnSubmit> call = ApiClient.getService().syncFciOb(prefs.getString("token",""),arrData);
        call.enqueue(new Callback<ClsReturnSubmit>() {
            @Override
            public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
                // Any exception from dismissing the progress dialog is swallowed, so the response
                // is still handled.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // An HTTP error or empty body leaves every row at SYNCSTATUS 0, so the same rows
                // are sent again on the next submit.
                if (!response.isSuccessful() || response.body() == null) {
                    ApiContainer.showInfoMessage(FciOBNew.this,"Failed connecting to server. Data saved as draft !");
                } else if (response.body().isStatus()) {
                    ApiContainer.showInfoBanner(FciOBNew.this,"Info",response.body().getRemarks());

                    List<String> arrPid = new ArrayList<>();

                    arrPid = response.body().getFailed_pid();
                    if(arrPid.size() > 0){
                        // Builds a SQL list literal: join with commas, double any quote, then turn
                        // each comma into ',' so that, wrapped in outer quotes, each pid is its
                        // own literal. For ["a","b"]: "a,b" becomes "a','b", giving ('a','b').
                        String s = TextUtils.join(",",arrPid);
                        s = s.replace("'","''");
                        s = s.replace(",","','");

                        // Order matters: rows outside the failed list are first marked 1, then
                        // every status-1 row outside the list is deleted. Failed rows keep status
                        // 0 and are retried next time.
                        SugarRecord.executeQuery("UPDATE TBLTFCIOB SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ('" + s + "')");
                        SugarRecord.executeQuery("DELETE FROM TBLTFCIOB WHERE SYNCSTATUS = 1 AND pid not in ('" + s + "')");

                    }
                    else{
                        // Without failures every row is marked, then the whole table is cleared.
                        SugarRecord.executeQuery("UPDATE TBLTFCIOB SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
                        SugarRecord.deleteAll(tbl_t_fci_ob.class);
                    }
                    // Runs after the deletes, so the rows sent back by the server are not removed
                    // again and become the local copy.
                    SugarRecord.saveInTx(response.body().getFci_ob());
                } else {
                    // A false status keeps every row at SYNCSTATUS 0.
                    ApiContainer.showInfoMessage(FciOBNew.this, response.body().getRemarks());
                }

            }

            @Override
            public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // A network failure leaves the rows unsynced, the same as an HTTP error.
                ApiContainer.showInfoMessage(FciOBNew.this,"Failed connecting to server. Data saved as draft !");
            }
        });

    }

    /**
     * Insert mode refuses a second row with the same date, observation and loading point, and
     * shows a message instead of saving; a saved insert switches the screen to update mode. Update
     * mode rewrites the row found by pid. If no row has that pid, nothing is saved and no message
     * is shown. Both paths reset the sync status to 0, so an edited row is submitted again.
     */
    public static void saveData(FciOBNew fobNew, boolean isSubmit) {
        if(fobNew.mode.equals("insert")){
            // The duplicate check uses the date text and the two spinner selections currently
            // shown, the same three fields that history mode locks.
            List<tbl_t_fci_ob> arrData = SugarRecord.find(tbl_t_fci_ob.class, new StringBuilder().append("TANGGAL = ? AND ").append("PENGAMATAN = ? AND ").append("LOADINGPOINT = ?").toString(),
                    fobNew.tanggalView.getText().toString(),fobNew.spnPengamatan.getSelectedItem().toString(),fobNew.spnLoadingPoint.getSelectedItem().toString());
            if (arrData.size() > 0) {
                //data dengan tanggal, pengamatan dan loading point tersebut sudah ada di tbl local
                ApiContainer.showInfoMessage(fobNew,"Data already exists ! if you want to update please enter from history");
            } else {
                tbl_t_fci_ob fciOb = new tbl_t_fci_ob();
                // A new random UUID is kept in pid so that later saves from this screen find the
                // row by it.
                fobNew.pid = UUID.randomUUID().toString();
                fciOb.setPid(fobNew.pid);
                fciOb.setDistrik(fobNew.distrikView.getText().toString());
                fciOb.setNrp(fobNew.nrpView.getText().toString());
                fciOb.setTanggal(fobNew.tanggalView.getText().toString());
                fciOb.setTotal_shift(fobNew.spnTotalShift.getSelectedItem().toString());
                fciOb.setShift(fobNew.spnShift.getSelectedItem().toString());
                fciOb.setLoading_point(fobNew.spnLoadingPoint.getSelectedItem().toString());
                fciOb.setPengamatan(fobNew.spnPengamatan.getSelectedItem().toString());
                fciOb.setTinggi_jenjang(String.valueOf(fobNew.tinggiValue));
                fciOb.setLebar_jenjang(String.valueOf(fobNew.lebarValue));
                fciOb.setPermukaan_front(String.valueOf(fobNew.permukaanValue));
                fciOb.setDrainase(String.valueOf(fobNew.drainaseValue));
                fciOb.setPenerangan(String.valueOf(fobNew.peneranganValue));
                fciOb.setMaterial(String.valueOf(fobNew.materialValue));
                fciOb.setInspection_value(fobNew.inspectionValueView.getText().toString());
                fciOb.setRemarks(fobNew.remarksView.getText().toString());
                fciOb.setPhotourl(fobNew.photoName);
                // On insert the created and modified stamps are both the current time, in the
                // pattern yyyy-MM-dd HH:mm:ss.
                fciOb.setCreated_date(ApiContainer.formatDateText(new Date(),"yyyy-MM-dd HH:mm:ss"));
                fciOb.setCreated_by(fobNew.nrpView.getText().toString());
                fciOb.setModified_date(ApiContainer.formatDateText(new Date(),"yyyy-MM-dd HH:mm:ss"));
                fciOb.setModified_by(fobNew.nrpView.getText().toString());
                fciOb.setSync_status(0);
                fciOb.save();
                // After this switch, a second press of either button updates the same row instead
                // of hitting the duplicate check.
                fobNew.mode = "update";
                if(isSubmit){
                    // The upload chain covers every unsynced row in the table, not only this one.
                    fobNew.uploadPendingData();
                } else {
                    ApiContainer.showInfoBanner(fobNew,"Info","Save success !");
                }
            }

        } else {
            // Update path: only the first row with this pid is rewritten; created fields stay as
            // they were.
            List<tbl_t_fci_ob> arrData = SugarRecord.find(tbl_t_fci_ob.class, "PID = ?",
                    fobNew.pid);
            if (arrData.size() > 0) {
                tbl_t_fci_ob fciOb = arrData.get(0);
                fciOb.setDistrik(fobNew.distrikView.getText().toString());
                fciOb.setNrp(fobNew.nrpView.getText().toString());
                fciOb.setTanggal(fobNew.tanggalView.getText().toString());
                fciOb.setTotal_shift(fobNew.spnTotalShift.getSelectedItem().toString());
                fciOb.setShift(fobNew.spnShift.getSelectedItem().toString());
                fciOb.setLoading_point(fobNew.spnLoadingPoint.getSelectedItem().toString());
                fciOb.setPengamatan(fobNew.spnPengamatan.getSelectedItem().toString());
                fciOb.setTinggi_jenjang(String.valueOf(fobNew.tinggiValue));
                fciOb.setLebar_jenjang(String.valueOf(fobNew.lebarValue));
                fciOb.setPermukaan_front(String.valueOf(fobNew.permukaanValue));
                fciOb.setDrainase(String.valueOf(fobNew.drainaseValue));
                fciOb.setPenerangan(String.valueOf(fobNew.peneranganValue));
                fciOb.setMaterial(String.valueOf(fobNew.materialValue));
                fciOb.setInspection_value(fobNew.inspectionValueView.getText().toString());
                fciOb.setRemarks(fobNew.remarksView.getText().toString());
                fciOb.setPhotourl(fobNew.photoName);
                fciOb.setModified_date(ApiContainer.formatDateText(new Date(),"yyyy-MM-dd HH:mm:ss"));
                fciOb.setModified_by(fobNew.nrpView.getText().toString());
                fciOb.setSync_status(0);
                fciOb.save();
                if(isSubmit){
                    fobNew.uploadPendingData();
                } else {
                    ApiContainer.showInfoBanner(fobNew,"Info","Save success !");
                }
            }
        }
    }

    /**
     * Collects the photo names of all unsynced rows; rows with an empty photourl add nothing. With
     * no unsynced rows it goes straight to Submit.
     */
    public final void uploadPendingData() {
        List<tbl_t_fci_ob> arrData = SugarRecord.find(tbl_t_fci_ob.class, "SYNCSTATUS = ?", new String[]{"0"});
        pendingPhotos.clear();
        if(arrData.size() > 0) {
            for (int i = 0; i < arrData.size(); i++) {
                if (!TextUtils.isEmpty(arrData.get(i).getPhotourl()))
                    pendingPhotos.add(arrData.get(i).getPhotourl());
            }

            // When rows exist but none has a photo, the list is empty and uploadPhotos sends a
            // request with no file parts; on success it then calls Submit.
            uploadPhotos();
        } else
            Submit();
    }

    /**
     * Resends the current front of pendingPhotos. After a partial failure, that list already has
     * the failed names added at its end.
     */
    public static void retryUpload(FciOBNew fobNew) {
        fobNew.uploadPhotos();
    }

    public final void uploadPhotos() {
        ApiContainer.showTitledMainProgress(FciOBNew.this,getResources().getString(R.string.please_wait),"Upload photo...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // upload at most 5 photos per request
        int size = 5;
        // Batch size is the smaller of 5 and the queue length: with 7 names queued, this round
        // sends 5 and the next sends 2.
        if(pendingPhotos.size() < 5)
            size = pendingPhotos.size();

        for (int i = 0; i < size; i++) {
            StringBuilder sbFile = new StringBuilder();
            // Full path is the public Pictures directory, then photoDir, then the stored file
            // name.
            sbFile.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            sbFile.append(photoDir);
            sbFile.append(pendingPhotos.get(i));

            File image = new File(sbFile.toString());
            // A name whose file is missing is left out of the request, but it is still removed
            // from the queue on success.
            if(image.exists()) {
                RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
                parts.add(MultipartBody.Part.createFormData("files", image.getName(), reqBody));
            }
        }

        // The token goes as a plain-text form part next to the files.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));

        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadFciOb(token, parts);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                if(response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Removes the first min(5, size) names, the same names this request
                        // covered; with 7 queued, 2 remain.
                        if(pendingPhotos.size() < 5) {
                            pendingPhotos.subList(0, pendingPhotos.size()).clear();
                        } else {
                            pendingPhotos.subList(0, 5).clear();
                        }

                        // Names the server reports as failed go to the end of the list and the
                        // user is offered a retry. Upload repeats until the list is empty, and
                        // only then is Submit called. A non-success status stops the chain with a
                        // message, and the list stays as it is.
                        if (response.body().getFailed_filename().size() > 0) {
                            for (int j = 0; j < response.body().getFailed_filename().size(); j++) {
                                pendingPhotos.add(response.body().getFailed_filename().get(j));
                            }
                            // The return stops the chain here; it resumes only when the retry
                            // handler calls retryUpload.
                            ApiContainer.showRetryDialog(FciOBNew.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    retryUpload(FciOBNew.this);
                                }
                            });
                            return;
                        }
                        if (pendingPhotos.size() <= 0) {
                            Submit();
                        } else {
                            uploadPhotos();
                        }

                    } else {
                        // A false status stops the chain with the server's remarks, and nothing is
                        // removed from the queue.
                        new SnackbarHelper(FciOBNew.this, response.body().getRemarks(), "merah");
                    }
                }
                else{
                    // On an HTTP error the queue is unchanged, so a retry sends the same batch
                    // again.
                    ApiContainer.showRetryDialog(FciOBNew.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryUpload(FciOBNew.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                // A network failure also offers a retry of the same batch.
                ApiContainer.showRetryDialog(FciOBNew.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryUpload(FciOBNew.this);
                    }
                });
            }
        });
    }

    /**
     * Returns the message for the first failing check in a fixed order, or an empty string when
     * all pass. Callers test the result with TextUtils.isEmpty.
     */
    public static String validateForm(FciOBNew fobNew) {
        if (TextUtils.isEmpty(fobNew.tanggalView.getText().toString()))
            return "Please enter Tanggal";
        else if(fobNew.spnLoadingPoint.getSelectedItem() == null)
            return "Please enter Loading Point";
        else if(fobNew.tinggiValue == 0)
            return "Please select Tinggi Jenjang";
        else if(fobNew.lebarValue == 0)
            return "Please select Lebar Jenjang";
        else if(fobNew.permukaanValue == 0)
            return "Please select Permukaan Front";
        else if(fobNew.drainaseValue == 0)
            return "Please select Drainase";
        else if(fobNew.peneranganValue == 0)
            return "Please select Penerangan";
        else if(fobNew.materialValue == 0)
            return "Please select Material";
        else if(TextUtils.isEmpty(fobNew.remarksView.getText().toString()))
            return "Please enter Remarks";
        else if(TextUtils.isEmpty(fobNew.photoName))
            return "Please upload Photo";
        else
            return "";
    }

    /**
     * selectedDate must be in yyyyMMdd form, so both callers convert from the shown yyyy-MM-dd.
     * Building a new adapter replaces the list and its selection.
     */
    public final void loadLoadingPoints(String selectedDate) {
        List<tbl_loading_point_ob> loadingPointList = SugarRecord.findWithQuery(tbl_loading_point_ob.class, "SELECT * FROM tblloadingpointob WHERE tanggal='" + selectedDate + "'");
        List<String> spinnerItems = new ArrayList<>();
        for (tbl_loading_point_ob lp : loadingPointList) {
            spinnerItems.add(lp.getField_value());
        }
        loadingPointAdapter = new ArrayAdapter<>(FciOBNew.this, R.layout.temp_item_spinner, spinnerItems);
        loadingPointAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnLoadingPoint.setAdapter(loadingPointAdapter);
    }

    /**
     * Each string becomes both the label and the value of one option, none selected;
     * "1,2,3".split(",") gives three options.
     */
    public final List<ClsRadio> toRadioList(String[] stringOptions) {
        List<ClsRadio> radioOptions = new ArrayList<>();
        for (int i = 0; i < stringOptions.length; ++i) {
            ClsRadio option = new ClsRadio();
            option.setText(stringOptions[i]);
            option.setValue(stringOptions[i]);
            option.setSelected(false);
            radioOptions.add(option);
        }
        return radioOptions;
    }
    
    /**
     * The six scores are summed as a double, divided by 30, scaled to a percentage and shown with
     * two decimals. Scores 5, 5, 4, 3, 5, 4 sum to 26, and 26 / 30 * 100 = 86.666… shows as
     * "86.67".
     */
    public static void recalculateInspectionValue(FciOBNew fobNew) {
        double totalScore = fobNew.tinggiValue + fobNew.lebarValue + fobNew.permukaanValue + fobNew.drainaseValue + fobNew.peneranganValue + fobNew.materialValue;
        double percentage = (totalScore / 30) * 100;
        DecimalFormat df = new DecimalFormat("0.00");
        fobNew.inspectionValueView.setText(df.format(percentage));
    }

    public final void displayPhoto() {
        ImageSaver imageSaver = new ImageSaver();
        // Compresses the raw file into photoDir and keeps the new file's path.
        photoFilePath = imageSaver.compressAndSaveImage(this, cameraPhotoPath, photoDir);

        // The name is whatever follows the last slash: "/a/b/abc.jpg" gives "abc.jpg".
        photoName = photoFilePath.substring(photoFilePath.lastIndexOf('/') + 1);
        layoutAmbilPhoto.setVisibility(View.GONE);
        layoutPrePhoto.setVisibility(View.VISIBLE);
        photoNameView.setText(photoName);
        photoView.setTag(null);
        RequestManager requestManager = Glide.with(this);
        requestManager.load("file://" + photoFilePath).into(photoView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fci_ob_new);
        // The "opage" preferences hold the token read by Submit and uploadPhotos.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        historyMode = getIntent().getIntExtra("history", 0);
        mode = getIntent().getStringExtra("mode");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        btnDraft = findViewById(R.id.btn_draft);
        btnSubmit = findViewById(R.id.btn_submit);

        nrpView = findViewById(R.id.nrp);
        namaView = findViewById(R.id.nama_karyawan);
        distrikView = findViewById(R.id.distrik);
        inspectionValueView = findViewById(R.id.inspect_value);
        remarksView = findViewById(R.id.remarks);
        pickDateLayout = findViewById(R.id.pickTgl);
        spnTotalShift = findViewById(R.id.spn_total_shift);
        spnShift = findViewById(R.id.spn_shift);
        tanggalView = findViewById(R.id.tgl);
        // The form starts on today's date in yyyy-MM-dd; history mode overwrites it later.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tanggalView.setText(currentDate);
        spnPengamatan = findViewById(R.id.spn_pengamatan);
        spnLoadingPoint = findViewById(R.id.spn_loading_point);

        recyclerTinggi = findViewById(R.id.rvTinggiJenjang);
        recyclerLebar = findViewById(R.id.rvLebarJenjang);
        recyclerPermukaan = findViewById(R.id.rvPermukaanFront);
        recyclerDrainase = findViewById(R.id.rvDrainase);
        recyclerPenerangan = findViewById(R.id.rvPenerangan);
        recyclerMaterial = findViewById(R.id.rvMaterial);

        layoutPrePhoto = findViewById(R.id.lnr_pre_photo);
        layoutAmbilPhoto = findViewById(R.id.lnr_ambil_photo);
        photoNameView = findViewById(R.id.tv_nama_photo);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        shimmerFoto = findViewById(R.id.shmrf_foto);

        recyclerTinggi.setHasFixedSize(true);
        recyclerTinggi.setHasFixedSize(true);
        recyclerLebar.setHasFixedSize(true);
        recyclerPermukaan.setHasFixedSize(true);
        recyclerDrainase.setHasFixedSize(true);
        recyclerPenerangan.setHasFixedSize(true);
        recyclerMaterial.setHasFixedSize(true);

        recyclerTinggi.setNestedScrollingEnabled(false);
        recyclerTinggi.setNestedScrollingEnabled(false);
        recyclerLebar.setNestedScrollingEnabled(false);
        recyclerPermukaan.setNestedScrollingEnabled(false);
        recyclerDrainase.setNestedScrollingEnabled(false);
        recyclerPenerangan.setNestedScrollingEnabled(false);
        recyclerMaterial.setNestedScrollingEnabled(false);

        // In history mode the date, observation and loading point, which make up the duplicate
        // key, cannot be changed. The draft button is only made visible in the other branch.
        if (historyMode == 1) {
            pickDateLayout.setEnabled(false);
            pickDateLayout.setClickable(false);

            spnPengamatan.setEnabled(false);
            spnPengamatan.setClickable(false);

            spnLoadingPoint.setEnabled(false);
            spnLoadingPoint.setClickable(false);
        } else {
            pickDateLayout.setEnabled(true);
            pickDateLayout.setClickable(true);

            spnPengamatan.setEnabled(true);
            spnPengamatan.setClickable(true);

            spnLoadingPoint.setEnabled(true);
            spnLoadingPoint.setClickable(true);

            btnDraft.setVisibility(View.VISIBLE);
        }

        calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's zero-based month goes straight into Calendar, which uses the same
                // numbering.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tanggalView.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));

                // The field shows yyyy-MM-dd, while the loading-point table is queried with
                // yyyyMMdd.
                loadLoadingPoints(DateFormatter.format(calendar.getTime(), "yyyyMMdd"));
            }
        };

        // The dialog opens on the calendar's current value: today at first, afterwards the last
        // date picked.
        pickDateLayout.setOnClickListener(view -> new DatePickerDialog(FciOBNew.this,
                R.style.DatePickerTheme,
                date,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show());

        // Submit and draft share the same validation and differ only in the isSubmit flag passed
        // to saveData.
        btnSubmit.setOnClickListener(view -> {
            String textValidate = validateForm(FciOBNew.this);
            if (!TextUtils.isEmpty(textValidate)) {
                ApiContainer.showInfoMessage(FciOBNew.this, textValidate);
            } else {
                ApiContainer.showConfirmDialog(this, view1 -> saveData(FciOBNew.this, true));
            }
        });

        btnDraft.setOnClickListener(view -> {
            String textValidate = validateForm(FciOBNew.this);
            if (!TextUtils.isEmpty(textValidate)) {
                ApiContainer.showInfoMessage(FciOBNew.this, textValidate);
            } else {
                ApiContainer.showConfirmDialog(this, view1 -> saveData(FciOBNew.this, false));
            }
        });

        layoutAmbilPhoto.setOnClickListener(view -> {
            // The first handler opens the camera and keeps the path it returns. The second opens
            // the gallery, whose result arrives in onActivityResult.
            photoDialog = new PhotoSourceSheet(v -> {
                photoDialog.dismiss();
                cameraPhotoPath = new CameraPicker().openCamera(FciOBNew.this,requestCameraDefault);
            }, v -> {
                photoDialog.dismiss();
                new GalleryHelper().openGallery(FciOBNew.this, requestGalleryDefault);
            });

            photoDialog.show(getSupportFragmentManager(), photoDialog.getTag());
        });

        // Deletes the raw and compressed files and clears photoName, so validateForm asks for a
        // photo again.
        cancelPhotoButton.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(cameraPhotoPath)) {
                File file = new File(cameraPhotoPath);
                file.delete();
            }

            if (!TextUtils.isEmpty(photoFilePath)) {
                File photoFile = new File(photoFilePath);
                photoFile.delete();
            }

            layoutAmbilPhoto.setVisibility(View.VISIBLE);
            layoutPrePhoto.setVisibility(View.GONE);
            photoNameView.setText("");
            photoName = "";
        });

        // Opens the full-size viewer only when a local compressed path exists.
        layoutPrePhoto.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(photoFilePath)) {
                Intent intent = new Intent(FciOBNew.this, ImageViewBanner.class);
                intent.putExtra("urls", "file://" + photoFilePath);
                intent.putExtra("header", photoNameView.getText().toString());
                startActivity(intent);
            }
        });

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        // Outside history mode pid is cleared, so an insert generates a new one.
        if (historyMode == 1) {
            existingRows = SugarRecord.find(tbl_t_fci_ob.class, "PID = ?", pid);
        }else {
            pid = "";
        }

        // The whole form setup needs at least one tbl_FciOb row. Its comma-separated columns
        // supply the observation options and the choices of each radio grid; with no row, the
        // spinners and grids stay empty.
        List<tbl_FciOb> employee = SugarRecord.listAll(tbl_FciOb.class);
        if (employee.size() > 0) {
            tbl_FciOb emp = employee.get(0);

            // Employee fields come from the first tbl_oji_data_emp row, if any.
            if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0) {
                tbl_oji_data_emp dataEmp = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
                nrpView.setText(dataEmp.getNRP());
                namaView.setText(dataEmp.getNAME());
                distrikView.setText(dataEmp.getDSTRCT_CODE());
            }

            spnTotalShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            totalShiftAdapter = new ArrayAdapter<>(FciOBNew.this, R.layout.temp_item_spinner, totalShiftOptions);
            totalShiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spnTotalShift.setAdapter(totalShiftAdapter);

            // A new ArrayList around the array, so the list can grow and shrink, which
            // Arrays.asList alone cannot.
            shiftItems = new ArrayList<>(Arrays.asList(shiftOptions3));

            spnShift.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            shiftAdapter = new ArrayAdapter<>(FciOBNew.this, R.layout.temp_item_spinner, shiftItems);
            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spnShift.setAdapter(shiftAdapter);

            spnTotalShift.setOnItemSelectedListener(new FciOBSpinnerListener(this));

            pengamatanAdapter = new ArrayAdapter<>(FciOBNew.this,
                    R.layout.temp_item_spinner,
                    emp.getPengamatan().split(","));
            pengamatanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spnPengamatan.setAdapter(pengamatanAdapter);

            // Each radio grid lays its options out five per row.
            managerTinggi = new GridLayoutManager(this, 5);
            recyclerTinggi.setLayoutManager(managerTinggi);
            adapterTinggi = new RadioAdapter(this,
                    toRadioList(emp.getTinggi_jenjang().split(",")),
                    new FobnTinggiRadioHandler(this));
            recyclerTinggi.setAdapter(adapterTinggi);

            managerLebar = new GridLayoutManager(this, 5);
            recyclerLebar.setLayoutManager(managerLebar);
            adapterLebar = new RadioAdapter(this,
                    toRadioList(emp.getLebar_jenjang().split(",")),
                    new FobnLebarRadioHandler(this));
            recyclerLebar.setAdapter(adapterLebar);

            managerPermukaan = new GridLayoutManager(this, 5);
            recyclerPermukaan.setLayoutManager(managerPermukaan);
            adapterPermukaan = new RadioAdapter(this,
                    toRadioList(emp.getPermukaan_front().split(",")),
                    new FciOBJ0RadioListener(this));
            recyclerPermukaan.setAdapter(adapterPermukaan);

            managerDrainase = new GridLayoutManager(this, 5);
            recyclerDrainase.setLayoutManager(managerDrainase);
            adapterDrainase = new RadioAdapter(this,
                    toRadioList(emp.getDrainase().split(",")),
                    new FciOBK0RadioListener(this));
            recyclerDrainase.setAdapter(adapterDrainase);

            managerPenerangan = new GridLayoutManager(this, 5);
            recyclerPenerangan.setLayoutManager(managerPenerangan);
            adapterPenerangan = new RadioAdapter(this,
                    toRadioList(emp.getPenerangan().split(",")),
                    new FciOBL0RadioListener(this));
            recyclerPenerangan.setAdapter(adapterPenerangan);

            managerMaterial = new GridLayoutManager(this, 5);
            recyclerMaterial.setLayoutManager(managerMaterial);
            adapterMaterial = new RadioAdapter(this,
                    toRadioList(emp.getMaterial().split(",")),
                    new FciOBM0RadioListener(this));
            recyclerMaterial.setAdapter(adapterMaterial);

            if (existingRows.size() > 0) {
                tbl_t_fci_ob fobValue = existingRows.get(0);

                // Loading points must be loaded for the stored date before selecting one, since
                // this call replaces the adapter.
                loadLoadingPoints(DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", fobValue.getTanggal()));

                tanggalView.setText(fobValue.getTanggal());

                spnTotalShift.setSelection(totalShiftAdapter.getPosition(fobValue.getTotal_shift()));
                spnShift.setSelection(shiftAdapter.getPosition(fobValue.getShift()));
                spnPengamatan.setSelection(pengamatanAdapter.getPosition(fobValue.getPengamatan()));
                spnLoadingPoint.setSelection(loadingPointAdapter.getPosition(fobValue.getLoading_point()));
                
                // The numeric fields must be set as well as the radio selection. validateForm and
                // recalculateInspectionValue read these fields, not the adapters.
                tinggiValue = Integer.parseInt(fobValue.getTinggi_jenjang());
                lebarValue = Integer.parseInt(fobValue.getLebar_jenjang());
                permukaanValue = Integer.parseInt(fobValue.getPermukaan_front());
                drainaseValue = Integer.parseInt(fobValue.getDrainase());
                peneranganValue = Integer.parseInt(fobValue.getPenerangan());
                materialValue = Integer.parseInt(fobValue.getMaterial());

                adapterTinggi.setSelectedValue(fobValue.getTinggi_jenjang());
                adapterLebar.setSelectedValue(fobValue.getLebar_jenjang());
                adapterPermukaan.setSelectedValue(fobValue.getPermukaan_front());
                adapterDrainase.setSelectedValue(fobValue.getDrainase());
                adapterPenerangan.setSelectedValue(fobValue.getPenerangan());
                adapterMaterial.setSelectedValue(fobValue.getMaterial());

                inspectionValueView.setText(fobValue.getInspection_value());
                remarksView.setText(fobValue.getRemarks());

                // The stored photourl may be a path or a URL; only the part after the last slash
                // is kept as photoName.
                photoUrl = fobValue.getPhotourl();
                if(!TextUtils.isEmpty(photoUrl)) {
                    photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
                    photoNameView.setText(photoName);

                    // cameraPhotoPath is set only if a raw copy with that name still exists in the
                    // app's own Pictures folder, and is empty otherwise.
                    File cameraPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                            + File.separator + photoName);
                    cameraPhotoPath = "";
                    if (cameraPhotoFile.exists()) {
                        cameraPhotoPath = cameraPhotoFile.getAbsolutePath();
                    }

                    PhotoDownloader downloader = new PhotoDownloader();
                    // The downloader gets the photo into photoDir and returns the local path used
                    // for preview and upload.
                    photoFilePath = downloader.download(this, photoUrl, photoName, photoDir,
                            photoView, shimmerFoto);
                }

                if (!TextUtils.isEmpty(photoUrl)) {
                    layoutAmbilPhoto.setVisibility(View.GONE);
                    layoutPrePhoto.setVisibility(View.VISIBLE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);
                } else {
                    layoutAmbilPhoto.setVisibility(View.VISIBLE);
                    layoutPrePhoto.setVisibility(View.GONE);
                    cancelPhotoButton.setVisibility(View.VISIBLE);
                }

            } else {
                // A new form lists the loading points for the date DateFormatter.convert returns
                // with the pattern yyyyMMdd.
                loadLoadingPoints(DateFormatter.convert("yyyyMMdd"));
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        // The history entry shows only when this screen is not itself opened from history.
        if (this.historyMode == 0)
            menu.findItem(R.id.history).setVisible(true);
        else
            menu.findItem(R.id.history).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if(itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.history) {
            final Intent gotoHistory = new Intent(this, FciOBHistory.class);
            gotoHistory.putExtra("header", this.header);
            // Passes mode as the int 1 to FciOBHistory; the extras read back in this screen are
            // "history", "pid", "mode" and "header".
            gotoHistory.putExtra("mode", 1);
            this.startActivity(gotoHistory);
        }

        return super.onOptionsItemSelected(item);
    }

}
