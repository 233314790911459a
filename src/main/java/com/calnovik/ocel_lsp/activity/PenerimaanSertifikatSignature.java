/*
 * Lets the user draw a signature, saves it as a JPEG in a Temp folder under the public Pictures
 * directory and returns the file's absolute path to the caller. The path goes back as the
 * path_signature extra with RESULT_OK. onCreate titles the toolbar from the header extra and
 * requests camera and storage permissions on older Android versions. It also wires the save and
 * clear buttons to the signature pad. If writing fails, the screen stays open and shows an error
 * snackbar instead of returning.
 */
package com.calnovik.ocel_lsp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class PenerimaanSertifikatSignature extends AppCompatActivity {

    // Initial
    public String header;
    /**
     * Absolute path of the last file written; it is set only after the JPEG has been compressed
     * and the stream closed.
     */
    public String signaturePath;

    // Layout
    public Button clearButton, saveButton;
    public SignaturePad signaturePad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penerimaan_sertifikat_signature);

        // Initial
        header = getIntent().getStringExtra("header");

        // Toolbar
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null){
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        // S_V2 is API 32, so the permission prompt is made only on Android 12L and below; on newer
        // versions nothing is requested here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk menggunggah file tanda tangan", true)
                    .request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        // Init Layout
        signaturePad = findViewById(R.id.signature_pad);
        clearButton = findViewById(R.id.btn_clear);
        saveButton = findViewById(R.id.btn_save);

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });

        saveButton.setOnClickListener(v -> {
            Bitmap bitmap = signaturePad.getSignatureBitmap();
            boolean success = true;
            try {
                File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String pictureType = ".jpg";
                File dir = new File(pictureDirectory, "Temp");
                // mkdirs returns false both when the folder already exists and when it cannot be
                // created; either way only a log line is written and saving goes on, so a folder
                // that is really missing shows up as an IOException when the file is opened.
                if (!dir.mkdirs()) {
                    Log.e("SignaturePad", "Directory not created");
                }

                // The name carries the current time in milliseconds, e.g. a clock value of 123
                // gives Signature_123.jpg, so saves made at different milliseconds get different
                // files.
                String fileName = String.format(Locale.getDefault(), "Signature_%d" + pictureType, System.currentTimeMillis());
                File newDir = new File(dir, fileName);
                // JPEG stores no transparency, so the pad's drawing is painted over a white bitmap
                // of the same size before compressing; the untouched background then comes out
                // white.
                Bitmap whiteBgBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(whiteBgBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                OutputStream stream = new FileOutputStream(newDir);
                // Quality 80 on JPEG's 0 to 100 scale.
                whiteBgBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                stream.close();

                signaturePath = newDir.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }

            // Only a completed write returns to the caller, and the result carries the path of the
            // file just written.
            if (success){
                Intent intent = new Intent();
                intent.putExtra("path_signature", signaturePath);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                new SnackbarHelper(this, "Gagal menyimpan tanda tangan", "merah");
            }
        });

        // Clear wipes only the pad; files saved earlier stay on disk.
        clearButton.setOnClickListener(v -> signaturePad.clear());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes without setting a result, so the caller receives RESULT_CANCELED
        // and no path.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request can deliver empty arrays; those are ignored rather
        // than passed to PermissionRequester.
        if (permissions.length > 0 && grantResults.length > 0){
            new PermissionRequester(this).handleResult(permissions, grantResults);
        }
    }
}
