/*
 * Collects the fields of a new ICELL record and submits it. Reference data loads in a fixed chain
 * once the layout is bound: employees, then change objects (filling the first spinner), then QR
 * incident categories (filling the second spinner), then ICELL categories through a callback.
 * Photos come from the camera (request 102) or the gallery (request 101), are compressed, and are
 * uploaded. The returned file name goes into the action or result row chosen by selectedIndex and
 * isResultMode. Saving copies the form into a CreateICELL header plus the member, action and
 * result lists and posts it after a yes/no confirmation.
 */
package com.calnovik.cdo.views.menu.icell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.icell.ActionICell;
import com.calnovik.cdo.model.icell.CreateICELL;
import com.calnovik.cdo.model.icell.KategoryIcell;
import com.calnovik.cdo.model.icell.ResultCell;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.qr.KategoriQR;
import com.calnovik.cdo.model.qr.ObjectPerubahan;
import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.cdo.model.registrasi.EmployeeResponse;
import com.calnovik.onepama.cdo.R;

import app.util.ApiContainer;
import app.adapter2.AnggotaCreateAdapter;
import app.adapter2.IcellActionAdapter;
import app.adapter2.ResultCellAdapter;
import ui.sheet.SelectDialog;
import cdo.home.callbacks.icell.GroupOccupSelectListener;
import cdo.home.callbacks.icell.IcellCategoryCallback;
import cdo.home.callbacks.icell.IcellCreateCallback;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.GalleryHelper;
import app.auth.account.ImageCompressor;
import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateICELLActivity extends AppCompatActivity implements View.OnClickListener {

    //variabel

    public Toolbar toolbar;
    /**
     * The add-action and add-result buttons are wired in onCreate; the save button asks for
     * confirmation before saveIcell runs.
     */
    public Button btnAddLakukan, btnAddPerilaku, btnSave;
    public EditText edtAwalProgram, edtPotensi, edtLokasiInsiden, edtAnggotaPama, edtAnggotaNrpNon, edtAnggotaNamaNon, edtAddNPama;
    public RecyclerView anggotaRecycler, lakukanRecycler, perilakuRecycler;

    /**
     * Reference lists are cleared and refilled by the load methods; spinner positions index into
     * them, so they must not change while a spinner shows them.
     */
    public List<ObjectPerubahan.Data> objekPerubahanList = new ArrayList<>();
    public List<KategoriQR.Data> kategoriQrList = new ArrayList<>();
    public List<Employee> employeeList = new ArrayList<>();
    /**
     * Empty until a real category is picked in the QR category spinner; saveIcell treats the empty
     * string as "no category chosen".
     */
    public String pidKategoriQr = "";
    public Spinner objekSpinner, kategoriSpinner, kategoriIcellSpinner;
    public SharedPreferences prefs;
    public AnggotaCreateAdapter anggotaAdapter;

    /**
     * Members added by hand are appended here; this same list object is later sent as OBJEK, so
     * adapter and request share it.
     */
    public List<AnggotaQR> anggotaList = new ArrayList<>();

    public Calendar calendar;

    //gambar
    public int selectedIndex = -1;
    /**
     * Path of the image currently being processed; createImageFile, both onActivityResult branches
     * and uploadImage all read or replace it in turn.
     */
    public String imagePath = "";
    /**
     * Relative directory passed to ImageCompressor for gallery images.
     */
    public String pickedUri;
    public String storageDirPath = "/NovaApp/StrategicManagement/";



    //action
    public IcellActionAdapter lakukanAdapter;
    /**
     * Action rows shown by lakukanAdapter and sent as ACTION_ICELL; uploadImage writes evidence
     * names into them by index.
     */
    public List<ActionICell> actionList = new ArrayList<>();
    //perilaku

    public ResultCellAdapter perilakuAdapter;
    public List<ResultCell> resultList = new ArrayList<>();

    /**
     * Progress dialog shown during upload and save, and dismissed in every response and failure
     * path of those calls.
     */
    public MessageDialogHelper storageDir;

    //sel employe
    public String tanggalAwal, pidCategoryIcell, kodePosisiAgen;
    /**
     * tanggalAwal holds the chosen start date as yyyy-MM-dd for the server; the other two are sent
     * in the header by saveIcell.
     */
    public SelectDialog anggotaDialog;

    public List<KategoryIcell.Data> kategoryIcellList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_icellactivity);

        storageDir = new MessageDialogHelper(this);



        // Token and profile id stored here authorise every API call in this class.
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        int profileID = prefs.getInt("profileCDO", 0);

        btnAddLakukan = findViewById(R.id.btnAddLakukan);
        btnAddPerilaku = findViewById(R.id.btnAddPerilaku);
        btnSave = findViewById(R.id.btnSave);

        calendar = Calendar.getInstance();
        edtAwalProgram = findViewById(R.id.edtAwalProgram);
        edtPotensi = findViewById(R.id.edtPotensi);
        edtLokasiInsiden = findViewById(R.id.edtLokasiInsiden);
        edtAnggotaPama = findViewById(R.id.edtAnggotaPama);
        EditText etSearchPama =  findViewById(R.id.edtSearchAPama);
        edtAnggotaNrpNon = findViewById(R.id.edtAnggotaNrpNon);
        edtAnggotaNamaNon = findViewById(R.id.edtAnggotaNamaNon);
        edtAddNPama = findViewById(R.id.edtAddNPama);
        anggotaRecycler = findViewById(R.id.rvAnggotaSel);
        lakukanRecycler = findViewById(R.id.rvLakukan);
        perilakuRecycler = findViewById(R.id.rvPerilaku);
        objekSpinner = findViewById(R.id.spnObjectPerubahan);
        kategoriSpinner = findViewById(R.id.spnKategori);
        kategoriIcellSpinner = findViewById(R.id.spnKategoriIcell);

        LinearLayoutManager anggotaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager lakukanLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager perilakuLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Each adapter wraps the live list object, so later add() calls only need
        // notifyDataSetChanged to show up.
        anggotaAdapter = new AnggotaCreateAdapter(CreateICELLActivity.this, anggotaList, "ICELL");
        lakukanAdapter = new IcellActionAdapter(CreateICELLActivity.this, actionList);
        perilakuAdapter = new ResultCellAdapter(CreateICELLActivity.this, resultList);

        anggotaRecycler.setLayoutManager(anggotaLayoutManager);
        lakukanRecycler.setLayoutManager(lakukanLayoutManager);
        perilakuRecycler.setLayoutManager(perilakuLayoutManager);

        anggotaRecycler.setAdapter(anggotaAdapter);
        lakukanRecycler.setAdapter(lakukanAdapter);
        perilakuRecycler.setAdapter(perilakuAdapter);


        // Only these three fields route clicks to onClick, which switches on their view ids.
        edtAnggotaPama.setOnClickListener(this);

        edtAwalProgram.setOnClickListener(this);
        edtAddNPama.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);
        TextView txTitle = findViewById(R.id.tvTittle);


        setSupportActionBar(toolbar);
        //Support ActionBar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        txTitle.setText("Create ICELL");

        Window window = this.getWindow();
        String ColorStatus ="";
        window.setStatusBarColor(Color.parseColor(ColorStatus));

        //isi data
        loadEmployees();

        // Appends an empty result row, then renumbers every row from 1, so the third row added
        // gets NO_PERILAKU "3".
        btnAddPerilaku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultCell cell = new ResultCell();
                cell.setRESULT_DESC("");
                resultList.add(cell);
                if (resultList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setNO_PERILAKU(String.valueOf(i + 1));
                        resultList.get(i).setRESULT_DESC("");
                    }
                }
                perilakuAdapter.notifyDataSetChanged();
            }
        });
        // Same as the result button but for action rows; after three taps the rows are numbered
        // "1", "2", "3".
        btnAddLakukan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionICell cell = new ActionICell();
                cell.setACTION_DESC("");
                actionList.add(cell);
                if (actionList.size() > 0) {
                    for (int i = 0; i < actionList.size(); i++) {
                        actionList.get(i).setNO_PERILAKU(String.valueOf(i + 1));
                        actionList.get(i).setACTION_DESC("");
                    }
                }
                lakukanAdapter.notifyDataSetChanged();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveIcell runs only when the user confirms the yes/no dialog.
                ApiContainer.showYesNoDialog(CreateICELLActivity.this, "Apakah Anda Yakin?", "Ingin Membuat Icell Ini", dialog -> {
                    CreateICELLActivity.this.saveIcell();
                });
            }
        });
    }

    /**
     * Fetches employees for the current profile. Any non-null body, whatever the HTTP status,
     * moves on to loadObjekPerubahan. A network failure retries by calling this method again, with
     * no limit or delay.
     */
    public void loadEmployees() {
        employeeList.clear();
        Call<EmployeeResponse> call = ApiCDO.getClient().getEmployee(prefs.getString("token", ""), prefs.getInt("profileCDO", 0), "");
        call.enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call,
                                   Response<EmployeeResponse> response) {
                // A null body still lets the chain continue, just with an empty employee list.
                if (response.body() != null) {
                    employeeList.addAll(response.body().getData());
                }
                loadObjekPerubahan();
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                Log.d("RegisterList", "error = " + t);
                loadEmployees();
            }
        });
    }

    /**
     * Unlike the other loaders, this one advances only on a successful HTTP status. An
     * unsuccessful response stops the chain here, so the category spinners stay empty. A failure
     * retries without limit.
     */
    public void loadObjekPerubahan() {
        objekPerubahanList.clear();
        Call<ObjectPerubahan> call = ApiCDO.getClient().GetPosisiObjekPerubahan(prefs.getString("token", ""));
        call.enqueue(new Callback<ObjectPerubahan>() {
            @Override
            public void onResponse(Call<ObjectPerubahan> call, Response<ObjectPerubahan> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        objekPerubahanList.addAll(response.body().getData());
                    }
                    setupObjekSpinner();
                    loadKategoriQr();
                }
            }

            @Override
            public void onFailure(Call<ObjectPerubahan> call, Throwable t) {
                Log.d("error", t.toString());
                loadObjekPerubahan();
            }
        });
    }

    /**
     * Loads QR incident categories, then fills their spinner and requests ICELL categories. A
     * failure retries without limit.
     */
    public void loadKategoriQr() {
        kategoriQrList.clear();
        Call<KategoriQR> call = ApiCDO.getClient().GetKategoriQR(prefs.getString("token", ""));
        call.enqueue(new Callback<KategoriQR>() {
            @Override
            public void onResponse(Call<KategoriQR> call, Response<KategoriQR> response) {
                if (response.body() != null) {
                    kategoriQrList.addAll(response.body().getData());
                }
                setupKategoriSpinner();
                getKategoriICell();
            }

            @Override
            public void onFailure(Call<KategoriQR> call, Throwable t) {
                Log.d("ERROR QR", t.toString());
                loadKategoriQr();
            }
        });
    }

    /**
     * Spinner position i shows objekPerubahanList.get(i) one-for-one, with no placeholder entry.
     * Selection handling is left to GroupOccupSelectListener.
     */
    void setupObjekSpinner() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < objekPerubahanList.size(); i++) {
            stringList.add(objekPerubahanList.get(i).getGROUP_OCCUP_DESC());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_cdo, stringList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Log.d("position", "pos = " + 0);
        objekSpinner.setAdapter(adapter);
        objekSpinner.setOnItemSelectedListener(new GroupOccupSelectListener(CreateICELLActivity.this));

    }

    /**
     * A "-" placeholder is inserted at position 0, so spinner positions are offset by one from
     * kategoriQrList.
     */
    public void setupKategoriSpinner() {
        List<String> kategoriString = new ArrayList<>();
        kategoriString.add("-");
        for (int i = 0; i < kategoriQrList.size(); i++) {
            kategoriString.add(kategoriQrList.get(i).getNAMA_CATEGORY_QR_INSIDEN());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner_cdo, kategoriString);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (!adapter.isEmpty()) {
            kategoriSpinner.setAdapter(adapter);
            kategoriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking "-" leaves pidKategoriQr unchanged. Any other position i maps to
                    // list index i - 1; for example, position 3 takes the id of
                    // kategoriQrList.get(2).
                    if (i == 0) {

                    } else {
                        pidKategoriQr = kategoriQrList.get(i - 1).getPID_CATEGORY_QR_INSIDEN();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            loadKategoriQr();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Adds a manually entered member using the NRP and name fields as typed, then clears
            // both fields for the next entry.
            case R.id.edtAddNPama:
                AnggotaQR aqr = new AnggotaQR();
                aqr.setNRP_OBJEK(edtAnggotaNrpNon.getText().toString());
                aqr.setNAMA_OBJEK(edtAnggotaNamaNon.getText().toString());
                anggotaList.add(aqr);
                anggotaAdapter.notifyDataSetChanged();
                edtAnggotaNrpNon.setText("");
                edtAnggotaNamaNon.setText("");
                break;
            case R.id.edtAnggotaPama:
                // The picker opens only once employees have loaded; before that the tap does
                // nothing.
                if (employeeList.size() == 0) {
                } else {
                    boolean isGoToActivity = true;
                    anggotaDialog = new SelectDialog(CreateICELLActivity.this, isGoToActivity);
                    SelectDialog newFragment = anggotaDialog;
                    // Single-select mode with no preselected employee.
                    anggotaDialog.employeeSelected = -1;
                    anggotaDialog.employees = employeeList;
                    anggotaDialog.multiSelect = false;
                    newFragment.show(getSupportFragmentManager(), "Select");
                }
                break;
            case R.id.edtAwalProgram:
                // DatePicker months are zero-based, like Calendar.MONTH, so they are copied
                // directly. The shared calendar keeps the last choice, and the next dialog opens
                // on it.
                DatePickerDialog.OnDateSetListener awal = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The server copy uses yyyy-MM-dd, while the field shows dd-MMM-yyyy.
                        tanggalAwal = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
                        ViewUtils.setDateText(calendar, "dd-MMM-yyyy", edtAwalProgram);
                    }
                };
                new DatePickerDialog(CreateICELLActivity.this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK, awal, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Sends the ICELL category request; the response is handled entirely by IcellCategoryCallback.
     */
    private void getKategoriICell() {

        Call<KategoryIcell> call = ApiCDO.getClient().GetKategoriICell(prefs.getString("token", ""));
        call.enqueue(new IcellCategoryCallback(CreateICELLActivity.this));
    }

    //gambar

    public static void dispatchCameraIntent(CreateICELLActivity activity) {

        // Does nothing when no app can handle image capture.
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (pictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Creating the file also sets imagePath, which the 102 branch of onActivityResult
                // reads after the camera returns.
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                Log.d("error", ex.toString());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Context context = activity;
                // The camera app gets a content URI from FileProvider rather than a raw path, so
                // it can write into this app's storage.
                Uri photoURI = FileProvider.getUriForFile(context, "com.novaterra.novaapp.fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(pictureIntent, 102);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final File createImageFile() throws IOException {

        // Create an image file name

        String name = ViewUtils.formatCurrentDate(new SimpleDateFormat(""));
        // The file name is "cdo_icell_" plus the formatted date plus "_"; createTempFile then adds
        // a unique part and ".jpg".
        String timeStamp = ViewUtils.concat("cdo_icell_", name, "_");

        String imageFileName = timeStamp;
        // App-specific pictures directory on external storage.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (Throwable throwable) {
            throw throwable;
        }

        // Must happen before the camera result arrives, because onActivityResult rebuilds its
        // source file from this path.
        imagePath = image.getAbsolutePath();

        return image;

    }

    /**
     * Opens the gallery with request code 101, which onActivityResult handles.
     */
    public static void launchGalleryPicker(CreateICELLActivity activity) {
        GalleryHelper galleryHelper = new GalleryHelper();
        galleryHelper.openGallery(activity, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the full-size photo at imagePath is scaled to fit 640x480 and saved as
        // JPEG at quality 50. The copy goes under the same file name in the directory from
        // DateFormatter. imagePath is then pointed at the copy and uploaded.
        if (requestCode == 102 && resultCode == RESULT_OK) {

            File directory = new File(DateFormatter.getImageDirectoryPath());

            if (!directory.exists())
                directory.mkdir();

            try {
                File file = new File(imagePath);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                int width = 640; // your arbitrary fixed limit
                int height = 480; // your arbitrary fixed limit

                String name = file.getName();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String path = directory.getAbsolutePath() + File.separator + name;

                File fileC = new File(path);
                File dirC = fileC.getParentFile();
                // Creates any missing parent directories, because the mkdir call above does not
                // create intermediate levels.
                if (!dirC.exists())
                    dirC.mkdirs();
                FileOutputStream fOut = null;

                try {

                    fOut = new FileOutputStream(path);
                    DateFormatter.decodeScaledBitmap(file, width, height).compress(compressFormat, 50, fOut);

                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }

                File newFile = new File(path);
                imagePath = newFile.getAbsolutePath();
                // uploadImage runs only if all file steps succeed; any exception is printed and
                // nothing is uploaded.
                uploadImage();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                final Uri imageUri = data.getData();
                String namafile = DateFormatter.formatTimestamp("") + ".jpg";
                pickedUri = new ContentUriCopier().copyUriToCache(CreateICELLActivity.this, imageUri, namafile);
                imagePath = new ImageCompressor().compress(this, pickedUri, storageDirPath);
                uploadImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == 101 && resultCode == RESULT_CANCELED){
            // A cancelled gallery pick clears imagePath, while a cancelled camera result leaves it
            // as it was.
            imagePath = null;
        }
    }

    /**
     * Selects which list uploadImage updates: true means resultList, false means actionList.
     */
    public boolean isResultMode = false;

    /**
     * Sends the file at imagePath as the multipart part "files". On a true status it stores the
     * returned file name as evidence on row selectedIndex of the list chosen by isResultMode.
     * selectedIndex must therefore already point at an existing row in that list.
     */
    public void uploadImage() {
        storageDir.showMessage("Upload", "Mengupload Gambar ...");

        File file = new File(imagePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        Call<CreateICELL> call = ApiCDO.getClient().uploadFileICELL(prefs.getString("token", ""), body);
        call.enqueue(new Callback<CreateICELL>() {
            @Override
            public void onResponse(Call<CreateICELL> call,
                                   Response<CreateICELL> response) {
                // A false status shows the server's remarks; a null body shows nothing to the
                // user.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        if (isResultMode) {
                            resultList.get(selectedIndex).setRESULT_EVIDENCE(response.body().getNama_file());
                        } else {
                            Toast.makeText(CreateICELLActivity.this, "Failed Upload Image", Toast.LENGTH_SHORT).show();
                            actionList.get(selectedIndex).setACTION_EVIDENCE(response.body().getNama_file());
                        }
                        ApiContainer.showSuccessDialog(CreateICELLActivity.this, response.body().getRemarks());
                    } else
                        Toast.makeText(CreateICELLActivity.this, response.body().getRemarks(), Toast.LENGTH_LONG).show();
                }
                if (response.body() != null) {
                    Log.d("RETURN", response.body().getRemarks());
                }
                // Dismissed on every response, so the progress dialog never stays open after the
                // call returns.
                storageDir.dismiss();
            }

            @Override
            public void onFailure(Call<CreateICELL> call, Throwable t) {
                Log.d("error", t.toString());
                Toast.makeText(CreateICELLActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_LONG).show();
                storageDir.dismiss();
            }
        });
    }

    /**
     * Builds the request from the current field values and lists as they stand, and sends it only
     * if the SHE rule below passes; IcellCreateCallback handles the reply.
     */
    private void saveIcell() {
        ViewUtils.appendAndLog(ViewUtils.newBuilder(""), pidKategoriQr, "icell");
        storageDir.showMessage("Simpan", "Menyimpan Data ...");
        CreateICELL icell = new CreateICELL();
        // HEADER is an inner class, so it has to be created through an existing CreateICELL
        // instance.
        CreateICELL.HEADER header = icell.new HEADER();
        header.setPID_CATEGORY_ICELL(pidCategoryIcell);
        header.setLOKASI_TEMUAN(edtLokasiInsiden.getText().toString());
        header.setKODE_POSISI_AGEN(kodePosisiAgen);
        header.setTANGGAL_AWAL_PROGRAM(tanggalAwal);
        header.setPID_CATEGORY_QR_INSIDEN(pidKategoriQr);
        header.setPOTENSI_INSIDEN(edtPotensi.getText().toString());
        // An SHE-category ICELL needs a QR incident category. Otherwise the progress dialog is
        // closed, a message is shown, and nothing is sent.
        if (pidCategoryIcell.equals("SHE") && pidKategoriQr.equals("")) {
            Toast.makeText(CreateICELLActivity.this, "Anda harus memilih kategory insiden", Toast.LENGTH_LONG).show();
            storageDir.dismiss();
        } else {
            icell.setHEADER(header);
            // The live lists are handed over as they are, including rows with empty descriptions.
            icell.setOBJEK(anggotaList);
            icell.setACTION_ICELL(actionList);
            icell.setRESULT_ICELL(resultList);

            Call<CreateICELL> call = ApiCDO.getClient().simpanICELL(prefs.getString("token", ""), icell);
            call.enqueue(new IcellCreateCallback(CreateICELLActivity.this));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home button acts, closing the screen; true is returned for every item,
        // so each one counts as handled.
        switch (menuItem.getItemId()) {
            default:
                break;
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

}
