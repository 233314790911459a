/*
 * Collects a minutes-of-meeting entry for one meeting and sends it to the server. onCreate reads
 * the meeting from the "detail_mom" JSON extra and wires the date pickers, employee pickers and
 * photo pickers. onActivityResult writes each pick back into its field or into the shared
 * photoUri, photoPath and photoName state. The create button checks the fields and fills a
 * DataMom. With a picture attached, uploadPhoto sends the compressed file first and calls
 * submitMom only after the server accepts it; otherwise submitMom runs directly, and
 * SubmitCallback handles the reply.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.PhotoSourceSheet;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.DataMom;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMomActivity extends AppCompatActivity
{

    /**
     * momFolder is the folder passed to ImageCompressor in showPhoto; uploadPhoto rebuilds the
     * same "/1Pama/MOM/" sub-path under the public Pictures directory to find the compressed file
     * by photoName.
     */
    public String description,decision,picturePath,momFolder="/1Pama/MOM/";

    public EditText descriptionEdit,decisionEdit,picNrpEdit,issuedNrpEdit,pic2NrpEdit,pic3NrpEdit;
    /**
     * These are filled from the picker fields only when Create is pressed; each NRP/name pair
     * comes from one "nrp - name" text, and the pic2/pic3 pairs may stay empty.
     */
    public String issuedDateStr,issuedNrp,issuedName,picNrp,picName,dueDateStr,pic2Nrp,pic2Name,pic3Nrp,pic3Name;
    public Button createButton;
    public EditText issuedDateEdit,dueDateEdit;
    public RelativeLayout pickStartLayout,pickEndLayout,pickNrpLayout,pickIssueLayout,pickNrp2Layout,pickNrp3Layout;

    /**
     * These are used only to reset dueCalendar when the issued date changes; dueMonth is taken as
     * 1-based, so one is subtracted before it goes into Calendar.MONTH.
     */
    public int dueYear,dueMonth,dueDay;
    /**
     * issuedCalendar holds the chosen issued date and sets the earliest day the due-date picker
     * allows; dueCalendar holds the chosen due date and the day the due picker opens on.
     */
    public Calendar issuedCalendar;
    public Calendar dueCalendar;



    public ImageView photoImageView; public ImageView cancelPhotoView; public LinearLayout pickPhotoLayout, photoPreviewLayout;
    public TextView photoNameView;
    /**
     * photoUri is the raw photo file (camera output or gallery copy), photoPath is the compressed
     * copy made by showPhoto, and photoName is its file name, shown in the form and used by
     * uploadPhoto.
     */
    public String photoPath, photoUri, photoName;
    public DataMom mom;
    public PhotoSourceSheet photoDialog;
    public ClsDetailMeeting meetingDetail;
    /**
     * detailMomJson is the "detail_mom" extra that is parsed into meetingDetail; typeCode is the
     * "type_code" extra, copied into the MOM as its type code.
     */
    public String detailMomJson,typeCode;
    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mom);
        // Holds the session token that uploadPhoto and submitMom read under the key "token".
        securePrefs = new SecurePreferences(CreateMomActivity.this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Create New MOM");
        }

        detailMomJson=getIntent().getStringExtra("detail_mom");
        typeCode=getIntent().getStringExtra("type_code");
        meetingDetail=new ClsDetailMeeting();
        // The meeting fields copied into the MOM on submit come from this parsed object, so the
        // caller must pass the meeting as JSON matching ClsDetailMeeting.
        meetingDetail=new Gson().fromJson(detailMomJson,ClsDetailMeeting.class);

        issuedDateEdit = findViewById(R.id.edt_issued_date);
        pickStartLayout = findViewById(R.id.pick_tgl_mulai);

        dueDateEdit = findViewById(R.id.edt_due_date);
        pickEndLayout = findViewById(R.id.pick_tgl_end);
        descriptionEdit=findViewById(R.id.edt_informasi);
        decisionEdit=findViewById(R.id.edt_keputusan);
        picNrpEdit=findViewById(R.id.edt_pic_nrp);
        pic2NrpEdit=findViewById(R.id.edt_pic_nrp_2);
        pic3NrpEdit=findViewById(R.id.edt_pic_nrp_3);
        issuedNrpEdit=findViewById(R.id.edt_nrp);

        ImageView img_choosePhoto = findViewById(R.id.attachment);
        photoImageView=findViewById(R.id.img_photo);
        pickNrpLayout=findViewById(R.id.pick_nrp);
        pickNrp2Layout=findViewById(R.id.pick_nrp_2);
        pickNrp3Layout=findViewById(R.id.pick_nrp_3);
        pickIssueLayout=findViewById(R.id.pick_nrp_issue);
        photoNameView = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shmrf_foto);
        pickPhotoLayout = findViewById(R.id.lnr_ambil_photo);
        cancelPhotoView = findViewById(R.id.img_cancel_photo);
        photoPreviewLayout = findViewById(R.id.lnr_pre_photo);
        createButton = findViewById(R.id.btn_create);

        issuedCalendar = Calendar.getInstance();
        dueCalendar = Calendar.getInstance();


        // The issued date starts as today in the same "dd MMMM yyyy" pattern that the create
        // button parses back to "yyyy-MM-dd".
        issuedDateEdit.setText(ApiContainer.formatNow("dd MMMM yyyy")); //setter Tanggal Issued


        // The issued-date picker opens at the current issuedCalendar value.
        pickStartLayout.setOnClickListener( /*onclick tanggal mulai*/
                v -> {


                    final String dateFormat = "dd MMMM yyyy";
                    final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(CreateMomActivity.this, R.style.DatePickerTheme,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // Storing the pick in issuedCalendar also moves the due
                                    // picker's minimum date, because that picker reads it each
                                    // time it opens.
                                    issuedCalendar.set(Calendar.YEAR, year);
                                    issuedCalendar.set(Calendar.MONTH, monthOfYear);
                                    issuedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // dueCalendar is reset and the due-date text cleared, so after
                                    // changing the issued date the user must pick the due date
                                    // again against the new minimum.
                                    dueCalendar.set(Calendar.YEAR, dueYear);
                                    dueCalendar.set(Calendar.MONTH, dueMonth - 1);
                                    dueCalendar.set(Calendar.DAY_OF_MONTH, dueDay);

                                    ViewUtils.setFormattedDate(issuedCalendar, sdf, issuedDateEdit);
                                    dueDateEdit.getText().clear();

                                }
                            }, issuedCalendar
                            .get(Calendar.YEAR), issuedCalendar.get(Calendar.MONTH),
                            issuedCalendar.get(Calendar.DAY_OF_MONTH));
                    ViewUtils.setMinDateAndShow(1000L,datePickerDialog.getDatePicker(), datePickerDialog);


                }) ;

        pickEndLayout.setOnClickListener(/*onclick tanggal Berakhir*/
                v -> {
                    // The due date can only be picked once an issued date exists, because its
                    // earliest allowed day comes from issuedCalendar; otherwise an info dialog
                    // asks for the start date.
                    if(!ViewUtils.isEditTextEmpty(issuedDateEdit)){

                        final String dateFormat = "dd MMMM yyyy";
                        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                        final DatePickerDialog datePickerDialog = new DatePickerDialog(CreateMomActivity.this, R.style.DatePickerTheme,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        // Only dueCalendar and the due-date text change here; the
                                        // issued date is left as it is.
                                        dueCalendar.set(Calendar.YEAR, year);
                                        dueCalendar.set(Calendar.MONTH, monthOfYear);
                                        dueCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                        ViewUtils.setFormattedDate(dueCalendar, sdf, dueDateEdit);


                                    }
                                }, dueCalendar
                                .get(Calendar.YEAR), dueCalendar.get(Calendar.MONTH),
                                dueCalendar.get(Calendar.DAY_OF_MONTH));

                        DatePicker datePicker= datePickerDialog.getDatePicker();
                        // The earliest selectable day comes from issuedCalendar, so the due date
                        // cannot be set before the issued date.
                        ViewUtils.setMinDateFromCalendarAndShow(issuedCalendar, datePicker, datePickerDialog);

                    }else{
                        LovelyStandardDialog messageDialog = new LovelyStandardDialog(CreateMomActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog.setTopColorRes(R.color.rejected);
                        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        messageDialog.setTitle("Info");
                        messageDialog.setMessage("Please enter Tanggal Mulai").setPositiveButton("Ok", null).show();
                    }

                });

        // Each employee picker opens EmployeeActivity with its own request code (100 issuer, 101
        // PIC, 105 second PIC, 106 third PIC), so onActivityResult knows which field to fill.
        pickIssueLayout.setOnClickListener(
                v -> {
                    Intent i = new Intent(CreateMomActivity.this, EmployeeActivity.class);
                    startActivityForResult(i, 100);
                });

        pickNrpLayout.setOnClickListener(
                v -> {
                    Intent i = new Intent(CreateMomActivity.this, EmployeeActivity.class);
                    startActivityForResult(i, 101);
                });

        pickNrp2Layout.setOnClickListener(
                v -> {
                    Intent i = new Intent(CreateMomActivity.this, EmployeeActivity.class);
                    startActivityForResult(i, 105);
                });
        pickNrp3Layout.setOnClickListener(
                v -> {
                    Intent i = new Intent(CreateMomActivity.this, EmployeeActivity.class);
                    startActivityForResult(i, 106);
                });

        // Removing the photo deletes both the raw file and the compressed copy and clears
        // photoUri, so submit no longer attaches a picture; photoPath keeps its old value, but the
        // preview layout that reads it is hidden.
        cancelPhotoView.setOnClickListener(
                v -> {
                    if (!TextUtils.isEmpty(photoUri)) {
                        File photoCache = new File(photoUri);
                        photoCache.delete();
                        photoUri = null;
                    }
                    if (!TextUtils.isEmpty(photoPath)) {
                        File photoCompressed = new File(photoPath);
                        photoCompressed.delete();
                    }

                    pickPhotoLayout.setVisibility(View.VISIBLE);
                    photoPreviewLayout.setVisibility(View.GONE);
                    photoNameView.setText("");
                    photoName = "";
                });
        photoPreviewLayout.setOnClickListener(
                v -> {
                    if (!TextUtils.isEmpty(photoPath)) {
                        Intent photoPreview = new Intent(CreateMomActivity.this, PreviewImage.class);
                        ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), photoPath, photoPreview, "urls");
                        ViewUtils.putTextExtra(photoNameView, photoPreview, "header");
                        startActivity(photoPreview);
                    }
                });

        pickPhotoLayout.setOnClickListener(
                v -> {

                    // The source sheet offers the camera (request 102) or the gallery (request
                    // 103); for the camera, photoUri is set now because the 102 result branch
                    // reads nothing from the returned intent, and showPhoto uses this value when
                    // the result arrives.
                    photoDialog = new PhotoSourceSheet(
                            v1 -> {
                                photoDialog.dismiss();
                                photoUri = new CameraPicker().takePhoto(CreateMomActivity.this, 102); //onclick pickphoto
                            },
                            v12 -> {
                                ViewUtils.dismissAndCreate(photoDialog)
                                        .openGallery(CreateMomActivity.this, 103);
                            });

                    photoDialog.show(getSupportFragmentManager(), photoDialog.getTag());
                });

        // Create reads every field, converts both dates from "dd MMMM yyyy" to "yyyy-MM-dd", and
        // splits each employee field at " - ".
        createButton.setOnClickListener(
                v ->{

                    description = descriptionEdit.getText().toString();
                    decision = decisionEdit.getText().toString();
                    issuedDateStr = ApiContainer.reformatDate2("dd MMMM yyyy","yyyy-MM-dd",issuedDateEdit.getText().toString());
                    // An empty field gives an empty NRP and name; otherwise the "nrp - name" text
                    // written by onActivityResult is split so that index 0 is the NRP and index 1
                    // the name, e.g. "1001 - Name" gives "1001" and "Name".
                    issuedNrp=ViewUtils.isEditTextEmpty(issuedNrpEdit) ? issuedNrpEdit.getText().toString():
                            ViewUtils.splitEditText(issuedNrpEdit," - ")[0];
                    issuedName=ViewUtils.isEditTextEmpty(issuedNrpEdit) ? issuedNrpEdit.getText().toString():
                            ViewUtils.splitEditText(issuedNrpEdit," - ")[1];

                    picNrp=ViewUtils.isEditTextEmpty(picNrpEdit) ? picNrpEdit.getText().toString():
                            ViewUtils.splitEditText(picNrpEdit," - ")[0];
                    picName=ViewUtils.isEditTextEmpty(picNrpEdit) ? picNrpEdit.getText().toString():
                            ViewUtils.splitEditText(picNrpEdit," - ")[1];
                    dueDateStr = ApiContainer.reformatDate2("dd MMMM yyyy","yyyy-MM-dd",dueDateEdit.getText().toString());
                    picturePath=photoNameView.getText().toString();
                    pic2Nrp=ViewUtils.isEditTextEmpty(pic2NrpEdit) ? pic2NrpEdit.getText().toString():
                            ViewUtils.splitEditText(pic2NrpEdit," - ")[0];
                    pic2Name=ViewUtils.isEditTextEmpty(pic2NrpEdit) ? pic2NrpEdit.getText().toString():
                            ViewUtils.splitEditText(pic2NrpEdit," - ")[1];
                    pic3Nrp=ViewUtils.isEditTextEmpty(pic3NrpEdit) ? pic3NrpEdit.getText().toString():
                            ViewUtils.splitEditText(pic3NrpEdit," - ")[0];
                    pic3Name=ViewUtils.isEditTextEmpty(pic3NrpEdit) ? pic3NrpEdit.getText().toString():
                            ViewUtils.splitEditText(pic3NrpEdit," - ")[1];

                    // The required fields are description, decision, both dates, the issuer and
                    // the first PIC; the second and third PIC and the photo are optional.
                    boolean status = !description.isEmpty()
                            && !decision.isEmpty()
                            && !issuedDateStr.isEmpty()
                            && !issuedNrp.isEmpty()
                            && !issuedName.isEmpty()
                            && !picNrp.isEmpty()
                            && !picName.isEmpty()
                            && !dueDateStr.isEmpty();

                    if(status){
                        mom=new DataMom();
                        mom.setMOMDESC(description);
                        mom.setISSUEDDATE(issuedDateStr);
                        mom.setISSUEDNRP(issuedNrp); //dari employe
                        mom.setISSUEDNAME(issuedName);//dari employe
                        mom.setMOMDECISION(decision);
                        mom.setPICNAME(picName);//dari employe
                        mom.setPICNRP(picNrp);//dari employe
                        mom.setPICNAME2(pic2Name);
                        mom.setPICNRP2(pic2Nrp);
                        mom.setPICNAME3(pic3Name);
                        mom.setPICNRP3(pic3Nrp);
                        mom.setDUEDATE(dueDateStr);
                        // A new MOM starts at status 1, "Sent to PIC", with the first PIC as the
                        // outstanding person.
                        mom.setMOMSTATUS(1);
                        mom.setMOMSTATUSDESC("Sent to PIC");
                        mom.setOUTSTANDINGNRP(picNrp);
                        mom.setOUTSTANDINGNAME(picName);
                        // The picture name is set only when photoUri holds a photo; cancelling the
                        // photo or closing the camera without one sets photoUri to null.
                        if(photoUri!=null){
                            mom.setMOMPICTURE(picturePath);
                        }
                        // Each text field from meetingDetail passes through nullToBlank before it
                        // is set; only the reviewer-leave flag is copied unchanged.
                        mom.setNOTULENNRP(ApiContainer.nullToBlank(meetingDetail.getCreator_nrp()));
                        mom.setNOTULENNAME(ApiContainer.nullToBlank(meetingDetail.getCreator_name()));
                        mom.setPIDDETAIL(ApiContainer.nullToBlank(meetingDetail.getPid_detail()));
                        mom.setPIDMEETING(ApiContainer.nullToBlank(meetingDetail.getPid_meeting()));
                        mom.setMEETINGTITLE(ApiContainer.nullToBlank(meetingDetail.getMeeting_title()));
                        mom.setKATEGORYDESC(ApiContainer.nullToBlank(meetingDetail.getMeeting_kategori()));
                        mom.setSUBKATEGORYDESC(ApiContainer.nullToBlank(meetingDetail.getMeeting_sub_kategori()));
                        mom.setAGENDADESC(ApiContainer.nullToBlank(meetingDetail.getMeeting_agenda()));

                        String meetingDate =ApiContainer.nullToBlank(meetingDetail.getMeeting_date());
                        // The meeting date arrives as "dd/MM/yyyy" and is sent as "yyyy-MM-dd",
                        // the same pattern used for the issued and due dates.
                        String mDate = ApiContainer.reformatDate2("dd/MM/yyyy", "yyyy-MM-dd",meetingDate);
                        mom.setMEETINGDATE(mDate);
                        mom.setMEETINGSTART(ApiContainer.nullToBlank(meetingDetail.getMeeting_start()));
                        mom.setMEETINGEND(ApiContainer.nullToBlank(meetingDetail.getMeeting_end()));
                        mom.setTIMEZONE(ApiContainer.nullToBlank(meetingDetail.getTimezone()));
                        mom.setLOCATIONDESC(ApiContainer.nullToBlank(meetingDetail.getMeeting_location()));
                        mom.setLOCATIONDETAIL(ApiContainer.nullToBlank(meetingDetail.getMeeting_location_detail()));

                        mom.setREVIEWERNAME(ApiContainer.nullToBlank(meetingDetail.getReviewer_name()));
                        mom.setREVIEWERNRP(ApiContainer.nullToBlank(meetingDetail.getReviewer_nrp()));
                        mom.setISREVIEWERCUTI(meetingDetail.getIs_reviewer_cuti());
                        mom.setDSTRCTCODE(ApiContainer.nullToBlank(meetingDetail.getCreator_dstrct_code()));
                        mom.setTYPECODE(ApiContainer.nullToBlank(typeCode));
                        mom.setDEPTCODE(ApiContainer.nullToBlank(meetingDetail.getCreator_dept_code()));

                        // With a picture, the upload must succeed first, and uploadPhoto's
                        // callback then calls submitMom; without one, the MOM is submitted
                        // directly.
                        if(mom.getMOMPICTURE()!=null){
                            uploadPhoto();
                        }else{
                            submitMom(mom);
                        }

                    }else{
                        // If any required field is missing, the flow stops here with an error
                        // dialog and nothing is sent.
                        ApiContainer.showErrorDialog(CreateMomActivity.this,"data is still empty");
                    }

                });
    }




    /**
     * Compresses the raw photo at photoUri into momFolder and stores the result in photoPath. Its
     * file name, the text after the last '/', goes into photoName. The picker is then swapped for
     * the preview, and the compressed file is loaded with Glide. This is called from
     * onActivityResult after the camera or gallery has set photoUri.
     */
    public final void showPhoto() { //method compress image


        ImageCompressor compressor = new ImageCompressor();
        photoPath = compressor.compress(CreateMomActivity.this, photoUri, momFolder);

        photoName = ViewUtils.substringAfterLast(photoPath,'/',1);

        pickPhotoLayout.setVisibility(View.GONE);
        photoPreviewLayout.setVisibility(View.VISIBLE);

        photoNameView.setText(photoName); //setPhoto View

        photoImageView.setTag(null);
        RequestManager handler = Glide.with(CreateMomActivity.this);
        ViewUtils.appendAndLoad(new StringBuilder("file://"),photoPath,handler).into(photoImageView);

    }

    /**
     * Uploads the compressed photo as the multipart field "files" together with the session token.
     * An accepted upload submits the field mom that the create button built. A rejected upload
     * shows the server remarks. An HTTP error or a network failure offers a retry that calls
     * uploadPhoto again.
     */
    public final void uploadPhoto() { //method upload Photo --berjalan sebelum insert

        DateFormatter.showProgressDialog(this,getResources().getString(com.calnovik.onepama.R.string.please_wait),
                "Upload Foto...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        StringBuilder pathBuilder = new StringBuilder();
       // The file is found again by rebuilding its path from photoName under the public Pictures
       // directory plus the MOM sub-folder; the upload finds it only if showPhoto's compressed
       // copy was written there.
       ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
        pathBuilder.append(File.separator)
                    .append("/1Pama/MOM/")
                    .append(photoName);
        String path = pathBuilder.toString();


        File imgFile = new File(path);
        RequestBody reqBodyImage = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // adds the image part to the list and returns the media type for the token body
        MediaType textType = ViewUtils.createFilePart(imgFile, "files", reqBodyImage, parts, "text/plain");
        RequestBody files = RequestBody.create(textType,securePrefs.getString("token"));

                                      ApiClient.getUploadService().uploadMom(
                                                                             files, parts).enqueue(new Callback<ClsReturnFoto>() {
                                        @Override
                                        public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                                            // Any exception from dismissing the shared progress
                                            // dialog is ignored, so the response is still handled.
                                            try {
                                                DateFormatter.progressDialog.dismiss();
                                            }
                                            catch (Exception e){};

                                            // The body is read before the success check; its
                                            // status flag decides between submitting and showing
                                            // the remarks.
                                            ClsReturnFoto clsphotoServer= response.body();
                                            if (response.isSuccessful()) {
                                                if (clsphotoServer.isStatus()) {
                                                    submitMom(mom);

                                                } else {
                                                    ApiContainer.showErrorDialog(CreateMomActivity.this,clsphotoServer.getRemarks());
                                                }
                                            } else {
                                                // An HTTP error keeps the photo and offers a dialog
                                                // whose action uploads it again.
                                                ApiContainer.showLostDialog(CreateMomActivity.this,
                                                        dialog -> uploadPhoto());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                                            try {
                                                DateFormatter.progressDialog.dismiss();
                                            }
                                            catch (Exception e){};

                                            ApiContainer.showLostDialog(CreateMomActivity.this,
                                                    dialog -> uploadPhoto());

                                        }
                                    });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow closes the form without saving.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //get onActivityResult dari Intent

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Employee pickers return "nrp" and "nama" extras, written as "nrp - nama" so that the
        // create button can split them at " - ".
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String nrp = data.getStringExtra("nrp");
            String nama = data.getStringExtra("nama");
            picNrpEdit.setText(nrp + " - " + nama);
        }else
         if (requestCode == 105 && resultCode == RESULT_OK) {
            String nrp = data.getStringExtra("nrp");
            String nama = data.getStringExtra("nama");
            pic2NrpEdit.setText(nrp + " - " + nama);
        }else
         if (requestCode == 106 && resultCode == RESULT_OK) {
            String nrp = data.getStringExtra("nrp");
            String nama = data.getStringExtra("nama");
            pic3NrpEdit.setText(nrp + " - " + nama);
        }else
         if (requestCode == 100 && resultCode == RESULT_OK) {
            String nrp = data.getStringExtra("nrp");
            String nama = data.getStringExtra("nama");
            issuedNrpEdit.setText(nrp + " - " + nama);
        }
        else

        if (requestCode == 102 && resultCode == RESULT_OK)
        {
            // For a camera result, photoUri was already set when the camera opened, so only
            // compression and preview remain.
            photoPreviewLayout.setVisibility(View.VISIBLE);
            showPhoto();
        }
        else if (requestCode == 103 && resultCode == RESULT_OK)
        {
            photoPreviewLayout.setVisibility(View.VISIBLE);

            // For a gallery result, the picked content URI is copied into cache under a timestamp
            // name (pattern yyyyMMddHHmmss plus ".jpg"), and that copy becomes photoUri before
            // compression.
            Uri picked = data.getData();

            String timeStamp = DateFormatter.formatNowPattern("yyyyMMddHHmmss");
            String pickedImageName = timeStamp + ".jpg";
            ContentUriCopier cropper = new ContentUriCopier();
            photoUri = cropper.copyUriToCache(CreateMomActivity.this, picked, pickedImageName);
            showPhoto(); //method compress image
        }
        else if (requestCode == 102)
        {
            // The camera was closed without a photo, so nothing is attached.
            photoUri = null;
        }
    }

    /**
     * Shows a progress dialog and posts the MOM with the session token; SubmitCallback keeps this
     * activity and mom so that its retry dialogs can call submitMom again with the same data.
     */
    public final void submitMom(DataMom mom) { //method savedata Submit

        DateFormatter.showProgressDialog(this,getResources().getString(com.calnovik.onepama.R.string.please_wait),
                "Please Wait Submit Data...");
        ApiClient.getMomService().submitMOMMobile(securePrefs.getString("token"), mom)
                .enqueue(new SubmitCallback(CreateMomActivity.this, mom));

    }
}
