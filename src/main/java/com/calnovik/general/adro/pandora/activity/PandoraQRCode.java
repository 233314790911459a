/*
 * Shows a scannable code for the current user by encoding the stored "nrp" value as a QR bitmap.
 * It stamps the screen with the time it opened. It also starts an employee-detail request whose
 * response goes to QrProfileCallback, which receives this activity. Before that request the
 * loading layout is shown and the master and failed layouts are hidden. An intent extra "sender"
 * equal to "smart" swaps the title and remark texts; any other value keeps the layout's own texts.
 */
package com.calnovik.general.adro.pandora.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.core.feature.pandora.medicine.QrProfileCallback;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.Date;

public class PandoraQRCode extends AppCompatActivity {
    public SecurePreferences prefs;
    public ImageView qrImage;
    public TextView nrpText,nameText,dateText,titleText,remarkText;
    public LinearLayout masterLayout;
    public RelativeLayout loadingLayout,failedLayout;
    public String sender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_qr);
        prefs = new SecurePreferences(PandoraQRCode.this);
        qrImage = findViewById(R.id.imgQr);
        nrpText = findViewById(R.id.nrp);
        nameText = findViewById(R.id.nama);
        dateText = findViewById(R.id.tanggal);
        masterLayout = findViewById(R.id.lnr_master);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        titleText = findViewById(butterknife.R.id.title);
        remarkText = findViewById(R.id.remark);
        sender = getIntent().getStringExtra("sender");
        // The null check comes first, so a missing "sender" extra just skips the text swap.
        if (sender != null && sender.equals("smart")){
            titleText.setText("Smart QR");
            remarkText.setText("Tunjukkan QR Code saat melakukan pemeriksaan suhu mandiri");
        }
        //generate qr code
        String nrp = prefs.getString("nrp");
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        try {
            Bitmap bitmap;
            // ZXing may return a matrix larger than the 250 by 250 asked for when the code needs
            // more modules, so the size is read back from the matrix below.
            BitMatrix bitMatrix = qrCodeWriter.encode(nrp, BarcodeFormat.QR_CODE, 250, 250);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Pixels are stored row by row: point (x, y) sits at y * width + x, so with width 250,
            // point (3, 2) lands at index 503.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-by-row layout of the pixel array built
            // above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException error) {
            error.printStackTrace();
        }

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // Token and "pid_user" both come from SecurePreferences.
        ApiClient.getApiService().getEmpDetail(prefs.getString("token"), prefs.getString("pid_user")).enqueue(new QrProfileCallback(this));

        // The timestamp is taken once in onCreate and does not change while the screen stays open.
        String dt = DateFormatter.formatDate(new Date(), "dd MMM yy HH:mm");
        dateText.setText(dt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
