/*
 * A two-step upload screen. First the user picks a CSV file, which is copied locally and sent
 * under a fresh upload id; the server's parsed rows then appear in a preview list. Next the user
 * picks a PDF evidence file of at most 3000 units as measured below; it is uploaded on its own and
 * the server returns a file name for it. Submit, after a confirm dialog, sends the upload id, that
 * PDF name, the flow and the district, then shows a success dialog with the returned id. The
 * header details and district list come from MainFenteVia.instance. Every network call shows the
 * shared ApiContainer progress dialog and dismisses it in every outcome. HTTP errors and failures
 * offer a retry that reruns the same method, while a false status in a 2xx body shows the server's
 * remarks in a red snackbar.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.documents.UriFileCopier;
import app.fentevia.adapter.FileUploadAdapter;
import h.x.i.fentevia.dialog.UploadNoBaDialog;
import app.fentevia.upload.BaHoSpinnerListener;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.off_hire.model.ClsFileNoBa;
import com.calnovik.general.jiep.off_hire.model.ClsFileNoBaR;
import com.calnovik.general.jiep.off_hire.model.ClsGetMaster;
import com.calnovik.general.jiep.off_hire.model.ClsUploadNoBaR;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadBaHo extends AppCompatActivity {

    public static UploadBaHo instance;
    /**
     * pickFileLayout shows at the start. preFileLayout, previewLayout and pickPdfLayout appear
     * after a successful CSV upload, and pdfPreviewLayout replaces pickPdfLayout once the PDF is
     * uploaded. noDataLayout and buttonLayout are toggled only by no_data.
     */
    public LinearLayout pickFileLayout,pickPdfLayout,preFileLayout,pdfPreviewLayout,
            previewLayout,noDataLayout,buttonLayout;
    public TextView dateText,nameText,infoText,fileNameText,pdfFileNameText;
    public ImageView cancelFileIcon,cancelPdfIcon;
    public Button submitButton;
    public Spinner districtSpinner;
    public String headerTitle;
    public RecyclerView previewRecycler;
    public SharedPreferences prefs;
    public SessionChecker helper;

    public List<ClsFileNoBa> previewFiles = new ArrayList<>();
    public FileUploadAdapter previewAdapter;

    /**
     * csvPath and pdfPath are the local copies, and csvName and pdfName their timestamp names.
     * uploadId is regenerated by every uploadCsv call. pdfUrl holds the server's file name for the
     * PDF, and empty means no evidence yet. selectedDistrict is read only by submitData; this
     * class never assigns it itself, but the spinner listener receives this activity.
     */
    public String csvPath,csvName,pdfPath,pdfName,uploadId,pdfUrl,selectedDistrict;


    public List<String> districtNames = new ArrayList<>();
    public ArrayAdapter districtAdapter;

    /**
     * Built only when submitData succeeds, with the id the server returns.
     */
    public UploadNoBaDialog successDialog;

    /** The preview rows' source for FileDeleteClickListener and the flow sent on submit: "ba_ho"/2 here. */
    public String source = "ba_ho";
    public int flow = 2;

    /**
     * Each call, retries included, makes a new UUID, so submitData always sends the id of the most
     * recent CSV attempt. The single multipart part is named "files" and carries the copy's
     * timestamp name, not the name the user picked.
     */
    public void uploadCsv(){
        uploadId = UUID.randomUUID().toString();
        ApiContainer.showTitledMainProgress(UploadBaHo.this,"Mohon tunggu","Memproses File...");
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(csvPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);

        parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));

        ApiClient.getService().uploadFenteViaCsv(prefs.getString("token",""),uploadId,parts).enqueue(new Callback<ClsFileNoBaR>() {
            @Override
            public void onResponse(Call<ClsFileNoBaR> call, Response<ClsFileNoBaR> response) {
                if(response.isSuccessful()){ //success
                    ClsFileNoBaR model = response.body(); //menangkap nilai yg dilempar dr API/server
                    if(model.isStatus()){
                        // The server's parsed rows replace the list. A fresh adapter is built
                        // because the list reference changes, and it gets the "ba_ho" source so
                        // its delete handling can tell which screen the rows belong to.
                        previewFiles = model.getData();
                        previewAdapter = new FileUploadAdapter(UploadBaHo.this,previewFiles,source);//memanggil Adapter
                        previewRecycler.setAdapter(previewAdapter); //mmanggil adapter yg crt menjadi recyclerview
                        previewAdapter.notifyDataSetChanged(); //data bs berubah2

                        fileNameText.setText(csvName);
                        //visibility view setelah data 'ditarik'
                        pickFileLayout.setVisibility(View.GONE);
                        preFileLayout.setVisibility(View.VISIBLE);
                        pickPdfLayout.setVisibility(View.VISIBLE);
                        previewLayout.setVisibility(View.VISIBLE);
                        // With zero returned rows the no-data layout shows and the button layout
                        // stays hidden, even though the file step itself succeeded.
                        no_data(previewFiles.size());
                    }
                    else{//gagal
                        new SnackbarHelper(UploadBaHo.this,model.getRemarks(),"merah");
                    }
                    // The dismiss runs after the body is handled, and any exception from it is
                    // swallowed, so the screen's state does not depend on it.
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                }
                else{ //gagal
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                    // The retry reruns the whole upload from the same csvPath, which also
                    // generates a new uploadId.
                    ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadCsv();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsFileNoBaR> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                }
                catch (Exception e){}
                ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadCsv();
                    }
                });
            }
        });
    }

    /**
     * Uploads the file at pdfPath. The token travels as a separate request body, built with the
     * media type that ViewUtils.createFilePart returns after it is handed the file, the part name
     * "files", the file body, the parts list and "text/plain".
     */
    public void uploadPdf(){
        ApiContainer.showTitledMainProgress(UploadBaHo.this,"Mohon tunggu","Memproses File...");
        File file = new File(pdfPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType token = ViewUtils.createFilePart(file,"files",fileBody,parts,"text/plain");
        RequestBody fileName = RequestBody.create(token,prefs.getString("token",""));

        ApiClient.getUploadService().uploadFenteViaPdf(fileName,parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if(response.isSuccessful()){ //success
                    ReturnValue model = response.body(); //menangkap nilai yg dilempar dr API/server
                    if(model.isStatus()){
                        // This server name is what the submit check tests, what the preview opens
                        // and what submitData sends.
                        pdfUrl = model.getFilename(); //mengambil filename dr model
                        pdfFileNameText.setText(pdfName); //mengetikkan txt
                        //visibility view stlh data 'ditarik'
                        pickPdfLayout.setVisibility(View.GONE);
                        pdfPreviewLayout.setVisibility(View.VISIBLE);
                    }
                    else{//gagal
                        new SnackbarHelper(UploadBaHo.this,model.getRemarks(),"merah");
                    }
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                }
                else{ //gagal
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                    ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPdf();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                }
                catch (Exception e){}
                ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPdf();
                    }
                });
            }
        });
    }

    /**
     * A positive count shows the list and the buttons. Zero, for example after the CSV is
     * cancelled and the list cleared, shows the no-data layout and hides both.
     */
    public void no_data(int items) {
        if (items > 0) {
            previewRecycler.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            previewRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the URI's path. For a "content" URI it asks the resolver for DISPLAY_NAME and
     * uses the first row if that value is not null; otherwise the path is kept.
     */
    private String getDisplayName(Uri uri) {
        String name = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 comes from the CSV picker and 8 from the PDF picker, both set up in
        // onCreate. Results that are cancelled or have other codes are ignored.
        if(requestCode == 7){
            if(resultCode == RESULT_OK) {
                Uri selectedFile = data.getData();
                String s = getDisplayName(selectedFile);
                // The extension is taken after the last dot of the file's display name; with no dot
                // it is the whole name and the extension check fails.
                String ext = s.substring(s.lastIndexOf('.') + 1);
                // The local copy is named with the "yyyyMMddHHmmss" pattern, which gives 14
                // digits, plus the original extension. The copy is made before the extension is
                // checked.
                csvName = DateFormatter.convert("yyyyMMddHHmmss") + "." + ext;
                csvPath = new UriFileCopier().copyUriToFile(UploadBaHo.this,selectedFile,csvName);

                // The check is case-sensitive, so a file named "DATA.CSV" yields "CSV" and is
                // rejected.
                if(ext.equals("csv")) {
                    uploadCsv();
                }
                else{
                    new SnackbarHelper(UploadBaHo.this,"File yang anda pilih harus .csv",
                            "merah");
                }

            }
        }
        else if(requestCode == 8){
            if(resultCode == RESULT_OK) {
                Uri selectedFile = data.getData();
                String s = getDisplayName(selectedFile);
                // The extension is taken after the last dot, as for the CSV file, and the PDF copy
                // gets the same timestamp naming.
                String ext = s.substring(s.lastIndexOf('.') + 1);
                pdfName = DateFormatter.convert("yyyyMMddHHmmss") + "." + ext;
                pdfPath = new UriFileCopier().copyUriToFile(UploadBaHo.this,selectedFile,pdfName);

                if(ext.equals("pdf")) {
                    // The size test compares ViewUtils.fileLengthDivided(pdfPath, 1024L) with
                    // 3000; the snackbar below describes this limit as 3 MB.
                    boolean ukuran = ViewUtils.fileLengthDivided(pdfPath,1024L) <= 3000;
                    if(ukuran){
                        uploadPdf();
                    }
                    else{
                        new SnackbarHelper(UploadBaHo.this,"Ukuran file maksimal 3 MB",
                                "merah");
                    }
                }
                else{
                    new SnackbarHelper(UploadBaHo.this,"File yang anda pilih harus .pdf",
                            "merah");
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_ba_ho);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        instance = this;
        pickFileLayout = findViewById(R.id.lnr_ambil_file);
        pickPdfLayout = findViewById(R.id.lnr_ambil_file_pdf);
        preFileLayout = findViewById(R.id.lnr_pre_file);
        pdfPreviewLayout = findViewById(R.id.lnr_pre_file_pdf);
        previewLayout = findViewById(R.id.lnr_preview_file);
        noDataLayout = findViewById(R.id.lnr_no_data_preview_file);
        submitButton = findViewById(R.id.btn_submit);
        districtSpinner = findViewById(R.id.spn_distrik);
        buttonLayout = findViewById(R.id.lnr_button);
        dateText = findViewById(R.id.tv_tgl);
        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);
        fileNameText = findViewById(R.id.tv_nama_file);
        pdfFileNameText = findViewById(R.id.tv_nama_file_pdf);
        cancelFileIcon = findViewById(R.id.img_cancel_file);
        cancelPdfIcon = findViewById(R.id.img_cancel_file_pdf);
        previewRecycler = findViewById(R.id.rv_preview_file);
        previewRecycler.setHasFixedSize(true);
        previewRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        previewRecycler.setLayoutManager(manager);

        // Today's date is written out with the full day and month names, for example a weekday,
        // day, month and four-digit year.
        dateText.setText(DateFormatter.convert("EEEE, dd MMMM yyyy"));
        // Depends on MainFenteVia.instance and its loaded employee data; if the master call has not
        // succeeded this shows blank default values.
        String name = TextUtils.isEmpty(MainFenteVia.instance.employee.getName()) ?
                "" : MainFenteVia.instance.employee.getName();
        nameText.setText(ApiContainer.abbreviateName(name));
        // The info line joins NRP, position title and district with " - ".
        infoText.setText(MainFenteVia.instance.employee.getNrp() + " - " +
        MainFenteVia.instance.employee.getPos_title() + " - " + MainFenteVia.instance.employee.getDistrik());

        // The spinner lists the districts in master-data order, each converted with
        // String.valueOf. The list is empty if the master call has not succeeded.
        for(ClsGetMaster.ClsDistrik districts : MainFenteVia.instance.districts){
            districtNames.add(String.valueOf(districts.getDistrik()));
        }
        districtAdapter = new ArrayAdapter(UploadBaHo.this,R.layout.temp_item_spinner3,districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new BaHoSpinnerListener(UploadBaHo.this));

        helper = new SessionChecker(UploadBaHo.this);
        helper.checkSessionExpired();

        pickFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/*");
                startActivityForResult(intent,7);
            }
        });

        pickPdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                startActivityForResult(intent,8);
            }
        });

        cancelFileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the local CSV copy, empties the preview list and returns the screen to
                // the file-picking step. uploadId and the PDF state are left unchanged.
                File file = new File(csvPath);
                file.delete(); //delete

                previewFiles.clear(); //refresh
                no_data(previewFiles.size()); //method to reset view
                previewAdapter.notifyDataSetChanged();

                pickFileLayout.setVisibility(View.VISIBLE);
                preFileLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.GONE);

                fileNameText.setText("");
            }
        });

        cancelPdfIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the local PDF copy and clears pdfUrl, so submit is blocked again until a
                // new PDF is uploaded.
                File file = new File(pdfPath);
                file.delete(); //delete

                pickPdfLayout.setVisibility(View.VISIBLE);
                pdfPreviewLayout.setVisibility(View.GONE);

                pdfFileNameText.setText("");
                pdfUrl = "";
            }
        });

        pdfPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview passes the server file name, not the local path, to WebViewActivity
                // as the "urls" extra.
                Intent intent = new Intent(UploadBaHo.this,WebViewActivity.class);
                intent.putExtra("header","Preview");
                intent.putExtra("urls",pdfUrl);
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the PDF is checked here; the confirm dialog calls submitData only when the
                // user accepts.
                if(TextUtils.isEmpty(pdfUrl)){
                    new SnackbarHelper(UploadBaHo.this,"Silahkan upload evidance terlebih dahulu","merah");
                }
                else {
                    ApiContainer.showConfirmDialog(UploadBaHo.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and sends the synchronisation request. A true status opens a
     * non-cancellable UploadNoBaDialog with the returned BA id, a false status shows the remarks,
     * and a retry resends the current field values.
     */
    public void submitData(){
        ApiContainer.showTitledMainProgress(UploadBaHo.this,"Mohon tunggu","Mengupload data...");
        // Sends the id of the last CSV upload with the PDF name from the server, the flow (2 here,
        // 1 for the site's UploadNoBa) and the district chosen in the spinner.
        ApiContainer.createFenteviaService().syncUnitTemp(prefs.getString("token",""),uploadId,pdfUrl,flow,selectedDistrict).enqueue(new Callback<ClsUploadNoBaR>() {
            @Override
            public void onResponse(Call<ClsUploadNoBaR> call, Response<ClsUploadNoBaR> response) {
                if(response.isSuccessful()){ //success
                    ClsUploadNoBaR model = response.body(); //menangkap nilai yg dilempar dr API/server
                    if(model.isStatus()){
                        successDialog = new UploadNoBaDialog(UploadBaHo.this,model.getBa_id());
                        successDialog.show();
                        successDialog.setCancelable(false);
                    }
                    else{//gagal
                        new SnackbarHelper(UploadBaHo.this,model.getRemarks(),"merah");
                    }
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                }
                else{ //gagal
                    try{
                        ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                    }
                    catch (Exception e){}
                    ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsUploadNoBaR> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss(); //dismiss progressBar pd layar
                }
                catch (Exception e){}
                ApiContainer.showRetryDialog(UploadBaHo.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }
}
