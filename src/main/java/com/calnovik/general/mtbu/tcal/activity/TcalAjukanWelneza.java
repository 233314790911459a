package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.tcal.callback.AjukanWelnezaClickListener;
import app.tcal.callback.AjukanWelnezaSubmitCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The welneza (certification) request of a validated tool (written from its callers: ToolActionClickListener's
 * fallback opens it with the tool's pid and sn, AjukanWelnezaClickListener sends the request, AjukanWelnezaSubmitCallback
 * shows the answer and AjukanWelnezaDetailClickListener reads the tool again). Shows the tool and its certification
 * status as TcalHasilKalibrasiBaru does; the request button is offered only for a validated tool not yet submitted.
 */
public class TcalAjukanWelneza extends AppCompatActivity {

    public SharedPreferences prefs;
    public String serialNumber;
    public RelativeLayout progressLayout, failedConnectLayout;
    public TextView serialNumberView, toolNameView, brandView, districtView, nextCalibrationView, statusView;
    public LinearLayout buttonLayout;
    public Button requestButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_kalibrasi_alat_baru_hasil);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        serialNumber = getIntent().getStringExtra("sn");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        serialNumberView = findViewById(R.id.txt_sn);
        toolNameView = findViewById(R.id.txt_nama_alat);
        brandView = findViewById(R.id.txt_merk);
        districtView = findViewById(R.id.txt_district);
        nextCalibrationView = findViewById(R.id.txt_kalibrasi_selanjutnya);
        statusView = findViewById(R.id.txt_status_welneza);
        buttonLayout = findViewById(R.id.lnr_button_logic);
        requestButton = findViewById(R.id.btn_logic);
        requestButton.setText("AJUKAN WELNEZA");
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(TcalAjukanWelneza.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin mengajukan welneza alat ini?");
                dialog.setPositiveButton("Yes", new AjukanWelnezaClickListener(TcalAjukanWelneza.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        reloadData(this);
        getDetail();
    }

    /** Hides the request while the tool is read again. */
    public static void reloadData(TcalAjukanWelneza activity) {
        activity.buttonLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    /** Reads the tool by its serial number and shows it with its certification status. */
    public void getDetail() {
        ApiContainer.createAuthService().getToolBySerial(prefs.getString("token", ""), serialNumber).enqueue(new Callback<ClsTcalListAlat>() {
            @Override
            public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
                progressLayout.setVisibility(View.GONE);
                ClsTcalListAlat tool = response.body();
                if (!response.isSuccessful() || tool == null || tool.getSn() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                serialNumberView.setText(tool.getSn());
                toolNameView.setText(tool.getNama_alat());
                brandView.setText(tool.getMerk());
                districtView.setText(tool.getDistrict());
                nextCalibrationView.setText(tool.getKalibrasi_selanjutnya());
                boolean certified = Boolean.TRUE.equals(tool.getStatussertifikasi());
                boolean requested = Boolean.TRUE.equals(tool.getPengajuansertifikasi());
                boolean validated = Boolean.TRUE.equals(tool.getStatusvalidasi());
                statusView.setText(certified ? "TERSERTIFIKASI" : requested ? "MENUNGGU APPROVAL SERTIFIKATOR" : validated ? "BELUM TERSERTIFIKASI" : "BELUM TERVALIDASI");
                statusView.setBackgroundColor(certified ? Color.GREEN : requested ? Color.YELLOW : Color.RED);
                buttonLayout.setVisibility(validated && !certified && !requested ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Sends the welneza request of the tool shown (ServiceTcal/AjukanWelneza). */
    public static void requestCertification(TcalAjukanWelneza activity) {
        ClsTcalListAlat tool = new ClsTcalListAlat();
        tool.setSn(activity.serialNumberView.getText().toString());
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.show();
        ApiContainer.createAuthService().onSubmitAlatWelneza(activity.prefs.getString("token", ""), tool)
                .enqueue(new AjukanWelnezaSubmitCallback(activity, progress));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
