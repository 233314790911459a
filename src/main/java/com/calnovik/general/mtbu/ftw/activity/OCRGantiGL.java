/*
 * Shows an equipment unit's shift, disposal and current GL operator from intent extras and lets
 * the user choose a new GL operator. The choice is made from a full-screen popup listing every row
 * of the local tbl_gl_opr table, filtered as the user types. Picking a row ends in
 * setGantiGLSetGL, which copies the new operator's NRP and name into the form and closes the
 * popup. The public static instance field holds the activity most recently created, so code
 * outside it can reach these public methods. Submit only opens a confirmation dialog built by
 * showConfirmDialog.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.GlDisposalAdapter;
import app.ui.list.GlOprAdapter;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class OCRGantiGL extends AppCompatActivity {
    public SharedPreferences pref;
    public SessionChecker getToken;
    public TextView shift, txt_nrp, equip, disposal, txt_fleet, txtNrpOld, txtNama, txtNamaOld, txtNrp;
    /**
     * Filled from intent extras in onCreate. header becomes the action bar title, so it has to be
     * read before setupActionBar runs.
     */
    public String shifts, equipno, disp, gl, areaname, nrp, nama, fleet, header;
    public EditText edt_search, edt_lokasibaru;
    /**
     * Overwritten on every onCreate, so it always points at the latest created screen, not
     * necessarily one still showing.
     */
    public static OCRGantiGL instance;
    public Spinner spn_lokasibaru;
    public Button close, submit, btn_try_again;
    public BantuanTunjanganAdapter adapterKacamata;
    public BantuanTunjanganAdapter adapterTunjangan;
    /**
     * Created each time the picker opens. setGantiGLSetGL dismisses it, so that method needs the
     * popup to have been opened at least once or it hits a null.
     */
    public PopupWindow popupWindow;
    public RelativeLayout prgs_master, no_data, failled_connect, rlt_master;
    public LinearLayout lnr_kacamata_n, lnr_bantuan_kacamata_n, lnr_tunjangan_n;
    public SwipeRefreshLayout swipeRefresh;
    public List<ClsMapingGLDisposal> iList = new ArrayList<>();
    public GlDisposalAdapter adapter;
    public List<ClsMapingGLDisposal> listGL;
    public ArrayAdapter<String> dataAdapterkodebahaya, dataAdapterPit;
    public List<ClsMapingGLDisposal> dataAdapterPit2;

    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public RecyclerView rv_kacamata, rv_bantuan_kacamata, rv_tunjangan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_ocr_gantigl);
        // Set before anything else so outside code can reach this screen as soon as it is created.
        instance = this;

        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        Intent intent = getIntent();
        // The old GL's NRP and name arrive as "nrpgl" and "namagl", and the equipment number as
        // "fleet".
        header = intent.getStringExtra("header");
        nrp = intent.getStringExtra("nrpgl");
        nama = intent.getStringExtra("namagl");
        shifts = intent.getStringExtra("shift");
        equipno = intent.getStringExtra("fleet");
        disp = intent.getStringExtra("disposal");

        setupActionBar();

        close = (Button) findViewById(R.id.btn_cancel);
        submit = findViewById(R.id.btn_submit);
        shift = findViewById(R.id.shift);
        equip = findViewById(R.id.txtEquipNo);
        disposal = findViewById(R.id.txtDisposal);
        txtNrpOld = findViewById(R.id.gl_nrp);
        txtNrp = findViewById(R.id.gl_nrp_new);
        txtNamaOld = findViewById(R.id.gl_nama);
        txtNama = findViewById(R.id.gl_nama_new);
        rlt_master = findViewById(R.id.rlt_master);

        RelativeLayout pick_gl_new = findViewById(R.id.pick_gl_new);


        // Only the current values are shown here; the new-GL views stay unset until a row is
        // picked.
        shift.setText(shifts);
        equip.setText(equipno);
        disposal.setText(disp);
        txtNrpOld.setText(nrp);
        txtNamaOld.setText(nama);

        pick_gl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpGantiGLCariGL();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The confirmation text names the equipment number from the "fleet" extra.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("Anda yakin " + equipno +
                        " akan dipindahkan ke GL baru?");
            }
        });

        // A view keeps only its last click listener, so this one, which finishes the activity,
        // replaces the empty listener set above for the cancel button.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds a new popup on every call, so the list and search state start fresh each time it
     * opens.
     */
    private void showPopUpGantiGLCariGL() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.daftar_gl, null);

        // Sized to match the parent in both directions, so it covers the whole screen.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = customView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ImageView Search = customView.findViewById(R.id.search);
        final EditText edtSearch = customView.findViewById(R.id.searchText);
        final TextView txtTitle = customView.findViewById(R.id.txtTitle);

        txtTitle.setText("Data GL Operator");

        RecyclerView rv_gl = customView.findViewById(R.id.rv_gl);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_gl.setLayoutManager(layoutManager);

        // Reads every stored row from the local table on each opening; no network call is
        // involved.
        List<tbl_gl_opr> glList = SugarRecord.listAll(tbl_gl_opr.class);
        final GlOprAdapter glAdapter = new GlOprAdapter(this, glList);
        rv_gl.setAdapter(glAdapter);

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtTitle.setVisibility(View.GONE);
                edtSearch.setVisibility(View.VISIBLE);
                // The popup becomes focusable only after the search icon is tapped, so the search
                // field can get keyboard input. update() applies the change to the popup already
                // on screen.
                popupWindow.setFocusable(true);
                popupWindow.update();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the full current text to the adapter's filter, so deleting
                // characters widens the list again.
                glAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //display the popup window
        popupWindow.showAtLocation(rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * A success dialog that cannot be cancelled; pressing Ok closes the whole activity.
     */
    public void SuccesDialog(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        LovelyStandardDialog messageDialog = (LovelyStandardDialog) dialog
                .setTopColorRes(com.calnovik.onepama.general.R.color.approved)
                .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);

        messageDialog.setTitle("Info");
        messageDialog.setCancelable(false);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).show();
    }

    /**
     * Copies the chosen operator's NRP and NAME into the new-GL fields and closes the picker.
     */
    public void setGantiGLSetGL(tbl_gl_opr tblGlOpr) {
        txtNrp.setText(tblGlOpr.getNRP());
        txtNama.setText(tblGlOpr.getNAME());
        popupWindow.dismiss();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Confirmation dialog with Yes and No buttons; No has no listener of its own.
     */
    public void showConfirmDialog(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        LovelyStandardDialog messageDialog = (LovelyStandardDialog) dialog
                .setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary)
                .setIcon(R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(message);
        messageDialog
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Information dialog with a single Ok button and no listener.
     */
    public void showDialogIfo(String message) {
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        LovelyStandardDialog messageDialog = (LovelyStandardDialog) dialog
                .setTopColorRes(com.calnovik.onepama.general.R.color.rejected)
                .setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog
                .setPositiveButton("Ok", null).show();
    }

}
