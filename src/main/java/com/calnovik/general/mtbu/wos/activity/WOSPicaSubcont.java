package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.model.ClsWOSPicaSubcont;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.wos.callback.WosSubcontClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subcontractor WO's PICA (written from its button's WosSubcontClickListener, its model ClsWOSPicaSubcont and its
 * twin WOSRatingSubcont): the WO (extra "it"), the PICA and a remark; the button asks for both, then a confirmation
 * whose Yes sends them (servicewos/UpdatePicaWos) and shows the server's remarks.
 */
public class WOSPicaSubcont extends AppCompatActivity {

    public String workItem;
    public TextView woNumberView;
    public EditText picaEdit, remarkEdit;
    public Button closedButton;
    public SharedPreferences prefs;

    /** The button: a PICA and a remark are required, then the confirmation. */
    public static void requireSubcont(WOSPicaSubcont screen) {
        if (screen.picaEdit.getText().toString().trim().isEmpty() || screen.remarkEdit.getText().toString().trim().isEmpty()) {
            screen.showDialogIfo("Please PICA dan Keterangan Di Isi !");
            return;
        }
        LovelyStandardDialog confirmDialog = new LovelyStandardDialog(screen, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirmDialog.setTopColorRes(R.color.colorPrimary);
        confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        confirmDialog.setTitle("Confirmation");
        confirmDialog.setMessage("Are you sure want to send this PICA ?");
        confirmDialog.setPositiveButton("Yes", v -> submitPica(screen));
        confirmDialog.setNegativeButton("No", null);
        confirmDialog.show();
    }

    /** The WO's PICA and remark sent; the answer's remarks shown. */
    public static void submitPica(WOSPicaSubcont screen) {
        ClsWOSPicaSubcont pica = new ClsWOSPicaSubcont();
        pica.setNowo(screen.woNumberView.getText().toString());
        pica.setPica(screen.picaEdit.getText().toString());
        pica.setRemark(screen.remarkEdit.getText().toString());

        ProgressDialog progress = new ProgressDialog(screen);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().insertUpdateWOSPica(screen.prefs.getString("token", ""), pica).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                ReturnValue returnValue = response.body();
                screen.showDialogIfo(returnValue == null
                        ? "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
                        : returnValue.getRemarks());
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                screen.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wospica_subcont);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        Intent intent = getIntent();
        if (getSupportActionBar() != null && intent.getStringExtra("header") != null) {
            getSupportActionBar().setTitle(intent.getStringExtra("header"));
        }
        workItem = intent.getStringExtra("it");
        woNumberView = findViewById(R.id.txt_no_wo);
        woNumberView.setText(workItem);
        picaEdit = findViewById(R.id.edt_pica);
        remarkEdit = findViewById(R.id.edt_remark);
        closedButton = findViewById(R.id.btn_closed);
        closedButton.setOnClickListener(new WosSubcontClickListener(this));
    }

    /** One-button info dialog; "Ok" just closes it. */
    public void showDialogIfo(String s) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(s);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
