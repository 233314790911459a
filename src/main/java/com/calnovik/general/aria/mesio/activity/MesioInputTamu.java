package com.calnovik.general.aria.mesio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.adapter.UrgentIzinAdapter;
import app.callbacks.ServerConfig;
import app.attendance.qr.GuestSubmitCallback;
import app.attendance.qr.GuestSubmitSimpleCallback;
import app.data.remote.api.ApiClient;

import com.bumptech.glide.Glide;
import com.calnovik.general.aria.mesio.model.ClsMesioFotoKaryawan;
import com.calnovik.general.aria.mesio.model.ClsMessUrgentIzin;
import com.calnovik.onepama.general.R;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Guest entry screen with two modes, a plain guest form and an urgent out-of-mess form for an
 * employee whose details come from a QR scan.
 */
public class MesioInputTamu extends AppCompatActivity {
    public SharedPreferences prefs;

    public static String header;

    public Button submitButton;
    public EditText namaTamuEditText,tujuanMessEditText,tujuanDatangEditText;
    public TextView namaTamuPamaTextView,nrpTextView,distrikTextView,macAddressTextView;
    public EditText keperluanEditText,tujuanMessKaryawanEditText;
    public RadioButton radioTamu,radioPama;
    public TextView judulTextView;
    public Button submitKaryawanButton,scanButton;

    public LinearLayout tamuPamaLayout,tamuBiasaLayout;
    public LinearLayout buttonsLayout,buttonsLayout2;

    public ImageView photoView;

    /**
     * Written by the scan screen and read once in onResume; cleared after use so the same scan is
     * not applied twice.
     */
    public static String scannedData="";


    public RecyclerView izinRecyclerView;
    public UrgentIzinAdapter urgentIzinAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesio_input_tamu);

        namaTamuEditText = findViewById(R.id.edNamaTamu);
        tujuanMessEditText = findViewById(R.id.edTujuanMess);
        tujuanDatangEditText = findViewById(R.id.edTujuanDatang);

        radioTamu = findViewById(R.id.radioTamu);
        radioPama = findViewById(R.id.radioPama);

        tamuPamaLayout = findViewById(R.id.linear_tamu_pama);
        tamuBiasaLayout = findViewById(R.id.linear_tamu_biasa);


        judulTextView = findViewById(R.id.judul_input_tamu);
        scanButton = findViewById(R.id.btn_lakukan_scan);
        submitKaryawanButton = findViewById(R.id.btn_submit_tamu_karyawan);
        namaTamuPamaTextView = findViewById(R.id.txt_nama_tamu_pama);
        nrpTextView = findViewById(R.id.txt_nrp_tamu_pama);
        distrikTextView = findViewById(R.id.txt_distrik_tamu_pama);
        macAddressTextView = findViewById(R.id.txt_mac_address_tamu_pama);
        keperluanEditText = findViewById(R.id.edKeperluanTamuPama);
        tujuanMessKaryawanEditText = findViewById(R.id.edTujuanMessKaryawan);

        buttonsLayout = findViewById(R.id.lnr_button);
        buttonsLayout2 = findViewById(R.id.lnr_button_2);

        izinRecyclerView = findViewById(R.id.rv_izin_urgent);
        photoView = findViewById(R.id.iv_pama);


        // Reads the "opage" preferences file, which supplies the token and pid_user for every API
        // call on this screen.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Static, so the last opened instance's header is shared by every instance of this screen.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar=getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        submitButton=findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MesioInputTamu.this.submitButtonClicked();
            }
        });

        // The urgent permission list loads once at creation, whichever mode is selected.
        loadUrgentIzin();


        // Checked states are set by hand on both buttons, so the two options stay exclusive even
        // if they are not in one RadioGroup.
        radioTamu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judulTextView.setText("Input Tamu Masuk");
                tamuBiasaLayout.setVisibility(View.VISIBLE);
                tamuPamaLayout.setVisibility(View.GONE);
                radioTamu.setChecked(true);
                radioPama.setChecked(false);
                buttonsLayout2.setVisibility(View.GONE);
                buttonsLayout.setVisibility(View.VISIBLE);
            }
        });

        radioPama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judulTextView.setText("Karyawan Contoso out MESS urgent");
                tamuBiasaLayout.setVisibility(View.GONE);
                tamuPamaLayout.setVisibility(View.VISIBLE);
                radioTamu.setChecked(false);
                radioPama.setChecked(true);
                // Prefills the plain guest destination field, which is hidden in this mode and is
                // not sent by the employee submit.
                tujuanMessEditText.setText("Keluar Mess Darurat");

                buttonsLayout2.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.GONE);
            }
        });




        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan screen reports back through the static scannedData, not through an
                // activity result, so onResume picks it up.
                Intent i=new Intent(getApplicationContext(), ScanAttendanceTamuBarcode.class);
                i.putExtra("header","Scan");
                MesioInputTamu.this.startActivity(i);
            }
        });

        submitKaryawanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MesioInputTamu.this.submitKaryawanButtonClicked();
            }
        });
    }



    /**
     * Sends a plain guest entry using the three visible form fields; the button text shows a
     * waiting state until the callback handles the reply.
     */
    private void  submitButtonClicked() {

        String fullname = namaTamuEditText.getText().toString();
        String tujuan = tujuanMessEditText.getText().toString();
        String keperluan = tujuanDatangEditText.getText().toString();
        // These locals are not used; the call below reads the same keys again.
        String token = prefs.getString("token", "");
        String pid_user = prefs.getString("pid_user", "");
        submitButton.setText("Mohon Tunggu ...");


        ApiClient.getMesioApi().insertMesioGuest(prefs.getString("token",""),prefs.getString("pid_user",""), fullname, tujuan,keperluan).enqueue(new GuestSubmitSimpleCallback(this));

    }


    /**
     * Sends the scanned employee through the same submitGuest endpoint, with the name taken from
     * the scan and a different callback.
     */
    private void submitKaryawanButtonClicked() {

        String fullname = namaTamuPamaTextView.getText().toString();
        String tujuan = tujuanMessKaryawanEditText.getText().toString();
        String keperluan = keperluanEditText.getText().toString();
        String token = prefs.getString("token", "");
        String pid_user = prefs.getString("pid_user", "");
        submitKaryawanButton.setText("Mohon Tunggu ...");


        ApiClient.getMesioApi().insertMesioGuest(prefs.getString("token",""),prefs.getString("pid_user",""), fullname, tujuan,keperluan).enqueue(new GuestSubmitCallback(this));
    }

    /**
     * Fetches pending urgent permissions and shows them in the list, or a notice when there are
     * none.
     */
    public final void loadUrgentIzin() {

        ApiClient.getMesioApi().getUrgentIzin(prefs.getString("token",""),prefs.getString("pid_user",""), "none").enqueue(new Callback<ClsMessUrgentIzin>() {
            @Override
            public void onFailure(Call<ClsMessUrgentIzin> call, Throwable t) {
                MesioInputTamu.this.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
                // Resets the employee submit button too, although this request does not change its
                // text.
                submitKaryawanButton.setText("SUBMIT");

            }

            @Override
            public void onResponse(Call<ClsMessUrgentIzin> call, Response<ClsMessUrgentIzin> response2) {
                if (response2.isSuccessful()){
                    ClsMessUrgentIzin response = response2.body();
                    // Assumes a successful response has a body and a list; a null from either
                    // would throw here.
                    List<ClsMessUrgentIzin> izins = response.getDetail_izin_urgent();
                    // The layout manager and adapter are only attached when the list has items; an
                    // empty list leaves the RecyclerView blank and shows the notice.
                    if (izins.size() > 0) {
                        izinRecyclerView.setLayoutManager(new LinearLayoutManager(MesioInputTamu.this));
                        izinRecyclerView.setHasFixedSize(true);
                        urgentIzinAdapter = new UrgentIzinAdapter(MesioInputTamu.this, izins);
                        izinRecyclerView.setAdapter(urgentIzinAdapter);
                    }else{
                        MesioInputTamu.this.showConfirmDialog("Data tidak tersedia");
                    }

                } else {
                    MesioInputTamu.this.showDialogIfo("Cek Kembali Status internet anda !!");
                }
            }
        });
    }

    /**
     * Applies a pending scan each time the screen returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!scannedData.equals("")){
            try {
                // Scanned data format: nrp_distrik_nama_mac
                String[] parts = scannedData.split("_");
                if (parts.length < 4) {
                    scannedData ="";
                    MesioInputTamu.this.showDialogIfo("Data scan tidak valid. Silahkan scan kembali.");
                    return;
                }

                // The order matters: index 2 is the name and index 0 is the NRP.
                namaTamuPamaTextView.setText(parts[2]);
                nrpTextView.setText(parts[0]);
                distrikTextView.setText(parts[1]);
                macAddressTextView.setText(parts[3]);

                // Cleared after all four fields are set; a scan with fewer parts is discarded above.
                scannedData ="";
                // Runs after nrpTextView is filled, because the photo lookup reads the NRP from
                // that view.
                loadEmployeePhoto();
            }catch (Exception e){
                e.getMessage();
            }
        }

    }

    /**
     * Looks up the photo by the NRP shown on screen and uses the first entry of detail_foto.
     */
    public final void loadEmployeePhoto() {
        String nrp = nrpTextView.getText().toString();
        ApiClient.getMesioApi().getFotoKaryawan(prefs.getString("token", ""), prefs.getString("pid_user", ""), nrp).enqueue(new Callback<ClsMesioFotoKaryawan>() {
            @Override
            public void onResponse(Call<ClsMesioFotoKaryawan> call, Response<ClsMesioFotoKaryawan> response2) {
                if (response2.isSuccessful()) {
                    ClsMesioFotoKaryawan response = response2.body();
                    if (response == null || response.detail_foto == null || response.detail_foto.size() == 0) {
                        return;
                    }
                    // Both Picasso and Glide load the same URL into photoView, so whichever
                    // finishes last decides what is shown.
                    Picasso.with(getApplicationContext())
                            .load(ServerConfig.ApiUrls.fileBaseUrl + "ariaimg/karyawan/"+response.detail_foto.get(0).url_image)
                            .into(photoView, null);
                    Glide.with( MesioInputTamu.this ).load( ServerConfig.ApiUrls.fileBaseUrl + "ariaimg/karyawan/" + response.detail_foto.get( 0 ).url_image ).into( photoView );
                } else {
                    MesioInputTamu.this.showDialogIfo("Cek Kembali Status internet anda !!");
                }
            }

            @Override
            public void onFailure(Call<ClsMesioFotoKaryawan> call, Throwable t) {
                MesioInputTamu.this.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
                t.getMessage();
            }
        });
    }

    /**
     * Single-button information dialog used for error messages.
     */
    public void showDialogIfo(String messageInput){

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Informasi");
        dialog.setMessage(messageInput);
        dialog.setPositiveButton("Ok", null);
        dialog.show();

    }

    /**
     * The Yes button does nothing, so both buttons only close the dialog.
     */
    public void showConfirmDialog(String messageInput){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Konfirmasi");
        dialog.setMessage(messageInput);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialog.setNegativeButton("No", null);
        dialog.show();
    }


}
