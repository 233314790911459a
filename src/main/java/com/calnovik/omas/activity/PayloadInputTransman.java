package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.callbacks.ServerConfig;
import app.omas.ui.PayloadListCallback;
import app.omas.ui.PicaAdapter;
import app.omas.ui.TransmanClickListener;
import app.omas.ui.TransmanSubmitCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The PICA of one GPS transport event (written from its callers: TransManAdapter's row sends pid, unit, tanggal,
 * lokasi, category, link_foto, tipe, deskripsi_problem, speed and status "edit" or "review"; PayloadListCallback fills
 * {@link #adapter} from getTransmanPICA; TransmanClickListener sends {@link #insertPayload}, answered by
 * TransmanSubmitCallback). In review the event's PICA shows read only, as PayloadInputPica shows a given one.
 */
public class PayloadInputTransman extends AppCompatActivity {
    public SharedPreferences prefs;
    public Button submit;
    public EditText edtTanggal, edtUnit, edtLokasi, edtSpeed, edtPicaValue;
    public ImageView imgBefore;
    public RecyclerView recyclerView;
    public PicaAdapter adapter;
    public String category;
    public String picaValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.omas.R.layout.activity_payload_input_transman);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Input PICA Transman");
        }

        submit = findViewById(com.calnovik.onepama.omas.R.id.btn_submit);
        edtTanggal = findViewById(com.calnovik.onepama.omas.R.id.edt_tanggal);
        edtUnit = findViewById(com.calnovik.onepama.omas.R.id.edt_unit);
        edtLokasi = findViewById(com.calnovik.onepama.omas.R.id.edt_lokasi);
        edtSpeed = findViewById(com.calnovik.onepama.omas.R.id.edt_speed);
        edtPicaValue = findViewById(com.calnovik.onepama.omas.R.id.edt_pica);
        imgBefore = findViewById(com.calnovik.onepama.omas.R.id.imgBefore);
        recyclerView = findViewById(com.calnovik.onepama.omas.R.id.rv_pkh);

        edtTanggal.setText(getIntent().getStringExtra("tanggal"));
        edtUnit.setText(getIntent().getStringExtra("unit"));
        edtLokasi.setText(getIntent().getStringExtra("lokasi"));
        edtSpeed.setText(getIntent().getStringExtra("speed"));

        // A reviewed event shows its PICA read only; its category is the one ticked.
        if ("review".equals(getIntent().getStringExtra("status"))) {
            edtPicaValue.setText(getIntent().getStringExtra("deskripsi_problem"));
            edtPicaValue.setEnabled(false);
            submit.setVisibility(View.GONE);
        }
        category = getIntent().getStringExtra("category") != null && !getIntent().getStringExtra("category").isEmpty()
                ? getIntent().getStringExtra("category") : "KATEGORI";

        adapter = new PicaAdapter(this, new ArrayList<ClsPayload>(), category);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is the PICA row ticked in the list (PayloadOkListener marks it).
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).getPayload() != null) {
                        picaValue = adapter.items.get(i).getPica().toLowerCase(Locale.ROOT);
                    }
                }
                if (ViewUtils.textEquals(edtPicaValue, "")) {
                    GeneralFunctionOmas.showDialog(PayloadInputTransman.this, "Info", "Pastikan input pica terlebih dahulu!", R.drawable.ic_info);
                } else if (picaValue.isEmpty()) {
                    GeneralFunctionOmas.showDialog(PayloadInputTransman.this, "Info", "Pastikan kategori dipilih terlebih dahulu!", R.drawable.ic_info);
                } else {
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(PayloadInputTransman.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(com.calnovik.onepama.omas.R.color.colorPrimary);
                    confirmDialog.setIcon(R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                    confirmDialog.setPositiveButton("Yes", new TransmanClickListener(PayloadInputTransman.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        if (getIntent().getStringExtra("link_foto") != null && !getIntent().getStringExtra("link_foto").isEmpty()) {
            RequestCreator imageRequest = Picasso.with(this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"));
            imageRequest.placeholder(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
            imageRequest.error(com.calnovik.onepama.omas.R.drawable.temp_ic_add_photo_omas);
            imageRequest.into(imgBefore, null);
        }

        ServiceMtbu.getClientMtbu().getTransmanPICA(prefs.getString("token", "")).enqueue(new PayloadListCallback(this));
    }

    /** Sends the event's PICA (pid_trans, date, unit, location, the ticked category, the text, the event's photo). */
    public static void insertPayload(PayloadInputTransman activity) {
        ClsPayload mdPayload = new ClsPayload();
        mdPayload.setPid_trans(activity.getIntent().getStringExtra("pid"));
        mdPayload.setTanggal(activity.edtTanggal.getText().toString());
        mdPayload.setUnit(activity.edtUnit.getText().toString());
        mdPayload.setLokasi(activity.edtLokasi.getText().toString());
        mdPayload.setCategory(activity.picaValue);
        mdPayload.setDeskripsi_problem(activity.edtPicaValue.getText().toString());
        mdPayload.setLink_foto(activity.getIntent().getStringExtra("link_foto"));

        ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().InsertTransmanPica(activity.prefs.getString("token", ""), mdPayload).enqueue(new TransmanSubmitCallback(activity, loading));
    }

    public void showDialogIfo(String content) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.omas.R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(content);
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
