/*
 * Lets a user view and fill in the second page of one incident record, identified by the number
 * passed in the launching Intent. onCreate binds the views, attaches one adapter to each of five
 * shared lists and then calls loadMaster. On success, loadMaster fills the person fields and
 * starts five independent list reloads. Each Add* or Delete* request is followed, on success, by a
 * re-fetch of its list, which clears and refills the same List instance the adapter holds. Sketsa
 * files come from the camera (compressed first) or a file chooser, are uploaded under a random
 * name, and are then registered through AddSketsa. Saving checks the lists and fields and posts a
 * draft, which reveals the submit button; submitting returns RESULT_OK to the caller.
 */
package com.calnovik.onepama.jiep.lpi.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.CLsInsidenAMPL;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenJenis;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenKerusakan;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenSketsa;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsKaryawan;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsPicArea;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsRefJenisInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.lpi.adapters.JenisAdapter;
import app.lpi.adapters.KerusakanAdapter;
import app.lpi.adapters.PicAreaAdapter;
import app.lpi.adapters.RincianKerusakanAdapter;
import app.lpi.adapters.SketsaAdapter;
import lpi.api.LpiApiFactory;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The Delete* methods are public while the other request methods are private, so they can be
 * reached from outside the activity, for example by the adapters that receive this activity in
 * their constructors. All view fields stay null until onCreate binds them, so no method that
 * touches a view may run before then.
 */
public class LPIPage2 extends AppCompatActivity {

    /**
     * tv_failed_code shows the error code when the master load fails. tv_no_insiden holds the
     * incident number that most request bodies read back as "no_insiden".
     */
    public TextView tv_failed_code, tv_no_insiden, tv_status;
    /**
     * Exactly one of these three panels is visible at a time: lnr_prgs_master while loading,
     * lnr_master with the content, or lnr_failed_connect with a retry button.
     */
    public LinearLayout lnr_master, lnr_prgs_master, lnr_failed_connect;
    /**
     * btn_submit stays hidden until a draft save succeeds. In readonly mode every button here
     * except btn_try_again and btn_back is hidden.
     */
    public Button btn_add_rincian, btn_add_jenis, btn_add_penjelasan, btn_add_sketsa,
            btn_try_again, btn_save, btn_back, btn_submit, btn_add_pic_area;
    /**
     * Each RecyclerView shows one of the five shared lists below through its own adapter.
     */
    public RecyclerView rv_kerusakan, rv_penjelasan, rv_jenis_insiden, rv_sketsa, rv_pic_area;
    /**
     * The nrp fields carry what saveAsDraft sends. The nama fields only display the name chosen
     * with it. The tgl fields hold yyyy-MM-dd strings set by openDialogTgl.
     */
    public EditText edt_nrp_fl_pic, edt_nama_fl_pic, edt_nrp_saksi_mata, edt_nama_saksi_mata, edt_tgl_saksi,
            edt_nrp_atasan, edt_nama_atasan, edt_tgl_atasan, edt_nrp_korban_pelaku, edt_nama_korban_pelaku, edt_tgl_korban_pelaku,
            edt_nrp_ketua_tim, edt_nama_ketua_tim, edt_tgl_ketua_tim, edt_nrp_kabag, edt_nama_kabag, edt_tgl_kabag,
            edt_nrp_manager, edt_nama_manager, edt_tgl_manager;

    /**
     * These tappable rows open the employee search (openDialogKry) or a date picker
     * (openDialogTgl). readonly mode hides them all so the fields cannot change.
     */
    public RelativeLayout pickFlPic, pickSaksiMata, pickTglSaksi, pickAtasan, pickTglAtasan, pickKorbanPelaku,
            pickTglKorbanPelaku, pickKetuaTim, pickTglKetuaTim, pickKabag, pickTglKabag, pickManager, pickTglManager;

    public RincianKerusakanAdapter adapterRincianKerusakan;
    public KerusakanAdapter adapterPenjelasan;
    public JenisAdapter adapterJenisInsiden;
    public SketsaAdapter adapterSketsa;
    public PicAreaAdapter adapterPicArea;

    /**
     * Supplies the "token" string that is passed as the first argument of every API call in this
     * class.
     */
    public SecurePreferences preferences;
    /**
     * header becomes the action bar title. noInsiden is the incident key used by every load call.
     * PhotoPath holds the last camera temp file, compressed file or chosen file, and is kept
     * across instance state.
     */
    public String header, noInsiden, PhotoPath;
    public boolean isLoad;
    /**
     * These dialogs are fields so that the Add* success callbacks can dismiss them. On any failure
     * the dialog stays open with the user's input intact, so the save can be retried.
     */
    public Dialog dialogRincian, dialogPenjelasan, dialogJenis, dialogSketsa;

    /**
     * One Calendar shared by all six date pickers. Each pick overwrites its year, month and day,
     * so the next picker opens at the last chosen date rather than today.
     */
    public Calendar calendar;

    /**
     * REQUEST_CODE_CAMERA is matched in onActivityResult. The two PERMISSION_* codes are the cases
     * in onRequestPermissionsResult, so they must stay distinct from each other.
     */
    public final int
            PERMISSION_REQUEST_CODE_FILE = 111,
            REQUEST_CODE_CAMERA = 113,
            PERMISSION_REQUEST_CODE_CAMERA = 1;

    /**
     * Read from the Intent and never null after onCreate. The value "readonly" hides all editing
     * controls in loadMaster, and the value is also passed to each adapter.
     */
    public String mode = "";

    /**
     * The adapters keep references to these exact List objects. Reloads must therefore clear() and
     * addAll() rather than assign new lists, or the adapters would keep showing stale data.
     */
    public List<CLsInsidenAMPL> listAMPL = new ArrayList<>();
    public List<ClsInsidenKerusakan> listKerusakan = new ArrayList<>();
    public List<ClsInsidenJenis> listJenis = new ArrayList<>();
    public List<ClsInsidenSketsa> listSketsa = new ArrayList<>();
    /**
     * Spinner choices for the jenis dialog. They are replaced on each successful loadMaster, so
     * openJenisInsiden shows an empty spinner until the master load has succeeded.
     */
    public List<ClsRefJenisInsiden> refJenisInsiden = new ArrayList<>();
    /**
     * Besides being displayed, this list and listSketsa are put into the saveAsDraft body as whole
     * object lists.
     */
    public List<ClsPicArea> listPicArea = new ArrayList<>();

    /**
     * SplitCompat.installActivity makes the code and resources of installed split modules
     * available to this activity. It runs right after the base context is attached, before
     * onCreate inflates any layout.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Posts one jenis entry. On status true it closes dialogJenis and reloads listJenis. On status
     * false it shows the server remarks with code 500. With no body it shows the HTTP status, and
     * on a transport failure it shows code 522.
     */
    private void AddJenis(HashMap<String, Object> body) {
        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().addJenisInsiden(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    // Dismissal is wrapped so that a missing or detached progress dialog cannot
                    // abort the handling of the response that follows.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                // Retrofit leaves body() null for non-2xx responses, so this branch reports
                // response.raw().code(), for example 401 or 404.
                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        dialogJenis.dismiss();
                        loadJenisInsiden();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                // Here the error dialog is shown before the loading dialog is dismissed, the
                // reverse of onResponse. The dismissal is still guarded the same way.
                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Same pattern as AddJenis, but a success closes dialogPenjelasan and refreshes listKerusakan
     * through loadInsidenKerusakan.
     */
    private void AddPenjelasan(HashMap<String, Object> body) {
        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().addPenjelasanKerusakan(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        dialogPenjelasan.dismiss();
                        loadInsidenKerusakan();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Adds the employee chosen as PIC area. There is no dialog to close; on success the list is
     * reloaded and both PIC fields are cleared, so the add button's empty-NRP check blocks a
     * duplicate tap.
     */
    private void AddPicArea(HashMap<String, Object> body) {
        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().addPicArea(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadPicArea();
                        edt_nrp_fl_pic.setText("");
                        edt_nama_fl_pic.setText("");
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Same pattern as AddJenis for a rincian entry. A success closes dialogRincian and refreshes
     * listAMPL through loadAmpl.
     */
    private void AddRincian(HashMap<String, Object> body) {
        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().addRincianKerusakan(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        dialogRincian.dismiss();
                        loadAmpl();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Called from doUpload once the file has been stored, with the generated upload name rather
     * than the local path. The sketsa dialog was already dismissed when a source was picked, so a
     * success only reloads the list.
     */
    private void AddSketsa(HashMap<String, Object> body) {
        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().addSketsa(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadSketsa();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. requestPermissionCamera asks for the
     * same two, with CAMERA first.
     */
    private boolean checkPermissionCamera() {
        int result =
                ContextCompat.checkSelfPermission(this, CAMERA);

        int writeexternalstorage_perm = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && writeexternalstorage_perm == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionFile() {
        int result =
                ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a prefix of the pattern yyyyMMdd_HHmmss_. File.createTempFile then appends random
     * digits and ".jpg", placing the file in the app-specific Pictures folder, or in the system
     * temp folder if that folder is null. Storing the path in PhotoPath is required, because the
     * camera's result Intent is not read and onActivityResult finds the photo only through this
     * field.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image = File.createTempFile(timeStamp, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        PhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Uploads one local file as a single multipart part named "files" with the description
     * "UploadLPI". On status true it calls AddSketsa with the generated name. The upload dialog is
     * local and non-cancelable, so it closes only in one of the two callbacks.
     */
    private void doUpload(String fileName) {
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage("Uploading file...");
        progressDoalog.setCancelable(false);
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        // The ProgressBar exists only after show() has inflated the dialog, so the lookup and tint
        // must come after that call.
        ProgressBar mProgressBar = progressDoalog.findViewById(android.R.id.progress);
        Drawable progressDrawable = mProgressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored name is a random UUID plus the original extension, including its dot, as
        // openFile's checks against ".jpg" show. For example, "scan.pdf" is sent as "<uuid>.pdf",
        // so two files with the same local name cannot collide.
        String fileNameUpload = UUID.randomUUID().toString() + ApiContainer.fileExtensionOrEmpty(fileName);
        File file = new File(fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", fileNameUpload, requestFile));
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "UploadLPI");
        Call<ClsResponse> call = ApiContainer.createFileService().uploadMultiple(
                preferences.getString("token"),
                description,
                parts
        );
        call.enqueue(new Callback<ClsResponse>() {
            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {

                progressDoalog.dismiss();

                ClsResponse body = response.body();
                // isSuccessful covers HTTP 2xx. The body's status flag then decides between
                // registering the sketsa and showing the server remarks with code 500.
                if (response.isSuccessful()) {
                    if (body.isStatus()) {

                        HashMap<String, Object> bodys = new HashMap<>();
                        bodys.put("no_insiden", tv_no_insiden.getText().toString());
                        bodys.put("file_name", fileNameUpload);
                        AddSketsa(bodys);

                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Upload Gagal. Silahkan coba kembali !" + "\nError Code: " + response.raw().code());
                }

            }

            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {

                progressDoalog.dismiss();
                // Unlike the other failure handlers, which show a fixed code, this one shows the
                // throwable's message.
                ApiContainer.showErrorDialog(LPIPage2.this, "Upload Gagal. Silahkan coba kembali !" + "\nError : " + t.getMessage());

            }
        });

    }

    /**
     * Fetches the rincian rows for noInsiden with no loading dialog, replaces listAMPL in place
     * and redraws the whole adapter. It is called from loadMaster, AddRincian and DeleteRincian.
     */
    private void loadAmpl() {
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getRincianKerusakan(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        // Clearing before addAll means a second reload replaces rows instead of
                        // appending duplicates.
                        listAMPL.clear();
                        listAMPL.addAll(response.body().getRincianKerusakan());

                        adapterRincianKerusakan.notifyDataSetChanged();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: 522");

            }
        });
    }

    /**
     * Same refresh pattern for the penjelasan rows. The response getter is getPenjelasanKerusakan
     * and the target is listKerusakan.
     */
    private void loadInsidenKerusakan() {
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getPenjelasanKerusakan(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        listKerusakan.clear();
                        listKerusakan.addAll(response.body().getPenjelasanKerusakan());

                        adapterPenjelasan.notifyDataSetChanged();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: 522");

            }
        });
    }

    /**
     * Same refresh pattern for jenis rows, read from the response's getJenisInsidenPage2 list.
     */
    private void loadJenisInsiden() {
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getDataJenisInsiden(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        listJenis.clear();
                        listJenis.addAll(response.body().getJenisInsidenPage2());

                        adapterJenisInsiden.notifyDataSetChanged();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: 522");

            }
        });
    }

    /**
     * Shows only the progress panel, then fetches the master record. Success swaps to the content
     * panel; a status false, a missing body or a failure swaps to the error panel with code 500,
     * the HTTP code or 522. btn_try_again re-enters here.
     */
    private void loadMaster() {
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getMasterLpiPage2(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        lnr_failed_connect.setVisibility(View.GONE);
                        lnr_master.setVisibility(View.VISIBLE);
                        lnr_prgs_master.setVisibility(View.GONE);

                        // Reference choices are replaced even when getInsiden() is null, so the
                        // jenis spinner still has options.
                        refJenisInsiden.clear();
                        refJenisInsiden.addAll(response.body().getRefJenisInsiden());

                        // When the record is null, the person fields keep their current text and
                        // btn_add_rincian keeps its layout default visibility.
                        if (response.body().getInsiden() != null) {

                            ClsInsiden model = response.body().getInsiden();

                            tv_status.setText(model.getStatus());

                            edt_nrp_saksi_mata.setText(model.getSaksi_mata_nrp());
                            edt_nama_saksi_mata.setText(model.getSaksi_mata_nama());
                            edt_nrp_atasan.setText(model.getAtasan_nrp());
                            edt_nama_atasan.setText(model.getAtasan_nama());
                            edt_nrp_ketua_tim.setText(model.getKetua_investigasi_nrp());
                            edt_nama_ketua_tim.setText(model.getKetua_investigasi_nama());
                            // The korban/pelaku pair is filled from the record's own nrp and name,
                            // not from a prefixed getter like the other roles.
                            edt_nrp_korban_pelaku.setText(model.getNrp());
                            edt_nama_korban_pelaku.setText(model.getName());
                            edt_nrp_kabag.setText(model.getShe_dh_nrp());
                            edt_nama_kabag.setText(model.getShe_dh_nama());
                            edt_nrp_manager.setText(model.getPm_nrp());
                            edt_nama_manager.setText(model.getPm_nama());

                            // enableRincian 0 hides the add-rincian button. That visibility also
                            // decides whether save demands at least one rincian row, because the
                            // save check tests btn_add_rincian.getVisibility().
                            if (response.body().getEnableRincian() == 0) {
                                btn_add_rincian.setVisibility(View.GONE);
                            } else {
                                btn_add_rincian.setVisibility(View.VISIBLE);
                            }

                            // Only a status_pama equal, ignoring case, to the literal here leaves
                            // the atasan fields editable. Any other value disables them, leaving
                            // what the server filled in.
                            if (model.getStatus_pama().equalsIgnoreCase("NON PAMA")) {
                                edt_nrp_atasan.setEnabled(true);
                                edt_nama_atasan.setEnabled(true);
                            } else {
                                edt_nrp_atasan.setEnabled(false);
                                edt_nama_atasan.setEnabled(false);
                            }
                        }

                        // The five reloads are fired together and complete in any order. Each
                        // writes only its own list and adapter, so their order does not matter.
                        loadAmpl();
                        loadInsidenKerusakan();
                        loadJenisInsiden();
                        loadSketsa();
                        loadPicArea();

                        // readonly hides every add, save, submit and picker control, leaving a
                        // view-only page. This runs after the enableRincian check, so it overrides
                        // a visible add-rincian button. In any other mode only submit is hidden,
                        // until saveAsDraft succeeds.
                        if (mode.equals("readonly")) {

                            btn_add_rincian.setVisibility(View.GONE);
                            btn_add_penjelasan.setVisibility(View.GONE);
                            btn_add_jenis.setVisibility(View.GONE);
                            btn_add_sketsa.setVisibility(View.GONE);
                            btn_add_pic_area.setVisibility(View.GONE);
                            btn_save.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);

                            pickFlPic.setVisibility(View.GONE);
                            pickSaksiMata.setVisibility(View.GONE);
                            pickTglSaksi.setVisibility(View.GONE);
                            pickAtasan.setVisibility(View.GONE);
                            pickTglAtasan.setVisibility(View.GONE);
                            pickKorbanPelaku.setVisibility(View.GONE);
                            pickTglKorbanPelaku.setVisibility(View.GONE);
                            pickKetuaTim.setVisibility(View.GONE);
                            pickTglKetuaTim.setVisibility(View.GONE);
                            pickKabag.setVisibility(View.GONE);
                            pickTglKabag.setVisibility(View.GONE);
                            pickManager.setVisibility(View.GONE);
                            pickTglManager.setVisibility(View.GONE);

                        } else {
                            btn_submit.setVisibility(View.GONE);
                        }

                    } else {
                        // A status false from the server is shown as code 500, the same value the
                        // Add* handlers use for rejected requests.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        lnr_master.setVisibility(View.GONE);
                        lnr_prgs_master.setVisibility(View.GONE);

                        ApiContainer.setErrorCode(LPIPage2.this, 500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    lnr_master.setVisibility(View.GONE);
                    lnr_prgs_master.setVisibility(View.GONE);

                    ApiContainer.setErrorCode(LPIPage2.this, response.raw().code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_master.setVisibility(View.GONE);
                lnr_prgs_master.setVisibility(View.GONE);

                ApiContainer.setErrorCode(LPIPage2.this, 522, tv_failed_code);
            }
        });
    }

    /**
     * Same refresh pattern for PIC area rows. AddPicArea and DeletePicArea call it after a
     * success.
     */
    private void loadPicArea() {
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getPicArea(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        listPicArea.clear();
                        listPicArea.addAll(response.body().getPicArea());

                        adapterPicArea.notifyDataSetChanged();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: 522");

            }
        });
    }

    /**
     * Same refresh pattern for sketsa rows. listSketsa's size drives both openSketsa's 10-file cap
     * and the save range of 8 to 10.
     */
    private void loadSketsa() {
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getSketsa(preferences.getString("token"), noInsiden);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        listSketsa.clear();
                        listSketsa.addAll(response.body().getSketsa());

                        adapterSketsa.notifyDataSetChanged();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !" + "\nError Code: 522");

            }
        });
    }

    /**
     * Does nothing if no app can handle ACTION_IMAGE_CAPTURE or if the temp file cannot be
     * created. The FileProvider content URI in EXTRA_OUTPUT lets the camera app write the
     * full-size photo into the file whose path createImageFile stored.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * flag selects the field pair to fill: 1 FL PIC, 2 saksi mata, 3 atasan, 4 korban/pelaku, 5
     * ketua tim, 6 kabag, 7 manager. These numbers differ from openDialogTgl's flags, where 1 is
     * saksi.
     */
    private void openDialogKry(int flag, String title) {

        final ListDialog dialogMasterCustom = new ListDialog(this);
        dialogMasterCustom.selectListener = (dialog, item) -> {
            dialog.popupWindow.dismiss();
            // Item value has the form "NRP ;NAME"
            String[] values = item.getValue().split(";");
            // For the value "A1 ;B C", split gives ["A1 ", "B C"], so nrp keeps a trailing space.
            // Only flag 1 trims it here; the other fields are trimmed later in saveAsDraft. A name
            // containing ';' keeps only the part before its first ';'.
            String nrp = values[0];
            String nama = values[1];
            if (flag == 1) {
                edt_nrp_fl_pic.setText(nrp.trim());
                edt_nama_fl_pic.setText(nama);
            } else if (flag == 2) {
                edt_nrp_saksi_mata.setText(nrp);
                edt_nama_saksi_mata.setText(nama);
            } else if (flag == 3) {
                edt_nrp_atasan.setText(nrp);
                edt_nama_atasan.setText(nama);
            } else if (flag == 4) {
                edt_nrp_korban_pelaku.setText(nrp);
                edt_nama_korban_pelaku.setText(nama);
            } else if (flag == 5) {
                edt_nrp_ketua_tim.setText(nrp);
                edt_nama_ketua_tim.setText(nama);
            } else if (flag == 6) {
                edt_nrp_kabag.setText(nrp);
                edt_nama_kabag.setText(nama);
            } else if (flag == 7) {
                edt_nrp_manager.setText(nrp);
                edt_nama_manager.setText(nama);
            }
        };
        // Runs one employee query per search text, with a fixed filter string as the second
        // argument. Each result becomes display text "NRP - NAME" and value "NRP ;NAME", the form
        // the select listener splits. If several queries are in flight, the response that arrives
        // last sets the list.
        dialogMasterCustom.searchListener = (dialog, searchText) -> {

            Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getDataKaryawan(preferences.getString("token"), "PAMA", searchText);
            call.enqueue(new Callback<ClsResponseCreate>() {

                @Override
                public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {

                    if (response.body() != null) {
                        // A body without a karyawan list counts as a failure, and the dialog's
                        // items are cleared so no stale results remain selectable.
                        if (response.body().getListKaryawan() != null) {
                            ArrayList<ClsItemGeneral> generalCategories = new ArrayList<>();

                            List<ClsKaryawan> items = response.body().getListKaryawan();
                            for (final ClsKaryawan category : items) {
                                ClsItemGeneral combo = new ClsItemGeneral();
                                combo.setText(category.getNRP() + " - " + category.getNAME());
                                combo.setValue(category.getNRP() + " ;" + category.getNAME());
                                generalCategories.add(combo);
                            }
                            dialog.updateItems(generalCategories);
                        } else {
                            ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !");
                            dialog.clearItems();
                        }
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !");
                        dialog.clearItems();
                    }
                }

                @Override
                public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal mengambil data !");
                    dialog.clearItems();

                }
            });

        };
        // Focuses the search box as soon as the dialog shows, so the user can type straight away.
        dialogMasterCustom.autoFocusSearch = true;
        dialogMasterCustom.show(title, R.drawable.ic_person_black_24dp);
    }

    /**
     * flag maps to the date field: 1 saksi, 2 atasan, 3 korban/pelaku, 4 ketua tim, 5 kabag, 6
     * manager.
     */
    private void openDialogTgl(int flag) {

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker reports a 0-based month, like Calendar.MONTH, so it is stored without
                // adjustment. For example, a picked month of 2 formats as "-03-" in yyyy-MM-dd.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String dateString = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
                if (flag == 1) {
                    edt_tgl_saksi.setText(dateString);
                } else if (flag == 2) {
                    edt_tgl_atasan.setText(dateString);
                } else if (flag == 3) {
                    edt_tgl_korban_pelaku.setText(dateString);
                } else if (flag == 4) {
                    edt_tgl_ketua_tim.setText(dateString);
                } else if (flag == 5) {
                    edt_tgl_kabag.setText(dateString);
                } else if (flag == 6) {
                    edt_tgl_manager.setText(dateString);
                }
            }

        };
        new DatePickerDialog(LPIPage2.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens a chooser filtered to jpg, jpeg and pdf, starting at PhotoPath. A chosen file is
     * checked for size and extension, then handed to doUpload.
     */
    private void openFile() {

        isLoad = false;
        com.obsez.android.lib.filechooser.ChooserDialog fileExploreFragment = new com.obsez.android.lib.filechooser.ChooserDialog();
        fileExploreFragment.with(this);
        fileExploreFragment.withFilter(
                false,
                false,
                "jpg", "jpeg", "pdf");
        fileExploreFragment.withStartFile(PhotoPath);
        fileExploreFragment.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        com.obsez.android.lib.filechooser.ChooserDialog.Result callback = new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String path, File file) {
                // PhotoPath is set before validation, so even a rejected file becomes the
                // chooser's starting point next time.
                PhotoPath = path;
                // 1048576 is 1024 × 1024 bytes. A file of exactly 1048576 bytes passes, while
                // 1048577 bytes shows the 1MB error and nothing is uploaded.
                if (file.length() > 1048576) {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Ukuran file maksimal 1MB !");
                } else {

                    // The extension is compared again, ignoring case, independently of the
                    // chooser's filter. For example, "A.JPEG" passes, and any other extension
                    // shows the jpg/pdf error.
                    if (ApiContainer.fileExtensionOrEmpty(file.getName()).equalsIgnoreCase(".jpg") ||
                            ApiContainer.fileExtensionOrEmpty(file.getName()).equalsIgnoreCase(".jpeg") ||
                            ApiContainer.fileExtensionOrEmpty(file.getName()).equalsIgnoreCase(".pdf")) {
                        doUpload(PhotoPath);
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, "File harus jpg atau pdf !");
                    }
                }
            }
        };
        fileExploreFragment.withChosenListener(callback);
        // Both navigation callbacks return true, so the user may browse up to and into any folder.
        com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp acceptor = new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File file) {
                return true;
            }
        };
        fileExploreFragment.withNavigateUpTo(acceptor);
        com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo enableAttach = new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File file) {

                return true;
            }
        };
        fileExploreFragment.withNavigateTo(enableAttach);
        fileExploreFragment.build();
        fileExploreFragment.show();
    }

    /**
     * Builds a fresh dialog on each call and stores it in dialogJenis, so AddJenis closes the one
     * that is showing. The close icon is the only way to dismiss it without saving, because the
     * dialog is not cancelable.
     */
    private void openJenisInsiden() {
        dialogJenis = new Dialog(LPIPage2.this);
        dialogJenis.setCancelable(false);
        dialogJenis.setContentView(R.layout.wnd_jenis_insiden);

        ImageView close = dialogJenis.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogJenis.dismiss();
            }
        });

        final Spinner spn_jenis = dialogJenis.findViewById(R.id.spn_jenis);
        final EditText edt_penjelasan = dialogJenis.findViewById(R.id.edt_penjelasan);

        List<String> spinnerArray = new ArrayList<>();
        // Spinner entries are the reference names from the last loadMaster. If refJenisInsiden is
        // empty, getSelectedItem() is null and save stops with the fill-all error.
        for (ClsRefJenisInsiden jenisInsiden : refJenisInsiden) {
            spinnerArray.add(jenisInsiden.getJenis_insiden());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.item_spinner4, spinnerArray);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item4);
        spn_jenis.setAdapter(adapter);

        Button btn_save = dialogJenis.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both a selected jenis and non-empty penjelasan text are required. The body then
                // sends the spinner's text as "jenis".
                if (spn_jenis.getSelectedItem() == null ||
                        edt_penjelasan.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi semua isian !");
                } else {

                    HashMap<String, Object> body = new HashMap<>();
                    body.put("no_insiden", tv_no_insiden.getText().toString());
                    body.put("jenis", spn_jenis.getSelectedItem() == null ? "" : spn_jenis.getSelectedItem().toString());
                    body.put("penjelasan", edt_penjelasan.getText().toString());

                    AddJenis(body);
                }
            }
        });

        dialogJenis.show();
    }

    /**
     * Collects komponen and kerusakan text, both required, and sends them through AddPenjelasan.
     * The dialog closes only when the server accepts.
     */
    private void openPenjelasanKerusakan() {
        dialogPenjelasan = new Dialog(LPIPage2.this);
        dialogPenjelasan.setCancelable(false);
        dialogPenjelasan.setContentView(R.layout.wnd_penjelasan_kerusakan);

        ImageView close = dialogPenjelasan.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPenjelasan.dismiss();
            }
        });

        final EditText edt_komponen = dialogPenjelasan.findViewById(R.id.edt_komponen);
        final EditText edt_kerusakan = dialogPenjelasan.findViewById(R.id.edt_kerusakan);

        Button btn_save = dialogPenjelasan.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (edt_komponen.getText().toString().isEmpty() ||
                        edt_kerusakan.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi semua isian !");
                } else {

                    HashMap<String, Object> body = new HashMap<>();
                    body.put("no_insiden", tv_no_insiden.getText().toString());
                    body.put("komponen", edt_komponen.getText().toString());
                    body.put("kerusakan", edt_kerusakan.getText().toString());

                    AddPenjelasan(body);
                }
            }
        });

        dialogPenjelasan.show();
    }

    /**
     * Collects one rincian row: an ampl category from a fixed four-item spinner plus four required
     * text fields.
     */
    private void openRincianKerusakan() {
        dialogRincian = new Dialog(LPIPage2.this);
        dialogRincian.setCancelable(false);
        dialogRincian.setContentView(R.layout.wnd_rincian_kerusakan);

        ImageView close = dialogRincian.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRincian.dismiss();
            }
        });

        final Spinner spn_ampl = dialogRincian.findViewById(R.id.spn_ampl);
        final EditText edt_tipe = dialogRincian.findViewById(R.id.edt_tipe);
        final EditText edt_derajat_kerusakan = dialogRincian.findViewById(R.id.edt_derajat_kerusakan);
        final EditText edt_jam_hilang = dialogRincian.findViewById(R.id.edt_jam_hilang);
        final EditText edt_biaya = dialogRincian.findViewById(R.id.edt_biaya);

        // A fixed array of four entries, so the spinner always has a selection and the null check
        // below does not trigger through it.
        String[] spinnerArray = {"Alat", "Material", "Proses", "Lingkungan"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.item_spinner4, spinnerArray);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item4);
        spn_ampl.setAdapter(adapter);

        Button btn_save = dialogRincian.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (spn_ampl.getSelectedItem() == null ||
                        edt_tipe.getText().toString().isEmpty() ||
                        edt_derajat_kerusakan.getText().toString().isEmpty() ||
                        edt_jam_hilang.getText().toString().isEmpty() ||
                        edt_biaya.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi semua isian !");
                } else {

                    // Every value is sent as the raw text typed. jam_hilang and estimasi_biaya are
                    // not parsed or checked for numbers here.
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("no_insiden", tv_no_insiden.getText().toString());
                    body.put("ampl", spn_ampl.getSelectedItem() == null ? "" : spn_ampl.getSelectedItem().toString());
                    body.put("tipe", edt_tipe.getText().toString());
                    body.put("derajat_kerusakan", edt_derajat_kerusakan.getText().toString());
                    body.put("jam_hilang", edt_jam_hilang.getText().toString());
                    body.put("estimasi_biaya", edt_biaya.getText().toString());

                    AddRincian(body);
                }
            }
        });

        dialogRincian.show();
    }

    /**
     * A new sketsa may be started only while fewer than 10 exist. With 9 the dialog opens,
     * allowing a tenth; at 10 the limit error is shown instead.
     */
    private void openSketsa() {

        if (listSketsa.size() < 10) {
            dialogSketsa = new Dialog(LPIPage2.this);
            dialogSketsa.setCancelable(false);
            dialogSketsa.setContentView(R.layout.wnd_sketsa);

            ImageView close = dialogSketsa.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSketsa.dismiss();
                }
            });

            LinearLayout lnr_camera = dialogSketsa.findViewById(R.id.lnr_camera);
            LinearLayout lnr_file_manager = dialogSketsa.findViewById(R.id.lnr_file_manager);

            // The dialog closes before the permission check. If permission is missing, the request
            // result in onRequestPermissionsResult later opens the camera or the file chooser.
            lnr_camera.setOnClickListener(v -> {
                dialogSketsa.dismiss();

                if (checkPermissionCamera()) {
                    openCamera();
                } else {
                    requestPermissionCamera();
                }

            });
            lnr_file_manager.setOnClickListener(v -> {
                dialogSketsa.dismiss();

                if (checkPermissionFile()) {
                    openFile();
                } else {
                    requestPermissionFile();
                }
            });

            dialogSketsa.show();
        } else {
            ApiContainer.showErrorDialog(LPIPage2.this, "Maksimum upload 10 file");
        }
    }

    /**
     * The order of the array matters, because onRequestPermissionsResult judges the camera request
     * by grantResults[0], the CAMERA entry.
     */
    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_CAMERA);
    }

    private void requestPermissionFile() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE_FILE);
    }

    /**
     * Sends the draft. Role fields are sent as trimmed NRP strings only, without names, alongside
     * the PIC area and sketsa object lists. Success shows the server remarks and reveals
     * btn_submit, which stays hidden until a save like this succeeds.
     */
    private void saveAsDraft() {

        HashMap<String, Object> bodys = new HashMap<>();
        bodys.put("no_insiden", tv_no_insiden.getText().toString());

        // Trimming strips the trailing space that openDialogKry's split leaves on the NRP, so "A1
        // " is sent as "A1".
        bodys.put("saksi_mata", edt_nrp_saksi_mata.getText().toString().trim());
        bodys.put("atasan", edt_nrp_atasan.getText().toString().trim());
        bodys.put("ketua_tim", edt_nrp_ketua_tim.getText().toString().trim());
        bodys.put("she_dh", edt_nrp_kabag.getText().toString().trim());
        bodys.put("pm", edt_nrp_manager.getText().toString().trim());
        bodys.put("pic_area", listPicArea);
        bodys.put("image", listSketsa);

        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().savePage2(preferences.getString("token"), bodys);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        ApiContainer.showSuccessDialog(LPIPage2.this, response.body().getRemarks());
                        btn_submit.setVisibility(View.VISIBLE);
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Sends only the incident number. The success dialog's button sets RESULT_OK with the extra
     * "success" = true and then finishes, so the caller learns of the submit only after the user
     * confirms that dialog.
     */
    private void submit() {

        HashMap<String, Object> bodys = new HashMap<>();
        bodys.put("no_insiden", tv_no_insiden.getText().toString());

        DateFormatter.showLoading(LPIPage2.this, "Menyimpan data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().submitPage2(preferences.getString("token"), bodys);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        ApiContainer.showSuccessWithCallback(LPIPage2.this, response.body().getRemarks(), new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                Intent intent = new Intent().putExtra("success", true);
                                LPIPage2.this.setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });

                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Deletes one jenis row by its id, sent as "pid". On success it reloads listJenis, so the row
     * disappears only after the server confirms.
     */
    public void DeleteJenis(String id) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);

        DateFormatter.showLoading(LPIPage2.this, "Menghapus data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().deleteJenisInsiden(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadJenisInsiden();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Deletes one penjelasan row by "pid" and reloads listKerusakan on success.
     */
    public void DeletePenjelasan(String id) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);

        DateFormatter.showLoading(LPIPage2.this, "Menghapus data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().deletePenjelasanKerusakan(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadInsidenKerusakan();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Deletes one PIC area row by "pid" and reloads listPicArea on success.
     */
    public void DeletePicArea(String id) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);

        DateFormatter.showLoading(LPIPage2.this, "Menghapus data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().deletePicArea(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadPicArea();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Deletes one rincian row by "pid" and reloads listAMPL through loadAmpl on success. If the
     * list becomes empty while btn_add_rincian is visible, save will ask for rincian again.
     */
    public void DeleteRincian(String id) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);

        DateFormatter.showLoading(LPIPage2.this, "Menghapus data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().deleteRincianKerusakan(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadAmpl();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Deletes one sketsa row by "pid" and reloads listSketsa. A lower count can drop below the
     * save minimum of 8, or reopen room under openSketsa's cap of 10.
     */
    public void DeleteSketsa(String id) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);

        DateFormatter.showLoading(LPIPage2.this, "Menghapus data..");
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().deleteSketsa(preferences.getString("token"), body);
        call.enqueue(new Callback<ClsResponseCreate>() {

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }

                if (response.body() != null) {
                    if (response.body().isStatus()) {

                        loadSketsa();
                    } else {
                        ApiContainer.showErrorDialog(LPIPage2.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: " + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {

                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal menghapus data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Handles only a camera capture that returned RESULT_OK; any other result leaves PhotoPath
     * pointing at the temp file and uploads nothing. A processed photo goes straight to doUpload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            File imgFile = new File(DateFormatter.getFolderPath());
            // mkdir creates only the last folder level. The parentFile.mkdirs() check below also
            // covers missing ancestors.
            if (!imgFile.exists()) {
                imgFile.mkdir();
            }

            try {
                // Scale the captured photo down to 640x480 and store it as a JPEG in the photo directory
                File actualImage = new File(PhotoPath);
                // The compressed copy keeps the temp file's name but sits in the DateFormatter
                // folder, so the original and the copy can coexist.
                String compressedPath = imgFile.getAbsolutePath() + File.separator + actualImage.getName();
                File parentFile = new File(compressedPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    // JPEG quality 50 trades image detail for a smaller upload.
                    DateFormatter.decodeSampledBitmap(actualImage, 640, 480)
                            .compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    // The finally block flushes and closes the stream even if decoding or
                    // compression throws, and the exception then reaches the outer catch.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                // PhotoPath is moved to the compressed file, so the upload and the chooser's next
                // starting point use the smaller copy.
                PhotoPath = new File(compressedPath).getAbsolutePath();
                doUpload(PhotoPath);

            } catch (Exception e) {
                // Any failure, from an unreadable photo to an I/O error, is logged under the tag
                // "compressor" and shown as a retry message without uploading.
                Log.e("compressor", e.toString());
                ApiContainer.showErrorDialog(LPIPage2.this, "Gagal memproses foto. Silahkan coba kembali !");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and keeps its content off non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lpi_page2);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        noInsiden = getIntent().getStringExtra("noInsiden");
        // A missing "mode" extra becomes "" so that mode.equals and the adapters never see null.
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");

        calendar = Calendar.getInstance();
        setupActionBar();

        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_master = findViewById(R.id.lnr_master);
        tv_no_insiden = findViewById(R.id.tv_no_insiden);
        tv_status = findViewById(R.id.tv_status);
        btn_add_rincian = findViewById(R.id.btn_add_rincian);
        btn_add_penjelasan = findViewById(R.id.btn_add_penjelasan);
        btn_add_jenis = findViewById(R.id.btn_add_jenis);
        btn_add_sketsa = findViewById(R.id.btn_add_sketsa);
        btn_add_pic_area = findViewById(R.id.btn_add_pic_area);

        rv_kerusakan = findViewById(R.id.rv_kerusakan);
        rv_penjelasan = findViewById(R.id.rv_penjelasan);
        rv_jenis_insiden = findViewById(R.id.rv_jenis_insiden);
        rv_sketsa = findViewById(R.id.rv_sketsa);
        rv_pic_area = findViewById(R.id.rv_pic_area);

        edt_nrp_fl_pic = findViewById(R.id.edt_nrp_fl_pic);
        edt_nama_fl_pic = findViewById(R.id.edt_nama_fl_pic);
        edt_nrp_saksi_mata = findViewById(R.id.edt_nrp_saksi_mata);
        edt_nama_saksi_mata = findViewById(R.id.edt_nama_saksi_mata);
        edt_tgl_saksi = findViewById(R.id.edt_tgl_saksi);
        edt_nrp_atasan = findViewById(R.id.edt_nrp_atasan);
        edt_nama_atasan = findViewById(R.id.edt_nama_atasan);
        edt_tgl_atasan = findViewById(R.id.edt_tgl_atasan);
        edt_nrp_korban_pelaku = findViewById(R.id.edt_nrp_korban_pelaku);
        edt_nama_korban_pelaku = findViewById(R.id.edt_nama_korban_pelaku);
        edt_tgl_korban_pelaku = findViewById(R.id.edt_tgl_korban_pelaku);
        edt_nrp_ketua_tim = findViewById(R.id.edt_nrp_ketua_tim);
        edt_nama_ketua_tim = findViewById(R.id.edt_nama_ketua_tim);
        edt_tgl_ketua_tim = findViewById(R.id.edt_tgl_ketua_tim);
        edt_nrp_kabag = findViewById(R.id.edt_nrp_kabag);
        edt_nama_kabag = findViewById(R.id.edt_nama_kabag);
        edt_tgl_kabag = findViewById(R.id.edt_tgl_kabag);
        edt_nrp_manager = findViewById(R.id.edt_nrp_manager);
        edt_nama_manager = findViewById(R.id.edt_nama_manager);
        edt_tgl_manager = findViewById(R.id.edt_tgl_manager);

        pickFlPic = findViewById(R.id.pickFlPic);
        pickSaksiMata = findViewById(R.id.pickSaksiMata);
        pickTglSaksi = findViewById(R.id.pickTglSaksi);
        pickAtasan = findViewById(R.id.pickAtasan);
        pickTglAtasan = findViewById(R.id.pickTglAtasan);
        pickKorbanPelaku = findViewById(R.id.pickKorbanPelaku);
        pickTglKorbanPelaku = findViewById(R.id.pickTglKorbanPelaku);
        pickKetuaTim = findViewById(R.id.pickKetuaTim);
        pickTglKetuaTim = findViewById(R.id.pickTglKetuaTim);
        pickKabag = findViewById(R.id.pickKabag);
        pickTglKabag = findViewById(R.id.pickTglKabag);
        pickManager = findViewById(R.id.pickManager);
        pickTglManager = findViewById(R.id.pickTglManager);

        btn_back = findViewById(R.id.btn_back);
        btn_save = findViewById(R.id.btn_save);
        btn_submit = findViewById(R.id.btn_submit);

        // Each RecyclerView needs its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews. Each adapter receives the same List instance that the
        // matching load method refills.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(LPIPage2.this,
                RecyclerView.VERTICAL, false);
        rv_kerusakan.setLayoutManager(layoutManager1);
        rv_kerusakan.setHasFixedSize(true);
        adapterRincianKerusakan = new RincianKerusakanAdapter(LPIPage2.this, listAMPL, mode);
        rv_kerusakan.setAdapter(adapterRincianKerusakan);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(LPIPage2.this,
                RecyclerView.VERTICAL, false);
        rv_penjelasan.setLayoutManager(layoutManager2);
        rv_penjelasan.setHasFixedSize(true);
        adapterPenjelasan = new KerusakanAdapter(LPIPage2.this, listKerusakan, mode);
        rv_penjelasan.setAdapter(adapterPenjelasan);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(LPIPage2.this,
                RecyclerView.VERTICAL, false);
        rv_jenis_insiden.setLayoutManager(layoutManager3);
        rv_jenis_insiden.setHasFixedSize(true);
        adapterJenisInsiden = new JenisAdapter(LPIPage2.this, listJenis, mode);
        rv_jenis_insiden.setAdapter(adapterJenisInsiden);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(LPIPage2.this,
                RecyclerView.VERTICAL, false);
        rv_sketsa.setLayoutManager(layoutManager4);
        rv_sketsa.setHasFixedSize(true);
        adapterSketsa = new SketsaAdapter(LPIPage2.this, listSketsa, mode);
        rv_sketsa.setAdapter(adapterSketsa);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(LPIPage2.this,
                RecyclerView.VERTICAL, false);
        rv_pic_area.setLayoutManager(layoutManager5);
        rv_pic_area.setHasFixedSize(true);
        adapterPicArea = new PicAreaAdapter(LPIPage2.this, listPicArea, mode);
        rv_pic_area.setAdapter(adapterPicArea);

        // Both tv_no_insiden's text and the noInsiden field hold the incident number from here on.
        // Most request bodies read the text view, while AddPicArea and the load calls use the
        // field.
        tv_no_insiden.setText(noInsiden);
        pickFlPic.setOnClickListener(view -> openDialogKry(1, "Pilih FL PIC Area"));
        pickSaksiMata.setOnClickListener(view -> openDialogKry(2, "Pilih Saksi Mata"));
        pickAtasan.setOnClickListener(view -> openDialogKry(3, "Pilih Atasan Langsung"));
        pickKorbanPelaku.setOnClickListener(view -> openDialogKry(4, "Pilih Korban / Pelaku"));
        pickKetuaTim.setOnClickListener(view -> openDialogKry(5, "Pilih Ketua Tim Investigasi"));
        pickKabag.setOnClickListener(view -> openDialogKry(6, "Pilih Kabag SHE Dept head"));
        pickManager.setOnClickListener(view -> openDialogKry(7, "Pilih Project Manager"));

        pickTglSaksi.setOnClickListener(view -> openDialogTgl(1));
        pickTglAtasan.setOnClickListener(view -> openDialogTgl(2));
        pickTglKorbanPelaku.setOnClickListener(view -> openDialogTgl(3));
        pickTglKetuaTim.setOnClickListener(view -> openDialogTgl(4));
        pickTglKabag.setOnClickListener(view -> openDialogTgl(5));
        pickTglManager.setOnClickListener(view -> openDialogTgl(6));

        // All six date fields start at today's date in yyyy-MM-dd until a picker changes them.
        String dateString = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
        edt_tgl_saksi.setText(dateString);
        edt_tgl_atasan.setText(dateString);
        edt_tgl_korban_pelaku.setText(dateString);
        edt_tgl_ketua_tim.setText(dateString);
        edt_tgl_kabag.setText(dateString);
        edt_tgl_manager.setText(dateString);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaster();
            }
        });
        btn_add_rincian.setOnClickListener(view -> openRincianKerusakan());
        btn_add_penjelasan.setOnClickListener(view -> openPenjelasanKerusakan());
        btn_add_jenis.setOnClickListener(view -> openJenisInsiden());
        btn_add_sketsa.setOnClickListener(view -> openSketsa());
        btn_add_pic_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An employee must have been picked into the FL PIC field first. AddPicArea then
                // sends that NRP as "pic_area".
                if (edt_nrp_fl_pic.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Mohon pilih pic area !");
                } else {

                    HashMap<String, Object> body = new HashMap<>();
                    body.put("no_insiden", noInsiden);
                    body.put("pic_area", edt_nrp_fl_pic.getText().toString());

                    AddPicArea(body);
                }
            }
        });

        btn_save.setOnClickListener(v -> {
            // The checks run in order and only the first failure is shown. For example, with
            // listSketsa at 7, the user sees the minimum-8 message; a count from 8 to 10 passes on
            // to the role checks.
            if (btn_add_rincian.getVisibility() == View.VISIBLE && listAMPL.size() == 0) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi rincian kerusakan !");
            } else if (listKerusakan.size() == 0) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi penjelasan kerusakan !");
            } else if (listJenis.size() == 0) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi jenis insiden !");
            } else if (listSketsa.size() == 0) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi sketsa kejadian !");
            } else if (listSketsa.size() < 8) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi sketsa kejadian minimal 8 file !");
            } else if (listSketsa.size() > 10) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi sketsa kejadian maksimal 10 file !");
            } else if (edt_nrp_atasan.getText().toString().isEmpty()) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi atasan langsung !");
            } else if (edt_nrp_ketua_tim.getText().toString().isEmpty()) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi ketua tim investigasi !");
            } else if (edt_nrp_kabag.getText().toString().isEmpty()) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi kabag she dept head !");
            } else if (edt_nrp_manager.getText().toString().isEmpty()) {
                ApiContainer.showErrorDialog(LPIPage2.this, "Mohon isi project manager !");
            } else {
                // Only after the user confirms does saveAsDraft run. Cancelling leaves the form
                // and lists untouched.
                ApiContainer.showYesNoDialog(LPIPage2.this, "Konfirmasi", "Apakah anda yakin ?", (OnSweetClickListener) dialog -> saveAsDraft());
            }

        });
        // Submit also asks for confirmation. It is reachable only after a successful save, because
        // the button starts hidden outside readonly mode and readonly hides it for good.
        btn_submit.setOnClickListener(v -> ApiContainer.showYesNoDialog(LPIPage2.this, "Konfirmasi", "Apakah anda yakin ?", (OnSweetClickListener) dialog -> {submit();}));

        // loadMaster comes last because its callbacks write to views and adapters that must
        // already be bound above.
        loadMaster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_CAMERA: {
                // An empty grantResults array, which occurs when the request is interrupted, is
                // treated as denied. For the camera request, index 0 is the CAMERA entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Permission Denied");
                }
                break;
            }
            case PERMISSION_REQUEST_CODE_FILE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    ApiContainer.showErrorDialog(LPIPage2.this, "Permission Denied");
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Restores PhotoPath so that a camera result arriving after the activity was recreated can
     * still locate the captured file.
     */
    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        if (outState != null) {
            PhotoPath = outState.getString("Path");
            isLoad = outState.getBoolean("isLoad");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // isLoad is forced to false before it is written, so the saved flag is always false.
        isLoad = false;
        outState.putBoolean("isLoad", isLoad);
        outState.putString("Path", PhotoPath);
    }

    /**
     * Shows the Up arrow, which onOptionsItemSelected turns into finish(), and uses the Intent's
     * "header" extra as the title. Nothing is set when the theme provides no action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
