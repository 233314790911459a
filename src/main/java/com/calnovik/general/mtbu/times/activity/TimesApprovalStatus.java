/*
 * Shows one production timesheet, identified by the produksikode extra, and lets the user send an
 * approval remark for it. onCreate fills the header fields from the intent. Both onCreate and
 * onResume then start four independent Retrofit calls, and their callbacks fill the HM, WH, delay
 * and breakdown fields. After filling their fields these callbacks call updateDeviation, which
 * subtracts the three totals from the fixed MOOH value and sets the ready status text. A gallery
 * or camera result is written as a resized JPEG copy and uploaded by doUpload, with the file path
 * kept in pathBefore, which survives recreation together with captureMode.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.times.listener.ApprovalStatusCallback;
import app.util.ApiContainer;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimesApprovalStatus extends AppCompatActivity {

    public ImageView imageBefore;

    public Button sendButton;

    /**
     * Absolute path of the current photo. createImageFile sets it to the new temp file,
     * onActivityResult replaces it with the resized copy before uploading, and a cancelled pick or
     * capture sets it to null.
     */
    public String pathBefore;

    /**
     * The only mode tested anywhere is "before"; any other value makes createImageFile, doUpload
     * and onActivityResult skip their photo steps.
     */
    public String captureMode = "before";

    /**
     * Read from the "kodelagi" extra, defaulting to 100. A value of 1 gives the "Approval
     * Timesheet" title, 0 switches to read-only review, and every value other than 1 gives "Review
     * Timesheet". It also picks which drawable appears when the photo fails to load.
     */
    public int kodeLagi;

    public String produksiKode;

    public String approvalRemark;

    public String tanggal;

    public String shift;

    public String unit;

    public String hmAwal;

    public String egi;

    /**
     * Boxed flag from the "approval_status" extra, defaulting to false. True means the remark is
     * shown read-only and the buttons are hidden.
     */
    public  Boolean approvalStatus;

    private List<ClsTimesVwProduksiDetail> mItems = new ArrayList<>();

    /**
     * Running sums from the loaders that feed updateDeviation. Each sum is reset to 0.0 only when
     * its own response carries a non-empty list, so an empty or failed response keeps the last
     * value.
     */
    public  Double lostTimeTotal = 0.0;
    public  Double whTotal= 0.0;
    public  Double breakdownTotal= 0.0;

    public EditText edtTanggal;

    public EditText edtShift;

    public EditText edtEgi;

    public EditText edtUnit;

    public EditText edtHmAwal;

    public EditText edtHmAkhir;

    public EditText edtTotalHm;

    public EditText edtWh;

    public EditText edtDelay;

    public EditText edtBreakdown;

    public EditText edtMooh;

    public EditText edtDeviasi;

    public EditText edtStatus;

    public EditText edtApprovalStatus;

    /**
     * The "opage" preferences supply the token for the listing and approval calls and the district
     * sent with the approval.
     */
    public SharedPreferences prefs;

    /**
     * Only doUpload takes its token from here; the other requests read it from prefs.
     */
    public SecurePreferences securePrefs;

    public LinearLayout approvalLayout;

    public LinearLayout buttonLayout;

    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_approval_status);

        // Both preference objects must exist before the loaders and submitApproval run, because
        // each of them reads the token at call time.
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(TimesApprovalStatus.this);

        approvalStatus = getIntent().getBooleanExtra("approval_status", false);
        approvalRemark = getIntent().getStringExtra("approval_remark");
        produksiKode = getIntent().getStringExtra("produksikode");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        unit = getIntent().getStringExtra("unit");
        egi = getIntent().getStringExtra("egi");
        // the menu hands the HM awal as a text, the approval list's rows as a Float
        hmAwal = getIntent().hasExtra("hmawal") ? String.valueOf(getIntent().getExtras().get("hmawal")) : null;

        edtApprovalStatus = findViewById(R.id.edt_approval_status);

        edtTanggal = findViewById(R.id.edt_tanggal);
        edtShift = findViewById(R.id.edt_shift);
        edtEgi = findViewById(R.id.edt_egi);
        edtUnit = findViewById(R.id.edt_unit);
        edtHmAwal= findViewById(R.id.edt_hm_awal);
        edtHmAkhir= findViewById(R.id.edt_hm_akhir);
        edtTotalHm= findViewById(R.id.edt_total_hm);
        edtWh= findViewById(R.id.edt_wh);
        edtDelay= findViewById(R.id.edt_delay);
        edtBreakdown= findViewById(R.id.edt_breakdown);
        edtMooh= findViewById(R.id.edt_mooh);
        edtDeviasi= findViewById(R.id.edt_deviasi);
        edtStatus= findViewById(R.id.edt_status);
        sendButton = findViewById(R.id.btn_send_to_server);
        Button submitID = findViewById(R.id.btn_submit);

        edtTanggal.setText(tanggal);
        edtShift.setText(shift);
        edtUnit.setText(unit);
        edtHmAwal.setText(hmAwal);
        edtEgi.setText(egi);
        // MOOH is fixed at 12, the figure that updateDeviation subtracts the three totals from.
        edtMooh.setText("12");

        imageBefore = findViewById(R.id.imgBefore);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Approval is sent only when the remark is not empty. Any exception thrown while
                // the request is being built is swallowed, so nothing is shown to the user in that
                // case.
                if(!ViewUtils.textEquals(edtApprovalStatus, "")) {
                    try
                    {
                        submitApproval();
                    } catch (Exception ex)
                    {
                    }

                } else {
                    ApiContainer.showAlertPlain(TimesApprovalStatus.this, "Info", "Pastikan Keterangan Approval Di Isi", com.calnovik.onepama.R.drawable.ic_info);

                }

            }
        });

        Double HmAwal;
        Double HmAkhir;

        // HM akhir is filled only later by loadProduksiDetail, so this parse can fail on empty
        // text. The catch then leaves Total HM untouched, and the callback repeats the subtraction
        // once both values are known.
        try
        {
            HmAwal= Double.valueOf(edtHmAwal.getText().toString());
            HmAkhir= Double.valueOf(edtHmAkhir.getText().toString());
            Double whatreturn = HmAkhir - HmAwal;
            edtTotalHm.setText(whatreturn.toString());

        } catch (Exception ex) {}

        approvalLayout = findViewById(R.id.lnr_approval_status);
        buttonLayout = findViewById(R.id.lnr_tombol);

        // getBooleanExtra never returns null, so the boxed equals call is safe to make here.
        if(approvalStatus.equals(true)) {

            edtApprovalStatus.setText(approvalRemark);
            edtApprovalStatus.setEnabled(false);
            buttonLayout.setVisibility(View.GONE);

        } else {

            approvalLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            edtApprovalStatus.setHint("Isi Keterangan Approval...");

        }

        // kodeLagi is read after the approval-status branch. The review block below therefore
        // overrides the visibility and the enabled state set above.
        kodeLagi = getIntent().getIntExtra("kodelagi", 100);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            if (kodeLagi == 1) {
                actionBar.setTitle("Approval Timesheet");

            } else
            {
                actionBar.setTitle("Review Timesheet");
            }

        }
        titleText = findViewById(R.id.txt_judul);

        // Review mode: whatever the approval status, the buttons are hidden and the stored remark
        // is shown read-only under a review title.
        if (kodeLagi == 0) {
            buttonLayout.setVisibility(View.GONE);
            edtApprovalStatus.setText(approvalRemark);
            edtApprovalStatus.setEnabled(false);
            approvalLayout.setVisibility(View.VISIBLE);
            titleText.setText("Review Data Timesheet");
            edtApprovalStatus.setHint("");
            edtApprovalStatus.setEnabled(false);
        }

        // onResume also runs right after onCreate, so on first start each of these requests is
        // sent twice. Each callback resets its total before summing, so the duplicates do not add
        // up.
        loadProduksiDetail();
        loadWh();
        loadDelay();
        loadBreakdown();

    }

    public void submitApproval() {

        // Only the district and the production code are set on the object sent for approval.
        ClsTimesTProduksiDetail timesTProduksiDetail = new ClsTimesTProduksiDetail();

        timesTProduksiDetail.setDistrict(prefs.getString("district", ""));
        timesTProduksiDetail.setProduksiKode(produksiKode);

        // The dialog is passed to ApprovalStatusCallback together with the activity, and that
        // callback handles the server reply.
        final ProgressDialog loading = new ProgressDialog(TimesApprovalStatus.this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The spinner view is looked up after show(), because ProgressDialog creates its content
        // views when it is shown.
        ProgressBar progress = loading.findViewById(android.R.id.progress);

        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The two fixed arguments are sent the same way on every approval, and the remark is sent
        // exactly as typed.
        ApiContainer.createAuthService()
                .InsertValidasi(prefs.getString("token", ""), timesTProduksiDetail, 0.0, true, edtApprovalStatus.getText().toString())
                .enqueue(new ApprovalStatusCallback(TimesApprovalStatus.this, loading));

    }

    public void loadBreakdown() {

       try {

            // The outer try only covers building and enqueuing the call. Exceptions inside
            // onResponse happen later and are handled by the try blocks in the callback.
            Call<List<ClsTimesTBreakdown>> call = ApiContainer.createAuthService().readBreakdownList(prefs.getString("token", ""), produksiKode);
            call.enqueue(new Callback<List<ClsTimesTBreakdown>>() {
                @Override
                public void onResponse(Call<List<ClsTimesTBreakdown>> call, Response<List<ClsTimesTBreakdown>> response) {

                    if (response.isSuccessful()) {
                        if (response.body().size() > 0) {

                            try {

                                // The reset happens only when the list is non-empty, so an empty
                                // result keeps the previous breakdown total and field text.
                                breakdownTotal = 0.0;

                                for(ClsTimesTBreakdown item : response.body()) {

                                    // A failure while adding one item skips only that item; the
                                    // remaining durations are still summed.
                                    try {
                                        breakdownTotal = breakdownTotal + item.getDurasi();
                                        // This runs after each item, so the deviation field steps
                                        // through partial sums. Only the call after the last item
                                        // reflects the full breakdown total.
                                        updateDeviation();

                                    } catch (Exception ex) {
                                    }

                                }

                                edtBreakdown.setText(breakdownTotal.toString());

                            } catch (Exception ex) {
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ClsTimesTBreakdown>> call, Throwable t) {

                }
            });

        }
        catch (Exception e) {
            e.toString();
        }

    }

    public void updateDeviation() {

               Double MOOH;
        //  ini kolom mooh.
        Double deviasi;

        try
        {
            // MOOH comes from the field rather than a constant. A non-numeric value leads to the
            // early return below, which leaves both deviation and status as they were.
            MOOH = Double.parseDouble(edtMooh.getText().toString());
            // For example, MOOH 12 with WH 8, delay 2.5 and breakdown 1.5 gives 12 - 12 = 0.0.
            // With breakdown 1.0 it gives 0.5.
            deviasi = MOOH - (whTotal + lostTimeTotal + breakdownTotal);
            edtDeviasi.setText(deviasi.toString());

        } catch (Exception ex)
        {
            ex.toString();
            return;
        }

        try {

            // The comparison is exact, so any non-zero result, whether 0.5 or -0.5, gives "Not
            // Ready To Submit".
            if(deviasi == 0) {

                edtStatus.setText("Ready To Submit");

            } else {

                edtStatus.setText("Not Ready To Submit");

            }

        } catch (Exception ex) {

        }

    }

    /**
     * Creates an empty JPEG temp file in the app's external Pictures directory. createTempFile
     * adds a unique part between the prefix and the ".jpg" suffix.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_", timeStamp, "_");
        // getExternalFilesDir returns null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // captureMode starts as "before" and is otherwise only restored from saved state. If it is
        // null, this call throws a NullPointerException.
        if (captureMode.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }


        return image;
    }

    public void loadWh() {

        try {

            Call<List<ClsTimesVwProduksiDetail>> call = ApiContainer.createAuthService().readWhProduksiDetail(prefs.getString("token", ""), produksiKode);
            call.enqueue(new Callback<List<ClsTimesVwProduksiDetail>>() {
                @Override
                public void onResponse(Call<List<ClsTimesVwProduksiDetail>> call, Response<List<ClsTimesVwProduksiDetail>> response) {

                    if (response.isSuccessful()) {
                        // As with breakdown, an empty list keeps the previous WH total and field
                        // text.
                        if (response.body().size() > 0) {

                            try {

                                whTotal = 0.0;

                                for (ClsTimesVwProduksiDetail item : response.body()) {

                                    try {
                                        // A failure on one item skips only that item's WH value.
                                        whTotal = whTotal + item.getWh();

                                    } catch (Exception ex) {
                                    }

                                }

                                edtWh.setText(whTotal.toString());

                                // Unlike loadBreakdown, the deviation is recomputed once, after
                                // the whole WH total is known.
                                updateDeviation();


                            } catch (Exception ex) {
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ClsTimesVwProduksiDetail>> call, Throwable t) {

                }
            });

        }
        catch (Exception e) {
            e.toString();
        }

    }

    public final void doUpload(String filePath)
    {
        // Both callbacks below dismiss ApiContainer.secondaryProgress. Each dismiss is wrapped in
        // its own try, so a missing dialog cannot stop the rest of the handler.
        ApiContainer.showTitledProgress(TimesApprovalStatus.this, "Mohon tunggu", "Mengupload gambar...");

        File fileKTP = new File(filePath);

        // The whole file is sent as a single body; no resizing happens here, because
        // onActivityResult has already written the reduced copy.
        RequestBody reqFileKTP = RequestBody.create(MediaType.parse("multipart/form-data"), fileKTP);

        ArrayList<MultipartBody.Part> ktpFileParts = new ArrayList<>();

        // Adds the file part to the list and returns the text media type for the token
        MediaType textType = ViewUtils.createFilePart(fileKTP, "files", reqFileKTP, ktpFileParts, "text/plain");

        // The token part is sent with the text media type returned by createFilePart, and its
        // value comes from SecurePreferences.
        RequestBody partToken = RequestBody.create(textType, securePrefs.getString("token"));

        Call<ReturnValue> call = ApiClient.getUploadService().PostImageSAPNew(partToken, ktpFileParts);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception ex) {}

                // Success requires a body whose status is true; any other reply shows the retry
                // alert.
                if (response.body().isStatus()) {
                    if (captureMode.equals("before")) {
                        if (kodeLagi == 0) {
                            Picasso imageLoader = Picasso.with(TimesApprovalStatus.this);
                            ViewUtils.buildRequest(
                                    ViewUtils.newBuilder("file://"),
                                    pathBefore,
                                    imageLoader,
                                    R.drawable.temp_ic_error,
                                    R.drawable.temp_progress)
                                    .into(imageBefore, null);
                        } else {
                            Picasso imageLoader = Picasso.with(TimesApprovalStatus.this);
                            ViewUtils.buildRequest(
                                    ViewUtils.newBuilder("file://"),
                                    pathBefore,
                                    imageLoader,
                                    R.drawable.temp_ic_add_photo,
                                    R.drawable.temp_progress)
                                    .into(imageBefore, null);
                        }
                    }
                } else {
                    ApiContainer.showAlertPlain(TimesApprovalStatus.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception ex) {}

                // Reached when the request could not complete, as opposed to a reply that reports
                // failure.
                ApiContainer.showAlertPlain(TimesApprovalStatus.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);

            }
        });
    }

    public void loadDelay(){

        Call<List<ClsTimesTLostTime>> getDetailProduksiString = ApiContainer.createAuthService().ReadListDelayAzure(prefs.getString("token", ""), produksiKode);
        getDetailProduksiString.enqueue(new Callback<List<ClsTimesTLostTime>>() {
            @Override
            public void onResponse(Call<List<ClsTimesTLostTime>> call, Response<List<ClsTimesTLostTime>> response) {

                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {

                        // The total is reset only when the list is non-empty. An empty or failed
                        // response keeps the previous delay total. Unlike the other loaders, there
                        // is no try here, so a null duration is skipped explicitly.
                        lostTimeTotal = 0.0;

                        for (ClsTimesTLostTime item : response.body()) {

                            // The += unboxes getDurasi(), so a null duration is skipped.
                            if (item.getDurasi() != null) {
                                lostTimeTotal += item.getDurasi();
                            }

                        }

                        // edtDelay is looked up again here, which is the same view onCreate
                        // stored.
                        edtDelay = findViewById(R.id.edt_delay);

                        edtDelay.setText(lostTimeTotal.toString());

                        // The deviation is updated once, after the full delay total is known.
                        updateDeviation();

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsTimesTLostTime>> call, Throwable t) {

            }
        });

    }

    public void loadProduksiDetail() {

        // The response is a single summary object, not a list.
        Call<ClsTimesVwProduksiDetail> getDetailProduksiString = ApiContainer.createAuthService().readSummaryMyTimesheetAzure(prefs.getString("token", ""), produksiKode);
        getDetailProduksiString.enqueue(new Callback<ClsTimesVwProduksiDetail>() {
            @Override
            public void onResponse(Call<ClsTimesVwProduksiDetail> call, Response<ClsTimesVwProduksiDetail> response) {

                if (response.isSuccessful()) {

                    try {

                        // A null body throws on first use. The catch at the end of this block then
                        // skips everything below, including the HM totals and the deviation.
                        ClsTimesVwProduksiDetail data = response.body();

                        // Server values overwrite the date and shift that onCreate copied from the
                        // intent.
                        edtTanggal.setText(data.getTanggal());
                        edtShift.setText(data.getShift());

                        // HM awal from the server is used only when the intent gave none, meaning
                        // text "" or "0.0". The photo below is loaded only in this same branch.
                        if(edtHmAwal.getText().toString().equals("0.0") || edtHmAwal.getText().toString().equals("")){

                            try {

                                edtHmAwal.setText(data.getHm_awal().toString());

                            }catch (Exception ex) {}

                            try {

                                // The server photo is loaded from fileBaseUrl plus "ImageSAP/" and
                                // the file name. Review mode shows the error drawable on failure,
                                // while other modes show the add-photo drawable.
                                if (kodeLagi == 0)
                                {
                                    Picasso imageLoader = Picasso.with(TimesApprovalStatus.this);
                                    RequestCreator req = imageLoader.load(ApiUrls.fileBaseUrl + "ImageSAP/" + data.getFoto());
                                    req.error(R.drawable.temp_ic_error);
                                    req.placeholder(R.drawable.temp_progress);

                                    req.into(imageBefore, null);
                                }
                                else
                                {
                                    Picasso imageLoader = Picasso.with(TimesApprovalStatus.this);
                                    RequestCreator req = imageLoader.load(ApiUrls.fileBaseUrl + "ImageSAP/" + data.getFoto() );
                                    req.error(R.drawable.temp_ic_add_photo);
                                    req.placeholder(R.drawable.temp_progress);

                                    req.into(imageBefore, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // A null HM akhir throws here, and the catch then skips the total and the
                        // deviation.
                        edtHmAkhir.setText(data.getHm_akhir().toString());

                        Double HmAwal;
                        Double HmAkhir;

                        // For example, HM awal 1200.5 and HM akhir 1212.5 give a Total HM of 12.0.
                        HmAwal= Double.valueOf(edtHmAwal.getText().toString());
                        HmAkhir= Double.valueOf(edtHmAkhir.getText().toString());
                        Double whatreturn = HmAkhir - HmAwal;
                        edtTotalHm.setText(whatreturn.toString());
                        // Total HM is not an input to updateDeviation; this call only re-evaluates
                        // the current totals against MOOH.
                        updateDeviation();

                    } catch (Exception ex) {}

                }
            }

            @Override
            public void onFailure(Call<ClsTimesVwProduksiDetail> call, Throwable t) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //result of Gallery
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try
                {
                    Uri uri = data.getData();
                    // The gallery URI is turned into a file path through the MediaStore DATA
                    // column. Any failure in this branch, such as a null cursor or no row, reaches
                    // the outer catch and is only printed.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    //conver to file path
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    String filePath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        filePath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }

                    //Make cache folder if not created
                    File folder = new File(app.util.DateFormatter.getPhotoDirectory());
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    File source = new File(filePath);
                    // When the mode is "before", createImageFile also points pathBefore at this
                    // temporary copy.
                    File destinationDir = createImageFile();
                    //Copy file from gallery to external picture default folder
                    if (source.exists()) {
                        FileChannel src = new FileInputStream(source).getChannel();
                        FileChannel dst = new FileOutputStream(destinationDir).getChannel();
                        if (dst != null && src != null) {
                            // A single transferFrom call copies the source from position 0 up to
                            // its current size.
                            dst.transferFrom(src, 0, src.size());
                        }
                        if (src != null) {
                            src.close();
                        }
                        if (dst != null) {
                            dst.close();
                        }
                    }


                    android.graphics.Bitmap.CompressFormat compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
                    String tmpDirPath = this.getCacheDir().getPath() + File.separator + "images";
                    android.graphics.Bitmap.CompressFormat compressQuality = android.graphics.Bitmap.CompressFormat.JPEG;

                    String fileName = destinationDir.getName();
                    // The resized output keeps the temp copy's file name but goes into the photo
                    // directory.
                    String filePathNew = folder.getAbsolutePath() + File.separator + fileName;

                    File file = new File(filePathNew);
                    file.getParentFile().mkdirs();

                    FileOutputStream outStream = null;
                    try {
                        outStream = new FileOutputStream(filePathNew);
                        //Resize image
                        Bitmap bitmap = app.util.DateFormatter.decodeScaledBitmap(destinationDir, 640, 480);
                        bitmap.compress(compressFormat, 50, outStream);
                    } finally {
                        if (outStream != null) {
                            outStream.flush();
                            outStream.close();
                        }
                    }

                    // pathBefore is moved from the temp copy to the resized file, and that resized
                    // file is what gets uploaded.
                    source = new File(filePathNew);

                    if (captureMode.equals("before")) {
                        pathBefore = source.getAbsolutePath();
                        doUpload(pathBefore);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled gallery pick leaves no current photo.
            pathBefore = null;

        } else if(requestCode == 102 && resultCode == RESULT_OK) {
            //Result of camera

            //Make cache folder if not created
            File folder = new File(app.util.DateFormatter.getPhotoDirectory());
            if (!folder.exists()) {
                folder.mkdir();
            }


            if (captureMode.equals("before")) {
                // The camera branch needs pathBefore to already hold the file the camera wrote. If
                // it is null, new File throws a NullPointerException, which the IOException catch
                // below does not handle.
                File source = new File(pathBefore);


                android.graphics.Bitmap.CompressFormat compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
                String tmpDirPath = this.getCacheDir().getPath() + File.separator + "images";
                android.graphics.Bitmap.CompressFormat compressQuality = android.graphics.Bitmap.CompressFormat.JPEG;

                String fileName = source.getName();
                // The resized copy uses the captured file's name inside the photo directory.
                String filePathNew = folder.getAbsolutePath() + File.separator + fileName;

                File file = new File(filePathNew);
                file.getParentFile().mkdirs();

                try {
                    FileOutputStream outStream = null;
                    try {
                        outStream = new FileOutputStream(filePathNew);
                        //Resize image
                        Bitmap bitmap = app.util.DateFormatter.decodeScaledBitmap(source, 640, 480);
                        bitmap.compress(compressFormat, 50, outStream);
                    } finally {
                        if (outStream != null) {
                            outStream.flush();
                            outStream.close();
                        }
                    }

                    source = new File(filePathNew);
                    pathBefore = source.getAbsolutePath();
                    // Only the resized file is uploaded, and pathBefore now points at it.
                    doUpload(pathBefore);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // A cancelled capture also clears the current photo path.
            pathBefore = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle clicked item from navigation bar
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and the item is still passed to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        //Show a message if permission is denied
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Request codes 1 and 2 behave the same way: a grant does nothing here, and a denial or an
        // empty result shows a toast. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    // permission denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    // permission denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The data is reloaded whenever the screen returns to the foreground. The callbacks reset
        // their totals before summing, so reloading never adds up old values.
        loadProduksiDetail();
        loadWh();
        loadDelay();
        loadBreakdown();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that, if the system recreates the activity while another app is
        // in front, the photo path and mode are still there when the result arrives.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key yields null, in which case the photo path is cleared.
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    public void showDialogIfo(String message) {
        // Builds a non-cancelable dialog with the rejected header colour and a single Ok button
        // that has no listener, showing the given message.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


}
