/*
 * Opens the candidate submission dialog for the tapped employee row. The dialog and its skema text
 * view are stored on InputUsulanKandidat.instance, so the launch, dismiss and post listeners wired
 * up here can reach them through that shared activity. The employee's fields are copied into the
 * dialog's labels, and the post listener receives the employee object itself.
 */
package app.lsp.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterEmployee;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.CandidateDismissClickListener;
import app.assessment.callbacks.ManualCandidatePostClickListener;
import app.assessment.callbacks.SkemaLaunchClickListener;
import app.text.ViewUtils;

public class KandidatSubmitDialogListener implements View.OnClickListener {

    public final InputKandidatAdapter adapter;
    public final int position;

    public KandidatSubmitDialogListener(InputKandidatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        InputUsulanKandidat kandidat = InputUsulanKandidat.instance;
        ClsGetDataFormRegisterEmployee employee = adapter.items.get(position);
        // Each tap creates a new dialog, which replaces any earlier one on the activity.
        kandidat.submitDialog = new Dialog(kandidat);
        kandidat.submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        kandidat.submitDialog.setContentView(R.layout.dialog_lsp_submit_usulan_kandidat);
        // Not cancelable, so the back button and taps outside do not close it; only the cancel
        // button's listener does.
        kandidat.submitDialog.setCancelable(false);
        WindowManager.LayoutParams params = ViewUtils.setDialogSize(kandidat.submitDialog,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewUtils.copyWindowAttributes(kandidat.submitDialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView nrpText = kandidat.submitDialog.findViewById(R.id.tv_nrp);
        TextView namaText = kandidat.submitDialog.findViewById(R.id.tv_nama);
        TextView distrikText = kandidat.submitDialog.findViewById(R.id.tv_distrik);
        TextView posisiText = kandidat.submitDialog.findViewById(R.id.tv_posisi);
        RelativeLayout skemaLayout = kandidat.submitDialog.findViewById(R.id.rl_skema_sterifikasi);
        Button submitButton = kandidat.submitDialog.findViewById(R.id.btn_submit);
        Button cancelButton = kandidat.submitDialog.findViewById(R.id.btn_cancel);
        // Stored on the activity rather than in a local variable, so listeners given the activity
        // can reach this view after the dialog opens.
        kandidat.skemaWelnezaText = (TextView) kandidat.submitDialog.findViewById(R.id.tv_skema_welneza);
        nrpText.setText(employee.getNrp());
        namaText.setText(employee.getName());
        distrikText.setText(employee.getDistrik());
        posisiText.setText(employee.getPos_title());
        // The skema row, cancel and submit each get a listener holding the activity; submit also
        // gets the employee shown.
        skemaLayout.setOnClickListener(new SkemaLaunchClickListener(kandidat));
        cancelButton.setOnClickListener(new CandidateDismissClickListener(kandidat));
        submitButton.setOnClickListener(new ManualCandidatePostClickListener(kandidat, employee));
        kandidat.submitDialog.show();
    }

}
