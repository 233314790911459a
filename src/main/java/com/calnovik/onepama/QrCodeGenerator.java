/*
 * Shows a QR code for the string passed in the "qr_code" extra, with the raw value printed below
 * it and a back image that closes the screen. All the work happens in onCreate. After a
 * transparent, full-screen status bar setup, ZXing encodes the value into a 400 by 400 bit matrix,
 * which is copied pixel by pixel into a bitmap for the image view. The window is then kept awake
 * and set to full brightness so the code is easy to scan.
 */
package com.calnovik.onepama;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.ImmutableMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.util.ApiContainer;

import java.util.Map;

public class QrCodeGenerator extends AppCompatActivity {

    //VIEW
    public TextView qrCodeText;
    public ImageView qrImage, backImage;

    //VALUE HOLDER
    public String qrCodeValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generator);

        //---------STATUS BAR STYLE---------//
        // Apply changes
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This second call replaces the flags set above and leaves only LAYOUT_FULLSCREEN, so
        // content draws under the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        //---------END OF STATUS BAR STYLE---------//

        //DATA INTENT
        qrCodeValue = getIntent().getStringExtra("qr_code");

        //FIND VIEW
        qrCodeText = findViewById(R.id.tv_qr_code);
        backImage = findViewById(R.id.img_back);
        qrImage = findViewById(R.id.img_qr_code);

        //INIT
        qrCodeText.setText(ApiContainer.nullToBlank(qrCodeValue));

        //LISTENER
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //GENERATE QR CODE
        try{
            QRCodeWriter writer = new QRCodeWriter();
            // A margin hint of 0 removes the quiet-zone border that ZXing adds by default, so the
            // symbol fills the whole 400-pixel square.
            Map<EncodeHintType, ?> hintType = ImmutableMap.of(EncodeHintType.MARGIN, 0);

            // ZXing throws on empty contents, so an empty value ends up in the catch below, and
            // the image view is left without a bitmap.
            BitMatrix bitMatrix = writer.encode(ApiContainer.nullToBlank(qrCodeValue), BarcodeFormat.QR_CODE, 400, 400, hintType);

            // These sizes must match the 400 by 400 passed to encode, because bitMatrix.get
            // outside the matrix bounds throws.
            int WIDTH = 400;
            int HEIGHT = 400;
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, which is enough for pure
            // black and white.
            Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);
            for (int x = 0; x < WIDTH; x++) {
                for (int y = 0; y < HEIGHT; y++) {
                    // A set bit in the matrix is a dark module and is drawn black; every other
                    // pixel is white.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            qrImage.setImageBitmap(bmp);
        }catch (Exception e){e.printStackTrace();}

        //ALWAYS WAKE SCREEN
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fully Brightness
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A screenBrightness of 1.0 overrides the system brightness only for this window, and only
        // once setAttributes applies it.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
    }
}
