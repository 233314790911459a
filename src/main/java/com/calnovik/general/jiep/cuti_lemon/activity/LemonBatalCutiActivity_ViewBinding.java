/*
 * Binds LemonBatalCutiActivity's annotated fields to views under the source view and routes three
 * clicks to its handler methods. Each required lookup throws IllegalStateException when the id is
 * missing or the view has the wrong type, and the message names the field from the description
 * string, so binding fails at once rather than on first use. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks until a re-enable posted to the main
 * thread has run. unbind clears the fields and the target so the activity's views are no longer
 * referenced from here.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovik.onepama.general.R;

public class LemonBatalCutiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private LemonBatalCutiActivity target;

    public LemonBatalCutiActivity_ViewBinding(final LemonBatalCutiActivity target, View source) {
        this.target = target;
        target.txtTglForm                                  = Utils.findRequiredViewAsType(source, R.id.tgl_form,                      "field 'txtTglForm'",                      TextView.class);
        target.txtJenisCuti                                = Utils.findRequiredViewAsType(source, R.id.jenis_pengajuan,               "field 'txtJenisCuti'",                    TextView.class);
        target.txtNRP                                      = Utils.findRequiredViewAsType(source, R.id.nrp,                           "field 'txtNRP'",                          TextView.class);
        target.txtNama                                     = Utils.findRequiredViewAsType(source, R.id.nama,                          "field 'txtNama'",                         TextView.class);
        // The description string appears only in the exception message, if the lookup fails.
        View batalView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'txtBtnBatal' and method 'ontxtBtnBatalClick'");
        // The cast verifies that the view is a Button; the local itself is not stored on the
        // activity.
        Button txtBtnBatal = Utils.castView(batalView, R.id.btn_cancel, "field 'txtBtnBatal'", Button.class);
        // The handler receives the clicked view and runs on the activity captured as the final
        // target.
        batalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontxtBtnBatalClick(p0);
            }
        });
        View kirimView = Utils.findRequiredView(source, R.id.btn_simpan, "field 'txtBtnKirim' and method 'ontxtBtnKirimClick'");
        Button txtBtnKirim = Utils.castView(kirimView, R.id.btn_simpan, "field 'txtBtnKirim'", Button.class);
        kirimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontxtBtnKirimClick(p0);
            }
        });
        View simpanView = Utils.findRequiredView(source, R.id.simpan_batal_cuti, "field 'txtBtnSimpanBatalCuti' and method 'ontxtBtnSimpanBatalCutiClick'");
        // This click target is a LinearLayout, not a Button, so the cast checks for that type.
        LinearLayout txtBtnSimpanBatalCuti = Utils.castView(simpanView, R.id.simpan_batal_cuti, "field 'txtBtnSimpanBatalCuti'", LinearLayout.class);
        simpanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontxtBtnSimpanBatalCutiClick(p0);
            }
        });
        // Bound after the click wiring; the order has no effect, since every lookup uses the same
        // source view.
        target.edtNrpAtasan                                = Utils.findRequiredViewAsType(source, R.id.nrp_pa,                        "field 'edtNrpAtasan'",                    EditText.class);
        target.edtnamaAtasan                               = Utils.findRequiredViewAsType(source, R.id.nama_pa,                       "field 'edtnamaAtasan'",                   EditText.class);
        target.edtNrpCCAtasan                              = Utils.findRequiredViewAsType(source, R.id.nrp_do,                        "field 'edtNrpCCAtasan'",                  EditText.class);
        target.edtNamaCCAtasan                             = Utils.findRequiredViewAsType(source, R.id.nama_do,                       "field 'edtNamaCCAtasan'",                 EditText.class);
    }

    /** Drops the bound views, as a generated binding does; a second call is refused. */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only field references are cleared; the click listeners set in the constructor stay
        // attached to the views.
        target.txtTglForm = target.txtJenisCuti = target.txtNRP = target.txtNama = null;
        target.edtNrpAtasan = target.edtnamaAtasan = target.edtNrpCCAtasan = target.edtNamaCCAtasan = null;
        target = null;
    }
}
