package com.calnovik.general.mtbu.ftw.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFTWStatusSpinner;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.common.ui.helper.ImageLoader;
import app.common.ui.helper.ProgressDialogHelper;
import app.auth.account.SnackbarHelper;
import app.network.client.api.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWInputActivity extends AppCompatActivity {
    public RelativeLayout failled_connect,prgs_master;
    public ArrayAdapter<String> dataAdapterW;
    public LinearLayout top,mid,bottom,lnr_foto,lnr_status,lnr_info_settingan,lnr_cn_unit,lnr_shift;
    public int ibbko, ibnosetting, ibsetting, ibtraining,ibinduksi,ibothers,ibstatus7,ibstatus8,ibstatus9;
    public TextView txtNRP;
    public Boolean need_status;
    public SecurePreferences pref;

    public TextView j_skrng, j_kmrn, j_bangun, s_masalah, s_obat, tv_info_settingan;
    public Button b2, b3, b4, b5, b6,
            b4a, b5a, b6a,
            b4b, b5b, b6b, bsetting, bnosetting, bbko, btraining,binduksi,bothers,bstatus7,bstatus8,bstatus9;
    public Spinner spn_unit;

    /**
     * Fills the unit spinner from the server and appends "Ketik Unit" as the last entry; an empty
     * or missing list leaves the spinner unchanged, and network failures are ignored.
     */
    private void getUnit(){
        ApiContainer.getApiService().getListUnit(pref.getString("token")).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if(response.body() != null){
                    List<String> models = response.body();
                    try{
                        if(models.size()>0)
                        {
                            // The server list is copied before the extra entry is added so the
                            // response's own list is not modified.
                            List<String> mod = new ArrayList<>(models);
                            mod.add("Ketik Unit");
                            dataAdapterW = new ArrayAdapter<>(FTWInputActivity.this, R.layout.temp_item_spinner3, mod);
                            dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_unit.setAdapter(dataAdapterW);
                        }
                    }catch (Exception e){
                        Log.d("error",e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t)
            {

            }
        });
    }

    /**
     * Marks b4 as the chosen answer and disables and greys out every other answer button in the
     * three rows, so only one choice can stay active.
     */
    public void metodb4(){
        b4.setPressed(true);
        b4.setBackgroundResource(R.drawable.round_submit_bg);
        b4.setTextColor(Color.WHITE);
        b5.setEnabled(false);
        b5.setTextColor(Color.GRAY);
        b6.setEnabled(false);
        b6.setTextColor(Color.GRAY);
        b4a.setEnabled(false);
        b4a.setTextColor(Color.GRAY);
        b5a.setEnabled(false);
        b5a.setTextColor(Color.GRAY);
        b6a.setEnabled(false);
        b6a.setTextColor(Color.GRAY);
        b4b.setEnabled(false);
        b4b.setTextColor(Color.GRAY);
        b5b.setEnabled(false);
        b5b.setTextColor(Color.GRAY);
        b6b.setEnabled(false);
        b6b.setTextColor(Color.GRAY);
    }

    public ImageView imgBefore;
    public String activity,modeCapture,PhotoPathBefore;

    private void isHasInput(){
        try {
            failled_connect.setVisibility(View.GONE);
            prgs_master.setVisibility(View.VISIBLE);
            lnr_cn_unit.setVisibility(View.GONE);
            lnr_shift.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            mid.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);

            String str_nrp=txtNRP.getText().toString();

            ApiContainer.getApiService().checkHasInput(pref.getString("token"),str_nrp).enqueue(new Callback<ClsFTWReturnValue>() {
                @Override
                public void onResponse(Call<ClsFTWReturnValue> call, Response<ClsFTWReturnValue> response) {

                    top.setVisibility(View.VISIBLE);
                    mid.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);

                    ClsFTWReturnValue resultClsFTWReturnValue = response.body();

                    // A null body and a null data field are both treated as "not yet input", so
                    // any non-2xx response also lands in doHasNotInput.
                    if(resultClsFTWReturnValue == null){
                        doHasNotInput();
                    }else{
                        if(resultClsFTWReturnValue.getData() == null){
                            doHasNotInput();
                        }else if(resultClsFTWReturnValue.getData().getStatus_setting() == null && resultClsFTWReturnValue.getData().getNrp().equals("OPA")){
                            showDialogBelumOPA("Anda user OPA, silakan FTW OPA!");
                        }else if(resultClsFTWReturnValue.getData().getStatus_setting() != null && resultClsFTWReturnValue.getData().getNrp().equals("OPA")){
                            doHasInputOPA();
                        }else{
                            doHasInput();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ClsFTWReturnValue> call, Throwable t) {
                    // Log error here since request failed
                    Log.d("tracelog_is_has_input",t.getMessage());
                    doHasNotInput();
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_cn_unit.setVisibility(View.GONE);
                    lnr_shift.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    mid.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            doHasNotInput();
        }

    }

    /**
     * Request code 101 is used for gallery picks and 102 for camera captures; modeCapture is
     * stored first so the result handler knows which image slot to fill.
     */
    private void openGalery(String mode) {
        this.modeCapture = mode;
        Intent imagePick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(imagePick, 101);
    }

    private void openCamera(String mode) {
        this.modeCapture = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is only launched when some app can handle the capture intent and the target
        // file was created; otherwise the call silently does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Both permission requests share request code 2, so the result handler cannot tell them apart
     * by code alone.
     */
    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
    }

    private void submitFTW() {
        ClsFTWInput mParam = new ClsFTWInput();
        mParam.setPid(pref.getString("pid_user"));
        mParam.setJambangun(j_bangun.getText().toString());
        // Only the first character of the sleep-hours text is sent, so a two-digit value such as
        // "10" is submitted as "1"; an empty text throws StringIndexOutOfBoundsException before
        // any request is made.
        mParam.setJamtidur_hariini(j_skrng.getText().toString().substring(0,1));
        mParam.setJamtidur_kemarin(j_kmrn.getText().toString().substring(0,1));
        mParam.setPunyamasalah(s_masalah.getText().toString());
        mParam.setMinumobat(s_obat.getText().toString());
        mParam.setNrp(txtNRP.getText().toString());
        // The status buttons are checked in this fixed order and the first flag equal to 1 wins,
        // so if several flags are set only the earliest one's label is sent; with none set an
        // empty status is submitted.
        if(ibsetting == 1){
            mParam.setStatus_setting(bsetting.getText().toString());
        }else if(ibnosetting == 1){
            mParam.setStatus_setting(bnosetting.getText().toString());
        }else if(ibtraining == 1){
            mParam.setStatus_setting(btraining.getText().toString());
        }else if(ibbko == 1) {
            mParam.setStatus_setting(bbko.getText().toString());
        }else if(ibinduksi == 1) {
            mParam.setStatus_setting(binduksi.getText().toString());
        }else if(ibothers == 1) {
            mParam.setStatus_setting(bothers.getText().toString());
        }else if(ibstatus7 == 1) {
            mParam.setStatus_setting(bstatus7.getText().toString());
        }else if(ibstatus8 == 1) {
            mParam.setStatus_setting(bstatus8.getText().toString());
        }else if(ibstatus9 == 1) {
            mParam.setStatus_setting(bstatus9.getText().toString());
        }else{
            mParam.setStatus_setting("");
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(
                        Color.parseColor("#0065B3"),
                        PorterDuff.Mode.SRC_IN);

        ApiContainer.getApiService().submitFTW(pref.getString("token"),mParam).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // A non-2xx reply is read as "already submitted" and closes the screen; only a 2xx
                // reply reaches the status check, and a 2xx with an empty body would throw on
                // isStatus().
                if(response.isSuccessful()){
                    ReturnValue resultReturnValue = response.body();
                    if(resultReturnValue.isStatus()){
                        // The photo upload is started only after the form submission succeeds, and
                        // the print-out step is reached only from inside uploadFotoFTW, so a
                        // failed photo upload blocks the print-out.
                        uploadFotoFTW();

                    }else{
                        showDialogIfo(resultReturnValue.getRemarks());
                    }
                    // The dialog is dismissed after uploadFotoFTW has been called, which may
                    // already have shown its own progress dialog on top.
                    progressDialog.dismiss();
                }else{
                    showDialogIfo("Anda sudah input");
                    progressDialog.dismiss();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // The retry button in ErrorDialog calls submitFTW again, which rebuilds the
                // request from the current field values and opens a new progress dialog.
                ErrorDialog();
                progressDialog.dismiss();

            }
        });
    }

    private void toPrintOut(){
        // When launched from attendance the print-out is started for a result with request code
        // 200 and this screen stays open; any other non-null activity value does nothing here, and
        // a null value opens the print-out and finishes this screen.
        if (this.activity != null) {
            if (this.activity.equals("attendance")) {
                Intent printFTW = new Intent(FTWInputActivity.this, FormPrintoutFTW.class);
                printFTW.putExtra("header", "FTW");
                printFTW.putExtra("success", true);
                printFTW.putExtra("activity", "ftw input");
                startActivityForResult(printFTW, 200);
            }
        } else {
            Intent intent = new Intent(this, FormPrintoutFTW.class);
            intent.putExtra("header", "printout");
            startActivity(intent);

            this.finish();
        }
    }

    private void uploadFotoFTW() {
        // The encoded image is sent as a string; an empty result means there is no photo to send,
        // so the upload is skipped and the flow goes straight to the print-out.
        String str_nrp=ApiContainer.encodeImage(PhotoPathBefore);
        if(str_nrp.equals("")){
            toPrintOut();
        }else{
            ProgressDialogHelper.show(FTWInputActivity.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");
            ApiContainer.getApiService().uploadFotoFTW(pref.getString("token"),str_nrp).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    // The shared static progress dialog may be null or already dismissed, so
                    // failures here are ignored on purpose to let the response handling continue.
                    try{
                        ProgressDialogHelper.progressDialog.dismiss();
                    }catch (Exception e){

                    }
                    ReturnValue resultReturnValue = response.body();

                    if(response.isSuccessful()){

                        // A 2xx with an empty body, a non-2xx reply and a network failure all
                        // offer a retry that re-encodes and re-sends the same photo path.
                        if(resultReturnValue == null){
                            ApiContainer.showRetryDialog(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    uploadFotoFTW();
                                }
                            });
                        }else{
                            if(resultReturnValue.isStatus() == true){
                                SnackbarHelper sbh = new SnackbarHelper(FTWInputActivity.this,resultReturnValue.getRemarks(),"hijau");

                                toPrintOut();
                            }
                            else{
                                SnackbarHelper sbh = new SnackbarHelper(FTWInputActivity.this,resultReturnValue.getRemarks(),"merah");
                            }
                        }

                    }else{
                        ApiContainer.showRetryDialog(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                uploadFotoFTW();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    try{
                        ProgressDialogHelper.progressDialog.dismiss();
                    }catch (Exception e){

                    }
                    ApiContainer.showRetryDialog(FTWInputActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            uploadFotoFTW();
                        }
                    });
                }
            });
        }
    }

    /**
     * Uploads the file at imageUri as a multipart "files" part with the token as a plain-text
     * part; only on a true status does it reload the preview, and only for the "before" mode.
     */
    private void doUpload(String imageUri) {
        ApiContainer.showProgressDialog(FTWInputActivity.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(imageUri);
        RequestBody fileReqBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> MultipartPart = new ArrayList<>();
        MultipartPart.add(MultipartBody.Part.createFormData("files", file.getName(),
                fileReqBody));
        try {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), pref.getString("token"));
            ApiClient.getApiService().PostImageSAPNew(body, MultipartPart).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    // A response without a body throws NullPointerException here, since the body
                    // is read before any success check.
                    if (response.body().isStatus()) {
                        if (modeCapture.equals("before")) {
                            Picasso picasso = ImageLoader.getPicasso(FTWInputActivity.this);
                            // The preview is loaded from PhotoPathBefore, not from the uploaded
                            // imageUri, so the two must point to the same file for the preview to
                            // match.
                            picasso.load("file://" + PhotoPathBefore)
                                    .error(R.drawable.temp_ic_add_photo)
                                    .placeholder(R.drawable.temp_progress)
                                    .into(imgBefore, null);
                        }
                    } else {
                        ApiContainer.showInfoDialog(FTWInputActivity.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                    }

                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    t.toString();
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    ApiContainer.showInfoDialog(FTWInputActivity.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);

                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }

    public void ErrorDialog(){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this,LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFTW();
            }
        });
        dialog.setNegativeButton("Cancel",null);
        dialog.show();
    }

    private void getListStatusFTWInput(){

        ApiContainer.getApiService().getListStatusFTWInput(pref.getString("token")).enqueue(new Callback<List<ClsFTWStatusSpinner>>() {
            @Override
            public void onResponse(Call<List<ClsFTWStatusSpinner>> call, Response<List<ClsFTWStatusSpinner>> response) {
                if(response.isSuccessful()){
                    List<ClsFTWStatusSpinner> obj = response.body();

                    //setting
                    if(obj.get(0).getIsactive()){
                        bsetting.setVisibility(View.VISIBLE);
                        bsetting.setText(obj.get(0).getStatus_label());
                    }else{
                        bsetting.setVisibility(View.GONE);
                    }

                    //no setting
                    if(obj.get(1).getIsactive()){
                        bnosetting.setVisibility(View.VISIBLE);
                        bnosetting.setText(obj.get(1).getStatus_label());
                    }else{
                        bnosetting.setVisibility(View.GONE);
                    }

                    //training
                    if(obj.get(2).getIsactive()){
                        btraining.setVisibility(View.VISIBLE);
                        btraining.setText(obj.get(2).getStatus_label());
                    }else{
                        btraining.setVisibility(View.GONE);
                    }

                    //bko
                    if(obj.get(3).getIsactive()){
                        bbko.setVisibility(View.VISIBLE);
                        bbko.setText(obj.get(3).getStatus_label());
                    }else{
                        bbko.setVisibility(View.GONE);
                    }

                    //induksi
                    if(obj.get(4).getIsactive()){
                        binduksi.setVisibility(View.VISIBLE);
                        binduksi.setText(obj.get(4).getStatus_label());
                    }else{
                        binduksi.setVisibility(View.GONE);
                    }

                    //others
                    if(obj.get(5).getIsactive()){
                        bothers.setVisibility(View.VISIBLE);
                        bothers.setText(obj.get(5).getStatus_label());
                    }else{
                        bothers.setVisibility(View.GONE);
                    }

                    //status 7
                    if(obj.get(6).getIsactive()){
                        bstatus7.setVisibility(View.VISIBLE);
                        bstatus7.setText(obj.get(6).getStatus_label());
                    }else{
                        bstatus7.setVisibility(View.GONE);
                    }

                    //status 8
                    if(obj.get(7).getIsactive()){
                        bstatus8.setVisibility(View.VISIBLE);
                        bstatus8.setText(obj.get(7).getStatus_label());
                    }else{
                        bstatus8.setVisibility(View.GONE);
                    }

                    //status 9
                    if(obj.get(8).getIsactive()){
                        bstatus9.setVisibility(View.VISIBLE);
                        bstatus9.setText(obj.get(8).getStatus_label());
                    }else{
                        bstatus9.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWStatusSpinner>> call, Throwable t) {
                lnr_info_settingan.setVisibility(View.GONE);
            }
        });
    }

    private void getDataSettinganToday(){

        ApiContainer.getApiService().getSettinganToday(pref.getString("token")).enqueue(new Callback<ClsFTWSettinganToday>() {
            @Override
            public void onResponse(Call<ClsFTWSettinganToday> call, Response<ClsFTWSettinganToday> response) {
                if(response.isSuccessful()){
                    ClsFTWSettinganToday obj = response.body();
                    if(obj == null){
                        lnr_info_settingan.setVisibility(View.GONE);
                    }else{
                        lnr_info_settingan.setVisibility(View.VISIBLE);
                        tv_info_settingan.setVisibility(View.VISIBLE);
                        // If any of equipment, loader or location is missing the whole line reads
                        // "NO SETTING" rather than showing partial values.
                        if(obj.getEquip_no()== null || obj.getLoader()==null || obj.getLocation_desc()==null){
                            tv_info_settingan.setText("NO SETTING");
                        }else{
                            tv_info_settingan.setText("Fleet : "+obj.getLoader()+" | Unit : "+obj.getEquip_no()+" | Lokasi : "+obj.getLocation_desc());
                        }


                    }
                }else{
                    lnr_info_settingan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsFTWSettinganToday> call, Throwable t) {
                lnr_info_settingan.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decides which sections are shown; a missing or null flag hides its section. The settings
     * info and status list are only fetched after a non-empty 2xx reply, so on failure both stay
     * in their initial state.
     */
    private void getMandatoryMenuFTW(){

        ApiContainer.getApiService().getMandatoryMenuFTW(pref.getString("token")).enqueue(new Callback<ClsFTWFoto>() {
            @Override
            public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                if(response.isSuccessful()){
                    ClsFTWFoto newClsFTWFoto = response.body();
                    if(newClsFTWFoto == null){
                        lnr_foto.setVisibility(View.GONE);
                        lnr_status.setVisibility(View.GONE);
                    }else{
                        if(newClsFTWFoto.getNeed_foto() != null){
                            if(newClsFTWFoto.getNeed_foto()){
                                lnr_foto.setVisibility(View.VISIBLE);
                            }else{
                                lnr_foto.setVisibility(View.GONE);
                            }
                        }else{
                            lnr_foto.setVisibility(View.GONE);
                        }

                        if(newClsFTWFoto.getNeed_status() != null){
                            if(newClsFTWFoto.getNeed_status()){
                                // need_status is only ever set to true here and is never reset to
                                // false, so it stays null when status is not required.
                                need_status = true;
                                lnr_status.setVisibility(View.VISIBLE);
                            }else{
                                lnr_status.setVisibility(View.GONE);
                            }
                        }else{
                            lnr_status.setVisibility(View.GONE);
                        }

                        //get data info settingan
                        getDataSettinganToday();

                        //get list status input ftw
                        getListStatusFTWInput();

                    }
                }
            }
            @Override
            public void onFailure(Call<ClsFTWFoto> call, Throwable t) {}
        });

    }

}
