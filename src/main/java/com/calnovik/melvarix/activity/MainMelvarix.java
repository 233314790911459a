/*
 * Activity that acts as a user's document dashboard. It draws a QR bitmap from the stored
 * username, links each card to an upload or request screen, and links each view button to a web
 * view of one stored file. loadData fetches a list of records with the stored token, picks the one
 * whose getNrp equals the stored username, and copies its file names into the String fields. The
 * click listeners read those fields later, so a click that comes before the response arrives sees
 * the starting values. Two static helpers take the activity as an argument: updateInduksiDate
 * sends an update call and reloadData repeats loadData.
 */
package com.calnovik.melvarix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig;
import app.melvarix.ui.MainMelvarixClickListener;
import app.melvarix.ui.MainMelvarixInductionCallback;
import app.melvarix.ui.MainMelvarixUserCallback;
import app.melvarix.ui.PrmFotoAdapter;
import androidmads.library.qrgenearator.QRGEncoder;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMelvarix extends AppCompatActivity
{
    /**
     * Only loadData and the retry button change these two layouts: a non-successful response shows
     * layoutFailedConnect and hides layoutProgress, and the retry button hides layoutFailedConnect
     * again.
     */
    public LinearLayout layoutProgress, layoutFailedConnect;
    public RelativeLayout layoutNoData;
    /**
     * Clicking a card opens another screen. cardSibSim and cardSim first check the file fields
     * that loadData fills, and every other card opens its screen directly.
     */
    public CardView cardSibSim, cardSim, cardKtp, cardMcu, cardVaksin, cardFotoProfile, cardProfile;
    public CardView cardFtw;
    public CardView cardSafetyGrading;
    public ImageView qrImage;
    public QRGEncoder qrGenerator;
    public Bitmap qrBitmap;
    public Button btnViewKtp, btnViewVaksin, btnViewMcu, btnViewFtw;
    public Button btnInduksi;
    public TextView txtInduksi;
    public RecyclerView rvFotoCr;
    /**
     * loadData clears this list and refills it from the comma-separated fotoProfile each time a
     * record matches. The PrmFotoAdapter built in loadData is handed this same list object.
     */
    public List<String> fotoList = new ArrayList<>();
    public PrmFotoAdapter adapter;
    public SecurePreferences securePrefs;
    public CardView cardSimA, cardLinq;
    public CardView cardSimB, cardSertifikat;
    public TextView txtLinq;
    public Button btnUploadSimA, btnUploadSimB, btnUploadSertifikat;
    /**
     * The token and username used for every server call and for the QR text are read from this
     * "opage" preferences file, not from securePrefs.
     */
    public SharedPreferences sharedPrefs;
    /**
     * loadData sets these from the matched record, and the view buttons read them. fotoFtw,
     * pendingPath and fotoProfile start as null while the others start as empty strings, and a
     * server value can also set any of them to null.
     */
    public String fileDownload = "", fotoVaksin = "", fotoMcu = "", fotoSimA = "", fotoSimB = "", fotoSertifikat = "", fotoFtw, pendingPath, fotoProfile;
    /**
     * Shows a modal spinner, then sends the update call with the stored token. The dialog is
     * passed to MainMelvarixInductionCallback, and nothing in this method dismisses it, so closing
     * it is left to that callback. sharedPrefs must already be set, which onCreate does.
     */
    public static void updateInduksiDate(final MainMelvarix activity)
    {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // This lookup comes after show() because a ProgressDialog builds its content views only
        // when it is first shown. Before that, findViewById would return null.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // enqueue runs the request off the main thread and delivers the result to the callback on
        // the main thread. This method returns at once with the spinner still visible.
        ServiceMtbu
                .getClientMtbu()
                .updateTanggalInduksiAzure(activity.sharedPrefs.getString("token", ""))
                .enqueue(new MainMelvarixInductionCallback(activity, progressDialog));
    }

    /**
     * Builds a non-cancelable dialog with the given message. Back presses and outside taps do not
     * close it, so the user leaves it only through its button.
     */
    public void showDialogIfo(String pesan)
    {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);

        dialog.setPositiveButton("", null);

        dialog.show();

    }

    /**
     * Sends the list request and, on a successful response, scans every record for the one
     * belonging to the stored username. The result fills the file fields, the induction text and
     * the photo strip. It is called from onCreate, onResume and the retry button, and it resets
     * fotoList each time, so repeated calls do not pile up photos.
     */
    public final void loadData()
    {
        Call<List<ClsTcallUserMelvarix>> call = ServiceMtbu.getClientMtbu().getListDaftarTeknisiAzure(sharedPrefs.getString("token", ""));
        call.enqueue(new Callback<List<ClsTcallUserMelvarix>>()
        {
            @Override
            public void onResponse(Call<List<ClsTcallUserMelvarix>> call, Response<List<ClsTcallUserMelvarix>> response)
            {
                // Only a non-successful HTTP status reaches the else branch that shows the failure
                // layout. A successful status goes to the parsing block.
                if (response.isSuccessful())
                {
                    // Any exception in parsing ends the handler with no visible change. Examples
                    // are a null body, or a record whose getNrp is null, which makes equals throw.
                    // Fields set before the throw keep their new values.
                    try
                    {
                        List<ClsTcallUserMelvarix> lorrys = response.body();
                        List<ClsTcallUserMelvarix> mDataIzinTest = new ArrayList<>();
                        // An empty list matches nothing, so every field and view keeps its earlier
                        // state.
                        if (lorrys.size() > 0) {
                            for (ClsTcallUserMelvarix lorry : lorrys) {
                                // Matching is exact and case-sensitive against the stored
                                // username. If several records match, each later one overwrites
                                // the fields, so the last match wins.
                                if (lorry.getNrp().equals(sharedPrefs.getString("username", ""))) {
                                    fileDownload = lorry.getFILE_DOWNLOAD();
                                    fotoVaksin = lorry.getFoto_vaksin();
                                    fotoMcu = lorry.getFoto_mcu();
                                    fotoProfile = lorry.getFoto_profile();
                                    fotoSimA = lorry.getFoto_sim_a();
                                    fotoSimB = lorry.getFoto_sim_b();
                                    fotoSertifikat = lorry.getFoto_sertifikat();
                                    fotoFtw = lorry.getFoto_ftw();
                                    // A null date from the server shows a fixed message in place
                                    // of a formatted time.
                                    if (lorry.getTanggal_induksi() == null)
                                    {
                                        txtInduksi.setText("Anda Belum Melakukan Checkin Induksi!");
                                    }
                                    else
                                    {
                                        // Reformats the server's timestamp from a year-month-day
                                        // 'T' time pattern into a day, abbreviated month, year,
                                        // hour and minute display. The parsing itself is done by
                                        // GeneralFunctionMelvarix.changeFormat.
                                        txtInduksi.setText(GeneralFunctionMelvarix.changeFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy HH:mm", lorry.getTanggal_induksi()));
                                    }

                                    // The list is cleared before refilling so that a second
                                    // loadData does not append the same photos again.
                                    fotoList.clear();
                                    // When the record has no profile photo, the list stays empty
                                    // and the RecyclerView and no-data layout keep whatever
                                    // visibility they had before.
                                    if (fotoProfile != null)
                                    {
                                        // Spaces are removed before splitting, so "a.jpg, b.jpg"
                                        // becomes "a.jpg,b.jpg" and then the two items "a.jpg" and
                                        // "b.jpg".
                                        String[] items = fotoProfile.replace(" ", "").split(",");
                                        for (String item : items)
                                        {
                                            fotoList.add(item);
                                        }
                                        if (fotoList.size() > 0)
                                        {
                                            // The strip is set up again on every match: a
                                            // horizontal LinearLayoutManager and a new adapter
                                            // over fotoList, then the strip is shown and the
                                            // no-data layout is hidden.
                                            rvFotoCr.setHasFixedSize(true);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(MainMelvarix.this,
                                                    LinearLayoutManager.HORIZONTAL, false);
                                            rvFotoCr.setLayoutManager(layoutManager);
                                            adapter = new PrmFotoAdapter(MainMelvarix.this, fotoList, 1, 3);
                                            rvFotoCr.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                            rvFotoCr.setVisibility(View.VISIBLE);
                                            layoutNoData.setVisibility(View.GONE);
                                        } else {
                                            rvFotoCr.setVisibility(View.GONE);
                                            layoutNoData.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                        }
                    }

                    catch (Exception e)
                    {

                    }

                }
                else
                {
                    // Shows the retry layout, whose button runs loadData again.
                    layoutFailedConnect.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcallUserMelvarix>> call, Throwable t)
            {
            }
        });
    }

    /**
     * Static wrapper that runs loadData on the activity passed in. Like loadData, it must run
     * after onCreate has set sharedPrefs and the views.
     */
    public static void reloadData(MainMelvarix activity)
    {
        activity.loadData();
    }

    /**
     * setContentView must come before every findViewById, and sharedPrefs must be set before
     * loadData at the end, because loadData reads the token and username from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_melvarix);
        securePrefs = new SecurePreferences(this, "");
        securePrefs = new SecurePreferences(this);
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", android.content.Context.MODE_PRIVATE);
        securePrefs.putString2("token", securePrefs.getString("token"));
        securePrefs.putString2("pid_user", securePrefs.getString("pid_user"));

        String CUA = securePrefs.getString("");
        String nama = getIntent().getStringExtra("header");

        // The title is set only when the activity's theme provides an action bar.
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "IM Melvarix Menu");
        }

        cardSibSim = findViewById(R.id.sib) ;
        cardSim = findViewById(R.id.sim) ;
        cardKtp = findViewById(R.id.upload_ktp);
        cardFotoProfile = findViewById(R.id.upload_foto_tanpa_maskew);
        cardSafetyGrading = findViewById(R.id.safety_grading);
        cardSimA = findViewById(R.id.upload_sim_a);
        cardSimB = findViewById(R.id.upload_sim_b);
        cardSertifikat = findViewById(R.id.upload_sertifikat);
        btnUploadSimA = findViewById(R.id.btn_upload_sim_a);
        btnUploadSimB = findViewById(R.id.btn_upload_sim_b);
        btnUploadSertifikat = findViewById(R.id.btn_upload_sertifikat);
        btnViewKtp = findViewById(R.id.btn_lihat_foto_ktp);
        cardVaksin = findViewById(R.id.upload_foto_vaksin);
        btnViewMcu = findViewById(R.id.btn_lihat_foto_mcu);
        cardMcu = findViewById(R.id.upload_foto_mcu);
        cardFtw = findViewById(R.id.upload_foto_ftw) ;
        btnViewFtw = findViewById(R.id.btn_lihat_foto_ftw);
        btnViewVaksin = findViewById(R.id.btn_lihat_foto_vaksin);
        cardProfile = findViewById(R.id.my_profile);

        // The progress, failure and retry views use ids from the com.calnovik.onepama R class,
        // while the rest of the screen uses this module's R.
        TextView txt_FailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        layoutProgress = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        layoutFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button btnFailedTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        // Retrying hides the failure layout and calls loadData again. It does not show
        // layoutProgress in the meantime.
        btnFailedTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutFailedConnect.setVisibility(View.GONE);
                loadData();
            }
        });

        qrImage = findViewById(R.id.qr_image);

        txtInduksi = findViewById(R.id.txt_induksi);
        btnInduksi = findViewById(R.id.btn_induksi);

        rvFotoCr = findViewById(R.id.rv_foto_cr);
        layoutNoData = findViewById(R.id.no_data_foto_cr);

        cardLinq = findViewById(R.id.linq);
        txtLinq = findViewById(R.id.txt_linq);

//        ---------------------------------------------------------| Qr Code

        String data = sharedPrefs.getString("username", "").trim().toUpperCase();
        // A QR code is drawn only when a username is stored. The text is trimmed and upper-cased,
        // so " ab12 " is encoded as "AB12".
        if (data.length() > 0)
        {

            int width, height;
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            width = point.x; height = point.y;
            // The size is measured in pixels of the current window. For a 1080 by 2340 window the
            // smaller side is 1080, and the next line gives 540. The integer math is (x*1)/2, so
            // an odd side such as 1081 also gives 540.
            int smallestDimension = (width < height ? width : height);
            smallestDimension = smallestDimension * 1/2; // QR size is half of the smaller screen side

            // QrCodeGenerator (in no file) is QRGenerator's QRGEncoder, as in FormScCekKebugaranOpt.
            qrGenerator = new QRGEncoder(data, null, "TEXT_TYPE", smallestDimension);
            // Both colours are set before getBitmap, which is the call that renders the bitmap
            // with them.
            qrGenerator.setColorBlack(Color.BLACK);
            qrGenerator.setColorWhite(Color.WHITE);

            // If encoding fails, the stack trace is printed, qrBitmap stays null and qrImage shows
            // nothing.
            try
            {
                qrBitmap = qrGenerator.getBitmap();
                qrImage.setImageBitmap(qrBitmap);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
        else
        {
            Log.d("","");
        }

        // This card needs fotoProfile to be non-null. fotoProfile is null until loadData matches a
        // record that has one, so a click before the first successful load shows the info dialog.
        cardSibSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fotoProfile == null)
                {
                    GeneralFunctionMelvarix.showDialog(MainMelvarix.this, "Info", "Pastikan anda sudah upload Pas Foto 4x6 terlebih dahulu!", com.calnovik.onepama.R.drawable.ic_info);
                }
                else
                {
                    // Opens the same MelvarixPengajuanSIMSIB screen as cardSim, but with a
                    // different "kategori" extra from that card's "SIM".
                    Intent intent = new Intent(MainMelvarix.this, MelvarixPengajuanSIMSIB.class);
                    intent.putExtra("kategori","");
                    startActivity(intent);
                }

            }
        });

        cardSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows only when all three fields are null. Any one of them being
                // non-null opens the request screen. The three fields start as empty strings,
                // which are non-null, so before loadData replaces them the check passes.
                if (fotoSimA == null && fotoSimB  == null && fotoSertifikat == null)
                {
                    GeneralFunctionMelvarix.showDialog(MainMelvarix.this, "Info", "Pastikan anda sudah upload berkas yang dibutuhkan! (SIMA/SIMB/Sertifikat)", com.calnovik.onepama.R.drawable.ic_info);
                }
                else
                {
                    Intent intent = new Intent(MainMelvarix.this, MelvarixPengajuanSIMSIB.class);
                    intent.putExtra("kategori","SIM");
                    startActivity(intent);
                }

            }
        });

        // This card and the next six cards only start their screens and read no loaded data. When
        // those screens finish, onResume runs loadData again.
        cardProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixMyProfile.class));
            }
        });

        cardKtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadKTP.class));
            }
        });

        cardFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadFTW.class));
            }
        });

        cardFotoProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadFotoProfile.class));
            }
        });

        cardSimA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadSIMA.class));
            }
        });

        cardSimB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadSIMB.class));
            }
        });

        cardSertifikat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadSertifikat.class));
            }
        });

        // Builds the web view address for the SIM A file. One branch adds the docs viewer prefix
        // and an absolute files address, and the other joins fileBaseUrl with the relative
        // "UploadFPT/" path. The result goes to WebViewActivity_melvarix under the "urls" extra.
        btnUploadSimA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // If fotoSimA is null, toLowerCase throws, and the catch ends the click with no
                // screen opened.
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoSimA.toLowerCase().contains(".doc") || fotoSimA.toLowerCase().contains(".pdf") ||
                                    fotoSimA.toLowerCase().contains("") ||fotoSimA.toLowerCase().contains("") ||
                                    fotoSimA.toLowerCase().contains("") || fotoSimA.toLowerCase().contains("") ||
                                    fotoSimA.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoSimA);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoSimA);

                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // This works the same as the SIM A button, but for fotoSimB. A null value opens nothing.
        btnUploadSimB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoSimB.toLowerCase().contains(".doc") || fotoSimB.toLowerCase().contains(".pdf") ||
                                    fotoSimB.toLowerCase().contains("") ||fotoSimB.toLowerCase().contains("") ||
                                    fotoSimB.toLowerCase().contains("") || fotoSimB.toLowerCase().contains("") ||
                                    fotoSimB.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoSimB);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoSimB);
                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // This works the same as the SIM A button, but for fotoSertifikat. A null value opens
        // nothing.
        btnUploadSertifikat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoSertifikat.toLowerCase().contains(".doc") || fotoSertifikat.toLowerCase().contains(".pdf") ||
                                    fotoSertifikat.toLowerCase().contains("") ||fotoSertifikat.toLowerCase().contains("") ||
                                    fotoSertifikat.toLowerCase().contains("") || fotoSertifikat.toLowerCase().contains("") ||
                                    fotoSertifikat.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoSertifikat);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoSertifikat);
                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // This works the same as the SIM A button, but for fotoFtw. fotoFtw starts as null, so a
        // click before loadData matches a record opens nothing.
        btnViewFtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoFtw.toLowerCase().contains(".doc") || fotoFtw.toLowerCase().contains(".pdf") ||
                                    fotoFtw.toLowerCase().contains("") ||fotoFtw.toLowerCase().contains("") ||
                                    fotoFtw.toLowerCase().contains("") || fotoFtw.toLowerCase().contains("") ||
                                    fotoFtw.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoFtw);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoFtw);

                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // This button shows the file from the record's getFILE_DOWNLOAD value, stored in
        // fileDownload, not a field of its own. Otherwise it builds the address the same way as
        // the SIM A button.
        btnViewKtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fileDownload.toLowerCase().contains(".doc") || fileDownload.toLowerCase().contains(".pdf") ||
                                    fileDownload.toLowerCase().contains("") ||fileDownload.toLowerCase().contains("") ||
                                    fileDownload.toLowerCase().contains("") || fileDownload.toLowerCase().contains("") ||
                                    fileDownload.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fileDownload);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fileDownload);

                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // cardVaksin opens the upload screen, while btnViewVaksin below only views the file
        // already stored in fotoVaksin.
        cardVaksin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadVaksin.class));
            }
        });

        // This works the same as the SIM A button, but for fotoVaksin. A null value opens nothing.
        btnViewVaksin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoVaksin.toLowerCase().contains(".doc") || fotoVaksin.toLowerCase().contains(".pdf") ||
                                    fotoVaksin.toLowerCase().contains("") ||fotoVaksin.toLowerCase().contains("") ||
                                    fotoVaksin.toLowerCase().contains("") || fotoVaksin.toLowerCase().contains("") ||
                                    fotoVaksin.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoVaksin);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoVaksin);

                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // This card and cardSafetyGrading only start their screens.
        cardMcu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixUploadMCU.class));
            }
        });

        cardSafetyGrading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMelvarix.this, MelvarixListSafetyGrading.class));
            }
        });

        // This works the same as the SIM A button, but for fotoMcu. A null value opens nothing.
        btnViewMcu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i = new Intent(getApplicationContext(), WebViewActivity_melvarix.class);
                    if (
                            fotoMcu.toLowerCase().contains(".doc") || fotoMcu.toLowerCase().contains(".pdf") ||
                                    fotoMcu.toLowerCase().contains("") ||fotoMcu.toLowerCase().contains("") ||
                                    fotoMcu.toLowerCase().contains("") || fotoMcu.toLowerCase().contains("") ||
                                    fotoMcu.toLowerCase().contains("")
                    )
                        i.putExtra("urls", ServerConfig.docsViewerUrl + "https://files.example/UploadFPT/" + fotoMcu);
                    else
                        i.putExtra("urls", ServerConfig.fileBaseUrl + "UploadFPT/" + fotoMcu);

                    startActivity(i);
                } catch (Exception e)
                {
                    e.toString();
                }
            }
        });

        // Nothing is sent when the button is tapped. The request depends on the user choosing Yes,
        // whose listener is given this activity so it can act on it.
        btnInduksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ask for confirmation before checking in the induction
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MainMelvarix.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin melakukan check-in induksi?");
                // Yes (MainShestemInduksiConfirmListener, in no file) is the screen's own induction listener.
                dialog.setPositiveButton("Yes", new MainMelvarixClickListener(MainMelvarix.this));
                dialog.setNegativeButton("", null);
                dialog.show();
            }
        });


        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{}, com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE);
        // This is the first load. Android runs onResume right after onCreate, so loadData runs a
        // second time during startup.
        loadData();

    }

    /**
     * The up arrow in the action bar finishes this activity, and the item is still passed to the
     * superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected( item );
    }

    /**
     * Each time the activity comes back, including on return from the upload screens, loadData
     * runs again so the fields match the server's current record. A second request,
     * readLinkMelvarix, is handled by MainMelvarixUserCallback.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        loadData();
        ServiceMtbu.getClientMtbu().readLinkMelvarix(sharedPrefs.getString("token", ""))
                .enqueue(new MainMelvarixUserCallback(MainMelvarix.this));
    }

    /**
     * SplitCompat.installActivity gives this activity access to code and resources from installed
     * Play Feature Delivery modules. It must follow super.attachBaseContext, because it works on
     * the base context set there.
     */
    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
}
