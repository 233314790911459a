/*
 * Lets a user fill in one maintenance record. onCreate reads the record's header values from the
 * launching intent, wires the time pickers, the photo strip and the optional backlog picker, and
 * picks a layout from durationtype. For the BETWEENRT and SINGLERT types, simpanjam must save a
 * start time before the item checklist is loaded. The other types load the checklist at once.
 * Camera or gallery photos are shrunk into a shared pictures subfolder and their file names
 * collected in list_foto. Submit runs doUpload, which uploads those files and then calls
 * simpanjawaban to send the answers, times, photo names and backlog text.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintex.adapter.AdapterListItemMaintex;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexFoto;
import com.calnovik.general.mtbu.maintex.adapter.AdapterMaintexOptionalFoto;
import com.calnovik.general.mtbu.maintex.adapter.AdapterPilihBacklog;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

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
import java.util.List;
import java.util.Locale;

public class MaintexNewMaintenance extends AppCompatActivity {
    /**
     * Backing list for the first AdapterListItemMaintex. Once items load,
     * readListItemNewMaintenance swaps in an adapter built on the server's list, so this list is
     * read only until then.
     */
    public List<ClsMaintex> iList = new ArrayList<>();
    /**
     * Set to the activity in onCreate. It is static, so other classes can reach the running screen
     * without a reference being passed in.
     */
    public static MaintexNewMaintenance instance = null;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Permission request codes (2 and 1) go to requestPermissions. Activity request codes (102 and
     * 101) are what onActivityResult matches to tell a camera result from a gallery result.
     */
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_GALERY = 101;
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int REQUEST_CODE_CAMERA = 102;
    public PopupWindow popupWindow;
    public SharedPreferences pref;
    /**
     * statuspopup is "1" while the backlog popup is open and "0" otherwise. PhotoPathOri is the
     * full-size file the camera writes into. PhotoPath is the last stored copy. durationtype
     * selects the layout and the submit rules. pidtransheader identifies the record in every
     * server call.
     */
    public String statuspopup,header,approvaltype,nama_foto_s,PhotoPath,PhotoPathOri,deptbag,doctype,periode,durationtype,periodicaltype,pidtransheader,tanggal,nodok,namadok,docid,gl,durationstart;
    public LinearLayout lnr_backlog,lnr_bantuan_kacamata_n, lnr_start, lnr_tunjangan, lnr_stop, lnr_kacamata_n, lnr_tunjangan_n, lnr_start_rt;
    public TextView tvperiod,tvnodok,tvtanggal,tvnamadok,tvdeptbag, tvdoctype, tvtgl, ketjamstart, ketjamstartrt;
    public RecyclerView rv_foto,rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;

    public ImageView img_transparent;
    /**
     * Holds today's date as yyyyMMdd, written once in onCreate.
     */
    public String stringsekarang = "";
    public Button btn_submit, btn_mulai, btn_try_again;
    public ClusterGraderAdapter adapterClusterGrader;
    public AdapterListItemMaintex adapter;
    public AdapterMaintexOptionalFoto optionalFoto;

    public AdapterMaintexFoto adapterPRMFoto;
    public ProgressDialog progressDialog;
    public ArrayAdapter<String> dataAdapterStatus;
    public Spinner spn_periode;
    public EditText edt_jam_start, edt_jam_stop, edt_jam_start_rt, edt_backlog;
    /**
     * Counted together with list_foto against the two-photo limit in the add-photo handler.
     */
    public List<String> list_foto_preview = new ArrayList<>();
    public ImageView img_add_photo;
    public RelativeLayout pickWaktuStop,pickWaktuStart, no_data,rlt_master,pick_backlog,failled_connect, prgs_master,no_data_foto;
    /**
     * Shared by both time pickers and by every default time written with setDateText. Picking a
     * start time therefore also moves the stop picker's initial hour and minute, and the stop
     * default later written by showDialogIfoSuccess.
     */
    public Calendar calendarJam;
    // 1 when the last attempt started from the photo upload
    public int try_again;
    public SessionChecker getToken;
    /**
     * Photo file names relative to the shared pictures subfolder, for example a stored path ending
     * in "/PRM/x.jpg" is kept as "x.jpg". doUpload rebuilds the full path from these names, so the
     * folder and the names must stay in step. The photo adapter holds this same list.
     */
    public List<String> list_foto = new ArrayList<>();
    public List<String> fotofl = new ArrayList<>();
    /**
     * Starts empty. getBacklog replaces it only when the server returns at least one entry. The
     * popup adapter is built on whatever list is current when the popup opens.
     */
    public List<ClsMaintex> backlog = new ArrayList<>();
    /**
     * Backlog entries already written into edt_backlog. Duplicates are judged by
     * ClsMaintex.equals.
     */
    public List<ClsMaintex> iFront = new ArrayList<>();

    /**
     * Builds the public Pictures directory plus a separator and the app's subfolder, with no
     * trailing separator. Callers append "/" before stripping this prefix from a full path to get
     * a bare file name.
     */
    public static String getImagePath() {
        StringBuilder sb = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        return ViewUtils.appendTwo(sb, File.separator, "1Pama/PRM");
    }

    /**
     * Creates the empty file the camera app will write into. The file sits in the app-specific
     * external Pictures directory, not the shared folder. createTempFile adds random characters
     * between the timestamp prefix and ".jpg", so two shots in the same second still get distinct
     * names. The path is kept in PhotoPathOri because onActivityResult receives no file path from
     * the camera.
     */
    private File createImageFile() throws IOException {
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US));
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        PhotoPathOri = image.getAbsolutePath();
        return image;
    }
    /**
     * First step of submit. It marks that the photo upload was started, shows a non-cancelable
     * spinner, and either uploads every name in list_foto as one multipart request or, with no
     * photos, goes straight to simpanjawaban. The spinner is always dismissed before the next
     * dialog or call.
     */
    private void doUpload() {
        try_again = 1;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The progress view exists only after show(), so the tint is applied after the dialog is
        // displayed.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        if (list_foto.size() > 0) {
            ArrayList<MultipartBody.Part> arrayFile = new ArrayList<>();
            File file;
            /* Looping File */
            fotofl.clear();
            for (int l = 0; l < list_foto.size(); l++) {
                StringBuilder pathBuilder = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
                // Each file is looked up in the same shared subfolder onActivityResult writes to.
                // If a name in list_foto no longer exists there, the part still names a missing
                // file.
                file = new File(pathBuilder.append(File.separator).append("1Pama/PRM/").append(list_foto.get(l)).toString());
                // Every file goes under the part name "files" with a multipart/form-data media
                // type. The list is collected first so all files are sent in one request.
                ViewUtils.addFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), arrayFile);
                // fotofl holds the uploaded file names that simpanjawaban sends. It is cleared
                // before this loop, so only the names of the current attempt are sent.
                fotofl.add(list_foto.get(l).toString());
            }

            // The session token travels as a plain-text part next to the files, not as a header.
            RequestBody labelUser = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token", ""));

            // A transport failure or a non-2xx reply opens ErrorDialog, whose retry repeats this
            // whole upload. A 2xx reply with a false status shows the server's remarks instead,
            // with no retry button.
            ApiClient.getUploadService().UploadPRM(labelUser,arrayFile).enqueue(new Callback<ReturnValue>() { //upload foto

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDialog.dismiss();
                    ErrorDialog();
                }

                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    ReturnValue getValue  = response.body();
                    if (response.isSuccessful()) {
                        // The answers are saved only after the upload reports success. The upload
                        // dialog is dismissed before saving.
                        if(getValue.isStatus()){
                            progressDialog.dismiss();
                            simpanjawaban();
                        }else{
                            RedDialog(getValue.getRemarks());
                            progressDialog.dismiss();
                        }

                    } else {
                        progressDialog.dismiss();
                        ErrorDialog();
                    }
                }
            });
        }else{
            progressDialog.dismiss();
            simpanjawaban();
        }
    }
    /**
     * Connection-error dialog. The retry button runs doUpload again when try_again is 1, which
     * re-uploads every photo and then resends the answers. Otherwise it resends only the answers
     * through simpanjawaban. Cancel just closes the dialog, and the form stays as it was.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MaintexNewMaintenance.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (try_again == 1) {
                    doUpload();
                }else {
                    simpanjawaban();
                }

            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }
    /**
     * Second step of submit. It sends the checklist answers, period type, record id, start and
     * stop text, photo names and backlog text in one call.
     */
    public void simpanjawaban() {
        // List.toString gives "[a.jpg, b.jpg]". Removing the brackets leaves "a.jpg, b.jpg", and
        // an empty list becomes "". A bracket inside a file name would also be removed.
        String isi = fotofl.toString();
        isi = isi.replace("[", "");
        isi = isi.replace("]", "");

        final ProgressDialog progressDoalogup = new ProgressDialog(MaintexNewMaintenance.this);
        progressDoalogup.setMessage("Loading...");
        progressDoalogup.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalogup.show();
        ProgressBar progressBar = progressDoalogup.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // adapter.items comes from the adapter readListItemNewMaintenance installed. If the
        // checklist never loaded, it is the onCreate adapter over the empty iList.
        ApiContainer.createAuthService().submitMaintexAnswer(
                pref.getString("token", ""),
                adapter.items,
                periodicaltype,
                pidtransheader,
                edt_jam_start.getText().toString(),
                edt_jam_stop.getText().toString(),
                isi,
                edt_backlog.getText().toString())
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, final Response<ReturnValue> response) {
                        progressDoalogup.dismiss();
                        if (response.isSuccessful()) {
                            // The success text has no "Jam" in it, so showDialogIfoSuccess takes
                            // its closing branch and OK finishes the activity.
                            showDialogIfoSuccess("Berhasil Menyimpan Data!");
                        }else{
                            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        }

                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        progressDoalogup.dismiss();
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                });
    }

    /**
     * Green info dialog whose OK button closes the activity.
     */
    public void GreenDialog(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MaintexNewMaintenance.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    finish();

            }
        });
        dialog.show();
    }

    /**
     * Red info dialog that only informs. It shows the upload's server remarks and the photo-limit
     * message.
     */
    public void RedDialog(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MaintexNewMaintenance.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Passes the picked backlog entry to getListFront.
     */
    public void setFront(ClsMaintex dfontFront) {
        getListFront(dfontFront);
    }

    /**
     * Adds a picked backlog entry to iFront and puts its backlog text in front of the current
     * field text, separated by ", ". Any exception, such as a null backlog value, is swallowed and
     * the field keeps its text.
     */
    public void getListFront(ClsMaintex front) {
        try {
            // On the first pick iFront is empty. The item is added and its backlog is put in front
            // of any current text, so empty text gives "X". The contains check below then skips,
            // because the item is already in the list. Later distinct picks are prepended, for
            // example "Y, X".
            if(iFront.size() < 1){
                iFront.add(front);
                String data = edt_backlog.getText().toString().equals("") ? front.getBacklog() : front.getBacklog() + ", " + edt_backlog.getText();
                edt_backlog.setText(data+"");
            }
            // A repeat pick of an equal entry is skipped, so the text never gets the same entry
            // twice through this path.
            if (!iFront.contains(front)) {
                iFront.add(front);
                if(edt_backlog.getText().toString().equals("")){
                    String data = front.getBacklog();
                    edt_backlog.setText( data+"");
                }else{
                    String data = front.getBacklog() + ", " + edt_backlog.getText();
                    edt_backlog.setText(data+"");
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Asks the server about the record's items, using the token, record id, document number and
     * the district stored in preferences. A reply with a false status reloads the checklist for
     * non-RT types, which onCreate has already started loading. RT types are left alone, because
     * their checklist waits for a saved start time. A transport failure is only logged.
     */
    private void pengecekanItem(){
        ApiContainer.createAuthService().checkMaintexTransItem(
                pref.getString("token", ""),
                pidtransheader,
                nodok,
                pref.getString("district", ""))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, final Response<ReturnValue> response) {
                        ReturnValue returnVal = response.body();
                        // A missing body or a true status leaves the screen unchanged.
                        if(returnVal != null && !returnVal.isStatus()) {
                            if(durationtype.equals("BETWEENRT") || durationtype.equals("SINGLERT")){
                            } else{
                                readListItemNewMaintenance();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        ViewUtils.logThrowable(t, "eer");
                    }
                });
    }
    /**
     * Opens a full-screen backlog chooser anchored on rlt_master. Both the close icon and the
     * check icon only dismiss it and reset statuspopup. Picked entries reach edt_backlog through
     * setFront, not here.
     */
    private void showPopUpBacklog(){
        statuspopup = "1";
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView check  = customView.findViewById(R.id.close);
        check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                statuspopup = "0";

            }
        });
        ImageView search = customView.findViewById(R.id.search);
        final EditText searchText = customView.findViewById(R.id.searchText);
        ImageView check2  = customView.findViewById(R.id.check);
        final TextView txtTitle = customView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Backlog");
        final RecyclerView rv = customView.findViewById(R.id.rv_gl);
        rv.setLayoutManager(new LinearLayoutManager(MaintexNewMaintenance.this, LinearLayoutManager.VERTICAL, false));

        // Built on the current backlog list. If getBacklog has not returned yet, this is the
        // initial empty list and the popup shows nothing until it is reopened.
        final AdapterPilihBacklog adapter = new AdapterPilihBacklog(MaintexNewMaintenance.this,backlog);
        rv.setAdapter(adapter);
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(TextView.GONE);
                searchText.setVisibility(EditText.VISIBLE);
                // A PopupWindow is not focusable by default, so the search field could not take
                // keyboard input. update() applies the change to the popup that is already
                // showing.
                popupWindow.setFocusable(true);
                popupWindow.update();

            }
        });
        check2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                statuspopup = "0";

            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the photo strip when list_foto has entries and the empty placeholder otherwise. Call
     * it after every change to list_foto.
     */
    public void no_data_foto() {
        if (list_foto.size() > 0) {
            rv_foto.setVisibility(View.VISIBLE);
            no_data_foto.setVisibility(View.GONE);
        } else {
            rv_foto.setVisibility(View.GONE);
            no_data_foto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores a camera or gallery photo in the shared subfolder as a downsampled JPEG at quality
     * 50, then adds its bare file name to list_foto. Any exception is printed and the photo is
     * simply not added. A cancelled camera shot changes nothing. A cancelled gallery pick clears
     * PhotoPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String uploadedFileName = "";
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {

            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
            String defPath = ViewUtils.appendTwo(pathBuilder, File.separator, "1Pama/PRM");
            File folder = new File(defPath);

            // mkdir creates only the last directory level. dest's parent is this same folder, so
            // the mkdirs call below creates any missing parents.
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {

                // PhotoPathOri must still hold the path from createImageFile. If the activity was
                // recreated while the camera was open, this field is null, the File constructor
                // throws, and the catch below drops the photo.
                File originalFile = new File(PhotoPathOri);

                File f = new File(getCacheDir().getPath() + File.separator + "images");
                FileOutputStream out = null;
                File dest = new File(folder.getAbsolutePath()+ File.separator +originalFile.getName());
                // Ensure that the parent dir has been created
                File destParentDir = dest.getParentFile();
                if (!destParentDir.exists()) {
                    destParentDir.mkdirs();
                }

                try {
                    out = new FileOutputStream(dest.getAbsolutePath());
                    // The image is decoded at a reduced size for a 640 by 480 target, then
                    // re-encoded at quality 50. The stored copy is smaller than the camera's file,
                    // and the file the camera wrote is left where it is.
                    Bitmap bmp = DateFormatter.decodeSampledBitmap(originalFile, 640, 480);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                String p = dest.getAbsolutePath();

                PhotoPath = p;
                // Removing the folder prefix and "/" leaves the bare name. For example,
                // ".../PRM/abc.jpg" becomes "abc.jpg", the form doUpload expects.
                uploadedFileName = PhotoPath.replace(getImagePath()+"/", "");

                nama_foto_s = uploadedFileName;

                // The photo adapter holds this same list, so notifyDataSetChanged is enough to
                // show the new item.
                list_foto.add(uploadedFileName);
                adapterPRMFoto.notifyDataSetChanged();

                no_data_foto();



            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null)  {
            try {
                Uri selectedImage = data.getData();
                // Reads the file path through the MediaStore DATA column. getString returns null
                // when the provider has no path for that entry, and then the File constructor
                // below throws.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }



                String defPath = getImagePath();
                File folder = new File(defPath);

                if (!folder.exists()) {
                    folder.mkdir();
                }
                try {

                    File originalFile = new File(picturePath);

                    File f = new File(getCacheDir().getPath() + File.separator + "images");
                    FileOutputStream out = null;

                   File dest = new File(folder.getAbsolutePath()+ File.separator +originalFile.getName());
                    // Opening the FileOutputStream truncates the target before the source is
                    // decoded. If the picked image already lives in the shared folder under this
                    // name, writing straight onto it would empty the source, so a "tmp_" name is
                    // used instead.
                    if (dest.getCanonicalPath().equals(originalFile.getCanonicalPath())) {
                        dest = new File(folder.getAbsolutePath() + File.separator + "tmp_" + originalFile.getName());
                    }
                    // Ensure that the parent dir has been created
                    File destParentDir = dest.getParentFile();
                    if (!destParentDir.exists()) {
                        destParentDir.mkdirs();
                    }
                    try {
                        out = new FileOutputStream(dest.getAbsolutePath());
                        Bitmap bmp = DateFormatter.decodeSampledBitmap(originalFile, 640, 480);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    // Rename the copy to a timestamp-based file name
                    File temp =  new File(dest.getAbsolutePath());

                    // The copy is renamed to "yyyyMMdd_HHmmss.jpg", taken from the current time.
                    // Two picks in the same second map to the same target name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                    String ImageName = sdf.format(new Date());

                    String f1 = ImageName;
                    String f2 = temp.getAbsolutePath();
                    File from = new File(f2);
                    File to = new File(getImagePath()+ File.separator +f1+".jpg");

                    // renameTo reports failure through its return value, not an exception. On
                    // false the photo is not added, although PhotoPath already points at the
                    // intended name.
                    Boolean readSuccess = from.renameTo(to);
                    PhotoPath = to.getAbsolutePath();

                if (readSuccess) {
                    nama_foto_s = PhotoPath.replace(getImagePath()+"/", "");
                    list_foto.add(nama_foto_s);
                    adapterPRMFoto.notifyDataSetChanged();
                    no_data_foto();
                }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_CANCELED) {
            PhotoPath = null;
        }
    }

    /**
     * Both camera and external-storage write permission must be granted. One without the other
     * returns false.
     */
    public boolean checkPermissionCameraStorage() {
        int cameraPermissionResult =
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeStoragePermissionResult =
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermissionResult == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionCameraStorage() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }
    /**
     * Gallery picks need only read permission on external storage.
     */
    public boolean checkPermissionGalery() {
        int readStoragePermissionResult =
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionGalery() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_GALERY);
    }
    /**
     * Launches the camera only when some app can handle the capture intent and the target file
     * could be created. Otherwise nothing happens and no message is shown. The FileProvider
     * authority must match the provider declared in the manifest, or getUriForFile throws.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    public void openGalery() {
        // The result comes back to onActivityResult under REQUEST_CODE_GALERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALERY);
    }

    /**
     * Loads the backlog choices for the popup. An empty list, an exception or a transport failure
     * keeps the current list and shows nothing to the user.
     */
    public void getBacklog() {
        ApiContainer.createAuthService()
                .GetDataMaintexAzure(pref.getString("token",""))
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call, final Response<List<ClsMaintex>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsMaintex> getItem = response.body();
                                if (getItem.size() > 0) {
                                    backlog  = getItem;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintex_new_maintenance);
        instance = MaintexNewMaintenance.this;

        statuspopup = "0";

        // Private preferences file that supplies the session token and district for every server
        // call.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE); // 0 - for private mode
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n= findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect= findViewById(R.id.failled_connect);
        prgs_master= findViewById(R.id.prgs_master);
        btn_try_again= findViewById(R.id.btn_try_again);
        // Gives simpanjawaban an adapter with an empty item list to read in case the checklist
        // never loads.
        adapter = new AdapterListItemMaintex (MaintexNewMaintenance.this,iList);
        calendarJam = Calendar.getInstance();
        ketjamstart = findViewById (R.id.ketjamstart);
        ketjamstartrt = findViewById (R.id.ketjamstartrt);
        lnr_stop= findViewById(R.id.lnr_stop);
        rlt_master= findViewById(R.id.rlt_master);
        lnr_start_rt= findViewById(R.id.lnr_start_rt);
        lnr_start= findViewById(R.id.lnr_start);
        pickWaktuStart= findViewById(R.id.pickWaktuStart);
        pickWaktuStop= findViewById(R.id.pickWaktuStop);
        btn_mulai= findViewById(R.id.btn_mulai);
        edt_jam_start= findViewById(R.id.edt_jam_start);
        edt_jam_start_rt= findViewById(R.id.edt_jam_startrt);
        edt_jam_stop= findViewById(R.id.edt_jam_stop);
        lnr_tunjangan= findViewById(R.id.lnr_pkh);
        rv_tunjangan= findViewById(R.id.rv_pkh);
        lnr_backlog= findViewById(R.id.lnr_backlog);
        edt_backlog= findViewById(R.id.edt_backlog);
        pick_backlog= findViewById(R.id.pick_backlog);

        RecyclerView.LayoutManager mLayoutManagerbts = ViewUtils.configureLinearLayoutManager(rv_tunjangan,true,LinearLayoutManager.VERTICAL,false);
        rv_tunjangan.setLayoutManager(mLayoutManagerbts);

        rv_tunjangan.setNestedScrollingEnabled(false);
         /*Setup Foto*/
        img_add_photo = findViewById(R.id.img_add_photo);
        rv_foto = findViewById(R.id.rv_foto);
        RecyclerView.LayoutManager mLayoutManagerFoto = ViewUtils.configureLinearLayoutManager(rv_foto,true,LinearLayoutManager.HORIZONTAL,false);
        rv_foto.setLayoutManager(mLayoutManagerFoto);
        // The photo adapter shares list_foto itself, so adds in onActivityResult appear after a
        // notifyDataSetChanged call.
        adapterPRMFoto = new AdapterMaintexFoto(MaintexNewMaintenance.this, list_foto,1,1);
        rv_foto.setAdapter(adapterPRMFoto);
        adapterPRMFoto.notifyDataSetChanged();
        no_data_foto = findViewById(R.id.no_data_foto);
        no_data_foto();
        pidtransheader = getIntent().getStringExtra("pidtransheader");
        tanggal = getIntent().getStringExtra("tanggal");
        nodok = getIntent().getStringExtra("nodok");
        namadok = getIntent().getStringExtra("namadok");
        // Must follow the namadok read above, because the action bar title is taken from that
        // field.
        setupActionBar();
        deptbag = getIntent().getStringExtra("deptbag");
        doctype = getIntent().getStringExtra("doctype");
        periode = getIntent().getStringExtra("periode");
        durationtype = getIntent().getStringExtra("durationtype");
        approvaltype = getIntent().getStringExtra("approvaltype");
        periodicaltype = getIntent().getStringExtra("periodicaltype");
        // Only a present, non-empty value is converted, so durationstart stays null otherwise. The
        // RT layouts below test exactly that to decide whether a start time was already saved.
        if(getIntent().getStringExtra("durationstart") != null && !getIntent().getStringExtra("durationstart").equals("")) {
            // The start time arrives in "yyyy-MM-dd'T'HH:mm:ss" form and is shown as "HH:mm".
            durationstart = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", getIntent().getStringExtra("durationstart"));
        }
        // The backlog section is shown and its choices fetched only when anybacklog is present,
        // non-empty and not "0".
        if(getIntent().getStringExtra("anybacklog") != null && !getIntent().getStringExtra("anybacklog").equals("") && !getIntent().getStringExtra("anybacklog").equals("0")) {
            getBacklog();
            lnr_backlog.setVisibility(View.VISIBLE);
        }
        tvnodok = findViewById(R.id.tvnodok);
        tvnamadok = findViewById(R.id.tvnamadok);
        tvdeptbag = findViewById(R.id.tvdeptbag);
        tvdoctype = findViewById(R.id.tvdoctype);
         tvperiod = findViewById(R.id.tvperiod);
        btn_submit = findViewById(R.id.btn_submit);

        tvtgl = findViewById(R.id.tvtgl);

        tvtgl.setText(tanggal);
        tvnodok.setText(nodok);
        tvnamadok.setText(namadok);
        tvdeptbag.setText(deptbag);
        tvdoctype.setText(doctype);
         tvperiod.setText(periode);
        lnr_bantuan_kacamata_n= findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect= findViewById(R.id.failled_connect);
        prgs_master= findViewById(R.id.prgs_master);
        btn_try_again= findViewById(R.id.btn_try_again);
        // The adapter is rebuilt over the same empty iList. readListItemNewMaintenance replaces it
        // again once items arrive.
        adapter = new AdapterListItemMaintex (MaintexNewMaintenance.this,iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        pickWaktuStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at calendarJam's hour and minute and writes only edt_jam_start.
                // The RT layouts show edt_jam_start_rt instead, which is filled from durationstart
                // or the current time.
                new TimePickerDialog(MaintexNewMaintenance.this,
                        R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                // Writing into the shared calendarJam keeps the chosen time as the
                                // starting point for the next picker and for later stop defaults.
                                calendarJam.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendarJam.set(Calendar.MINUTE, minute);

                               ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_start);
                            }
                        },
                        calendarJam.get(Calendar.HOUR_OF_DAY),
                        calendarJam.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(MaintexNewMaintenance.this)).show();

            }
        });

        pickWaktuStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(MaintexNewMaintenance.this,
                        R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                calendarJam.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendarJam.set(Calendar.MINUTE, minute);

                                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_stop);
                            }
                        },
                        calendarJam.get(Calendar.HOUR_OF_DAY),
                        calendarJam.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(MaintexNewMaintenance.this)).show();

            }
        });

        btn_mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the start time first for the RT types. Its success dialog then opens the
                // checklist.
                simpanjam();
            }
        });

        getToken = new SessionChecker(this);
        // Runs the session check once per creation, before any layout-specific loading below.
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner and does not reload anything.
                swipeRefresh.setRefreshing(false);
            }
        });

        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // BETWEEN needs both start and stop before uploading. Every other type needs
                    // only a start. The RT types fill edt_jam_start in onCreate, so for them the
                    // check passes unless the field was later cleared.
                    if(!durationtype.equals("BETWEEN")) {
                        if (ViewUtils.textEquals(edt_jam_start, "")) {
                            ApiContainer.showAlertPlain(MaintexNewMaintenance.this, "Info", "Pastikan waktu pelaksanaan diisi!", com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            doUpload();
                        }

                    }else{
                        if (ViewUtils.textEquals(edt_jam_start, "") || ViewUtils.textEquals(edt_jam_stop, "")) {
                            ApiContainer.showAlertPlain(MaintexNewMaintenance.this, "Info", "Pastikan jam start dan stop diisi!", com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            doUpload();
                        }
                    }
            }
        });

        img_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored photos and preview photos count together. For example, one stored photo
                // and no previews gives 1, so the source chooser opens. Two gives the limit
                // message.
                int img_preview = list_foto_preview.size();
                int img_size = list_foto.size();
                int img_count = img_preview + img_size;

                if (img_count < 2) {
                    optionalFoto = new AdapterMaintexOptionalFoto();
                    optionalFoto.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                    Bundle b = new Bundle();
                    b.putInt("type_activity", 1);
                    optionalFoto.setArguments(b);
                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 2 gambar");
                }
            }
        });

        // With a saved start, the start button is hidden, both start fields show the saved time,
        // the stop field defaults to the creation time and the checklist loads. Without one, both
        // start fields default to the creation time and the user must press the start button.
        if(durationtype.equals("BETWEENRT")){
            if(durationstart != null && !durationstart.equals("") ) {
                btn_mulai.setVisibility(View.GONE);
                edt_jam_start_rt.setClickable(false);
                edt_jam_start_rt.setText(durationstart);
                edt_jam_start.setText(durationstart);
                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_stop);
                pickWaktuStop.setVisibility(View.GONE);
                readListItemNewMaintenance();
            } else {
                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_start_rt);
                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_start);
            }
            lnr_stop.setVisibility(View.VISIBLE);
            lnr_start.setVisibility(View.GONE);
            lnr_start_rt.setVisibility(View.VISIBLE);
            lnr_tunjangan.setVisibility(View.GONE);
        } else if(durationtype.equals("SINGLERT")){
            if(durationstart != null && !durationstart.equals("") ) {
                btn_mulai.setVisibility(View.GONE);
                edt_jam_start_rt.setClickable(false);
                edt_jam_start_rt.setText(durationstart);
                edt_jam_start.setText(durationstart);
                pickWaktuStop.setVisibility(View.GONE);
                readListItemNewMaintenance();
            } else {
                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_start_rt);
                ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_start);
            }
            lnr_start.setVisibility(View.GONE);
            lnr_start_rt.setVisibility(View.VISIBLE);
            lnr_stop.setVisibility(View.GONE);
            ketjamstartrt.setText("Waktu Pelaksanaan");
            lnr_tunjangan.setVisibility(View.GONE);
        } else if(durationtype.equals("BETWEEN")){
            lnr_stop.setVisibility(View.VISIBLE);
            readListItemNewMaintenance();
        } else{
            lnr_stop.setVisibility(View.GONE);
            ketjamstart.setText("Waktu Pelaksanaan");
            readListItemNewMaintenance();
        }

        // Runs after the layout is chosen, because its reply reloads the checklist only for non-RT
        // types.
        pengecekanItem();
        pick_backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpBacklog();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up button closes the screen, as enabled in setupActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Non-cancelable error dialog. OK only closes it, so the form stays as it was for another try.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
    /**
     * Success dialog whose OK action depends on the text. A message containing "Jam", as simpanjam
     * sends, opens the checklist, hides the stop picker and start button and sets the stop field
     * to calendarJam's time. Any other message, as simpanjawaban sends, closes the activity.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(message.contains("Jam")){
                    lnr_tunjangan.setVisibility(View.VISIBLE);
                    readListItemNewMaintenance();
                    pickWaktuStop.setVisibility(View.GONE);
                    btn_mulai.setVisibility(View.GONE);
                    ViewUtils.setDateText(calendarJam, "HH:mm", edt_jam_stop);
                }else{
                    finish();
                }
            }
        });
        dialog.show();
    }
    /**
     * Shows the up arrow and uses the document name as the title. It does nothing when the theme
     * has no action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(namadok);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Saves the RT start time from edt_jam_start_rt and the current stop text for this record.
     * Success leads through the "Jam" branch of showDialogIfoSuccess into the checklist. Any
     * failure shows the error dialog and leaves the start button available.
     */
    public void simpanjam(){
          final ProgressDialog progressDoalogup = new ProgressDialog(MaintexNewMaintenance.this);
        progressDoalogup.setMessage("Loading...");
        progressDoalogup.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalogup.show();
        ProgressBar progressBar = progressDoalogup.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().submitMaintexJamAzure(
                pref.getString("token",""),
                pidtransheader,
                edt_jam_start_rt.getText().toString(),
                edt_jam_stop.getText().toString())
                    .enqueue(new Callback<ReturnValue>() {
                        @Override
                        public void onResponse(Call<ReturnValue> call, final Response<ReturnValue> response) {
                            progressDoalogup.dismiss();
                            if (response.isSuccessful()) {
                                showDialogIfoSuccess("Berhasil Menyimpan Jam!");
                            }else{
                                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                            }

                        }

                        @Override
                        public void onFailure(Call<ReturnValue> call, Throwable t) {
                            progressDoalogup.dismiss();
                            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        }
                    });
    }
    public void callToask(String a){
        Toast.makeText(this,a, Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the checklist items for this record. It hides the list, failure view and empty view
     * and shows the progress view until the reply arrives. A non-empty list gets a fresh adapter
     * with the current header and a click handler that does nothing. An empty list shows the empty
     * view.
     */
    public void readListItemNewMaintenance() {
        no_data.setVisibility(View.GONE);
        lnr_tunjangan.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .ReadListItemNewMaintenanceAzure(pref.getString("token",""),pidtransheader)
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call, final Response<List<ClsMaintex>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsMaintex> getItem = response.body();
                                if (getItem.size() > 0) {
                                    if (getItem.size() > 0) {
                                        // Replacing the adapter drops any answers held in the
                                        // previous adapter, so a second load resets the checklist.
                                        adapter = new AdapterListItemMaintex(MaintexNewMaintenance.this, getItem,header,new AdapterListItemMaintex.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ClsMaintex item) {

                                            }
                                        });
                                        rv_tunjangan.setAdapter(adapter);
                                        lnr_tunjangan.setVisibility(View.VISIBLE);
                                        rv_tunjangan.setVisibility(View.VISIBLE);
                                    } else {

                                        no_data.setVisibility(View.VISIBLE);
                                        lnr_tunjangan_n.setVisibility(View.GONE);
                                        lnr_tunjangan.setVisibility(View.GONE);
                                        rv_tunjangan.setVisibility(View.GONE);
                                    }
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                }
                                // Both the non-empty and the empty case end here, clearing the
                                // failure view, the progress view and the refresh spinner.
                                failled_connect.setVisibility(View.GONE);
                                prgs_master.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            } catch (Exception e) {
                            }
                        } else {
                            // A non-2xx reply shows the connection-failure view in place of the
                            // list.
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                        // A transport failure also clears the refresh spinner, which the non-2xx
                        // branch above does not do.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }



}
