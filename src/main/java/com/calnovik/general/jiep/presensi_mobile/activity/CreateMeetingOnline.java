package com.calnovik.general.jiep.presensi_mobile.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAgenda;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDivisi;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.adapter.AgendaAdapter;
import app.meeting.dialog.CloseCreateMeetingClickListener;
import app.meeting.dialog.MapReadyListener;
import app.util.ApiContainer;
import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a meeting, or (action 2, from the options sheet) edits one. Category, sub-category and
 * editor are picked on other screens, which write straight into this screen's fields through
 * {@link #instance}; the meeting position is the centre of the map.
 */
public class CreateMeetingOnline extends AppCompatActivity {

    public static CreateMeetingOnline instance;

    public SecurePreferences securePrefs;

    /**
     * 1 creates, 2 edits the meeting given in the extras.
     */
    public int action, isValidPosition, isCreator;
    public String transaction, pidMeeting, meetingPosition, divisiCode = "", agenda, agendaMaster;

    public GoogleMap googleMap;
    /**
     * The map centre ("lat, lng" text in positionText), kept up to date by the map listener; the
     * current* pair is its fallback when no location can be read.
     */
    public LatLng pickedLatLng, currentLatLng;
    public String positionText, currentPositionText;

    public EditText titleEdit, descEdit, categoryEdit, divisiEdit, subCategoryEdit, startDateEdit, endDateEdit,
            locationEdit, detailLocationEdit, radiusEdit, editorEdit;
    public TextView subKategoriText;
    public LinearLayout subKategoriLayout, divisiLayout;
    public CheckBox validPositionCheck;
    public ImageView closeButton;
    public Button submitButton;

    public RecyclerView agendaRecycler;
    public List<ClsAgenda> agendas = new ArrayList<>();
    public AgendaAdapter agendaAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_meeting_online);
        instance = this;
        securePrefs = new SecurePreferences(this);

        action = getIntent().getIntExtra("action", 1);
        transaction = getIntent().getStringExtra("transaction");
        if (TextUtils.isEmpty(transaction)) {
            transaction = "I";
        }
        pidMeeting = getIntent().getStringExtra("pid_meeting");
        meetingPosition = getIntent().getStringExtra("meeting_position");
        isValidPosition = getIntent().getIntExtra("is_valid_position", 0);
        isCreator = getIntent().getIntExtra("is_creator", 1);
        agenda = getIntent().getStringExtra("agenda");
        agendaMaster = getIntent().getStringExtra("agenda_master");
        divisiCode = ApiContainer.nullToBlank(getIntent().getStringExtra("meeting_kategori_div"));

        closeButton = findViewById(R.id.img_close);
        titleEdit = findViewById(R.id.edt_judul);
        descEdit = findViewById(R.id.edt_deskripsi);
        categoryEdit = findViewById(R.id.edt_kategori);
        divisiLayout = findViewById(R.id.lnr_divisi);
        divisiEdit = findViewById(R.id.edt_divisi);
        subKategoriLayout = findViewById(R.id.lnr_sub_kategori);
        subKategoriText = findViewById(R.id.tv_sub_kategori);
        subCategoryEdit = findViewById(R.id.edt_sub_kategori);
        agendaRecycler = findViewById(R.id.rv_agenda);
        startDateEdit = findViewById(R.id.edt_start_date);
        endDateEdit = findViewById(R.id.edt_end_date);
        locationEdit = findViewById(R.id.edt_lokasi);
        detailLocationEdit = findViewById(R.id.edt_detail_lokasi);
        radiusEdit = findViewById(R.id.edt_radius);
        validPositionCheck = findViewById(R.id.cb_valid_position);
        editorEdit = findViewById(R.id.edt_editor);
        submitButton = findViewById(R.id.btn_submit);

        agendaRecycler.setLayoutManager(new LinearLayoutManager(this));
        agendaRecycler.setNestedScrollingEnabled(false);
        agendaAdapter = new AgendaAdapter(this, agendas, false);
        agendaRecycler.setAdapter(agendaAdapter);
        agendaRecycler.setVisibility(View.GONE);

        // An edited meeting starts from its stored values.
        titleEdit.setText(getIntent().getStringExtra("meeting_title"));
        descEdit.setText(getIntent().getStringExtra("meeting_desc"));
        categoryEdit.setText(getIntent().getStringExtra("kategori"));
        subCategoryEdit.setText(getIntent().getStringExtra("sub_kategori"));
        startDateEdit.setText(getIntent().getStringExtra("startdate"));
        endDateEdit.setText(getIntent().getStringExtra("enddate"));
        locationEdit.setText(getIntent().getStringExtra("meeting_location"));
        detailLocationEdit.setText(getIntent().getStringExtra("meeting_detail_location"));
        float radius = getIntent().getFloatExtra("meeting_radius", 0f);
        radiusEdit.setText(radius > 0 ? String.valueOf(radius) : "");
        editorEdit.setText(getIntent().getStringExtra("editor"));
        validPositionCheck.setChecked(isValidPosition == 1);
        subKategoriLayout.setVisibility(TextUtils.isEmpty(subCategoryEdit.getText()) ? View.GONE : View.VISIBLE);
        divisiLayout.setVisibility(TextUtils.isEmpty(divisiCode) ? View.GONE : View.VISIBLE);

        currentLatLng = new LatLng(0.0, 0.0);
        currentPositionText = "0.0, 0.0";
        pickedLatLng = currentLatLng;
        positionText = currentPositionText;

        closeButton.setOnClickListener(new CloseCreateMeetingClickListener(this));

        categoryEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchView.class);
            intent.putExtra("header", getString(R.string.meeting_kategori));
            intent.putExtra("type_activity", "meeting_online");
            startActivity(intent);
        });

        subCategoryEdit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(categoryEdit.getText())) {
                categoryEdit.setError(getString(R.string.is_required));
                return;
            }
            Intent intent = new Intent(this, SubKategori.class);
            intent.putExtra("header", subKategoriText.getText().toString());
            intent.putExtra("kategory_desc", categoryEdit.getText().toString());
            intent.putExtra("div_code", divisiCode);
            startActivity(intent);
        });

        divisiEdit.setOnClickListener(v -> pickDivisi());
        startDateEdit.setOnClickListener(v -> pickDate(startDateEdit));
        endDateEdit.setOnClickListener(v -> pickDate(endDateEdit));
        validPositionCheck.setOnCheckedChangeListener((button, checked) -> isValidPosition = checked ? 1 : 0);
        submitButton.setOnClickListener(v -> submit());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapReadyListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Dates are shown and kept as dd/MM/yyyy.
     */
    public void pickDate(EditText target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) ->
                target.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void pickDivisi() {
        ApiClient.getService().getDivisi(securePrefs.getString("token")).enqueue(new Callback<ClsDivisi.ClsReturnDivisi>() {
            @Override
            public void onResponse(Call<ClsDivisi.ClsReturnDivisi> call, Response<ClsDivisi.ClsReturnDivisi> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    new SnackbarHelper(CreateMeetingOnline.this, getString(R.string.gagal_terhubung), "merah");
                    return;
                }
                List<ClsDivisi> divisions = response.body().getData();
                String[] names = new String[divisions.size()];
                for (int i = 0; i < divisions.size(); i++) {
                    names[i] = divisions.get(i).getDiv_desc();
                }
                new AlertDialog.Builder(CreateMeetingOnline.this)
                        .setTitle(R.string.meeting_divisi)
                        .setItems(names, (dialog, which) -> {
                            divisiEdit.setText(divisions.get(which).getDiv_desc());
                            // The sub-categories depend on the division, so a chosen one and its
                            // agendas are cleared.
                            divisiCode = divisions.get(which).getDiv_code();
                            subCategoryEdit.getText().clear();
                            agendas.clear();
                            agendaAdapter.notifyDataSetChanged();
                            agendaRecycler.setVisibility(View.GONE);
                        })
                        .show();
            }

            @Override
            public void onFailure(Call<ClsDivisi.ClsReturnDivisi> call, Throwable t) {
                new SnackbarHelper(CreateMeetingOnline.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
    }

    public void submit() {
        boolean cancel = false;
        for (EditText required : new EditText[]{titleEdit, categoryEdit, startDateEdit, endDateEdit, locationEdit}) {
            if (TextUtils.isEmpty(required.getText())) {
                required.setError(getString(R.string.is_required));
                cancel = true;
            }
        }
        if (cancel) {
            return;
        }

        float meetingRadius;
        try {
            meetingRadius = TextUtils.isEmpty(radiusEdit.getText()) ? 0f : Float.parseFloat(radiusEdit.getText().toString());
        } catch (NumberFormatException e) {
            radiusEdit.setError(getString(R.string.is_required));
            return;
        }

        ClsMeeting meeting = new ClsMeeting();
        meeting.setPid_meeting(pidMeeting);
        if (action == 2) {
            meeting.setCreator_nrp(getIntent().getStringExtra("creator_nrp"));
            meeting.setCreator_name(getIntent().getStringExtra("creator_name"));
            meeting.setCreator_dstrct_code(getIntent().getStringExtra("creator_dstrct_code"));
            meeting.setCreator_div_code(getIntent().getStringExtra("creator_div_code"));
            meeting.setCreator_pos_title(getIntent().getStringExtra("creator_pos_title"));
        } else {
            meeting.setCreator_nrp(securePrefs.getString("username"));
            meeting.setCreator_name(securePrefs.getString("name"));
            meeting.setCreator_dstrct_code(securePrefs.getString("district"));
        }
        meeting.setMeeting_title(titleEdit.getText().toString());
        meeting.setMeeting_desc(descEdit.getText().toString());
        meeting.setMeeting_kategori(categoryEdit.getText().toString());
        meeting.setMeeting_kategori_div(divisiCode);
        meeting.setMeeting_sub_kategori(subCategoryEdit.getText().toString());
        // Picked agendas replace the stored ones; without a new sub-category the stored ones stay.
        if (!agendas.isEmpty()) {
            List<String> picked = new ArrayList<>();
            List<String> all = new ArrayList<>();
            for (ClsAgenda item : agendas) {
                all.add(item.getAgenda_desc());
                if (item.getIs_chekbox() == 1) {
                    picked.add(item.getAgenda_desc());
                }
            }
            agenda = TextUtils.join(", ", picked);
            agendaMaster = TextUtils.join(", ", all);
        }
        meeting.setMeeting_agenda(agenda);
        meeting.setMeeting_agenda_master(agendaMaster);
        meeting.setStartdate(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", startDateEdit.getText().toString()));
        meeting.setEnddate(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", endDateEdit.getText().toString()));
        meeting.setMeeting_location(locationEdit.getText().toString());
        meeting.setMeeting_detail_location(detailLocationEdit.getText().toString());
        meeting.setMeeting_radius(meetingRadius);
        meeting.setMeeting_position(positionText);
        meeting.setIs_valid_position(isValidPosition);
        meeting.setTimezone(ApiContainer.getTimeZone());
        meeting.setNrp_editor(editorEdit.getText().toString());
        meeting.setTransaction(transaction);

        ApiContainer.showMainProgress(this, getString(R.string.submit_data));
        ApiClient.getService().createMeeting(securePrefs.getString("token"), meeting).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        new SnackbarHelper(CreateMeetingOnline.this, response.body().getRemarks(), "hijau");
                        new DelayedActivityFinisher(CreateMeetingOnline.this, 2000);
                    } else {
                        new SnackbarHelper(CreateMeetingOnline.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(CreateMeetingOnline.this, v -> submit());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(CreateMeetingOnline.this, v -> submit());
            }
        });
    }
}
