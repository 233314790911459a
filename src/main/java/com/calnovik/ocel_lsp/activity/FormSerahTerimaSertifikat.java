/*
 * Shows a certificate-handover statement built from a certificate passed as JSON in the intent,
 * collects a handwritten signature from a separate signing screen, and uploads it. The
 * certificate's is_sign flag picks the mode. Unsigned shows the sign area and the submit button.
 * Signed shows the stored signature, its sign date and a button that opens the certificate PDF.
 * The local signature path returned by the signing screen is kept in signaturePath and used by the
 * delete icon, by uploadSignature (which hands it to SignCallback) and by the cleanup on back and
 * destroy. After a successful upload the callback deletes that file and offers to open the PDF,
 * which finishes this screen.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calnovik.ocel_lsp.model.ClsGet_list_certificate;
import com.calnovik.onepama.helper.CustomTextViewJustify;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormSerahTerimaSertifikat extends AppCompatActivity {

    public CustomTextViewJustify paragraph1View;
    public TextView skemaNoView;
    public TextView judulUnitView;
    public TextView noBlankoView;
    public TextView noSertifikatView;
    public TextView noRegistrasiView;
    public CustomTextViewJustify paragraph2View;
    public LinearLayout pointContainer;
    public CustomTextViewJustify paragraph3View;

    public LinearLayout signLayout;
    public ImageView deleteSignatureImage;
    public ImageView signatureImage;
    public TextView dateSignedView;

    public Button submitButton;
    public Button showCertificateButton;

    /**
     * Replaced in onCreate by the parsed intent JSON; SignCallback and ShowCertificateListener
     * read it through their activity reference, so it must stay populated for the screen's
     * lifetime.
     */
    public ClsGet_list_certificate certificate = new ClsGet_list_certificate();

    public Gson gson = new Gson();

    public String listData;
    public SecurePreferences securePrefs;

    /**
     * Holds the local file path of the newest signature from the signing screen; the delete icon,
     * uploadSignature and the back/destroy cleanup all act on this one value.
     */
    public String signaturePath = "";
    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so only results from
     * the signing screen are treated as a new signature.
     */
    public int signRequestCode = 100;

    /**
     * Static entry point used by SignCallback to delete the uploaded signature file once the
     * server accepts it; it simply delegates to removeFile on the given activity.
     */
    public static void deleteSignatureFile(FormSerahTerimaSertifikat activity, String path) {
        activity.removeFile(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_serah_terima_sertifikat);

        securePrefs = new SecurePreferences(this);

        // The "list_data" extra must carry a ClsGet_list_certificate serialized as JSON; every
        // text, visibility choice and upload id below is read from the parsed object.
        listData = getIntent().getStringExtra("list_data");

        certificate = gson.fromJson(listData, ClsGet_list_certificate.class);

        //Back ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Serah Terima Sertifikat");
        }

        // FLAG_SECURE stops screenshots and screen recording of this form and blanks it in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        paragraph1View = findViewById(R.id.tv_paragraph1);
        skemaNoView = findViewById(R.id.tv_no_unit_or_no_skema);
        judulUnitView = findViewById(R.id.tv_judul_unit_or_skema);
        noBlankoView = findViewById(R.id.tv_no_blanko);
        noSertifikatView = findViewById(R.id.tv_no_sertifikat);
        noRegistrasiView = findViewById(R.id.tv_no_registrasi);
        paragraph2View = findViewById(R.id.tv_paragraph2);
        pointContainer = findViewById(R.id.lnr_point_pernyataan);
        paragraph3View = findViewById(R.id.tv_paragraph3);
        signLayout = findViewById(R.id.lnr_ambil_photo);
        deleteSignatureImage = findViewById(R.id.img_delete_signature);
        signatureImage = findViewById(R.id.img_signature);
        dateSignedView = findViewById(R.id.tv_date_signed);
        submitButton = findViewById(R.id.btn_submit);
        showCertificateButton = findViewById(R.id.btn_show_certificate);

        // The opening statement puts the name saved under "name" in secure preferences, passed
        // through ApiContainer.toCapitalizedWords, before the certificate's getNrp_asesi value.
        StringBuilder paragraph1Builder = new StringBuilder();
        paragraph1Builder
                .append("Saya, ")
                .append(ApiContainer.toCapitalizedWords(securePrefs.getString("name")))
                .append(" ")
                .append(certificate.getNrp_asesi())
                .append(" menyatakan telah mendapatkan sertifikat kompetensi dari Lembaga Welneza Contoh dari proses welneza terhadap unit/skema:");

        String paragraph1 = paragraph1Builder.toString();

        skemaNoView.setText(certificate.getSkema_welneza());
        judulUnitView.setText(certificate.getSkema_name());

        noBlankoView.setText(certificate.getNo_blanko());

        noSertifikatView.setText(certificate.getNo_sertifikat());

        noRegistrasiView.setText(certificate.getNo_register_lsp());

        // The statement points come from a string array resource; copying them into a list keeps
        // the loop below independent of the array's size.
        String[] pointStringArray = getResources().getStringArray(R.array.array_point_pernyataan);
        List<String> pointStringList = new ArrayList<>();
        Collections.addAll(pointStringList, pointStringArray);

        int counter = 1;

        for (String point : pointStringList) {

            // Each point becomes one horizontal row holding a number label and a justified text
            // view, and rows are appended to pointContainer in array order.
            LinearLayout layout = new LinearLayout(this);

            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            TextView numText = new TextView(this);

            numText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // The counter starts at 1 and increases once per row, so a three-item array produces
            // the labels "1. ", "2. " and "3. ".
            numText.setText(MessageFormat.format("{0}. ", counter));

            // The text colour and the submit button backgrounds come from the onepama R class, not
            // from the module's own R.
            numText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));

            numText.setTextSize(14);

            layout.addView(numText);

            TextView pointText = new CustomTextViewJustify(this);

            pointText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            pointText.setText(point);

            pointText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));

            pointText.setTextSize(14);

            layout.addView(pointText);

            counter++;

            pointContainer.addView(layout);

        }

        paragraph1View.setText(paragraph1);

        String paragraph2 = "Dengan Penyerahan sertifikat kompetensi ini, saya siap untuk :";

        paragraph2View.setText(paragraph2);

        String paragraph3 = "Saya sudah membaca dan memahami seluruh poin diatas dan menyatakan SETUJU.";

        paragraph3View.setText(paragraph3);

        // The two views are toggled in opposite directions: the tap-to-sign area appears only
        // while unsigned, and the signature image only once signed.
        signLayout.setVisibility(certificate.isIs_sign() ? View.GONE : View.VISIBLE);
        signatureImage.setVisibility(certificate.isIs_sign() ? View.VISIBLE : View.GONE);

        // Opens the signing screen with a title extra; the drawn signature comes back in
        // onActivityResult under signRequestCode.
        signLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormSerahTerimaSertifikat.this, PenerimaanSertifikatSignature.class);
                intent.putExtra("header", "Form Tanda Tangan");
                startActivityForResult(intent, signRequestCode);
            }
        });

        // Deletes the local signature and returns the form to its unsigned look, disabling and
        // greying the submit button so nothing is uploaded until a new signature arrives.
        deleteSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeFile(signaturePath);

                signatureImage.setVisibility(View.GONE);
                deleteSignatureImage.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);

                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg7_disable);

            }
        });

        // Loads the server-side signature path from the certificate; while unsigned the image view
        // is hidden, so this load is visible only in signed mode.
        showSignature(certificate.getUser_sign_path());

        // In signed mode the stored sign_datetime is converted from the "dd MMM yyyy HH:mm:ss"
        // pattern to "dd MMMM yyyy"; when unsigned, today's date is shown in the same long-month
        // pattern.
        dateSignedView.setText(
                certificate.isIs_sign() ?
                        ApiContainer.reformatDate2(
                                "dd MMM yyyy HH:mm:ss",
                                "dd MMMM yyyy",
                                certificate.getSign_datetime())
                        : ApiContainer.formatNow("dd MMMM yyyy"));

        submitButton.setVisibility(certificate.isIs_sign() ? View.GONE : View.VISIBLE);
        showCertificateButton.setVisibility(certificate.isIs_sign() ? View.VISIBLE : View.GONE);

        // Submit first asks for confirmation; only the confirm button's listener starts
        // uploadSignature, and it uses the signaturePath current at that moment.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SweetAlertDialog.OnSweetClickListener dialogClickListener = new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        uploadSignature(signaturePath);
                    }
                };

                ApiContainer.showYesNoDialog(
                        FormSerahTerimaSertifikat.this,
                        getResources().getString(com.calnovik.onepama.R.string.confirmation),
                        "Apakah Kamu Yakin untuk Simpan Tanda Tangan?",
                        dialogClickListener);

            }
        });

        showCertificateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the certificate's file path as the PDF location and its skema value as the
                // viewer title; openPdf also closes this form.
                openPdf(certificate.getFile_path(), certificate.getSkema_welneza());
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so that the signature-file cleanup there runs as
        // well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with data from the signing screen counts; a cancelled signing leaves
        // the form as it was.
        if (requestCode == signRequestCode && resultCode == RESULT_OK && data != null) {

            signaturePath = data.getStringExtra("path_signature");

            signLayout.setVisibility(View.GONE);

            signatureImage.setVisibility(View.VISIBLE);
            deleteSignatureImage.setVisibility(View.VISIBLE);
            // Enabling submit here mirrors the delete listener, which disables it, so the button
            // is active only while a local signature exists.
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg7);

            showSignature("file://" + signaturePath);

        }
    }

    public final void showSignature(String path) {
        Glide.with(this)
                .asBitmap()
                .load(path)
                .fitCenter()
                .into(signatureImage);
    }

    /**
     * Shows a progress dialog, then sends one multipart part named "files" holding the signature
     * file together with a text/plain body carrying the saved token, keyed by the certificate's
     * pid_usulan. SignCallback closes the progress dialog and receives the path, so it can delete
     * the file or retry with the same path.
     */
    public void uploadSignature(String path) {

        DateFormatter.showProgressWithTitle(this, "Mohon tunggu", "Memproses File Signature...");

        List<MultipartBody.Part> part = new ArrayList<>();

        File file = new File(path);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        part.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));

        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        ApiContainer.createFileService().uploadUserSign(certificate.getPid_usulan(), requestBody, part)
                .enqueue(new SignCallback(this, path));

    }

    /**
     * Deletes only when the path names an existing file; the boolean returned by delete is not
     * used.
     */
    public final void removeFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Leaving with back deletes any pending local signature and resets the path; onDestroy repeats
     * the same two steps for every other way the screen ends.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        removeFile(signaturePath);
        signaturePath = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeFile(signaturePath);
        signaturePath = "";
    }

    /**
     * Starts the PDF viewer with the title, URL and a true status extra, then finishes this
     * activity, so back from the viewer does not return to the form.
     */
    public void openPdf(String urls, String header) {
        Intent intent = new Intent(this, PdfViewActivity.class);
        intent.putExtra("header", header);
        intent.putExtra("urls", urls);
        intent.putExtra("status", true);
        startActivity(intent);
        finish();
    }

}
