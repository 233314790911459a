/*
 * Starts a new TSMI inspection record. On creation it downloads master data (user, areas,
 * locations, inspection items, PIC names and risk codes) and replaces the matching local Sugar ORM
 * tables. It then fills the area spinner, and choosing an area fills the location spinner. On
 * "next" it saves a local header, team rows, GL rows and one detail row per inspection item of the
 * chosen area, all linked by `localTsmiId`, and then posts the header to the API. A successful
 * reply stamps the server id onto the header and details. A successful reply, or the user choosing
 * to continue after an error, opens `CreateDetailTSMIActivity` and sets `successSubmit`, so
 * `onResume` later resets the form with a new local id.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.GpsLocator;
import app.core.general.tsmi.create.data.DataStore;
import app.core.general.tsmi.create.data.UploadHelper;
import h.x.i.imagepager.listeners.PermissionDialogOkListener;
import h.x.i.imagepager.listeners.SkipUploadListener;
import h.x.i.imagepager.listeners.UploadPendingListener;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.general.jiep.tsmi.model.ClsInsertHeader;
import com.calnovik.general.jiep.tsmi.model.ClsPemeriksaan;
import com.calnovik.general.jiep.tsmi.model.ClsTSMIDataMaster;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_gl_tsmi;
import com.calnovik.onepama.table.general.tbl_m_area;
import com.calnovik.onepama.table.general.tbl_m_user;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tbl_team_inspector;
import com.calnovik.onepama.table.general.tsmi_tbl_m_lokasi;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pemeriksaan;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pic;
import com.calnovik.onepama.table.general.tsmi_tbl_m_resiko;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form's widgets, the picked inspectors and the record being built as public fields. The
 * static helpers below read and write these fields directly.
 */
public class CreateTSMIActivity extends AppCompatActivity {
    /**
     * Set in `onCreate` and used as the context for alerts and toasts. `onDestroy` clears it only
     * while it still points to this activity, so destroying an older copy does not wipe out a
     * newer one.
     */
    public static CreateTSMIActivity instance;
    public EditText areaInput, inspectorInput, detailInput;
    public TextView koordinatText;
    public SwitchCompat koordinatSwitch;
    public ArrayAdapter<String> adapter;
    /**
     * Backs the area spinner. When areas exist, index 0 is the placeholder, so spinner position i
     * maps to `area.get(i - 1)`.
     */
    public ArrayList<String> areaNames = new ArrayList<String>();
    public ArrayList<String> lokasiNames = new ArrayList<String>();
    public Spinner areaSpinner, lokasiSpinner;
    public Button nextButton, noConnectButton;
    public RecyclerView teamInspectorRV, glInspectorRV;
    /**
     * `submitTsmi` reads these picked employees into the request and into local rows. This class
     * itself only clears `teamList`, in `onResume` after a completed submit.
     */
    public List<ClsEmployee> teamList = new ArrayList<>();
    public List<ClsEmployee> glList = new ArrayList<>();
    public List<tsmi_tbl_m_lokasi> lokasi = new ArrayList<>();
    public List<tbl_m_area> area = new ArrayList<>();
    public List<tsmi_tbl_m_pemeriksaan> pemeriksaanList = new ArrayList<>();
    public SecurePreferences securePrefs;
    public ClsTSMIDataMaster dataMaster;
    public LinearLayout contentLL;
    public RelativeLayout noConnectLayout, dataPickLayout, dataPickGLLayout;
    /**
     * Local header row created by `submitTsmi`. `applyRemoteId` updates it, so it must already
     * exist when that method runs.
     */
    public tbl_t_header header;
    public GpsLocator gps;
    public DataStore db;
    public UploadHelper uploadHelper;
    /**
     * 0 means the team-inspector picker and 1 means the GL picker. It is passed to
     * `AddMemberTSMIActivity` as the "pick_code" extra.
     */
    public int pickCode = 0;
    /**
     * Key that ties the header, team, GL and detail rows of one record together locally. It is
     * replaced by a fresh value after each completed submit.
     */
    public String localTsmiId;
    /**
     * Built once per record. Keeping it non-null across retries makes `submitTsmi` resend the same
     * request without saving the local rows a second time.
     */
    public ClsInsertHeader insertHeader;
    /**
     * Set when the detail screen is opened for this record, either after server success or via
     * "Lanjutkan". `onResume` consumes it to reset the form.
     */
    public boolean successSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tsmi);
        setTitle("Create TSMI");

        instance = this;

        securePrefs = new SecurePreferences(this);

        successSubmit = false;
        // A random UUID starts with 8 hex characters before its first hyphen, so `substring(0, 8)`
        // gives an id such as "3f2a9c1b".
        localTsmiId = UUID.randomUUID().toString().substring(0, 8);

        contentLL = findViewById(R.id.lnr_content);
        noConnectLayout = findViewById(R.id.failled_connect);
        noConnectButton = findViewById(R.id.btn_try_again);
        teamInspectorRV = findViewById(R.id.rv_teamInspector);
        dataPickLayout = findViewById(R.id.dataPick);
        areaInput = findViewById(R.id.edt_areaTSMI);
        inspectorInput = findViewById(R.id.edt_inspektor);
        detailInput = findViewById(R.id.edt_detailLokasi);
        koordinatText = findViewById(R.id.edt_koordinat);
        areaSpinner = findViewById(R.id.spn_areaTSMIcode);
        lokasiSpinner = findViewById(R.id.spn_lokasi);
        koordinatSwitch = findViewById(R.id.swtc_koordinat);
        nextButton = findViewById(R.id.btn_next);
        dataPickGLLayout = findViewById(R.id.dataPickGL);
        glInspectorRV = findViewById(R.id.rv_glArea);
        // Orientation 1 is vertical; `false` means the list is not reversed.
        LinearLayoutManager processorItems = new LinearLayoutManager(this, 1/*vertical*/, false);
        teamInspectorRV.setLayoutManager(processorItems);
        teamInspectorRV.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager glItems = new LinearLayoutManager(this, 1/*vertical*/, false);
        glInspectorRV.setLayoutManager(glItems);
        ViewUtils.applyItemAnimator(glInspectorRV);

        // Turning the switch on reads the location once. Turning it off stops the GPS locator, if
        // one was created, and clears the shown coordinate.
        koordinatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fetchLocation(CreateTSMIActivity.this);
                } else {
                    if (gps != null) {
                        gps.stopUsingGps();
                    }
                    koordinatText.setText("");
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener()

                                      {
                                          @Override
                                          public void onClick(View view) {
                                              // Submits only when both spinners hold a real entry.
                                              // A null area selection, "No Data" or a "Pilih …"
                                              // placeholder shows an info alert instead.
                                              if (areaSpinner.getSelectedItem() == null || areaSpinner.getSelectedItem().toString().equalsIgnoreCase("No Data") || areaSpinner.getSelectedItem().toString().equalsIgnoreCase("Pilih Area")) {
                                                  ApiContainer.showAlertPlain(instance, "info", "Anda belum memilih area!", com.calnovik.onepama.R.drawable.ic_info);
                                              } else if (lokasiSpinner.getSelectedItem().toString().equalsIgnoreCase("No Data") || lokasiSpinner.getSelectedItem().toString().equalsIgnoreCase("Pilih Lokasi")) {
                                                  ApiContainer.showAlertPlain(instance, "info", "Anda belum memilih lokasi!", com.calnovik.onepama.R.drawable.ic_info);
                                              } else {
                                              submitTsmi();
                                              }
                                          }
                                      }

        );

        // Shown with the no-connection layout; it repeats the master-data request.
        noConnectButton.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   retryDataMaster(CreateTSMIActivity.this);
                                               }
                                           }
        );

        // The request is asynchronous, so the spinners are filled later by its callbacks, not
        // before the listeners below are attached.
        getDataMaster();

        dataPickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which list the picker is for before launching it with that code.
                pickCode = 0;
                Intent pickInspector = new Intent(CreateTSMIActivity.this, AddMemberTSMIActivity.class);
                pickInspector.putExtra("pick_code", pickCode);
                startActivity(pickInspector);
            }
        });

        dataPickGLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickCode = 1;
                Intent pickInspector = new Intent(CreateTSMIActivity.this, AddMemberTSMIActivity.class);
                pickInspector.putExtra("pick_code", pickCode);
                startActivity(pickInspector);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Comparing with `this` keeps a newer activity's reference when an older one is destroyed
        // afterwards.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        CreateTSMIActivity.this.getMenuInflater().

                inflate(R.menu.menu_tsmi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the pending-upload list only when `hasPendingUpload` finds a header still waiting;
        // otherwise it shows a short toast.
        if (id == R.id.pending_submit) {
            if (hasPendingUpload()) {
                startActivity(new Intent(this, PendingUploadActivity.class));
            } else {
                Toast.makeText(instance, "Tidak ada pending upload.", Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only checks the fine-location permission and never requests it. When it is granted, each
     * call replaces `gps` with a new `GpsLocator` and writes "latitude, longitude", e.g. "-6.2,
     * 106.8". When location cannot be read, the locator's settings alert is shown. When permission
     * is missing, an error dialog appears whose OK button is handled by
     * `PermissionDialogOkListener`.
     */
    public static void fetchLocation(CreateTSMIActivity activity) {
        int permissionCheck = activity.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, activity.getPackageName());

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            activity.gps = new GpsLocator(activity);

            // `canGetLocation` is read right after construction, so the locator must decide
            // availability in its constructor.
            if (activity.gps.canGetLocation) {
                double latitude = activity.gps.getLatitude();
                double longitude = activity.gps.getLongitude();
                activity.koordinatText.setText(latitude + ", " + longitude);
            } else {
                activity.gps.showSettingsAlert();
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.ProgressDialog);
            dialog.setMessage("Permission Access For GPS & Location are Disabled, please Grant Permission in Settings Menu")
                    .setIcon(R.drawable.icons8_box_important_96)
                    .setTitle("Error")
                    .setCancelable(true)
                    .setPositiveButton("Ok", new PermissionDialogOkListener(activity));
            AlertDialog dialog1 = dialog.create();
            dialog1.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a completed submit. It clears the per-record state, draws a new local id
        // so the next record gets fresh rows, and rebuilds the area spinner from the local table.
        if (successSubmit) {
            successSubmit = false;
            insertHeader = null;
            teamList.clear();
            detailInput.setText("");
            localTsmiId = UUID.randomUUID().toString().substring(0, 8);
            loadAreaSpinner();
        }
    }

    /**
     * Static entry point used by the error dialog's "Coba lagi" button to run `submitTsmi` again
     * on the same activity.
     */
    public static void retrySubmit(CreateTSMIActivity activity) {
        activity.submitTsmi();
    }

    /**
     * Builds the local record once, then sends the header. Retries reuse `insertHeader` and only
     * repeat the network call.
     */
    public final void submitTsmi() {
        // Stores the local id in the static `ApiContainer.authToken` before anything else, for
        // every submit and retry.
        ApiContainer.authToken = localTsmiId;
        // Takes the text after the first hyphen of the area entry, e.g. "A01-Workshop" gives
        // "Workshop". With no hyphen, `indexOf` returns -1, so `substring(0)` keeps the whole
        // text. This area name later filters the inspection items.
        ApiContainer.cachedText = areaSpinner.getSelectedItem().toString().substring(areaSpinner.getSelectedItem().toString().indexOf("-") + 1);

        // Skipped on retry, so the team, header, detail and GL rows are saved only once per local
        // id.
        if (insertHeader == null) {
            insertHeader = new ClsInsertHeader();
            insertHeader.team = new ArrayList<>();
            insertHeader.gl = new ArrayList<>();

            insertHeader.id_lokasi = lokasiSpinner.getSelectedItem().toString();
            // Takes the text before the first hyphen as the area id, e.g. "A01-Workshop" gives
            // "A01". Entries built by `loadAreaSpinner` always contain that hyphen.
            insertHeader.id_area = areaSpinner.getSelectedItem().toString().substring(0, areaSpinner.getSelectedItem().toString().indexOf("-"));
            insertHeader.detail_lokasi = detailInput.getText().toString();
            // An empty coordinate field is sent as an empty string.
            if (!ViewUtils.isTextEmpty(koordinatText)) {
                insertHeader.koordinat = koordinatText.getText().toString();
            } else {
                insertHeader.koordinat = "";
            }

            // The request carries only the NRP of each team member and GL; names are stored only
            // in the local tables below.
            for (ClsEmployee emp : teamList) {
                insertHeader.team.add(emp.NRP);
            }

            for (ClsEmployee glInspector : glList) {
                insertHeader.gl.add(glInspector.NRP);
            }

            // One local team row per picked member, keyed by the local id.
            for (ClsEmployee tmp : teamList) {
                tbl_team_inspector team = new tbl_team_inspector();
                team.id_tsmi_lokal = localTsmiId;
                team.nrp = tmp.NRP;
                team.nama = tmp.NAME;
                SugarRecord.save(team);
            }

            // `id_tsmi` stays empty until the server returns an id. Status "not" makes this header
            // count as pending in `hasPendingUpload`.
            header = new tbl_t_header();
            header.id_tsmi_lokal = localTsmiId;
            header.id_tsmi = "";
            header.id_area = insertHeader.id_area;
            header.id_lokasi = insertHeader.id_lokasi;
            header.detail_lokasi = insertHeader.detail_lokasi;
            header.submit_status = "not";
            header.koordinat = insertHeader.koordinat;
            SugarRecord.save(header);

            // Creates one blank detail row per inspection item whose AREA equals the chosen area
            // name. With an empty table or no matching item, no detail rows are made.
            if (SugarRecord.count(tsmi_tbl_m_pemeriksaan.class) > 0) {
                String[] params = {ApiContainer.cachedText};
                pemeriksaanList = SugarRecord.find(tsmi_tbl_m_pemeriksaan.class, "AREA = ?", params);

                for (tsmi_tbl_m_pemeriksaan p : pemeriksaanList) {
                    tsmi_tbl_t_detail td = new tsmi_tbl_t_detail();
                    // The first 9 UUID characters are the 8 hex digits plus the hyphen, e.g.
                    // "3f2a9c1b-".
                    td.id_tsmi_detail = UUID.randomUUID().toString().substring(0, 9);
                    td.id_tsmi_lokal = localTsmiId;
                    td.id_tsmi = "";
                    td.id_pemeriksaan = p.KODE;
                    td.deskripsi = p.DESKRIPSI;
                    td.image_1 = "";
                    td.image1_status = "";
                    td.image_2 = "";
                    td.image2_status = "";
                    td.deskripsi_temuan = "";
                    td.jenis = p.JENIS;
                    // Each detail starts unscored, with no images and no PIC, and with status
                    // "not".
                    td.nilai = 0;
                    td.pic_perbaikan = "";
                    td.perbaiki_sendiri = "";
                    td.submit_status = "not";
                    SugarRecord.save(td);
                }
            }

            // One local GL row per picked GL, keyed by the local id like the team rows.
            for (ClsEmployee gl : glList) {
                tbl_gl_tsmi gl_tsmi = new tbl_gl_tsmi();
                gl_tsmi.id_tsmi_lokal = localTsmiId;
                gl_tsmi.nrp = gl.NRP;
                gl_tsmi.nama = gl.NAME;
                SugarRecord.save(gl_tsmi);
            }
        }

        // Both callbacks dismiss this progress dialog before acting on the result.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Memproses data...");
        // The stored "token" preference is sent as the first argument, with the header built
        // above.
        ApiClient.getApi().insertHeader(securePrefs.getString("token"), insertHeader).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Any exception from dismissing the dialog is ignored, so the response is
                    // still handled.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                // Success needs both an HTTP success code and a true status in the body. The
                // body's remarks then carry the server id of the new header.
                if (response.isSuccessful() && response.body().isStatus()) {
                    applyRemoteId(CreateTSMIActivity.this, response.body().getRemarks());
                    startActivity(new Intent(CreateTSMIActivity.this, CreateDetailTSMIActivity.class));
                    // Set after the detail screen is started, so returning here triggers the reset
                    // in `onResume`.
                    successSubmit = true;
                } else {
                    // The local rows stay saved with status "not". The dialog lets the user retry
                    // or continue offline.
                    showErrorDialog("Terjadi kesalahan! Anda dapat pilih Lanjutkan untuk menyimpan atau Coba lagi");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                showErrorDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Anda dapat pilih Lanjutkan untuk menyimpan atau Coba lagi");
            }
        });
    }

    /**
     * Downloads every master table and refreshes the local copies. When the request fails or is
     * rejected, it falls back to the stored tables if all of them have rows.
     */
    public final void getDataMaster() {
        // Restores the form in case this call is a retry from the no-connection layout.
        noConnectLayout.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);
        ApiContainer.showTitledProgress(CreateTSMIActivity.this, "Mohon tunggu", "Menyiapkan data...");
        ApiClient.getApi().getAllDataMaster(securePrefs.getString("token")).enqueue(new Callback<ClsTSMIDataMaster>() {
            @Override
            public void onResponse(Call<ClsTSMIDataMaster> call, Response<ClsTSMIDataMaster> response) {
                // If the body is null, response.body().status throws. In the else branch, a
                // null body falls back to the HTTP message.
                if (response.isSuccessful() && response.body().status) {
                    // The new instance is replaced at once by the response body.
                    dataMaster = new ClsTSMIDataMaster();
                    dataMaster = response.body();

                    // The progress dialog is still open here; only its message changes while
                    // saving.
                    ApiContainer.secondaryProgress.setMessage("Menyimpan data...");
                    // Each master table is cleared and refilled only when the server sends
                    // non-empty data for it. An empty or missing list keeps the previous local
                    // copy.
                    if (!TextUtils.isEmpty(dataMaster.user)) {
                        SugarRecord.deleteAll(tbl_m_user.class);
                        tbl_m_user user = new tbl_m_user();
                        user.user = dataMaster.getUser();
                        SugarRecord.save(user);
                    }
                    if (dataMaster.area != null && dataMaster.area.size() > 0) {
                        SugarRecord.deleteAll(tbl_m_area.class);
                        SugarRecord.saveInTx(dataMaster.area);
                    }
                    if (dataMaster.lokasi != null && dataMaster.lokasi.size() > 0) {
                        SugarRecord.deleteAll(tsmi_tbl_m_lokasi.class);
                        SugarRecord.saveInTx(dataMaster.lokasi);
                    }
                    if (dataMaster.pemeriksaan != null && dataMaster.pemeriksaan.size() > 0) {
                        SugarRecord.deleteAll(tsmi_tbl_m_pemeriksaan.class);
                        // Copies each item field by field, mapping the server `ID` to the local
                        // `KODE` that detail rows later store as `id_pemeriksaan`.
                        for (ClsPemeriksaan p : dataMaster.pemeriksaan) {
                            tsmi_tbl_m_pemeriksaan pmr = new tsmi_tbl_m_pemeriksaan();
                            pmr.KODE = p.ID;
                            pmr.JENIS = p.JENIS;
                            pmr.AREA = p.AREA;
                            pmr.KATEGORI = p.KATEGORI;
                            pmr.DESKRIPSI = p.DESKRIPSI;
                            pmr.save();
                        }
                    }
                    if (dataMaster.picPerbaikan != null && dataMaster.picPerbaikan.size() > 0) {
                        SugarRecord.deleteAll(tsmi_tbl_m_pic.class);
                        for (String pic : dataMaster.picPerbaikan) {
                            tsmi_tbl_m_pic p = new tsmi_tbl_m_pic();
                            // Every PIC row gets `idPic` 1; only the name differs between rows.
                            p.idPic = 1;
                            p.nama = pic;
                            p.save();
                        }
                    }
                    if (dataMaster.kodeResiko != null && dataMaster.kodeResiko.size() > 0) {
                        SugarRecord.deleteAll(tsmi_tbl_m_resiko.class);
                        for (String resiko : dataMaster.kodeResiko) {
                            tsmi_tbl_m_resiko rsk = new tsmi_tbl_m_resiko();
                            // Every risk row gets `kodeResiko` 1; only the description differs
                            // between rows.
                            rsk.kodeResiko = 1;
                            rsk.deskripsi = resiko;
                            rsk.save();
                        }
                    }

                    // Fills the inspector name and the area spinner from the tables just saved.
                    loadUserName();
                    loadAreaSpinner();

                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception ignore) {
                    }
                    // When headers are still pending, a non-cancelable prompt offers to upload
                    // first ("Ya") or to skip ("Tidak").
                    if (hasPendingUpload()) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CreateTSMIActivity.this, R.style.ProgressDialog);
                        builder.setTitle("Info")
                                .setIcon(R.drawable.temp_ic_error)
                                .setCancelable(false)
                                .setMessage("Masih ada pendingan! Apakah anda ingin mengupload data terlebih dahulu?")
                                .setPositiveButton("Ya", new UploadPendingListener(CreateTSMIActivity.this))
                                .setNegativeButton("Tidak", new SkipUploadListener(CreateTSMIActivity.this));
                        builder.show();
                    }
                } else {
                    try {
                        ApiContainer.secondaryProgress.dismiss();
                    } catch (Exception ignore) {
                    }
                    // Shows the server remarks, or else the HTTP message, only when no full local
                    // copy exists. Otherwise the form is filled from the stored tables.
                    if (!hasMasterData(CreateTSMIActivity.this)) {
                        ApiContainer.showOkAlert(CreateTSMIActivity.this, "Info", response.body() != null ? response.body().getRemarks() : response.message(), R.drawable.temp_ic_error);
                    } else {
                        loadUserName();
                        loadAreaSpinner();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsTSMIDataMaster> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                // With no usable local copy, the form is hidden behind the no-connection layout
                // and its retry button. Otherwise the stored tables fill the form.
                if (!hasMasterData(CreateTSMIActivity.this)) {
                    noConnectLayout.setVisibility(View.VISIBLE);
                    contentLL.setVisibility(View.GONE);
                } else {
                    loadUserName();
                    loadAreaSpinner();
                }
            }
        });
    }

    /**
     * Static entry point for the retry button's listener.
     */
    public static void retryDataMaster(CreateTSMIActivity activity) {
        activity.getDataMaster();
    }

    /**
     * Saves the server id into `ApiContainer.cachedUrl` and the header, and moves the header to
     * status "pending detail". It then writes the same server id into every detail row that has
     * this activity's local id.
     */
    public static void applyRemoteId(CreateTSMIActivity activity, String remoteId) {
        ApiContainer.cachedUrl = remoteId;
        activity.header.id_tsmi = remoteId;
        activity.header.submit_status = "pending detail";
        activity.header.save();

        String[] param = {activity.localTsmiId};
        List<tsmi_tbl_t_detail> detailList = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ?", param);

        for (tsmi_tbl_t_detail td : detailList) {
            td.id_tsmi = remoteId;
            td.save();
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose. "Coba lagi" resends the unchanged
     * `insertHeader`. "Lanjutkan" opens the detail screen while the header keeps status "not", so
     * it stays in the pending list.
     */
    public void showErrorDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CreateTSMIActivity.this, R.style.ProgressDialog);
        builder.setTitle("Info")
                .setIcon(R.drawable.temp_ic_error)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Coba lagi", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        retrySubmit(CreateTSMIActivity.this);
                    }
                })
                .setNegativeButton("Lanjutkan", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(CreateTSMIActivity.this, CreateDetailTSMIActivity.class));
                        successSubmit = true;
                    }
                });
        builder.show();
    }

    /**
     * Rebuilds the area list from `tbl_m_area` each time. The placeholder comes first when any
     * area exists; otherwise the only entry is "No Data". The shared `adapter` field is replaced
     * by the new one.
     */
    public final void loadAreaSpinner() {
        areaNames.clear();
        area.clear();
        area = SugarRecord.listAll(tbl_m_area.class);
        if (area.size() > 0) {
            areaNames.add("Pilih Area");
            for (tbl_m_area ar : area) {
                areaNames.add(ar.ID_AREA + "-" + ar.AREA);
            }
        } else {
            areaNames.add("No Data");
        }
        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, areaNames);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        areaSpinner.setAdapter(adapter);
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A placeholder selection clears the area name. `loadLokasiSpinner` receives "No
                // data", which differs in case from its "No Data" literal, so it takes the query
                // branch, and with no location under that id the spinner shows "No Data".
                String area1 = areaSpinner.getSelectedItem().toString();
                if (area1.equalsIgnoreCase("Pilih Area") || area1.equalsIgnoreCase("No Data")) {
                    areaInput.setText("");
                    loadLokasiSpinner(CreateTSMIActivity.this, "No data");
                } else {
                    // Subtracts 1 because position 0 holds the placeholder. For example, position
                    // 1 is `area.get(0)`.
                    String a = area.get(i - 1).AREA;
                    String a1 = area.get(i - 1).ID_AREA;
                    areaInput.setText(a);
                    loadLokasiSpinner(CreateTSMIActivity.this, a1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the location spinner for one area id. An empty argument shows that argument as the
     * only entry. Otherwise it lists the matching locations after a "Pilih Lokasi" placeholder, or
     * shows "No Data" when none match.
     */
    public static void loadLokasiSpinner(CreateTSMIActivity activity, String lokasiSpin) {
        activity.lokasiNames.clear();
        if (TextUtils.isEmpty(lokasiSpin) || lokasiSpin == "No Data") {
            activity.lokasiNames.add(lokasiSpin);
            activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner, activity.lokasiNames);
            activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.lokasiSpinner.setAdapter(activity.adapter);
        } else {
            String[] param = {lokasiSpin};
            // Matches locations by area id, so the argument must be `ID_AREA`, not the area name.
            activity.lokasi = SugarRecord.find(tsmi_tbl_m_lokasi.class, "IDAREA = ?", param);
            if (activity.lokasi.size() > 0) {
                activity.lokasiNames.add("Pilih Lokasi");
                for (tsmi_tbl_m_lokasi a : activity.lokasi) {
                    activity.lokasiNames.add(a.LOKASI);
                }
            } else {
                activity.lokasiNames.add("No Data");
            }
            activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner, activity.lokasiNames);
            activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.lokasiSpinner.setAdapter(activity.adapter);
        }
    }

    /**
     * Reads the first stored user row. With an empty tbl_m_user, the name is left as it is. Every call
     * site is reached only after a successful master save or after hasMasterData has confirmed the
     * row exists.
     */
    public final void loadUserName() {
        //get data user
        List<tbl_m_user> user = SugarRecord.listAll(tbl_m_user.class);
        if (user.isEmpty()) {
            return;
        }
        tbl_m_user userTemp = user.get(0);
        //set name to nama inspector
        if (!TextUtils.isEmpty(userTemp.getUser())) {
            inspectorInput.setText(userTemp.getUser());
        }
    }

    /**
     * True only when all six master tables have at least one row. A single empty table makes the
     * callers treat the master data as missing.
     */
    public static boolean hasMasterData(CreateTSMIActivity activity) {
        return SugarRecord.count(tbl_m_area.class) > 0 &&
                SugarRecord.count(tsmi_tbl_m_lokasi.class) > 0 &&
                SugarRecord.count(tbl_m_user.class) > 0 &&
                SugarRecord.count(tsmi_tbl_m_pic.class) > 0 &&
                SugarRecord.count(tsmi_tbl_m_resiko.class) > 0 &&
                SugarRecord.count(tsmi_tbl_m_pemeriksaan.class) > 0;
    }

    /**
     * A header counts as pending while its status is "not", "pending detail" or "pending image".
     * Uploaded or empty tables return false.
     */
    public final boolean hasPendingUpload() {
        String[] param = {"not", "pending detail", "pending image"};
        return SugarRecord.find(tbl_t_header.class, "submitstatus = ? or submitstatus = ? or submitstatus = ?", param).size() > 0;
    }

}
