/*
 * Shows the stored username as a QR code along with a button that opens
 * FormBarcodeRatingKebugaran. onCreate loads the "opage" preferences, binds the views and calls
 * dataMenu once. dataMenu sets both labels and encodes the trimmed, uppercased username into a
 * square bitmap half as wide as the smaller screen side. GetAboutMe sets the labels from profile
 * positions 0 and 1 and then calls dataMenu, which rewrites both labels with the username and the
 * fixed caption.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.onepama.general.R;

import androidmads.library.qrgenearator.QRGEncoder;
import app.data.remote.api.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormScCekKebugaranOpt extends AppCompatActivity {
    public ImageView qrImage;
    public QRGEncoder qrgEncoder;
    public Bitmap bitmap;
    public SharedPreferences pref;
    public String inputValue, savePath = Environment.getExternalStorageDirectory().getPath() + "/QRCode/";
    /**
     * Holds a reference to this activity itself.
     */
    public AppCompatActivity activity;
    public TextView txtNama, txtNRP;
    public Button btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scnrp_operator);

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        qrImage = (ImageView) findViewById(R.id.qr_image);
        txtNama = (TextView) findViewById(R.id.txt_r_nama);
        txtNRP = (TextView) findViewById(R.id.txt_r_nrp);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        activity = this;

        dataMenu();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Opens the rating screen without extras and leaves this screen on the back stack.
                Intent intent = new Intent(FormScCekKebugaranOpt.this,
                                FormBarcodeRatingKebugaran.class);
                        startActivity(intent);
            }
        });

    }

    private void GetAboutMe() {

        ApiClient.getInstance().getAboutMe(pref.getString("token", ""),
                pref.getString("pid_user", "")).enqueue(new Callback<List<ClsAboutMe>>() {
            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {
                if (response.isSuccessful()) {
                    List<ClsAboutMe> listAboutMe = response.body();
                    // Profile positions 0 and 1 are read without a size check, so a shorter list
                    // throws here.
                    String NRP = listAboutMe.get(0).getField_value();
                    String NAMA = listAboutMe.get(1).getField_value();

                    txtNama.setText(NAMA);
                    txtNRP.setText(NRP);

                    // dataMenu then sets txtNama back to the username and txtNRP to "ID BARCODE",
                    // replacing the two values set just above.
                    dataMenu();
                }
            }

            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable t) {

            }
        });
    }

    private void dataMenu() {
        // The QR content is the trimmed, uppercased username; for example, " ab12 " becomes
        // "AB12", and an empty username skips encoding.
        inputValue = pref.getString("username", "").trim().toUpperCase();
        txtNama.setText(pref.getString("username", "").trim().toUpperCase());
        txtNRP.setText("Id Barcode".toUpperCase());

        if (inputValue.length() > 0) {
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // QR code is half of the smaller screen dimension
            int smallerDimension = width < height ? width : height;
            // Integer arithmetic halves the smaller side; for example, a 1080 by 2220 screen gives
            // 540 pixels, and an odd side of 1081 also gives 540.
            smallerDimension = smallerDimension * 1 / 2;

            qrgEncoder = new QRGEncoder(
                    inputValue, null,
                    "TEXT_TYPE",
                    smallerDimension);
            qrgEncoder.setColorBlack(Color.BLACK);
            qrgEncoder.setColorWhite(Color.WHITE);
            // If encoding fails, the stack trace is printed and the image view keeps its previous
            // content.
            try {
                bitmap = qrgEncoder.getBitmap();
                qrImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With an empty username nothing is drawn; only a debug line with an empty tag is
            // logged.
            Log.d("", "Error QRSC");
        }
    }

}
