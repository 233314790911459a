package com.calnovik.general.mtbu.fpt.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.fleet.AcceptAllNavigateFilter;
import app.fleet.AcceptAllUploadFilter;
import app.fleet.ClearFleetClickListener;
import app.fleet.WoDailyPathListener;
import app.fleet.WoDailySubmitListener;
import app.text.ViewUtils;
import app.ui.list.WoDailyAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.model.ClsWoDaily;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GL's daily WO form (in no file; written from its callers in app/fleet): the pit (the caller's district's pits),
 * the date, the fleets added one by one to the list ClearFleetClickListener empties, the WO document picked with the
 * file chooser (WoDailyPathListener uploads it, UploadFPT, and its server name fills the file field), and the submit
 * WoDailySubmitListener sends (FPT/CreateWOHeader). Below the form, the GL's daily WOs (FPT/getwodaily) in
 * WoDailyAdapter's rows; a row opens the WO's detail FormApprovalWo.
 */
public class FPTCreateWODaily extends AppCompatActivity implements WoDailyAdapter.OnWoClickListener {

    public SharedPreferences prefs;
    public Spinner pitSpinner, fleetSpinner;
    public TextView dateField, fleetText, noDataText;
    public EditText fileNameField;
    public Button addFleetButton, clearFleetButton, submitButton;
    public ImageView attachmentButton;
    public RecyclerView woList;
    public WoDailyAdapter adapter;
    public final List<ClsWoDaily> woDailies = new ArrayList<>();
    public String startPath, header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fptcreate_wodaily);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        pitSpinner = findViewById(R.id.sp_pit);
        fleetSpinner = findViewById(R.id.sp_fleet);
        dateField = findViewById(R.id.txt_tanggal_wo);
        fleetText = findViewById(R.id.txt_listfleet_wo);
        fileNameField = findViewById(R.id.nama_file);
        addFleetButton = findViewById(R.id.btn_add_fleet);
        clearFleetButton = findViewById(R.id.btn_clear_fleet);
        submitButton = findViewById(R.id.btn_simpan);
        attachmentButton = findViewById(R.id.attachment);
        noDataText = findViewById(R.id.no_data_wo);
        woList = findViewById(R.id.rv_wo_daily);
        woList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        woList.setNestedScrollingEnabled(false);
        adapter = new WoDailyAdapter(woDailies, this);
        woList.setAdapter(adapter);

        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        dateField.setText(format.format(Calendar.getInstance().getTime()));
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar picked = Calendar.getInstance();
                new DatePickerDialog(FPTCreateWODaily.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        picked.set(year, month, day);
                        dateField.setText(format.format(picked.getTime()));
                    }
                }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        addFleetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFleet();
            }
        });
        clearFleetButton.setOnClickListener(new ClearFleetClickListener(this));
        attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickFile();
            }
        });
        submitButton.setOnClickListener(new WoDailySubmitListener(this));

        loadChoices();
        loadWoDaily();
    }

    /** The pits of the caller's district and the fleets (loaders) to pick. */
    public void loadChoices() {
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getDataSection(token, prefs.getString("pid_user", "")).enqueue(new Callback<List<ClsMapingPitSection>>() {
            @Override
            public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
                List<String> pits = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (ClsMapingPitSection m : response.body()) {
                        if (!pits.contains(m.getPit())) pits.add(m.getPit());
                    }
                }
                pitSpinner.setAdapter(new ArrayAdapter<>(FPTCreateWODaily.this, android.R.layout.simple_spinner_dropdown_item, pits));
            }

            @Override
            public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {
                showDialogIfo("Gagal memuat data pit");
            }
        });
        ApiContainer.createAuthService().getdataunitbyloader(token).enqueue(new Callback<List<ClsFDC>>() {
            @Override
            public void onResponse(Call<List<ClsFDC>> call, Response<List<ClsFDC>> response) {
                List<String> fleets = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (ClsFDC f : response.body()) fleets.add(f.getFleet());
                }
                fleetSpinner.setAdapter(new ArrayAdapter<>(FPTCreateWODaily.this, android.R.layout.simple_spinner_dropdown_item, fleets));
            }

            @Override
            public void onFailure(Call<List<ClsFDC>> call, Throwable t) {
                showDialogIfo("Gagal memuat data fleet");
            }
        });
    }

    /** Adds the picked fleet to the list (comma separated), once. */
    public void addFleet() {
        Object picked = fleetSpinner.getSelectedItem();
        if (picked == null) return;
        String fleets = fleetText.getText().toString();
        for (String f : fleets.split(",")) {
            if (f.trim().equals(picked.toString())) return;
        }
        fleetText.setText(fleets.isEmpty() ? picked.toString() : fleets + "," + picked);
    }

    /** The file chooser for the WO document, as InputJobPending's attachment. */
    public void pickFile() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String[] types = {"jpg", "jpeg", "pdf", "png", "zip"};
            ChooserDialog chooser = new ChooserDialog();
            chooser.with(this);
            chooser.withFilter(false, false, types);
            chooser.withStartFile(startPath);
            chooser.withStringResources(R.string.title, R.string.ok, R.string.cancel);
            chooser.withChosenListener(new WoDailyPathListener(this));
            chooser.withNavigateUpTo(new AcceptAllUploadFilter(this));
            chooser.withNavigateTo(new AcceptAllNavigateFilter(this));
            chooser.build();
            chooser.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /** Uploads the file (UploadFPT with the token); the server's file name goes into the file field. */
    public void doUpload(String path) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.show();
        File file = new File(path);
        RequestBody inputFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        MediaType partType = ViewUtils.createFilePart(file, "files", inputFile, parts, "text/plain");
        RequestBody token = RequestBody.create(partType, prefs.getString("token", ""));
        ApiClient.getUploadService().UploadFPT(token, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    fileNameField.setText(response.body().getFilename());
                } else {
                    showDialogIfo("Upload gagal, silahkan coba kembali.");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /** The GL's daily WOs (the login name goes as "user"). */
    public void loadWoDaily() {
        ApiContainer.createAuthService().getwodaily(prefs.getString("token", ""), prefs.getString("username", "")).enqueue(new Callback<List<ClsWoDaily>>() {
            @Override
            public void onResponse(Call<List<ClsWoDaily>> call, Response<List<ClsWoDaily>> response) {
                woDailies.clear();
                if (response.isSuccessful() && response.body() != null) woDailies.addAll(response.body());
                adapter.notifyDataSetChanged();
                noDataText.setVisibility(woDailies.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsWoDaily>> call, Throwable t) {
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A WO's row opens its detail, with the extras FormApprovalWo reads. */
    @Override
    public void onWoClick(ClsWoDaily wo) {
        Intent intent = new Intent(this, FormApprovalWo.class);
        intent.putExtra("header", "Detail WO Daily");
        intent.putExtra("wo_number", wo.getWo_number());
        intent.putExtra("pit", wo.getLokasi());
        intent.putExtra("tanggal", wo.getTanggal());
        intent.putExtra("link", wo.getLink());
        startActivity(intent);
    }

    public void showDialogIfo(String content) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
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
