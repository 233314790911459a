/*
 * Screen for one submitted form, identified by the "noform" intent extra, where the user picks
 * which leave entries to cancel. onCreate requests the header through getHeaderCuti with a
 * progress dialog and sets up the list. Every onResume, the first one included, empties
 * listCutiDetail and requests the detail rows again. Three bound buttons drive the rest:
 * btn_cancel asks for confirmation before BatalCutiSubmitListener takes over, simpan_batal_cuti
 * sends listBatalCuti when at least one entry is checked, and btn_simpan sends KirimCuti for the
 * form. loadLemonDetail sends DeleteCuti for the form and hands the answer to
 * BatalCutiFinishCallback.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.lemon.list.BatalCutiAdapter;
import app.lemon.history.BatalCutiCancelCallback;
import app.lemon.history.BatalCutiDecoration;
import app.lemon.history.BatalCutiDetailCallback;
import app.lemon.history.BatalCutiFinishCallback;
import app.lemon.history.BatalCutiSaveCallback;
import app.lemon.history.BatalCutiSubmitListener;
import app.lemon.history.LemonDetailLoadCallback;
import app.data.remote.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovik.general.jiep.cuti_lemon.model.ClsBatalCuti;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class LemonBatalCutiActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * The same list instance is passed to the adapter, and onResume clears it before each reload.
     */
    public List<ClsCutiDetail> listCutiDetail = new ArrayList<>();
    public BatalCutiAdapter adapter;
    /**
     * Read only when saving; the whole list, unchecked entries included, goes to
     * CreateDetailBatalCuti.
     */
    public List<ClsBatalCuti> listBatalCuti = new ArrayList<>();
    /**
     * Null when the extra is missing; used as the title and as no_form in every request.
     */
    public String noForm;
    @BindView(R.id.tgl_form)
    public TextView txtTglForm;
    @BindView(R.id.jenis_pengajuan)
    public TextView txtJenisCuti;
    @BindView(R.id.nrp)
    public TextView txtNRP;
    @BindView(R.id.nama)
    public TextView txtNama;

    @BindView(R.id.nrp_pa)
    public EditText edtNrpAtasan;

    @BindView(R.id.nama_pa)
    public EditText edtnamaAtasan;

    @BindView(R.id.nrp_do)
    public EditText edtNrpCCAtasan;

    @BindView(R.id.nama_do)
    public EditText edtNamaCCAtasan;

    /**
     * The "opage" preferences, source of the token sent with each call.
     */
    public SharedPreferences pref;
    public SessionChecker pageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemon_batal_cuti);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Must follow setContentView, since ButterKnife looks the views up in the inflated layout.
        ButterKnife.bind(this);
        noForm =  getIntent().getStringExtra("noform");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(noForm);
        }
        getSupportActionBar();
        // This local dialog is handed to LemonDetailLoadCallback; nothing else in this class keeps
        // it.
        ProgressDialog progressDialog = new ProgressDialog(LemonBatalCutiActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setTitle("Getting Data!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = (android.widget.ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Retrofit delivers this response later on the main thread, so the list setup below is
        // finished before the callback can run.
        ApiClient.getService().getHeaderCuti(pref.getString("token", ""), noForm)
                .enqueue(new LemonDetailLoadCallback(this, progressDialog));
        recyclerView = findViewById(R.id.recyclerWaktuCuti);
        recyclerView.setNestedScrollingEnabled(false);
        // One span gives a single-column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BatalCutiAdapter(this, listCutiDetail);
        recyclerView.addItemDecoration(new BatalCutiDecoration(this));
        ViewUtils.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // The session check runs after the list setup and the header request.
        pageHelper = new SessionChecker(LemonBatalCutiActivity.this);
        pageHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying first keeps old rows off screen while the new request is in
        // flight. It also reloads the rows whenever the user returns from another screen.
        listCutiDetail.clear();
        adapter.notifyDataSetChanged();
        ApiClient.getService().getDetailBatalCutiTemp(pref.getString("token", ""), noForm)
                .enqueue(new BatalCutiDetailCallback(this));
    }

    /**
     * Nothing is sent from here. "Yes" runs BatalCutiSubmitListener with this activity, and "No"
     * has no listener.
     */
    @OnClick(R.id.btn_cancel)
    public void ontxtBtnBatalClick(View view) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialogMessage = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialogMessage.setTopColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).setTitle("Confirmation");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).setMessage("Are you sure you will cancel your leave?");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).setPositiveButton("Yes", new BatalCutiSubmitListener(this));
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).setNegativeButton("No", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialogMessage).show();

    }

    @OnClick(R.id.btn_simpan)
    public void ontxtBtnKirimClick(View view) {
        // Only no_form is set on this request.
        ClsLemonDetail request = new ClsLemonDetail();
        request.setNo_form(noForm);
        // This dialog has no title, unlike the one in onCreate; BatalCutiCancelCallback receives
        // it along with the activity.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = (android.widget.ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiClient.getService().KirimCuti(pref.getString("token", ""), request)
                .enqueue(new BatalCutiCancelCallback(this, progressDialog));
    }

    @OnClick(R.id.simpan_batal_cuti)
    public void ontxtBtnSimpanBatalCutiClick(View view) {
        // For example, three entries with one checked give 1, so the save request goes out. With
        // none checked, or an empty list, the info dialog is shown instead.
        int jmlChecked = 0;
        for (ClsBatalCuti temp : listBatalCuti) {
            if (temp.isIschecked()) {
                jmlChecked++;
            }
        }
        if (jmlChecked > 0) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = (android.widget.ProgressBar) progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            ApiClient.getService().CreateDetailBatalCuti(pref.getString("token", ""), listBatalCuti)
                    .enqueue(new BatalCutiSaveCallback(this, progressDialog));
        } else {
            showDialogIfo("Please choose the leave that will be canceled");
        }

    }

    /**
     * Same look as the error dialog in CutiLemon: rejected color, dissatisfied icon and a single
     * "Ok".
     */
    public void showDialogIfo(String remarks) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(remarks);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();
    }

    /**
     * Static, and it reads noForm and pref from the given activity, so that activity must already
     * have passed onCreate.
     */
    public static void loadLemonDetail(LemonBatalCutiActivity mActivity) {
        ClsLemonDetail request = new ClsLemonDetail();
        request.setNo_form(mActivity.noForm);
        ApiClient.getService().DeleteCuti(mActivity.pref.getString("token", ""), request)
                .enqueue(new BatalCutiFinishCallback(mActivity));
    }
}
