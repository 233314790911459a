/*
 * Shows one ticket's detail and lets the user record a repair for it, with before and after photos
 * or videos. onCreate binds the views and wires the pickers and buttons, then calls
 * loadTicketDetail, which fetches the ticket through Retrofit, fills both sections and sets which
 * sanction, leader and due-date rows are visible. Captured or returned media is scaled or
 * compressed into the image directory, sent by doUpload and recorded in the local tbl_sap_image
 * table by saveImageRecord; refreshAfterSlider rebuilds the after slider from that table.
 * modeCapture, pathBefore and pathAfter carry state from the start of a capture to
 * onActivityResult and survive recreation through the saved instance state. Submit validates the
 * inputs, then submitPerbaikan posts a parameter map that includes the image records not yet
 * submitted.
 */
package com.calnovik.sap.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPDeskripsi;
import com.calnovik.sap.models.ResponseSAPDetail;
import com.smarteist.autoimageslider.SliderView;

import app.sap.adapter.ImageAdapter;
import app.sap.adapter.ImageSliderAdapter;
import app.sap.callback.DetailPerbaikanCallback;
import app.sap.callback.DetailPerbaikanSpinnerCallback;
import app.sap.callback.SapDetailEmployeeCallback;
import app.sap.callback.PerbaikanSubmitCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are public, and several helpers are static methods that take the activity as a
 * parameter, so shared state is always reached through the instance passed in, including by the
 * callback classes constructed with it.
 */
public class SAPDetailPerbaikan extends AppCompatActivity {
    public View listDataView;
    /**
     * The expand buttons read these flags to choose their action: true means the next click
     * collapses the section and turns the icon back; false means it expands it and turns the icon
     * forward.
     */
    public boolean expandedDeskripsi = true, expandedPerbaikan = true;
    public LinearLayout prgsMasterLayout, failedConnectLayout,layoutDeskripsi,layoutPerbaikan,lnrRemarkAtasanLayout,
            lnrPelakuLayout,lnrKetuaLayout,lnrSanksiLayout,lnrDueDateInputLayout,lnrRekomendasiSanksiLayout, lnrMh02Layout;
    public RadioButton rdOpt1,rdOpt2;
    public Spinner spnOpt1;
    public Spinner sanksiSpinner;
    public TextView
            // Section 1
            statusText,dueDateTicketText,districtText,namaPembuatTextField,waktuDibuatText,lokasiText,
            // Section 2
            keteranganLokasiText,koordinatGpsText,deskripsiTemuanText, kategoriTemuanText, hazardCodeText,picDepartemenText,jenisTemuanText,pelakuText,
            // Section 3
            remarkAtasanText,
            // Section 4
            idTicketText, jenisAktifitasText,dueDateText,rekomendasiSanksiText;
    public RelativeLayout pickTglSelesaiLayout, pickWktSelesaiLayout,pickKetuaLayout;
    public EditText tglSelesaiInput, wktSelesaiInput, deskripsiTindakanInput,ketuaInput,edtOpt2;
    public MessageDialogHelper loadingDialog;
    /**
     * All three are created in onCreate with the current time. tanggalSelesaiCalendar holds the
     * chosen completion date and waktuSelesaiCalendar the chosen time. dueDateCalendar is reset
     * from the ticket's due date on each load and changed by the due-date picker.
     */
    public Calendar tanggalSelesaiCalendar, waktuSelesaiCalendar, dueDateCalendar;
    public LinearLayout expandDeskripsiButton, expandPerbaikanButton;
    public Button submitButton;
    public Button retryButton;
    /**
     * ticketId comes from the "ticketID" extra and source from the "sorce" extra. source is
     * compared case-insensitively with "MH02" and "SAP" to choose the description input, the extra
     * fetch and the submit checks.
     */
    public String header, ticketId,source;
    public SecurePreferences securePrefs;
    public ImageView expandDeskripsiIcon, expandPerbaikanIcon,dueDateIcon;
    public SliderView sliderBefore, sliderAfter;
    public ImageSliderAdapter beforeSliderAdapter;
    public ImageAdapter afterSliderAdapter;
    public Animation rotateForwardAnim, rotateBackwardAnim;
    /**
     * modeCapture is "before" or anything else, which means after. pathBefore and pathAfter hold
     * the latest file for that mode and are overwritten at each step: the temp file, then the
     * scaled copy or the compressed video.
     */
    public String pathBefore, pathAfter, modeCapture;
    public String[] sanksiOptions;
    /**
     * The sanction spinner listener shows the leader row for a non-C&M choice only while this is
     * true.
     */
    public boolean showKetuaSection = false;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Only the progress layout shows while the request runs. A body with status true fills every
     * view and reveals the list. A null body, a false status or a transport failure shows the
     * failed-connect layout, whose retry button calls this method again through retryLoad.
     */
    public final void loadTicketDetail() {
        listDataView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        prgsMasterLayout.setVisibility(View.VISIBLE);
        // The token stored under "token" in the secure preferences authenticates the request for
        // ticketId.
        ServiceSAP.getClientSAP().GetDetailTicket(securePrefs.getString("token"), ticketId)
                .enqueue(new Callback<ResponseSAPDetail>() {
                    @Override
                    public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // Fresh lists are made for every response. A null list from the
                                // server leaves its list empty instead of failing the addAll.
                                ArrayList list_comment = new ArrayList<>();
                                ArrayList<tbl_sap_image> list_image_before = new ArrayList<>();
                                ArrayList list_image_after = new ArrayList<>();
                                ClsSAPDeskripsi.Deskripsi result = response.body().getTicketDeskripsi().getDeskripsi();
                                if (response.body().getListComment() != null) {
                                    list_comment.clear();
                                    list_comment.addAll(response.body().getListComment());
                                }
                                if (response.body().getTicketDeskripsi().getListImageBefore() != null) {
                                    list_image_before.clear();
                                    list_image_before.addAll(response.body().getTicketDeskripsi().getListImageBefore());
                                }
                                if (response.body().getTicketPerbaikan().getListImageAfter() != null) {
                                    list_image_after.clear();
                                    list_image_after.addAll(response.body().getTicketPerbaikan().getListImageAfter());
                                }

                                jenisTemuanText.setText(result.getTEMUAN_JENIS());
                                // The actor row appears only for the two action-type findings,
                                // compared without regard to case, so "Tindakan Tidak Aman"
                                // matches the second test. The actor is shown as "NRP - name".
                                if(result.getTEMUAN_JENIS().equalsIgnoreCase("tindakan aman") || result.getTEMUAN_JENIS().toLowerCase().equals("tindakan tidak aman"))
                                {
                                    lnrPelakuLayout.setVisibility(View.VISIBLE);
                                    pelakuText.setText(MessageFormat.format("{0} - {1}", result.getTEMUAN_PELAKU_NRP(), result.getTEMUAN_PELAKU_NAME()));
                                }
                                else
                                {
                                    lnrPelakuLayout.setVisibility(View.GONE);
                                }
                                idTicketText.setText(ticketId);
                                // The completion inputs start from the calendars, which hold the
                                // current date and time unless a picker has changed them. Submit
                                // later parses the date text with the "dd MMM yyyy" pattern.
                                tglSelesaiInput.setText(ApiContainer.formatDate(tanggalSelesaiCalendar.getTime(), "dd MMM yyyy"));
                                wktSelesaiInput.setText(ApiContainer.formatDate(waktuSelesaiCalendar.getTime(), "HH:mm"));
                                statusText.setText(result.getSTATUS());
                                // The server due date has the shape yyyy-MM-dd'T'HH:mm:ss and is
                                // shown as day, short month and year, both in the ticket section
                                // and in the editable due-date field.
                                String dueDate = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", result.getTEMUAN_DUE_DATE());
                                dueDateTicketText.setText(dueDate);
                                dueDateText.setText(dueDate);
                                // The calendar is parsed back from the displayed text, so it
                                // carries only day, month and year. This is the date the due-date
                                // picker opens on.
                                dueDateCalendar.setTime(ApiContainer.parseDate2(dueDateTicketText.getText().toString(), "dd MMM yyyy"));
                                districtText.setText(result.getDSTRCT_CODE());
                                namaPembuatText().setText(MessageFormat.format("{0} - {1}", result.getNRP_PEMBUAT_TEMUAN(), result.getNAMA_PEMBUAT_TEMUAN()));
                                // The creation text joins the reformatted date and TEMUAN_JAM with
                                // a space. Submit parses it again with a pattern that expects
                                // hours, minutes and seconds.
                                waktuDibuatText.setText(MessageFormat.format("{0} {1}", ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", result.getTEMUAN_TANGGAL()), result.getTEMUAN_JAM()));
                                lokasiText.setText(result.getLOKASI());
                                keteranganLokasiText.setText(result.getTEMUAN_KETERANGAN_LOKASI());
                                koordinatGpsText.setText(result.getTEMUAN_KOORDINAT_GPS());
                                deskripsiTemuanText.setText(result.getTEMUAN_DESKRIPSI());
                                kategoriTemuanText.setText(result.getTEMUAN_KATEGORI());
                                hazardCodeText.setText(result.getTEMUAN_KODE_BAHAYA());
                                picDepartemenText.setText(result.getTEMUAN_PIC_DEPT());
                                jenisAktifitasText.setText(result.getJENIS_AKTIFITAS());

                                // The position follows sanksiOptions: "SP2" gives 2, and a null
                                // value or one not in the list gives -1.
                                int getSanksiIndex = Arrays.asList(sanksiOptions).indexOf(result.getREKOMENDASI_SANKSI());
                                sanksiSpinner.setSelection(getSanksiIndex);

                                // TextUtils.isEmpty treats null and "" alike, so a missing remark
                                // hides the row.
                                if(TextUtils.isEmpty(result.getREMARKS()))
                                {
                                    lnrRemarkAtasanLayout.setVisibility(View.GONE);
                                }
                                else
                                {
                                    lnrRemarkAtasanLayout.setVisibility(View.VISIBLE);
                                    remarkAtasanText.setText(result.getREMARKS());
                                }
                                // The recommended-sanction row follows the same null-or-empty rule
                                // as the remark row.
                                if(TextUtils.isEmpty(result.getREKOMENDASI_SANKSI()))
                                {
                                    lnrRekomendasiSanksiLayout.setVisibility(View.GONE);
                                }
                                else
                                {
                                    lnrRekomendasiSanksiLayout.setVisibility(View.VISIBLE);
                                    rekomendasiSanksiText.setText(result.getREKOMENDASI_SANKSI());
                                }

                                // The before slider comes from the server's list. Its indicator
                                // appears only when there is more than one image, so a single
                                // image or an empty list shows no dots.
                                beforeSliderAdapter = new ImageSliderAdapter(SAPDetailPerbaikan.this, list_image_before);
                                sliderBefore.setSliderAdapter(beforeSliderAdapter);
                                if (list_image_before.size() > 1) {
                                    sliderBefore.setIndicatorVisibility(true);
                                    sliderBefore.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                                } else {
                                    sliderBefore.setIndicatorVisibility(false);
                                }

                                // Sanction fields apply only to unsafe actions with hazard code AA/A from Patroli K3LH
                                if(jenisTemuanText.getText().toString().equalsIgnoreCase("tindakan tidak aman") &&
                                        (hazardCodeText.getText().toString().equalsIgnoreCase("AA") || hazardCodeText.getText().toString().equalsIgnoreCase("A")) &&
                                        jenisAktifitasText.getText().toString().equalsIgnoreCase("Patroli K3LH"))
                                {
                                    // In the qualifying case, a recommendation starting with "SP"
                                    // shows the sanction and leader rows, checks the actor's
                                    // employee record, and opens the due-date input. Any other
                                    // recommendation except C&M leaves these rows as they were.
                                    if(result.getREKOMENDASI_SANKSI() != null && result.getREKOMENDASI_SANKSI().startsWith("SP"))
                                    {
                                        lnrSanksiLayout.setVisibility(View.VISIBLE);
                                        lnrKetuaLayout.setVisibility(View.VISIBLE);


                                        // fetchCheckEmployee shows its own loading dialog and
                                        // passes the actor's NRP to the service.
                                        fetchCheckEmployee(SAPDetailPerbaikan.this,result.getTEMUAN_PELAKU_NRP());

                                        lnrDueDateInputLayout.setVisibility(View.VISIBLE);
                                    }
                                    // C&M keeps the due-date input but hides the sanction and
                                    // leader rows, so submit skips both of those checks.
                                    if("C&M".equalsIgnoreCase(result.getREKOMENDASI_SANKSI()))
                                    {
                                        lnrKetuaLayout.setVisibility(View.GONE);
                                        lnrSanksiLayout.setVisibility(View.GONE);
                                        lnrDueDateInputLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                else
                                {
                                    // Outside the qualifying case all three rows are hidden.
                                    // Submit then reads their visibility and sends an empty
                                    // sanction and skips the leader check.
                                    lnrSanksiLayout.setVisibility(View.GONE);
                                    lnrKetuaLayout.setVisibility(View.GONE);
                                    lnrDueDateInputLayout.setVisibility(View.GONE);
                                }

                                // The after slider is built from the local image records for this
                                // ticket, not from the server's after-image list.
                                refreshAfterSlider(SAPDetailPerbaikan.this);

                                listDataView.setVisibility(View.VISIBLE);
                                failedConnectLayout.setVisibility(View.GONE);
                                prgsMasterLayout.setVisibility(View.GONE);

                                // Intervention types are fetched only for the MH02 source, and
                                // only after the detail is visible. The callback receives the
                                // activity.
                                if(source.equalsIgnoreCase("MH02")) {
                                    fetchJenisInterfensi(SAPDetailPerbaikan.this);
                                }
                            }
                            else {
                                listDataView.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                prgsMasterLayout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            listDataView.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            prgsMasterLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
                        listDataView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        prgsMasterLayout.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Shows the loading dialog before the call. This method does not dismiss it.
     */
    public static void fetchJenisInterfensi(SAPDetailPerbaikan act) {
        act.loadingDialog.showMessage("Mohon Tunggu", "Get jenis interfensi");
        ServiceSAP.getClientSAP().GetJenisInterfensi(act.securePrefs.getString("token"))
                .enqueue(new DetailPerbaikanSpinnerCallback(act));
    }

    /**
     * Static entry point for the retry button. It reloads the whole detail.
     */
    public static void retryLoad(SAPDetailPerbaikan act) {
        act.loadTicketDetail();
    }

    /**
     * File.createTempFile puts a unique part between the prefix and suffix, e.g.
     * "SAP_<timestamp>_<digits>.jpg", in the app's external pictures directory. modeCapture must
     * be set first, because it decides which path field takes the new absolute path; the image
     * capture and request 101 paths both rely on that.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SAP_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        if (modeCapture.equals("before")) {
            pathBefore = image.getAbsolutePath();
        } else {
            pathAfter = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Same scheme as createImageFile, but with an .mp4 suffix in the same pictures directory. It
     * also stores the path by modeCapture.
     */
    @SuppressLint("SimpleDateFormat")
    public final File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SAP_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
        if (modeCapture.equals("before")) {
            pathBefore = image.getAbsolutePath();
        } else {
            pathAfter = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Sends the file as one multipart part named "files", with the token as a plain-text body.
     * Every outcome stores a record in category "After" whose name comes from pathAfter, not from
     * the path argument, and then refreshes the after slider. The uploaded flag is 1 only when the
     * body reports status true, so failed uploads still leave a local record that counts for
     * submit.
     */
    public final void doUpload(String path) {
        loadingDialog.showMessage("Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
        RequestBody f = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        Call<ClsResponse> call = ApiContainer.createFileService().PostImageSAPNew(f, parts);
        call.enqueue(new Callback<ClsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ClsResponse> call, @NonNull Response<ClsResponse> response) {
                // The dialog is dismissed before the body is inspected, so it also closes when the
                // body is null.
                loadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        saveImageRecord(SAPDetailPerbaikan.this,"After", ApiContainer.getFileName(pathAfter), 1);
                        refreshAfterSlider(SAPDetailPerbaikan.this);
                    } else {
                        saveImageRecord(SAPDetailPerbaikan.this,"After", ApiContainer.getFileName(pathAfter), 0);
                        refreshAfterSlider(SAPDetailPerbaikan.this);
                        // A false status keeps the image locally with uploaded 0 and shows a fixed
                        // error-code message.
                        ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Upload gagal. Gambar akan tersimpan di lokal\nError Code : 500");
                    }
                } else {
                    // When the body is null, the image is kept locally as not uploaded and the
                    // HTTP code is reported.
                    saveImageRecord(SAPDetailPerbaikan.this,"After", ApiContainer.getFileName(pathAfter), 0);
                    refreshAfterSlider(SAPDetailPerbaikan.this);
                    // The message ends with the raw HTTP status code from the OkHttp response.
                    ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", new StringBuilder("Upload gagal. Gambar akan tersimpan di lokal\nError Code :").append(response.raw().code()).toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsResponse> call, @NonNull Throwable t) {
                // A transport failure also keeps a local record with uploaded 0. Here the dialog
                // is dismissed after the slider is rebuilt.
                saveImageRecord(SAPDetailPerbaikan.this,"After", ApiContainer.getFileName(pathAfter), 0);
                refreshAfterSlider(SAPDetailPerbaikan.this);
                loadingDialog.dismiss();
                ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Gambar akan tersimpan di lokal\nError Code : 522");
            }
        });
    }

    /**
     * Request code 102 is a photo, 103 a video, and 101 returns a content Uri in data. Each branch
     * replaces the path for the current mode with a processed file and passes it to doUpload.
     * Cancelling any of the three clears both paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Uri is resolved to a file path through the MediaStore DATA column of its first row.
        // The cursor is closed right after the path is read.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    cursor.moveToFirst();

                    int idx = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(idx);
                    cursor.close();

                    // mkdir creates only the last folder level, so the parent directory must
                    // already exist.
                    File imageFolder = new File(DateFormatter.getImageDirectory());
                    if (!imageFolder.exists()) {
                        imageFolder.mkdir();
                    }

                    File src = new File(picturePath);
                    // createImageFile also stores the temp file's path for the current mode. This
                    // temp file receives a byte copy of the picked file before scaling.
                    File dst = createImageFile();
                    if (src.exists()) {
                        // FileChannel.transferFrom copies the whole file from position 0, and both
                        // channels are closed afterwards. The copy runs only when the source file
                        // exists.
                        FileChannel srcChannel = new FileInputStream(src).getChannel();
                        FileChannel dstChannel = new FileOutputStream(dst).getChannel();
                        if (dstChannel != null && srcChannel != null) {
                            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
                        }
                        if (srcChannel != null) {
                            srcChannel.close();
                        }
                        if (dstChannel != null) {
                            dstChannel.close();
                        }
                    }

                    // Output is JPEG at quality 50. 640 by 480 are the requested bounds passed to
                    // DateFormatter.decodeScaledBitmap.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    int quality = 50;
                    getCacheDir().getPath();

                    int reqWidth = 640, reqHeight = 480;
                    File scaledPhoto;
                    String dstName = dst.getName();
                    // The scaled copy keeps the temp file's name but sits in the image directory.
                    // For example, SAP_<timestamp>_<digits>.jpg is written again under that
                    // folder.
                    String compressPhotoPath = imageFolder.getAbsolutePath() + File.separator + dstName;
                    File compressPhotoFile = new File(compressPhotoPath);
                    File compressPhotoParentFile = compressPhotoFile.getParentFile();
                    if (!compressPhotoParentFile.exists()) {
                        compressPhotoParentFile.mkdirs();
                    }

                    FileOutputStream out = null;
                    // The finally block flushes and closes the stream even if decoding or
                    // compressing throws. The exception then reaches the outer catch.
                    try {
                        out = new FileOutputStream(compressPhotoPath);
                        DateFormatter.decodeScaledBitmap(dst, reqWidth, reqHeight).compress(compressFormat, quality, out);

                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    scaledPhoto = new File(compressPhotoPath);

                    // The path for the current mode now points to the scaled copy, which is the
                    // file uploaded.
                    if (modeCapture.equals("before")) {
                        pathBefore = scaledPhoto.getAbsolutePath();
                        doUpload(pathBefore);
                    } else {
                        pathAfter = scaledPhoto.getAbsolutePath();
                        doUpload(pathAfter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Gambar tidak dapat diproses. Silahkan pilih gambar lain.");
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File imageFolder = new File(DateFormatter.getImageDirectory());
            if (!imageFolder.exists()) {
                imageFolder.mkdir();
            }

            if (modeCapture.equals("before")) {
                File src = new File(pathBefore);
                int reqWidth = 640, reqHeight = 480;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                File scaledPhoto = null;
                try {
                    getCacheDir().getPath();
                    String dstName = src.getName();
                    String compressPhotoPath = imageFolder.getAbsolutePath() + File.separator + dstName;
                    File compressPhotoFile = new File(compressPhotoPath);
                    File compressPhotoParentFile = compressPhotoFile.getParentFile();
                    if (!compressPhotoParentFile.exists()) {
                        compressPhotoParentFile.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(compressPhotoPath);
                        DateFormatter.decodeScaledBitmap(src, reqWidth, reqHeight).compress(compressFormat, quality, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    scaledPhoto = new File(compressPhotoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (scaledPhoto != null) {
                    pathBefore = scaledPhoto.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } else {
                // Mirrors the before branch, using pathAfter as the source and the target.
                File src = new File(pathAfter);
                int reqWidth = 640, reqHeight = 480;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                File scaledPhoto = null;
                try {
                    getCacheDir().getPath();
                    String dstName = src.getName();
                    String compressPhotoPath = imageFolder.getAbsolutePath() + File.separator + dstName;
                    File compressPhotoFile = new File(compressPhotoPath);
                    File compressPhotoParentFile = compressPhotoFile.getParentFile();
                    if (!compressPhotoParentFile.exists()) {
                        compressPhotoParentFile.mkdirs();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(compressPhotoPath);
                        DateFormatter.decodeScaledBitmap(src, reqWidth, reqHeight).compress(compressFormat, quality, out);
                    } finally {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }
                    scaledPhoto = new File(compressPhotoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (scaledPhoto != null) {
                    pathAfter = scaledPhoto.getAbsolutePath();
                    doUpload(pathAfter);
                }
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            File imageFolder = new File(DateFormatter.getImageDirectory());
            if (!imageFolder.exists()) {
                imageFolder.mkdir();
            }
            if (modeCapture.equals("before")) {
                new VideoCompressTask(this).execute(pathBefore,imageFolder.getPath());
            } else {
                new VideoCompressTask(this).execute(pathAfter,imageFolder.getPath());
            }
        } else if (requestCode == 103 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        }
    }

    /**
     * Accessor that loadTicketDetail uses to reach the creator text field.
     */
    private TextView namaPembuatText() {
        return namaPembuatTextField;
    }

    /**
     * Extras, calendars, preferences and the dialog helper are set up before any view is wired,
     * and loadTicketDetail runs last because its callback writes into all of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_detail_perbaikan);

        tanggalSelesaiCalendar = Calendar.getInstance();
        waktuSelesaiCalendar = Calendar.getInstance();
        dueDateCalendar = Calendar.getInstance();
        securePrefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        ticketId = getIntent().getStringExtra("ticketID");
        // source is read from the "sorce" extra, and its value is later compared with "MH02" and
        // "SAP".
        source = getIntent().getStringExtra("sorce");

        // Init UI
        failedConnectLayout = findViewById(R.id.failled_connect);
        listDataView = findViewById(R.id.list_data);
        prgsMasterLayout = findViewById(R.id.prgs_master);
        expandDeskripsiButton = findViewById(R.id.expand_deskripsi);
        layoutDeskripsi = findViewById(R.id.layout_deskripsi);
        expandPerbaikanButton = findViewById(R.id.expand_perbaikan);
        layoutPerbaikan = findViewById(R.id.layout_perbaikan);
        expandPerbaikanIcon = findViewById(R.id.IvExpandPerbaikan);
        expandDeskripsiIcon = findViewById(R.id.IvExpand);
        lnrRemarkAtasanLayout = findViewById(R.id.lnr_remark_atasan);
        lnrPelakuLayout = findViewById(R.id.lnr_pelaku);

        statusText = findViewById(R.id.tv_status_ticket);
        dueDateTicketText = findViewById(R.id.tv_due_date_ticket);
        districtText = findViewById(R.id.tv_district_ticket);
        namaPembuatTextField = findViewById(R.id.tv_nama_pembuat_ticket);
        waktuDibuatText = findViewById(R.id.tv_waktu_ticket_dibuat);
        lokasiText = findViewById(R.id.tv_lokasi_temuan);
        keteranganLokasiText = findViewById(R.id.tv_keterangan_lokasi);
        koordinatGpsText = findViewById(R.id.tv_koordinat_gps);
        deskripsiTemuanText = findViewById(R.id.tv_deskripsi_temuan);
        kategoriTemuanText = findViewById(R.id.tv_kategori_temuan);
        hazardCodeText = findViewById(R.id.tv_hazard_code);
        picDepartemenText = findViewById(R.id.tv_pic_departemen);
        jenisTemuanText = findViewById(R.id.tv_jenis_temuan);
        pelakuText = findViewById(R.id.tv_pelaku);
        remarkAtasanText = findViewById(R.id.tv_remark_atasan);

        idTicketText = findViewById(R.id.tv_id_ticket);
        jenisAktifitasText = findViewById(R.id.tv_jenis_aktifitas);
        pickTglSelesaiLayout = findViewById(R.id.pickTglSelesai);
        pickWktSelesaiLayout = findViewById(R.id.pickWktSelesai);
        tglSelesaiInput = findViewById(R.id.tgl_selesai);
        wktSelesaiInput = findViewById(R.id.wkt_selesai);
        deskripsiTindakanInput = findViewById(R.id.deskripsi_tindakan_perbaikan);
        submitButton = findViewById(R.id.btn_submit_ticket_sap);
        retryButton = findViewById(R.id.btn_try_again);
        sliderBefore = findViewById(R.id.image_slider_before);
        sliderAfter = findViewById(R.id.image_slider_after);

        // Section 4
        lnrSanksiLayout = findViewById(R.id.lnr_sanksi);
        lnrKetuaLayout = findViewById(R.id.lnr_ketua);
        lnrDueDateInputLayout = findViewById(R.id.lnr_due_date_input);
        lnrRekomendasiSanksiLayout = findViewById(R.id.lnr_rekomendasi_sanksi);
        dueDateText = findViewById(R.id.edt_due_date);
        dueDateIcon = findViewById(R.id.iv_due_date);
        sanksiSpinner = findViewById(R.id.spn_sanksi);
        ketuaInput = findViewById(R.id.edt_ketua);
        pickKetuaLayout = findViewById(R.id.pickKetua);
        rekomendasiSanksiText = findViewById(R.id.tv_rekomendasi_sanksi);


        lnrMh02Layout = findViewById(R.id.lnr_mh02);
        rdOpt1 = findViewById(R.id.rd_opt_1);
        rdOpt2 = findViewById(R.id.rd_opt_2);
        spnOpt1 = findViewById(R.id.spn_opt_1);
        edtOpt2 = findViewById(R.id.edt_opt_2);

        // Populate spinner with sanksi options
        sanksiOptions = new String[]{"C&M","SP1","SP2","SP3","PHK"};

        ArrayAdapter<String> sanksiAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, sanksiOptions);
        sanksiSpinner.setAdapter(sanksiAdapter);

        // Choosing C&M always hides the leader row. Any other option shows it only when
        // showKetuaSection is true, and never hides it.
        sanksiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedValue = parent.getItemAtPosition(position).toString();
                if (selectedValue.equalsIgnoreCase("C&M")) {
                    lnrKetuaLayout.setVisibility(View.GONE);
                } else {
                    // SP1, SP2, SP3, PHK
                    if (showKetuaSection) {
                        lnrKetuaLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
        // The forward and backward rotations animate the expand icons when a section opens or
        // closes.
        rotateForwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // The picker opens on the stored completion date. The chosen day is written to
        // tanggalSelesaiCalendar and shown with the full-month pattern "dd MMMM yyyy".
        pickTglSelesaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(SAPDetailPerbaikan.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                tanggalSelesaiCalendar.set(Calendar.YEAR, i);
                                tanggalSelesaiCalendar.set(Calendar.MONTH, i1);
                                tanggalSelesaiCalendar.set(Calendar.DAY_OF_MONTH, i2);
                                String formattedDate = ApiContainer.formatDate(tanggalSelesaiCalendar.getTime(), "dd MMMM yyyy");
                                tglSelesaiInput.setText(formattedDate);
                            }
                        },
                        tanggalSelesaiCalendar.get(Calendar.YEAR),
                        tanggalSelesaiCalendar.get(Calendar.MONTH),
                        tanggalSelesaiCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The picker uses 24-hour mode only if the device is set to it, but the text is always
        // shown as HH:mm.
        pickWktSelesaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(SAPDetailPerbaikan.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                waktuSelesaiCalendar.set(Calendar.HOUR_OF_DAY, i);
                                waktuSelesaiCalendar.set(Calendar.MINUTE, i1);
                                wktSelesaiInput.setText(ApiContainer.formatDate(waktuSelesaiCalendar.getTime(), "HH:mm"));
                            }
                        },
                        waktuSelesaiCalendar.get(Calendar.HOUR_OF_DAY),
                        waktuSelesaiCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(SAPDetailPerbaikan.this)).show();
            }
        });


        // Each search query calls the district employee service with the token, the query and the
        // district stored under "sap_district_trans". SapDetailEmployeeCallback receives the
        // dialog to show the results. Selecting an item closes the popup and writes its text,
        // which submitPerbaikan later splits on " - ".
        pickKetuaLayout.setOnClickListener(view -> {
            ListDialog dialog = new ListDialog(SAPDetailPerbaikan.this);
            dialog.selectListener = (di, clsItemGeneral) -> {
                di.popupWindow.dismiss();
                ketuaInput.setText(clsItemGeneral.getText());

            };
            dialog.searchListener = (di, query) -> {
                ServiceSAP.getClientSAP().GetEmployeeDistrikSAP(securePrefs.getString("token"),query,securePrefs.getString("sap_district_trans")).enqueue(new SapDetailEmployeeCallback(SAPDetailPerbaikan.this,di));
            };
            dialog.autoFocusSearch = true;
            dialog.show("Pilih Ketua TPF", R.drawable.ic_person_outline);
        });
        // The picker opens on dueDateCalendar. Its range is bounded from the ticket's displayed
        // due date, which parseDate2 reads back from dueDateTicketText.
        dueDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(SAPDetailPerbaikan.this,
                        com.calnovik.onepama.R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                dueDateCalendar.set(Calendar.YEAR, i);
                                dueDateCalendar.set(Calendar.MONTH, i1);
                                dueDateCalendar.set(Calendar.DAY_OF_MONTH, i2);
                                String formattedDate = ApiContainer.formatDate(dueDateCalendar.getTime(), "dd MMM yyyy");
                                dueDateText.setText(formattedDate);
                            }
                        },
                        dueDateCalendar.get(Calendar.YEAR),
                        dueDateCalendar.get(Calendar.MONTH),
                        dueDateCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar maxCal = Calendar.getInstance();
                Date minDate = ApiContainer.parseDate2(dueDateTicketText.getText().toString(), "dd MMM yyyy");
                maxCal.setTime(minDate);
                // For example, a due date on the 10th of a 31-day month allows dates up to the 9th
                // of the next month, since 10 + 30 = 40 and 40 − 31 = 9.
                maxCal.add(Calendar.DAY_OF_MONTH, 30);
                Calendar minCal = Calendar.getInstance();
                minCal.setTime(minDate);
                // The new due date may be up to 30 days after the current one
                datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Each click flips expandedDeskripsi, so clicks alternate between collapse and expand.
        expandDeskripsiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedDeskripsi) {
                    ApiContainer.collapseView(layoutDeskripsi);
                    expandDeskripsiIcon.startAnimation(rotateBackwardAnim);
                    expandedDeskripsi = false;
                } else {
                    ApiContainer.expandView(layoutDeskripsi);
                    expandDeskripsiIcon.startAnimation(rotateForwardAnim);
                    expandedDeskripsi = true;
                }
            }
        });

        // Same toggle as the description section, applied to the repair section and its own flag.
        expandPerbaikanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedPerbaikan) {
                    ApiContainer.collapseView(layoutPerbaikan);
                    expandPerbaikanIcon.startAnimation(rotateBackwardAnim);
                    expandedPerbaikan = false;
                } else {
                    ApiContainer.expandView(layoutPerbaikan);
                    expandPerbaikanIcon.startAnimation(rotateForwardAnim);
                    expandedPerbaikan = true;
                }
            }
        });

        // Every submit first needs a confirmation. After YES, a visible sanction row with a
        // spinner value starting with "SP" submits at once and skips all other checks. Otherwise
        // the checks run in order: the repair time is not before the finding, it is not after now,
        // an After image record exists, a leader is chosen if that row shows, and the description
        // fits the source. The first failing check shows its message and stops the submit.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApiContainer.showProblemBanner(SAPDetailPerbaikan.this, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        String getSanksiFormValue = "";
                        // A spinner with no selection gives an empty string, which never starts
                        // with "SP".
                        if (sanksiSpinner.getSelectedItem() == null) {
                            getSanksiFormValue = "";
                        } else {
                            getSanksiFormValue = sanksiSpinner.getSelectedItem().toString();
                        }
                        boolean getSanksiVisibility = lnrSanksiLayout.getVisibility() == View.VISIBLE && getSanksiFormValue.startsWith("SP");

                        if (getSanksiVisibility) {
                            submitPerbaikan(SAPDetailPerbaikan.this);
                        } else {
                            // Counts every After record for this ticket in the local table,
                            // uploaded or not, so an image kept locally after a failed upload
                            // satisfies the check.
                            int countImage = (int) SugarRecord.count(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", new String[]{ticketId, "After"});
                            // The creation time is parsed with seconds, while the repair time
                            // below has only hours and minutes.
                            Date dateTemuan = ApiContainer.parseDate2(waktuDibuatText.getText().toString(), "dd MMM yyyy HH:mm:ss");
                            StringBuilder iBuilder = new StringBuilder();
                            iBuilder.append(tglSelesaiInput.getText().toString());
                            iBuilder.append(" ");
                            iBuilder.append(wktSelesaiInput.getText().toString());
                            Date datePerbaikan = ApiContainer.parseDate2(iBuilder.toString(), "dd MMM yyyy HH:mm");

                            // The current time is formatted and parsed again, which drops the
                            // milliseconds. Comparisons are then at second precision.
                            Date dateNow = ApiContainer.parseDate2(ApiContainer.formatNow("dd MMM yyyy HH:mm:ss"), "dd MMM yyyy HH:mm:ss");

                            // Equal times pass both tests. For example, a finding at 08:30:00 and
                            // a repair entered as 08:30 on the same day is neither before nor
                            // after.
                            if (datePerbaikan.before(dateTemuan)) {
                                ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Tanggal Perbaikan harus lebih besar atau sama dengan Tanggal Temuan !");
                            } else if (datePerbaikan.after(dateNow)) {
                                ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Tanggal Perbaikan tidak boleh lebih dari tanggal sekarang !");
                            } else if (countImage == 0) {
                                ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon upload foto perbaikan !");
                            } else if (lnrKetuaLayout.getVisibility() == View.VISIBLE && ketuaInput.getText().toString().isEmpty()) {
                                ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon pilih ketua TPF !");
                            } else {
                                // The SAP source needs the free-text description. MH02 needs one
                                // radio checked, then either a non-empty spinner item for option 1
                                // or text for option 2. Any other source skips the description
                                // checks.
                                if(source.equalsIgnoreCase("SAP") && deskripsiTindakanInput.getText().toString().isEmpty())
                                {
                                    ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon isi deskripsi perbaikan temuan !");
                                }
                                else {
                                    if(source.equalsIgnoreCase("MH02")
                                            && (!rdOpt1.isChecked() && !rdOpt2.isChecked()))
                                    {
                                        ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon isi deskripsi perbaikan temuan !");
                                    }
                                    else if(source.equalsIgnoreCase("MH02") && (rdOpt1.isChecked()) &&
                                            spnOpt1.getSelectedItem().toString().isEmpty())
                                    {
                                        ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon isi deskripsi perbaikan temuan !");
                                    }
                                    else if(source.equalsIgnoreCase("MH02") && (rdOpt2.isChecked()) &&
                                            edtOpt2.getText().toString().isEmpty())
                                    {
                                        ApiContainer.showTitledDialog(SAPDetailPerbaikan.this, "Info", "Mohon isi deskripsi perbaikan temuan !");
                                    }
                                    else {
                                        submitPerbaikan(SAPDetailPerbaikan.this);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });

        // The retry button reloads the detail through the same static helper.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad(SAPDetailPerbaikan.this);
            }
        });
        // Both MH02 inputs start disabled until a radio button is clicked.
        spnOpt1.setEnabled(false);
        edtOpt2.setEnabled(false);

        // The click handler checks this radio and unchecks the other itself. It enables only the
        // spinner and clears the text so that a stale entry is not sent.
        rdOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rdOpt1.setChecked(true);
                rdOpt2.setChecked(false);

                // aktifkan input 1
                spnOpt1.setEnabled(true);

                // reset input 2
                edtOpt2.setEnabled(false);
                edtOpt2.setText("");
            }
        });
        // This handler enables the text field and disables the spinner. It also clears the text.
        rdOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rdOpt1.setChecked(false);
                rdOpt2.setChecked(true);

                // nonaktifkan input 1
                spnOpt1.setEnabled(false);

                // aktifkan input 2
                edtOpt2.setEnabled(true);
                edtOpt2.setText("");
            }
        });

        // The visible description input matches the one that submitPerbaikan reads for this
        // source.
        if(source.equalsIgnoreCase("MH02"))
        {
            deskripsiTindakanInput.setVisibility(View.GONE);
            lnrMh02Layout.setVisibility(View.VISIBLE);
        }else {
            deskripsiTindakanInput.setVisibility(View.VISIBLE);
            lnrMh02Layout.setVisibility(View.GONE);
        }
        // Onloading
        loadTicketDetail();
    }

    /**
     * With zero records the slider holds a single placeholder whose path is the add-picture
     * drawable id as a string and whose category is "new". One record gets the placeholder
     * appended unless that record ends in .mp4. Two or more records are shown without a
     * placeholder. The indicator appears only for more than one item, so one photo plus the
     * placeholder gives 2 items and shows it.
     */
    public static void refreshAfterSlider(SAPDetailPerbaikan act) {
        ArrayList<tbl_sap_image> tempAfter = new ArrayList<>();
        // The Sugar ORM query uses the table's column names IDTICKET and KATEGORI.
        List<tbl_sap_image> listAfter = SugarRecord.find(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", act.ticketId, "After");
        if (listAfter.size() == 0) {
            tbl_sap_image afterTemp = new tbl_sap_image();
            afterTemp.setID_TICKET("after");
            afterTemp.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            afterTemp.setKATEGORI("new");
            tempAfter.clear();
            tempAfter.add(afterTemp);
            act.afterSliderAdapter = new ImageAdapter(act, tempAfter, 1);
            act.sliderAfter.setSliderAdapter(act.afterSliderAdapter);
        } else if (listAfter.size() == 1) {
            tbl_sap_image afterTemp = new tbl_sap_image();
            afterTemp.setID_TICKET("after");
            afterTemp.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            afterTemp.setKATEGORI("new");
            tempAfter.clear();
            tempAfter.addAll(listAfter);
            // A video takes the only slot, so no add-picture placeholder
            if (!listAfter.get(0).getPATH_IMAGE().endsWith(".mp4")) {
                tempAfter.add(afterTemp);
            }
            act.afterSliderAdapter = new ImageAdapter(act, tempAfter, 1);
            act.sliderAfter.setSliderAdapter(act.afterSliderAdapter);
        } else {
            tempAfter.clear();
            tempAfter.addAll(listAfter);
            act.afterSliderAdapter = new ImageAdapter(act, tempAfter, 1);
            act.sliderAfter.setSliderAdapter(act.afterSliderAdapter);
        }
        if (tempAfter.size() > 1) {
            act.sliderAfter.setIndicatorVisibility(true);
            act.sliderAfter.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
        } else {
            act.sliderAfter.setIndicatorVisibility(false);
        }
    }

    /**
     * The Up button finishes the activity, and the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only non-empty results are forwarded, each to a new PermissionRequester.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester requester = new PermissionRequester(this);
            requester.onRequestResult(permissions, grantResults);
        }
    }

    /**
     * The camera app can cause this activity to be recreated before onActivityResult, so the paths
     * and mode are restored here for the result branches to read.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pathBefore = savedInstanceState.getString("PathBefore");
        pathAfter = savedInstanceState.getString("PathAfter");
        modeCapture = savedInstanceState.getString("modeCapture");
    }

    /**
     * These keys must match the ones read in onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("PathAfter", pathAfter);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * The mode is set before createVideoFile, which depends on it. The FileProvider authority must
     * match the one declared for the app. EXTRA_DURATION_LIMIT is in seconds, so recording stops
     * at 10. If no app handles the intent, nothing happens. A file-creation error is rethrown
     * unchecked.
     */
    public static void startVideoCapture(SAPDetailPerbaikan act,String modeC) {
        act.modeCapture = modeC;
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (takeVideoIntent.resolveActivity(act.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = act.createVideoFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }
            Uri videoUri = FileProvider.getUriForFile(act, "com.calnovik.onepama.fileprovider", photoFile);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            act.startActivityForResult(takeVideoIntent, 103);
        }
    }

    /**
     * Same flow as video capture, but with a .jpg target and request code 102, and with no
     * read-permission flag or duration limit.
     */
    public static void startImageCapture(SAPDetailPerbaikan act,String modeC) {
        act.modeCapture = modeC;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(act.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = act.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }
            Uri photoURI = FileProvider.getUriForFile(act, "com.calnovik.onepama.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            act.startActivityForResult(takePictureIntent, 102);
        }
    }

    /**
     * Each call inserts a new row with a fresh random UUID as PID, so repeated saves of one file
     * make duplicate rows. SUBMIT 0 marks the row for submitPerbaikan's query. The creator and
     * modifier both come from "sap_nrp".
     */
    public static void saveImageRecord(SAPDetailPerbaikan act,String kategori,String fileName,int uploaded) {
        String imgId = UUID.randomUUID().toString();
        tbl_sap_image img = new tbl_sap_image();
        img.setPID(imgId);
        img.setID_TICKET(act.ticketId);
        img.setKATEGORI(kategori);
        img.setPATH_IMAGE(fileName);
        img.setSUBMIT(0);
        img.setUPLOADED(uploaded);
        img.setCREATED_BY(act.securePrefs.getString("sap_nrp"));
        img.setMODIFIED_BY(act.securePrefs.getString("sap_nrp"));
        img.save();
    }

    /**
     * Sends the completion date as yyyy-MM-dd from the calendar, or an empty string when the input
     * is empty. The leader text "123 - Name - Dept" gives the id "123" and the name "Name". "123 -
     * Name" gives the id "123" and an empty name, because the name is taken only when there are
     * exactly three parts.
     */
    public static void submitPerbaikan(SAPDetailPerbaikan act) {
        String tglSelesai = act.tglSelesaiInput.getText().toString().isEmpty() ? "" : ApiContainer.formatDate(act.tanggalSelesaiCalendar.getTime(), "yyyy-MM-dd");
        String txtKetua = act.ketuaInput.getText().toString().isEmpty() ? "" : act.ketuaInput.getText().toString().split(" - ")[0];
        String txtNamaKetua = act.ketuaInput.getText().toString().split(" - ").length == 3 ? act.ketuaInput.getText().toString().split(" - ")[1] : "";
        String sanksi = "";
        // The sanction is sent only when its row is visible. Otherwise an empty string is sent.
        if (act.lnrSanksiLayout.getVisibility() == View.VISIBLE) {
            sanksi = act.sanksiSpinner.getSelectedItem().toString();
        }

        // The query selects this ticket's records with SUBMIT 0.
        List<tbl_sap_image> listImage = SugarRecord.find(tbl_sap_image.class, "SUBMIT = ? AND IDTICKET = ?", "0", act.ticketId);
        // The image records are sent as the list returned by the query, and sDueDate is the
        // displayed "dd MMM yyyy" text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("image", listImage);
        params.put("sID_TICKET", act.ticketId);
        params.put("sPERBAIKAN_TANGGAL", tglSelesai);
        params.put("sPERBAIKAN_JAM", act.wktSelesaiInput.getText().toString());
        // The description source matches the input shown for this source in onCreate.
        if(act.source.equalsIgnoreCase("MH02")) {
            if(act.rdOpt1.isChecked()) {
                params.put("sPERBAIKAN_DESKRIPSI", act.spnOpt1.getSelectedItem().toString());
            } else {
                params.put("sPERBAIKAN_DESKRIPSI", act.edtOpt2.getText().toString());
            }
        } else {
            params.put("sPERBAIKAN_DESKRIPSI", act.deskripsiTindakanInput.getText().toString());
        }
        params.put("sMODIFIED_BY", act.securePrefs.getString("sap_nrp"));
        params.put("sSanksiFinal", sanksi);
        params.put("sKetuaTPF", txtKetua);
        params.put("sNamaKetuaTPF", txtNamaKetua);
        params.put("sDueDate", act.dueDateText.getText().toString());

        // PerbaikanSubmitCallback receives the activity to handle the reply.
        act.loadingDialog.showMessage("Mohon tunggu", "Submit ticket...");
        ServiceSAP.getClientSAP().SubmitPerbaikan(act.securePrefs.getString("token"), params)
                .enqueue(new PerbaikanSubmitCallback(act));
    }

    /**
     * An inner, non-static class, so it uses the activity's dialog, modeCapture, paths and
     * doUpload. onPreExecute and onPostExecute run on the main thread, and doInBackground runs on
     * a worker thread.
     */
    public class VideoCompressTask extends AsyncTask<String,Void,String>
    {
        public Context context;

        public VideoCompressTask(Context context)
        {
            this.context = context;
        }
        /**
         * SiliCompressor compresses the file at strings[0] into the directory strings[1] and
         * returns the output path. A URISyntaxException yields null.
         */
        @Override
        public String doInBackground(String... strings) {
            String filePath = null;
            try {
                filePath = com.iceteck.silicompressorr.SiliCompressor.with(context).compressVideo(strings[0], strings[1]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return filePath;
        }

        @Override
        public void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            loadingDialog.dismiss();
            if (filePath == null) return;
            if (modeCapture.equals("before")) {
                pathBefore = filePath;
                doUpload(filePath);
            } else {
                pathAfter = filePath;
                doUpload(filePath);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.showMessage("Mohon Tunggu", "Compressing video file...");
        }
    }

    /**
     * Shows the loading dialog, then checks the employee with the token and the given NRP.
     * DetailPerbaikanCallback receives the activity.
     */
    private static void fetchCheckEmployee(SAPDetailPerbaikan act,String nrp)
    {
        act.loadingDialog.showMessage("Mohon Tunggu", "Check employee");
        ServiceSAP.getClientSAP().CheckEmployee(act.securePrefs.getString("token"), nrp)
                .enqueue(new DetailPerbaikanCallback(act));
    }
}
