/*
 * Shows the details of one verification record, chosen by the pid_usulan intent extra, and lets
 * the user confirm it through a dialog. onCreate binds the views, reads the token from
 * SecurePreferences, wires the retry and submit buttons, writes today's date, then calls
 * loadDetail. loadDetail fetches the record in the background with the token and pidUsulan, fills
 * the header text views and two lists, and switches the state views so that only one of progress,
 * failure or content is visible. The submit dialog copies the header text currently on screen, and
 * its OK and Cancel actions are handled by listener objects that are given this activity.
 */
package com.calnovik.ocel_lsp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_detail_content_frtuk11;
import com.calnovik.ocel_lsp.model.ClsPost_frtuk_11_input;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.VerifikasiTukAdapter;
import app.assessment.callbacks.DismissDialogClickListener;
import app.assessment.callbacks.SubmitFrtuk11ClickListener;
import app.text.ViewUtils;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFrakElevenForm extends AppCompatActivity {

    // Initialize
    public static GetFrakElevenForm instance;
    /**
     * Two lists built from the same adapter class, one for the assessee's content and one for the
     * assessor's. Each successful load gives each list a fresh adapter.
     */
    public RecyclerView asesiList, asesorList;
    public VerifikasiTukAdapter asesiAdapter, asesorAdapter;
    public List<ClsPost_frtuk_11_input> postInputs = new ArrayList<>();

    // Variable string
    public String pidUsulan, token;

    // widget
    public Button submitButton, retryButton;
    /**
     * State views toggled together by loadDetail. The no-data view is hidden on every path in this
     * class.
     */
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public NestedScrollView contentScroll;
    /**
     * Header fields filled from the response header. The submit dialog later reads their displayed
     * text back.
     */
    public TextView assesmentDate, tuk, skema, asesi, asesor, nameAsesor, layak, tglHariIni;

    // Pref
    public SecurePreferences mPrefs;

    /**
     * Rebuilt as a new Dialog on every tap of the submit button, so this field holds only the
     * latest one.
     */
    public Dialog submitDialog;

    /**
     * Holds the last response whose status flag was true. It stays null until such a response
     * arrives and is not cleared by later failed loads.
     */
    public ClsGet_detail_content_frtuk11 detailContent;

    /**
     * Puts the screen into its loading state, then starts an asynchronous Retrofit call. The
     * callback sets the final state: content on success, and the failed view plus a red snackbar
     * on any other outcome. It can be called again from the retry button.
     */
    public void loadDetail() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);

        // token and pidUsulan must already be set, which onCreate does before its first call. They
        // are passed as they are, even if null.
        Call<ClsGet_detail_content_frtuk11> call = ServiceLSP.getClientLSP().get_detail_content_frtuk11(token, pidUsulan);
        call.enqueue(new Callback<ClsGet_detail_content_frtuk11>() {
            @Override
            public void onResponse(Call<ClsGet_detail_content_frtuk11> call, Response<ClsGet_detail_content_frtuk11> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // A 2xx response with a body can still report failure through its status
                        // flag. In that case the server's remarks are shown instead of a fixed
                        // message.
                        if(response.body().isStatus()){
                            detailContent = response.body();

                            // All six header values come from the same header object, so the
                            // assessor name fills both asesor and nameAsesor.
                            assesmentDate.setText(detailContent.getHeader_Info().getAktual_welneza());
                            tuk.setText(detailContent.getHeader_Info().getTuk());
                            skema.setText(detailContent.getHeader_Info().getJudul_skema());
                            asesi.setText(detailContent.getHeader_Info().getNama_asesi());
                            asesor.setText(detailContent.getHeader_Info().getNama_asesor());
                            nameAsesor.setText(detailContent.getHeader_Info().getNama_asesor());

                            // Set Recycler Asesi
                            asesiAdapter = new VerifikasiTukAdapter(GetFrakElevenForm.this, detailContent.getContent_asesi());
                            // Replacing the adapter drops any rows from an earlier load rather
                            // than merging with them.
                            asesiList.setAdapter(asesiAdapter);
                            asesiAdapter.notifyDataSetChanged();

                            // Set Recycler Asesor
                            asesorAdapter = new VerifikasiTukAdapter(GetFrakElevenForm.this, detailContent.getContent_asesor());
                            asesorList.setAdapter(asesorAdapter);
                            asesorAdapter.notifyDataSetChanged();

                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            // The content scroll view is shown only on this path. The other
                            // outcomes leave it hidden.
                            contentScroll.setVisibility(View.VISIBLE);
                        }else{
                            // Failure reported by the server's status flag. Only the snackbar text
                            // differs from the other failure paths.
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            contentScroll.setVisibility(View.GONE);

                            new SnackbarHelper(GetFrakElevenForm.this, response.body().getRemarks(), "merah");
                        }

                    } else {
                        // A successful HTTP status with no body is treated as a failure with the
                        // generic message.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        contentScroll.setVisibility(View.GONE);

                        new SnackbarHelper(GetFrakElevenForm.this, "Gagal Get Data", "merah");
                    }

                } else {
                    // A non-2xx HTTP status.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    contentScroll.setVisibility(View.GONE);

                    new SnackbarHelper(GetFrakElevenForm.this, "Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_detail_content_frtuk11> call, Throwable t) {
                // Reached when no response was obtained at all, for example a network error. The
                // UI changes match the other failure paths.
                t.printStackTrace();

                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);

                new SnackbarHelper(GetFrakElevenForm.this, "Gagal Get Data", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout; a missing id would give null and
        // fail on first use.
        setContentView(R.layout.activity_verifikasi_tuk_form);

        // Stored statically, so the field refers to the most recently created instance.
        instance = this;

        // Preferences
        mPrefs = new SecurePreferences(this);
        // Session token sent with the detail request.
        token = mPrefs.getString("token");

        getIntent().getStringExtra("header");
        // Identifies which record loadDetail fetches.
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        // Recycler View
        asesiList = findViewById(R.id.rv_asesi);
        asesorList = findViewById(R.id.rv_asesor);

        // Layout
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        contentScroll = findViewById(R.id.scrollView);

        // initalize
        assesmentDate = findViewById(R.id.tv_tanggal_assesmen);
        tuk = findViewById(R.id.tv_tuk);
        skema = findViewById(R.id.tv_skema);
        asesi = findViewById(R.id.tv_asesi);
        asesor = findViewById(R.id.tv_asesor);
        tglHariIni = findViewById(R.id.tv_tanggal_hari_ini);
        nameAsesor = findViewById(R.id.tv_nama_asesor);
        layak = findViewById(R.id.tv_layak);
        submitButton = findViewById(R.id.btn_kirim);
        retryButton = findViewById(R.id.btn_try_again);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // button are set only when one exists.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "FR.TUK.11");
        }

        // Plain vertical list for the assessee items.
        asesiList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The helper is called with asesiList, and the manager it returns is set on asesorList.
        LinearLayoutManager atLayoutManager = ViewUtils.configureLinearLayoutManager(asesiList, true, LinearLayoutManager.VERTICAL, false);
        asesorList.setLayoutManager(atLayoutManager);
        // Declares that the asesor list's own size does not depend on adapter changes.
        asesorList.setHasFixedSize(true);

        // Set Action
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry simply reruns the full load, including the progress state.
                loadDetail();
            }
        });

        // Show submit confirmation dialog
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created and shown each time the button is tapped.
                submitDialog = new Dialog(GetFrakElevenForm.this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                submitDialog.setContentView(R.layout.dialog_lsp_verifikasi_tuk_submit);
                submitDialog.setCancelable(true);
                // Full screen width, and only as tall as its content.
                submitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Request Layout
                TextView tglAssesment = submitDialog.findViewById(R.id.tv_tanggal_assesmen);
                TextView tukText = submitDialog.findViewById(R.id.tv_tuk);
                TextView skemaText = submitDialog.findViewById(R.id.tv_skema);
                TextView asesiText = submitDialog.findViewById(R.id.tv_asesi);
                TextView asesorText = submitDialog.findViewById(R.id.tv_asesor);
                TextView skLine = submitDialog.findViewById(R.id.tv_sk);

                Button cancelBtn = submitDialog.findViewById(R.id.btn_cancel);
                Button okBtn = submitDialog.findViewById(R.id.btn_ok);

                // Copies the text currently displayed rather than reading detailContent, so the
                // dialog shows whatever the last successful load put on screen, or the layout's
                // defaults if nothing has loaded.
                tglAssesment.setText(assesmentDate.getText().toString());
                tukText.setText(tuk.getText().toString());
                skemaText.setText(skema.getText().toString());
                asesiText.setText(asesi.getText().toString());
                asesorText.setText(asesor.getText().toString());

                // The flag 0 is passed through to HtmlCompat.fromHtml so the bold tag is rendered.
                skLine.setText(HtmlCompat.fromHtml("Dengan disetujuinya proses ini akan dilanjutkan dengan penerbitan <b>SK Penetapan TUK Sewaktu</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));

                WindowManager.LayoutParams cParams = new WindowManager.LayoutParams();
                ViewUtils.copyWindowAttributes(submitDialog, cParams);
                cParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Both actions are delegated to listener objects that are given this activity.
                cancelBtn.setOnClickListener(new DismissDialogClickListener(GetFrakElevenForm.this));
                okBtn.setOnClickListener(new SubmitFrtuk11ClickListener(GetFrakElevenForm.this));

                submitDialog.show();
            }
        });

        // Uses the pattern four-digit year, two-digit month, two-digit day, separated by hyphens.
        tglHariIni.setText(DateFormatter.currentDate("yyyy-MM-dd"));

        // Init Data
        loadDetail();

    }

    // OnClick listen press back handle
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The up arrow closes the activity.
            case android.R.id.home:
                finish();
                break;

            default:
                break;

        }
        // The parent is still called after finish(), and its result is returned for every item.
        return super.onOptionsItemSelected(item);

    }
}
