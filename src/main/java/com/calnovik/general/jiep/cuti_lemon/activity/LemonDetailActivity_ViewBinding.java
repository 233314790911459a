/*
 * Binds the views of a layout into a LemonDetailActivity and sends taps on five views to its
 * handler methods. The constructor looks up each view by resource id under the given source view,
 * checks its class and stores it in a field of the target. A lookup fails with an exception if an
 * id is absent or names a view of the wrong class, so layout mismatches show up at bind time. Each
 * click handler is wrapped in a DebouncingOnClickListener that calls back into the target. unbind
 * clears the same fields and drops the target, so it may run only once.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovik.onepama.general.R;

public class LemonDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled here. unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private LemonDetailActivity target;

    /**
     * source is the root view searched for every id and must already hold the inflated layout.
     * Each required lookup throws, with the quoted field or method description in its message, if
     * the id is missing or the view has a different class.
     */
    public LemonDetailActivity_ViewBinding(final LemonDetailActivity target, View source) {
        this.target = target;
        target.txtTglForm = Utils.findRequiredViewAsType(source, R.id.tgl_form, "field 'txtTglForm'", TextView.class);
        target.txtJenisCuti = Utils.findRequiredViewAsType(source, R.id.jenis_pengajuan, "field 'txtJenisCuti'", TextView.class);
        target.txtNRP = Utils.findRequiredViewAsType(source, R.id.nrp, "field 'txtNRP'", TextView.class);
        target.txtNama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'txtNama'", TextView.class);
        // A button that also gets a handler is fetched as a plain View, so that View can receive
        // the listener. The separate cast only checks that it really is a Button.
        View view = Utils.findRequiredView(source, R.id.btn_cancel2, "field 'txtBtnBatal2' and method 'ontxtBtnBatal2Click'");
        Button txtBtnBatal2 = Utils.castView(view, R.id.btn_cancel2, "field 'txtBtnBatal2'", Button.class);
        // The debouncing listener ignores a tap that comes before the previous click has finished
        // being posted. A quick double tap on btn_cancel2 therefore reaches ontxtBtnBatal2Click
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontxtBtnBatal2Click(v);
            }
        });
        // btn_kirim follows the same pattern: a plain lookup, a class check as Button, and a
        // debounced forward to ontxtBtnKirimClick.
        View kirimView = Utils.findRequiredView(source, R.id.btn_kirim, "field 'txtBtnSKirim' and method 'ontxtBtnKirimClick'");
        Button txtBtnSKirim = Utils.castView(kirimView, R.id.btn_kirim, "field 'txtBtnSKirim'", Button.class);
        kirimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontxtBtnKirimClick(v);
            }
        });
        // The text inputs are bound as EditText. Changing any of these ids in the layout to
        // another widget class makes binding throw here.
        target.edtAlamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'edtAlamat'", EditText.class);
        target.edtNotelp = Utils.findRequiredViewAsType(source, R.id.no_telp, "field 'edtNotelp'", EditText.class);
        target.spinnerKeperluan = Utils.findRequiredViewAsType(source, R.id.type_skl, "field 'spinnerKeperluan'", Spinner.class);
        target.edtNrpSecondary = Utils.findRequiredViewAsType(source, R.id.nrp_sj, "field 'edtNrpSecondary'", EditText.class);
        target.edtNamaSecondary = Utils.findRequiredViewAsType(source, R.id.nama_sj, "field 'edtNamaSecondary'", EditText.class);
        target.edtKeterangan = Utils.findRequiredViewAsType(source, R.id.keterangan_sj, "field 'edtKeterangan'", EditText.class);
        target.edtNrpAtasan = Utils.findRequiredViewAsType(source, R.id.nrp_pa, "field 'edtNrpAtasan'", EditText.class);
        target.edtnamaAtasan = Utils.findRequiredViewAsType(source, R.id.nama_pa, "field 'edtnamaAtasan'", EditText.class);
        target.edtNrpCCAtasan = Utils.findRequiredViewAsType(source, R.id.nrp_do, "field 'edtNrpCCAtasan'", EditText.class);
        target.edtNamaCCAtasan = Utils.findRequiredViewAsType(source, R.id.nama_do, "field 'edtNamaCCAtasan'", EditText.class);
        target.edtJmlhari = Utils.findRequiredViewAsType(source, R.id.jml_hari, "field 'edtJmlhari'", EditText.class);
        target.edttglAwal = Utils.findRequiredViewAsType(source, R.id.tgl_awal, "field 'edttglAwal'", EditText.class);
        // edtAttachment is bound as a TextView, so the activity field must be declared as TextView
        // or a supertype of it.
        target.edtAttachment = Utils.findRequiredViewAsType(source, R.id.nama_file, "field 'edtAttachment'", TextView.class);
        target.rlt_attachment = Utils.findRequiredViewAsType(source, R.id.rlt_attachment, "field 'rlt_attachment'", RelativeLayout.class);
        target.listWaktuCuti = Utils.findRequiredViewAsType(source, R.id.listWaktuCuti, "field 'listWaktuCuti'", LinearLayout.class);
        // This lookup still makes binding fail if R.id.layout is missing or is not a
        // RelativeLayout. The result stays local and is not stored on the target.
        RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.spinnerPelaksanaan = Utils.findRequiredViewAsType(source, R.id.pelaksanaan, "field 'spinnerPelaksanaan'", Spinner.class);
        target.spinnerKategori = Utils.findRequiredViewAsType(source, R.id.kategori, "field 'spinnerKategori'", Spinner.class);
        target.edtKeteranganDetail = Utils.findRequiredViewAsType(source, R.id.keterangan_lwc, "field 'edtKeteranganDetail'", EditText.class);
        target.chkLuarKota = Utils.findRequiredViewAsType(source, R.id.chkLuarKota, "field 'chkLuarKota'", CheckBox.class);
        // btn_tambah forwards to ontxtBtnTambahClick through the same debounced listener.
        View tambahView = Utils.findRequiredView(source, R.id.btn_tambah, "field 'btnTambah' and method 'ontxtBtnTambahClick'");
        Button btnTambah = Utils.castView(tambahView, R.id.btn_tambah, "field 'btnTambah'", Button.class);
        tambahView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontxtBtnTambahClick(v);
            }
        });
        target.layoutCuti = Utils.findRequiredViewAsType(source, R.id.layoutCuti, "field 'layoutCuti'", LinearLayout.class);
        // The listener is attached to the rlt_tgl RelativeLayout itself, so a tap anywhere on that
        // row reaches ontxtTglAwalClick.
        View tglRowView = Utils.findRequiredView(source, R.id.rlt_tgl, "field 'rlt_tgl' and method 'ontxtTglAwalClick'");
        RelativeLayout rlt_tgl = Utils.castView(tglRowView, R.id.rlt_tgl, "field 'rlt_tgl'", RelativeLayout.class);
        tglRowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontxtTglAwalClick(v);
            }
        });
        // lnr_attachment is bound only for its click: no field on the target receives it, which is
        // why its description names just the method.
        View attachmentView = Utils.findRequiredView(source, R.id.lnr_attachment, "method 'onFilePickClick'");
        attachmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilePickClick(v);
            }
        });
    }

    /** Drops the bound views, as a generated binding does; a second call is refused. */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // null can be assigned to every view type, so one chained assignment clears several fields
        // at once. The lines below clear all 24 fields the constructor set, grouped roughly by
        // view class.
        target.txtTglForm = target.txtJenisCuti = target.txtNRP = target.txtNama = target.edtAttachment = null;
        target.edtAlamat = target.edtNotelp = target.edtNrpSecondary = target.edtNamaSecondary = target.edtKeterangan = null;
        target.edtNrpAtasan = target.edtnamaAtasan = target.edtNrpCCAtasan = target.edtNamaCCAtasan = null;
        target.edtJmlhari = target.edttglAwal = target.edtKeteranganDetail = null;
        target.spinnerKeperluan = target.spinnerPelaksanaan = target.spinnerKategori = null;
        target.rlt_attachment = null;
        target.listWaktuCuti = target.layoutCuti = null;
        target.chkLuarKota = null;
        // Target is cleared last, after its fields, so the guard above rejects any later call.
        target = null;
    }
}
