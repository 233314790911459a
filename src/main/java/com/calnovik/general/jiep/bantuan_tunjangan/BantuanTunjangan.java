/*
 * Shows an employee's allowance and claim information on one screen: four lists, an optional DPA
 * balance block and a downloadable vitamin attachment PDF. onCreate binds the views, sets up the
 * lists and the attachment click handler, then calls loadTunjangan. The retry button and
 * pull-to-refresh call loadTunjangan again. loadTunjangan hides every section, shows the progress
 * layout and sends one Retrofit request with the token and pid_user stored in the "opage"
 * preferences. Its callback fills each list or its empty placeholder and computes the balance
 * figures. openLampiran opens a dated local copy of the attachment when one exists and otherwise
 * starts a download.
 */
package com.calnovik.general.jiep.bantuan_tunjangan;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsBantuanTunjangan;
import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsHistoryPengobatan;
import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsInfoDPA;
import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsInfoTunjangan;
import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsKacamata;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.PdfViewActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.documents.PdfDownloader;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.HistoryPengobatanAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.SessionChecker;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BantuanTunjangan extends AppCompatActivity {

    /**
     * Taken from the "header" intent extra and used only as the action bar title.
     */
    public String pageTitle;
    /**
     * Both adapters are of type BantuanTunjanganAdapter, and each successful load builds new
     * instances instead of updating the old ones.
     */
    public BantuanTunjanganAdapter tunjanganAdapter, kacamataAdapter;
    public HistoryPengobatanAdapter historyAdapter;
    /**
     * Unlike kacamataAdapter, this adapter is a KacamataAdapter because the claim section holds
     * ClsKacamata items rather than ClsBantuanTunjangan items.
     */
    public KacamataAdapter bantuanKacamataAdapter;
    public RecyclerView tunjanganList, kacamataList, bantuanKacamataList, historyList;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Points at the private "opage" preferences file; loadTunjangan reads the "token" and
     * "pid_user" entries from it for every request.
     */
    public SharedPreferences preferences;
    public TextView ipkText, ipsText, hpIpkText, hpIpsText, saldoAkhirText, saldoAwalText, vitaminFileNameText;
    public LinearLayout tunjanganEmptyLayout, kacamataEmptyLayout, bantuanKacamataEmptyLayout,
            historyEmptyLayout, infoDpaLayout, lampiranVitaminLayout;
    /**
     * noDataLayout is shown when the server answers successfully but one of the four lists is
     * null, and connectFailedLayout when the HTTP status is not successful or the call fails
     * outright.
     */
    public RelativeLayout noDataLayout, progressLayout, contentLayout, connectFailedLayout;
    public Button tryAgainButton;
    public SessionChecker loaderHelper;
    /**
     * Assigned in onCreate; openLampiran derives the local file name, the downloaded copy's path
     * and the MIME type from it, so it must be set before the attachment row can be clicked.
     */
    public String lampiranUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bantuan_tunjangan);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        //receive page title from previous activity
        Intent intent = getIntent();
        // When the extra is absent this is null, and the action bar is then given a null title.
        pageTitle = intent.getStringExtra("header");
        //prepare our action bar title and back button
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, and in that case
        // the title and the up button are skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        noDataLayout = findViewById(R.id.no_data);
        tunjanganEmptyLayout = findViewById(R.id.lnr_tunjangan_n);
        kacamataEmptyLayout = findViewById(R.id.lnr_kacamata_n);
        historyEmptyLayout = findViewById(R.id.lnr_history_pengobatan_n);
        bantuanKacamataEmptyLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        contentLayout = findViewById(R.id.rlt_master);
        infoDpaLayout = findViewById(R.id.lnr_info_dpa);

        ipkText = findViewById(R.id.txt_ipk);
        ipsText = findViewById(R.id.txt_ips);
        hpIpkText = findViewById(R.id.txt_hp_ipk);
        hpIpsText = findViewById(R.id.txt_hp_ips);
        saldoAkhirText = findViewById(R.id.txt_saldo_akhir);
        saldoAwalText = findViewById(R.id.txt_saldo_awal);

        // All four lists get the same setup: a vertical LinearLayoutManager, setHasFixedSize,
        // which declares that adapter changes do not change the RecyclerView's own size, and
        // nested scrolling turned off.
        tunjanganList = findViewById(R.id.rv_tunjangan);
        tunjanganList.setHasFixedSize(true);
        LinearLayoutManager tunjanganListManager = new LinearLayoutManager(tunjanganList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        tunjanganList.setLayoutManager(tunjanganListManager);
        tunjanganList.setNestedScrollingEnabled(false);

        kacamataList = findViewById(R.id.rv_kacamata);
        kacamataList.setHasFixedSize(true);
        LinearLayoutManager kacamataListManager = new LinearLayoutManager(kacamataList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        kacamataList.setLayoutManager(kacamataListManager);
        kacamataList.setNestedScrollingEnabled(false);

        bantuanKacamataList = findViewById(R.id.rv_bantuan_kacamata);
        bantuanKacamataList.setHasFixedSize(true);
        LinearLayoutManager bantuanKacamataListManager = new LinearLayoutManager(bantuanKacamataList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        bantuanKacamataList.setLayoutManager(bantuanKacamataListManager);
        bantuanKacamataList.setNestedScrollingEnabled(false);

        historyList = findViewById(R.id.rv_history_pengobatan);
        historyList.setHasFixedSize(true);
        LinearLayoutManager historyListManager = new LinearLayoutManager(historyList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(historyListManager);
        historyList.setNestedScrollingEnabled(false);

        // The attachment always lives at a fixed path under the file base URL, and the row's label
        // is derived from that same URL.
        lampiranUrl = ApiUrls.fileBaseUrl + "newsimg/lampiran_vitamin.pdf";
        vitaminFileNameText = findViewById(R.id.tv_nama_file_lampiran_vitamin);
        vitaminFileNameText.setText(ApiContainer.getFileNameFromPath(lampiranUrl));

        lampiranVitaminLayout = findViewById(R.id.lnr_file_lampiran_vitamin);
        // On API levels up to S_V2 (32), the storage permissions must pass first; newer versions
        // skip the check and open the attachment directly.
        lampiranVitaminLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check Android SDK version
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // Storage permissions are needed before the file can be opened or downloaded
                    PermissionRequester requester = new PermissionRequester(
                            BantuanTunjangan.this, com.calnovik.onepama.R.drawable.ic_storage_permission,
                            "mengakses media penyimpanan eksternal untuk mengunduh file lampiran vitamin",
                            false);
                    // openLampiran runs only when checkPermissions returns true; when it returns
                    // false, this handler does nothing more.
                    if (requester.checkPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    })) {
                        openLampiran(BantuanTunjangan.this);
                    }
                } else {
                    openLampiran(BantuanTunjangan.this);
                }
            }
        });

        // The first load starts before swipeRefreshLayout is assigned. This works because Retrofit
        // on Android delivers callbacks on the main thread, so the callback cannot run before
        // onCreate returns. The callback calls setRefreshing on that field, so the assignment has
        // to stay inside onCreate.
        loadTunjangan();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // Retry and refresh both reuse loadTunjangan, which resets every section and shows the
        // progress layout before the new request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadTunjangan();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTunjangan();
            }
        });

        // The session check is made after the data request has already been queued.
        loaderHelper = new SessionChecker(this);
        loaderHelper.checkSessionExpired();

    }

    /**
     * Static, so it takes the activity explicitly and reads lampiranUrl and vitaminFileNameText
     * from it. There are three outcomes. A readable local copy goes to an external viewer. A copy
     * that exists but cannot be read goes to the in-app PdfViewActivity with the remote URL. When
     * no copy exists, PdfDownloader is started.
     */
    public static void openLampiran(BantuanTunjangan BantuanTunjanganActivity) {
        String fileName = BantuanTunjanganActivity.lampiranUrl
                .substring(BantuanTunjanganActivity.lampiranUrl.lastIndexOf('/') + 1);
        // The date is today's, so a copy saved under this naming on an earlier day does not match
        // and the else branch starts a new download.
        String currentDate = ApiContainer.formatNow("dd-MMM-yyyy");
        String endString = BantuanTunjanganActivity.lampiranUrl
                .substring(BantuanTunjanganActivity.lampiranUrl.lastIndexOf('/') + 1);
        // fileName and endString are both the text after the last '/', and the split is at its
        // first '.': "lampiran_vitamin.pdf" gives the prefix "lampiran_vitamin" and the postfix
        // ".pdf".
        int endStringIndex = endString.indexOf('.');
        // Downloaded copy is named "<name> <dd-MMM-yyyy><extension>"
        String fileNamePrefix = fileName.substring(0, endStringIndex);
        String registeredYear = " " + currentDate;
        String fileNamePostfix = fileName.substring(endStringIndex);
        String finalFileName = fileNamePrefix + registeredYear + fileNamePostfix;
        // The copy is looked for in the public Downloads directory of external storage.
        String savedPathName = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/" + finalFileName;
        File checkDownloadedFile = new File(savedPathName);
        if (checkDownloadedFile.exists()) {
            if (checkDownloadedFile.canRead()) {
                // Build a URI for the downloaded file.
                Uri decodeUri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    decodeUri = FileProvider.getUriForFile(BantuanTunjanganActivity,
                            "com.calnovik.onepama.fileprovider",
                            checkDownloadedFile);
                else
                    decodeUri = Uri.fromFile(checkDownloadedFile);

                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                // The MIME type comes from the remote URL, not from the local file.
                pdfIntent.setDataAndType(decodeUri, ApiContainer.getMimeType(BantuanTunjanganActivity.lampiranUrl));
                // setFlags replaces all existing flags, so the read grant must be added after it,
                // or the grant would be wiped out; the grant lets the viewer app open the content
                // URI.
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no installed app can display the type, a long toast is shown instead of
                // crashing.
                try {
                    BantuanTunjanganActivity.startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BantuanTunjanganActivity,
                            "Aplikasi PDF tidak ditemukan",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // An unreadable local copy falls back to the in-app viewer, which gets the
                // displayed file name as its header and the remote URL to load.
                Intent intent = new Intent(BantuanTunjanganActivity,
                        PdfViewActivity.class);
                intent.putExtra("header", BantuanTunjanganActivity.vitaminFileNameText.getText());
                intent.putExtra("urls", BantuanTunjanganActivity.lampiranUrl);
                BantuanTunjanganActivity.startActivity(intent);
            }
        } else {
            // File not downloaded yet, so download it
            PdfDownloader downloader = new PdfDownloader();
            String url = BantuanTunjanganActivity.lampiranUrl;
            downloader.downloadFile(BantuanTunjanganActivity, url);
        }
    }

    /**
     * Everything is reset to hidden and only the progress layout is shown, so stale data from a
     * previous load never stays visible during a refresh. The outcome is decided later in the
     * asynchronous callback.
     */
    public void loadTunjangan() {
        noDataLayout.setVisibility(View.GONE);
        tunjanganList.setVisibility(View.GONE);
        kacamataList.setVisibility(View.GONE);
        bantuanKacamataList.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        tunjanganEmptyLayout.setVisibility(View.GONE);
        kacamataEmptyLayout.setVisibility(View.GONE);
        bantuanKacamataEmptyLayout.setVisibility(View.GONE);
        historyEmptyLayout.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // enqueue returns at once; exactly one of onResponse or onFailure runs later.
        ApiClient.getApiService().getInfoTunjangan(preferences.getString("token", ""),
                preferences.getString("pid_user", ""))
                .enqueue(new Callback<ClsInfoTunjangan>() {
                    @Override
                    public void onResponse(Call<ClsInfoTunjangan> call, Response<ClsInfoTunjangan> response) {

                        // A non-successful HTTP status only shows connectFailedLayout, and the
                        // content stays hidden from the reset above.
                        if (response.isSuccessful()) {
                            // The lists start as empty lists. If the body is null they stay empty,
                            // pass the null check below, and the screen shows all four empty
                            // placeholders.
                            List<ClsBantuanTunjangan> modelInfoTunjangan = new ArrayList<>();
                            List<ClsBantuanTunjangan> modelKacamata = new ArrayList<>();
                            List<ClsKacamata> modelBantuanKacamata = new ArrayList<>();


                            List<ClsHistoryPengobatan> history = new ArrayList<>();
                            ClsInfoDPA infoDPA = new ClsInfoDPA();
                            ClsInfoTunjangan modelInfo = response.body();
                            if (modelInfo != null) {

                                modelInfoTunjangan = modelInfo.getInfo_tunjangan();
                                modelKacamata = modelInfo.getInfo_kacamata();
                                modelBantuanKacamata = modelInfo.getKlaim_kacamata();
                                history = modelInfo.getHistory_aviva();
                                // Any of these getters may return null. A null list sends the
                                // whole screen to noDataLayout, and a null infoDPA only hides the
                                // DPA block.
                                infoDPA = modelInfo.getDpa();

                            }
                            // One null list hides all content, including sections that do have
                            // data, and the DPA block is then not evaluated at all.
                            if (modelInfoTunjangan != null
                                    && modelKacamata != null
                                    && modelBantuanKacamata != null
                                    && history != null) {
                                // Each section follows the same rule: a non-empty list gets a new
                                // adapter and becomes visible, and an empty one shows its
                                // placeholder layout.
                                if (modelInfoTunjangan.size() > 0) {
                                    tunjanganAdapter = new BantuanTunjanganAdapter(BantuanTunjangan.this,
                                            modelInfoTunjangan);
                                    tunjanganList.setAdapter(tunjanganAdapter);
                                    tunjanganAdapter.notifyDataSetChanged();
                                    tunjanganList.setVisibility(View.VISIBLE);
                                } else {
                                    tunjanganEmptyLayout.setVisibility(View.VISIBLE);
                                    tunjanganList.setVisibility(View.GONE);
                                }

                                if (modelKacamata.size() > 0) {
                                    kacamataAdapter = new BantuanTunjanganAdapter(BantuanTunjangan.this,
                                            modelKacamata);
                                    kacamataList.setAdapter(kacamataAdapter);
                                    kacamataAdapter.notifyDataSetChanged();
                                    kacamataList.setVisibility(View.VISIBLE);
                                } else {
                                    kacamataEmptyLayout.setVisibility(View.VISIBLE);
                                    kacamataList.setVisibility(View.GONE);
                                }

                                if (modelBantuanKacamata.size() > 0) {
                                    bantuanKacamataAdapter = new KacamataAdapter(BantuanTunjangan.this,
                                            modelBantuanKacamata);
                                    bantuanKacamataList.setAdapter(bantuanKacamataAdapter);
                                    bantuanKacamataAdapter.notifyDataSetChanged();
                                    bantuanKacamataList.setVisibility(View.VISIBLE);
                                } else {
                                    bantuanKacamataEmptyLayout.setVisibility(View.VISIBLE);
                                    bantuanKacamataList.setVisibility(View.GONE);
                                }

                                if (history.size() > 0) {
                                    historyAdapter = new HistoryPengobatanAdapter(BantuanTunjangan.this,
                                            history);
                                    historyList.setAdapter(historyAdapter);
                                    historyAdapter.notifyDataSetChanged();
                                    historyList.setVisibility(View.VISIBLE);
                                } else {
                                    historyEmptyLayout.setVisibility(View.VISIBLE);
                                    historyList.setVisibility(View.GONE);
                                }

                                // The DPA block is shown only when a saldo object exists;
                                // otherwise its layout is hidden.
                                if (infoDPA != null && infoDPA.getSaldo() != null) {
                                    infoDpaLayout.setVisibility(View.VISIBLE);
                                    // totalManfaat sums only the monthly values that are
                                    // non-empty. The "#,###.##" pattern groups thousands and keeps
                                    // at most two decimals without trailing zeros, so 1234.5
                                    // prints as 1,234.5 under a locale with comma grouping; the
                                    // separators follow the default locale.
                                    double totalManfaat = 0d;
                                    DecimalFormat formatter = new DecimalFormat("#,###.##");

                                    // When this is empty, nothing is parsed, nothing is added to
                                    // the total and the label shows "Rp " followed by the empty
                                    // text; the three values below use the same rule.
                                    String ipkMonthly = ApiContainer.emptyToBlank(infoDPA.getSaldo().getIPKMonthly());
                                    if (!TextUtils.isEmpty(ipkMonthly)) {
                                        totalManfaat += Double.parseDouble(ipkMonthly);
                                        ipkMonthly = formatter.format(Double.parseDouble(ipkMonthly));
                                    }
                                    ipkText.setText(
                                            MessageFormat.format("Rp {0}", ipkMonthly)
                                    );


                                    String ipsMonthly = ApiContainer.emptyToBlank(infoDPA.getSaldo().getIPSMonthly());
                                    if (!TextUtils.isEmpty(ipsMonthly)) {
                                        totalManfaat += Double.parseDouble(ipsMonthly);
                                        ipsMonthly = formatter.format(Double.parseDouble(ipsMonthly));
                                    }
                                    ipsText.setText(
                                            MessageFormat.format("Rp {0}", ipsMonthly)
                                    );


                                    String hpIpkMonthly = ApiContainer.emptyToBlank(infoDPA.getSaldo().getHPIPKMonthly());
                                    if (!TextUtils.isEmpty(hpIpkMonthly)) {
                                        totalManfaat += Double.parseDouble(hpIpkMonthly);
                                        hpIpkMonthly = formatter.format(Double.parseDouble(hpIpkMonthly));
                                    }
                                    hpIpkText.setText(
                                            MessageFormat.format("Rp {0}", hpIpkMonthly)
                                    );


                                    String hpIpsMonthly = ApiContainer.emptyToBlank(infoDPA.getSaldo().getHPIPSMonthly());
                                    if (!TextUtils.isEmpty(hpIpsMonthly)) {
                                        totalManfaat += Double.parseDouble(hpIpsMonthly);
                                        hpIpsMonthly = formatter.format(Double.parseDouble(hpIpsMonthly));
                                    }
                                    hpIpsText.setText(
                                            MessageFormat.format("Rp {0}", hpIpsMonthly)
                                    );


                                    // The opening balance is derived as sld_mp minus the summed
                                    // monthly benefits. For example, with IPK 100000, IPS 50000,
                                    // HP-IPK empty and HP-IPS 25000 the total is 175000, and an
                                    // sld_mp of 1000000 gives an opening balance of 825000.
                                    String saldoAkhir = ApiContainer.emptyToBlank(infoDPA.getSaldo().getSld_mp());
                                    // This stays empty when sld_mp is empty, so both balance
                                    // labels then show just "Rp ".
                                    String saldoAwal = "";
                                    if (!TextUtils.isEmpty(saldoAkhir)) {
                                        double saldoAkhirValue = Double.parseDouble(saldoAkhir);
                                        double saldoAwalValue = saldoAkhirValue - totalManfaat;

                                        saldoAwal = formatter.format(saldoAwalValue);
                                        saldoAkhir = formatter.format(saldoAkhirValue);
                                    }
                                    saldoAkhirText.setText(
                                            MessageFormat.format("Rp {0}", saldoAkhir)
                                    );
                                    saldoAwalText.setText(
                                            MessageFormat.format("Rp {0}", saldoAwal)
                                    );
                                } else {
                                    infoDpaLayout.setVisibility(View.GONE);
                                }

                                // The main content becomes visible only on this path, after all
                                // four lists passed the null check.
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            connectFailedLayout.setVisibility(View.VISIBLE);
                        }
                        // The progress layout and the refresh spinner are cleared on every
                        // response path, whether it succeeded or not.
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Called when no HTTP response arrives at all, for example on a network error;
                    // the screen is left with only the failure layout visible.
                    @Override
                    public void onFailure(Call<ClsInfoTunjangan> call, Throwable t) {
                        connectFailedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * The home (up) button finishes the activity. The single case has no break, but control simply
     * falls through to the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
