/*
 * Shows the oral-question assessment for one proposal (pid_usulan) and sends the results. onCreate
 * reads the token and profile type from SecurePreferences and sets the layout for that profile,
 * then LoadData fills the header fields and the question list. A profile other than 2 gets the
 * competence radio buttons, a recording upload and the save button; profile 2 instead sees the
 * final result with agree and disagree buttons. A recording is picked, copied to cache in
 * onActivityResult, then sent by uploadfile, whose success fills edtRekaman, which the save button
 * requires. getDataJawab depends on dataFria07 having been loaded first.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.lsp.adapter.PenilaianAdapter;
import app.assessment.callbacks.UjianLisanSubmitCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09;
import com.calnovik.ocel_lsp.model.ClsPost_feedbackasesi_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_07;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_09_pertanyaan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UjianTanyaLisan extends AppCompatActivity {

    /**
     * Set in onCreate to the most recently created instance of this screen.
     */
    public static  UjianTanyaLisan instance;

    /**
     * token comes from prefs and is sent with every request, header is the title extra that is
     * also built into the upload name, filePath is the cache copy made in onActivityResult, and
     * uploadName is the name shown in edtRekaman after a good upload.
     */
    public String token,header,pidUsulan,filePath,fileName,uploadName;
    /**
     * Parsed from the "lsp_profile" preference; 1 picks the assessor endpoint in LoadData and 2
     * picks the asesi layout in onCreate.
     */
    public int profileType;
    public SecurePreferences prefs;
    public PenilaianAdapter adapter;
    /**
     * Null until LoadData succeeds; getDataJawab takes question ids from its list by row index, so
     * saving needs a completed load.
     */
    public ClsGet_fria_09 dataFria07;

    public NestedScrollView scrollReyclerview;
    public RelativeLayout prgsBar,failReport,noData,fileUpload;
    public TextView tvSmkType,tvNmrSertif,tvTuk,tvAsesiName,tvAsesorName,tvTglSertif,tvMetode,tvKompeten,txtKompeten;
    public EditText edtRekaman;
    public Button btnSimpan,btnTryAgain,btnSetuju,btnTdkSetuju;
    public RecyclerView rvListData;
    public RadioButton rbKompeten,rbBelumKompeten;
    public RadioGroup radioGroup;
    public LinearLayout lnRekaman,lnButtonSetuju;

    /**
     * Hides everything but the progress bar, then calls one of two endpoints asynchronously. Every
     * outcome ends with the progress bar gone and either the content or the failure panel shown;
     * noData is hidden in every branch.
     */
    public void LoadData(){
        failReport.setVisibility(View.GONE);
        prgsBar.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        scrollReyclerview.setVisibility(View.GONE);
        Call<ClsGet_fria_09> calldata = null;
        // Only profile 1 uses the assessor endpoint; any other value, including 2, fetches through
        // the asesi endpoint.
        if (profileType==1){
            calldata = ServiceLSP.getClientLSP().get_fria_07(token, pidUsulan);}
        else{
            calldata = ServiceLSP.getClientLSP().get_fria_07_asesi(token, pidUsulan);}
        calldata.enqueue(new Callback<ClsGet_fria_09>() {
            @Override
            public void onResponse(Call<ClsGet_fria_09> call, Response<ClsGet_fria_09> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        // A response whose status flag is false counts as a failure, and its
                        // server remarks are shown in a red snackbar.
                        if (response.body().isStatus()){
                            dataFria07 = response.body();
                            tvMetode.setText(dataFria07.getHeader_info().getMetode_ujian());
                            tvAsesiName.setText(dataFria07.getHeader_info().getNama_asesi());
                            tvAsesorName.setText(dataFria07.getHeader_info().getNama_asesor());
                            tvNmrSertif.setText(dataFria07.getHeader_info().getSkema_welneza());
                            tvTglSertif.setText(dataFria07.getHeader_info().getAktual_welneza());
                            tvTuk.setText(dataFria07.getHeader_info().getTuk());
                            tvSmkType.setText(dataFria07.getHeader_info().getJudul_skema());
                            // The final result text is filled only for profile 2, the only profile
                            // for which onCreate makes tvKompeten visible.
                            if (profileType==2){
                                tvKompeten.setText(dataFria07.getHasil_akhir());
                            }

                            // A new adapter is built on every successful load, so a retry through
                            // btnTryAgain replaces the whole list rather than appending to it.
                            adapter = new PenilaianAdapter(UjianTanyaLisan.this,dataFria07.getPertanyaan(),profileType,pidUsulan);
                            rvListData.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            failReport.setVisibility(View.GONE);
                            prgsBar.setVisibility(View.GONE);
                            noData.setVisibility(View.GONE);
                            scrollReyclerview.setVisibility(View.VISIBLE);
                        }else{
                            failReport.setVisibility(View.VISIBLE);
                            prgsBar.setVisibility(View.GONE);
                            noData.setVisibility(View.GONE);
                            scrollReyclerview.setVisibility(View.GONE);
                            new SnackbarHelper(UjianTanyaLisan.this,response.body().getRemarks(),"merah");
                        }

                    }else{
                        failReport.setVisibility(View.VISIBLE);
                        prgsBar.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        scrollReyclerview.setVisibility(View.GONE);
                        new SnackbarHelper(UjianTanyaLisan.this,"Gagal Get Data","merah");
                    }

                }else{
                    failReport.setVisibility(View.VISIBLE);
                    prgsBar.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    scrollReyclerview.setVisibility(View.GONE);
                    new SnackbarHelper(UjianTanyaLisan.this,"Gagal Get Data","merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria_09> call, Throwable t) {
                t.printStackTrace();
                failReport.setVisibility(View.VISIBLE);
                prgsBar.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                scrollReyclerview.setVisibility(View.GONE);
                new SnackbarHelper(UjianTanyaLisan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.","merah");

            }
        });
    }
    /**
     * Builds the save payload from the radio choice and the rows of the list, or returns null when
     * any reply is blank. For example, with three rows whose second reply is empty, the list is
     * built and then data becomes null at the check below.
     */
    public ClsPost_submit_fria_07 getDataJawab(){
         ClsPost_submit_fria_07 data = new ClsPost_submit_fria_07();
        data.setPid_usulan(pidUsulan);
       // is_kompeten is true only when rbKompeten is checked; if neither radio button is chosen it
       // is sent as false.
       if (rbKompeten.isChecked()){
           data.setIs_kompeten(true);
       }else{
           data.setIs_kompeten(false);
       }

       ArrayList<ClsPost_submit_fria_09_pertanyaan> datajawab = new ArrayList<>();
       // Walks the child views currently attached to rvListData and pairs child i with question i
       // of dataFria07, so the child order must match the question order.
       for (int i = 0; i < rvListData.getChildCount(); i++) {
            View v = rvListData.getChildAt(i);
            // this finds the EditText on the row you want to get text from
            EditText editText = v.findViewById(R.id.edt_tanggapan);
            Spinner spinner = v.findViewById(R.id.spn_rekomendasi);
            ClsPost_submit_fria_09_pertanyaan jawablisan = new ClsPost_submit_fria_09_pertanyaan();
            jawablisan.setId(dataFria07.getPertanyaan().get(i).getId());
            jawablisan.setTanggapan(editText.getText().toString());
            // Any capitalization of "bk" (such as "BK") marks the reply as not competent; every
            // other spinner choice counts as competent.
            if (spinner.getSelectedItem().toString().toLowerCase().equals("bk")){
                jawablisan.setKompeten(false);
            }else{
                jawablisan.setKompeten(true);
            }

            datajawab.add(jawablisan);

        }
        data.setJawab(datajawab);
       // Validation runs after the whole list is built and stops at the first empty reply,
       // discarding the payload.
       for (int i = 0; i < datajawab.size(); i++) {
           if (datajawab.get(i).getTanggapan()==null || datajawab.get(i).getTanggapan().length()<1){
               data=null;
               break;
           }
       }
        return data;
    }

    /**
     * Shows a progress dialog, wraps the cached file at filePath as a multipart part, and uploads
     * it with the proposal id and the "nrp" preference. The progress dialog is dismissed in every
     * branch. On success, uploadName is written into edtRekaman, which the save button checks
     * later.
     */
    public void uploadfile(){
        DateFormatter.showProgress(UjianTanyaLisan.this,"Mohon tunggu","Memproses File...");
        List<MultipartBody.Part> filescopy = new ArrayList<>();
        File file = new File(filePath);
        // Adds the file part to the list and returns the media type of the token body
        RequestBody requestBodyHelper1 = RequestBody.create(
                ViewUtils.addFilePart(file,"files", RequestBody.create(MediaType.parse("multipart/form-data"),file),filescopy,"text/plain"),
                prefs.getString("token"));

        // Uses the file client from ServiceLSP instead of getClientLSP, which the other requests
        // here use.
        Call<ReturnValue> callFile  = ServiceLSP.getClientFileLSP()
                .uploadbukti_fria07(requestBodyHelper1,filescopy,pidUsulan,prefs.getString("nrp"));
        callFile.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        if (response.body().isStatus()){
                            edtRekaman.setText(uploadName);
                            new SnackbarHelper(UjianTanyaLisan.this,response.body().getRemarks(),"hijau");
                        }else{
                            new SnackbarHelper(UjianTanyaLisan.this,response.body().getRemarks(),"merah");
                        }

                    }else{
                        new SnackbarHelper(UjianTanyaLisan.this,"Gagal Submit File","merah");
                    }
                    // Any exception from dismissing the shared static dialog is ignored, so a
                    // missing or already closed dialog cannot break the callback.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch (Exception e){}
                }else{
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch (Exception e){}
                    new SnackbarHelper(UjianTanyaLisan.this,"Gagal Submit File","merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception e){}
                // The retry calls uploadfile again, which rebuilds the request from the same
                // filePath and sends the same cached copy.
                Button.OnClickListener clickDialog = new Button.OnClickListener() {
                    public void onClick(View v) {
                        uploadfile();
                    }
                };
                ApiContainer.showRetryPrompt(UjianTanyaLisan.this,clickDialog);
                new SnackbarHelper(UjianTanyaLisan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.","merah");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handle the result from our file intent and make sure it was successful.
        if(requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }

        // The URI gets received as a parameter inside the activity result.
        Uri uri = data.getData();
        String fileName2 = null;

        String scheme = uri.getScheme();
        // Content URIs get their name from the provider's DISPLAY_NAME column; the cursor is
        // closed in finally even if reading the row throws.
        if (scheme.equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName2 = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Fallback for non-content URIs, or when no name was found: take the last path segment, so
        // "/storage/a/rekaman.mp3" gives "rekaman.mp3".
        if (fileName2 == null) {
            fileName2 = uri.getPath();
            int cut = fileName2.lastIndexOf('/');
            if (cut != -1) {
                fileName2 = fileName2.substring(cut + 1);
            }
        }
        fileName = fileName2;
        // The extension comes from ViewUtils.substringAfterLast on the display name at the last
        // '.'. It keeps the picked file's type in the uploaded name.
        String ext = ViewUtils.substringAfterLast(fileName, '.', 1);
        // For nrp "123", pid "P9", header "Ujian" and ext "mp3", the name is "123_P9_Ujian.mp3".
        uploadName = prefs.getString("nrp")+"_"+pidUsulan+"_"+header+"."+ext;
        // Copying the content into the app cache gives uploadfile a real path it can open as a
        // File.
        filePath = new ContentUriCopier().copyUriToCache(this,uri,uploadName);
        // The upload starts at once after picking; there is no separate confirm step.
        uploadfile();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_tanya_lisan);
        instance = this;
        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        prefs.getString("lsp_profile");
        // The stored preference is a string, so it is converted to an int once here and reused by
        // LoadData and the layout switch below.
        profileType = Integer.valueOf(prefs.getString("lsp_profile"));
        txtKompeten = findViewById(R.id.tv_kompeten_title);
        scrollReyclerview = findViewById(R.id.scrollView);
        prgsBar = findViewById(R.id.prgs_master);
        failReport = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        tvSmkType = findViewById(R.id.tv_skema);
        tvNmrSertif = findViewById(R.id.tv_nomor);
        tvTuk = findViewById(R.id.tv_tuk);
        tvAsesiName = findViewById(R.id.tv_nama_asesi);
        tvAsesorName = findViewById(R.id.tv_nama_asesor);
        tvTglSertif = findViewById(R.id.tv_tanggal);
        tvMetode = findViewById(R.id.tv_metode);
        tvKompeten = findViewById(R.id.tv_kompeten);

        rvListData = findViewById(R.id.rv_hasil_pertanyaan_lisan);
        edtRekaman = findViewById(R.id.edt_upload_rekaman);
        btnSimpan = findViewById(R.id.btn_simpan);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSetuju = findViewById(R.id.btn_setuju);
        btnTdkSetuju = findViewById(R.id.btn_tidak_setuju);
        rbKompeten = findViewById(R.id.rb_kompeten);
        rbBelumKompeten = findViewById(R.id.rb_belum_kompeten);
        fileUpload = findViewById(R.id.pic_file_upload);
        radioGroup = findViewById(R.id.radio_group);
        lnRekaman = findViewById(R.id.lnr_upload_rekaman);
        lnButtonSetuju = findViewById(R.id.lnr_btn_setuju);

        // The proposal id from the launching intent is sent to every endpoint in this class and is
        // part of the upload name.
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        header = getIntent().getStringExtra("header");
        // Sets the action bar title and enables the up arrow that onOptionsItemSelected handles.
        headerUp(header);
        LinearLayoutManager llm = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        llm.setAutoMeasureEnabled(true);
        rvListData.setLayoutManager(llm);
        rvListData.setHasFixedSize(true);
        // With nested scrolling off, the surrounding NestedScrollView scrolls the page and the
        // list together.
        rvListData.setNestedScrollingEnabled(false);
        rvListData.addItemDecoration(new DividerItemDecoration(rvListData.getContext(), DividerItemDecoration.VERTICAL));


        //Event OnClick
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDataJawab runs here only to check the input and runs again below to build the
                // payload sent, both times from the current row views.
                if (getDataJawab()==null){
                    String keter = "Sepertinya data belum terisi lengkap, Silahkan cek kembali.";
                    ApiContainer.showErrorDialog(UjianTanyaLisan.this,keter);

                }else if (ViewUtils.isEditTextEmpty(edtRekaman)){
                    String keter = "File Upload Rekaman Belum dilampirkan, Silahkan cek kembali.";
                    ApiContainer.showErrorDialog(UjianTanyaLisan.this,keter);

                }else{
                    DateFormatter.showProgress(UjianTanyaLisan.this,"Mohon tunggu","Memproses Submit...");
                    Call<ReturnValue> call = ServiceLSP.getClientLSP().post_submit_fria_07(token,getDataJawab());
                    // The server response to the save is handled by UjianLisanSubmitCallback,
                    // which receives this activity.
                    call.enqueue(new UjianLisanSubmitCallback(UjianTanyaLisan.this));
                }
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadData();
            }
        });
        fileUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**Select File*/
                startActivityForResult(createFilePickerIntent(UjianTanyaLisan.this), 1);  // Handle intent in onActivityResult()
            }
        });

        // The agree and disagree buttons, shown only for profile 2, send the same feedback request
        // with is_setuju set to true or false.
        btnSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData(true);
            }
        });
        btnTdkSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData(false);
            }
        });

        //Sembunyikan
        if (profileType==2){
            //Pemilihan Radio Button di Sembunyikan kalau Asesi
            txtKompeten.setText("Kesimpulan");
            // For profile 2, the competence choice, the recording upload and the save button are
            // hidden, and the result text and agree/disagree buttons are shown.
            radioGroup.setVisibility(View.GONE);
            tvKompeten.setVisibility(View.VISIBLE);
            lnRekaman.setVisibility(View.GONE);
            lnButtonSetuju.setVisibility(View.VISIBLE);
            btnSimpan.setVisibility(View.GONE);
        }else{
            txtKompeten.setText("Hasil Pertanyaan Lisan");
            radioGroup.setVisibility(View.VISIBLE);
            tvKompeten.setVisibility(View.GONE);
            lnRekaman.setVisibility(View.VISIBLE);
            lnButtonSetuju.setVisibility(View.GONE);
            btnSimpan.setVisibility(View.VISIBLE);
        }
        //Load Data Pertama/default
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                LoadData();
            }
        });
    }

    /**
     * Builds an ACTION_GET_CONTENT picker for any MIME type; CATEGORY_OPENABLE limits results to
     * items that can be opened as a stream, which the cache copy needs.
     */
    public static Intent createFilePickerIntent(UjianTanyaLisan instance) {
        String[] mimeTypes = {"*/*"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes[0]);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Metode Handling Trigger Menu Appbar
        int id= item.getItemId();
        // The up arrow enabled in headerUp closes this screen.
        if (id== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void headerUp(String header){
        //Action Bar
        ActionBar actionBarTrs = getSupportActionBar();
        if (actionBarTrs != null) {
            actionBarTrs.setDisplayHomeAsUpEnabled(true);
            actionBarTrs.setDisplayShowHomeEnabled(true);
            actionBarTrs.setTitle(header);
        }
    }

    /**
     * Sends the asesi's agree or disagree answer for the proposal. On a success status, a message
     * is shown and the screen closes when it is confirmed; any other outcome shows an error dialog
     * and leaves the screen open. The progress dialog is dismissed in each branch.
     */
    public void postData(boolean setuju){
        ClsPost_feedbackasesi_fria01 data = new ClsPost_feedbackasesi_fria01();
        data.setPid_usulan(pidUsulan);
        data.setIs_setuju(setuju);
        DateFormatter.showProgressMessage(this,"Submit Data...");
        Call<ReturnValue> call = ServiceLSP.getClientLSP().post_feedbackasesi_fria07(token,data);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        if (response.body().isStatus()){
                            // finish runs only from the dialog's confirm click, so the user sees
                            // the server remarks before the screen closes.
                            ApiContainer.showMessageWithCallback(UjianTanyaLisan.this,
                                    "Submit Data Sukses",response.body().getRemarks(),
                                    new SweetAlertDialog.OnSweetClickListener(){

                                        @Override
                                        public void onClick(SweetAlertDialog ired) {
                                            finish();
                                        }
                                    });
                        }else{
                            ApiContainer.showErrorDialog(UjianTanyaLisan.this,response.body().getRemarks());
                        }

                    }else{
                        ApiContainer.showErrorDialog(UjianTanyaLisan.this,"Gagal submit data");
                    }
                }else{
                    ApiContainer.showErrorDialog(UjianTanyaLisan.this,"Gagal submit data");
                }
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();
                ApiContainer.showErrorDialog(UjianTanyaLisan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception e){}
            }
        });
    }
}
