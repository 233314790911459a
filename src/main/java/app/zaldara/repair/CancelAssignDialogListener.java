/*
 * Opens the cancel-assignment dialog for one job when the clicked view is tapped, and closes the
 * dialog that held that view. The new dialog has a close button, a reason spinner and a submit
 * button. reasonType picks which pair of reasons the spinner offers. The reason listener and the
 * submit listener share one ClsCancelAssignJobs object, which is how the chosen reason reaches the
 * submit step.
 */
package app.zaldara.repair;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import app.text.ViewUtils;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.zaldara.model.ClsCancelAssignJobs;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

public class CancelAssignDialogListener implements View.OnClickListener {

    public final BreakdownFragment fragment;
    public final String jobId;
    public final int reasonType;
    public final Dialog dialog;

    public CancelAssignDialogListener(BreakdownFragment fragment, String jobId, int reasonType, Dialog dialog) {
        this.fragment = fragment;
        this.jobId = jobId;
        this.reasonType = reasonType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This single instance goes to both CancelAssignClickListener and
        // CancelReasonSelectListener. Whatever the spinner listener stores in it is what the
        // submit button sends.
        ClsCancelAssignJobs jobs = new ClsCancelAssignJobs();
        Dialog cancelDialog = new Dialog(fragment.getActivity());
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_assign_jobs);
        // The dialog is not cancelable, so back and outside touches do nothing. Only the close
        // button or the submit path can end it.
        cancelDialog.setCancelable(false);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the window's current attributes into a separate params object, then sets full
        // width and wrapped height on that copy.
        ViewUtils.copyWindowAttributes(cancelDialog, params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ImageButton closeButton = cancelDialog.findViewById(R.id.closeInfo);
        CustomSpinner spinner = cancelDialog.findViewById(R.id.sp_cancel);
        Button submitButton = cancelDialog.findViewById(R.id.btn_submit);
        closeButton.setOnClickListener(new DialogDismissListener(fragment, cancelDialog));
        submitButton.setOnClickListener(new CancelAssignClickListener(fragment, jobs, jobId, cancelDialog));
        ArrayList<String> reasons = new ArrayList<>();
        // reasonType 1 gives the two reasons about a wrong or wrongly entered report. Any other
        // value, including 0, gives the two reasons about the unit or cabin on site.
        if (reasonType == 1) {
            reasons.add("Bukan Laporan Breakdown ISM Radio");
            reasons.add("CCR/MOCO salah Input Detail Laporan");
        } else {
            reasons.add("Unit Tidak ada di lokasi");
            reasons.add("Ada Pekerjaan maintenance Cabin");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(), R.layout.temp_item_spinner3, reasons);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spinner.setAdapter(adapter);
        // Receives the same reasons list the adapter shows, so positions in the list match the
        // spinner rows.
        spinner.setOnClickListener(new CancelReasonSelectListener(fragment, jobs, reasons));
        cancelDialog.show();
        // The calling dialog is closed only after the new one is shown, so one dialog stays on
        // screen throughout.
        dialog.dismiss();
    }

}
