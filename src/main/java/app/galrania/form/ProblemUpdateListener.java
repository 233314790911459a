/*
 * Sends an edited problem to the server when OK is pressed in the problem form built by
 * UpdateListener. Only the trouble text is required; the other fields are read as typed. The
 * values are packed into a string map with the bottom sheet's pid and sent asynchronously while a
 * spinner shows. ProblemUpdateCallback receives the sheet and the spinner.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;

import java.util.HashMap;

public class ProblemUpdateListener implements DialogInterface.OnClickListener {
    public final EditText compCodeText;
    public final EditText durasiText;
    public final EditText planRepairText;
    public final EditText troubleText;
    public final UpdateListener updateListener;

    public ProblemUpdateListener(UpdateListener updateListener2, EditText troubleText2, EditText compCodeText2, EditText planRepairText2, EditText durasiText2) {
        this.updateListener = updateListener2;
        this.troubleText = troubleText2;
        this.compCodeText = compCodeText2;
        this.planRepairText = planRepairText2;
        this.durasiText = durasiText2;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.troubleText.getText().toString().isEmpty()) {
            this.updateListener.unitDialog.showDialogIfo("Please enter trouble");
            // Returning here skips the request entirely; an empty trouble is the only input that
            // stops it.
            return;
        }
        UnitActionDialog unitDialog = this.updateListener.unitDialog;
        String trouble = this.troubleText.getText().toString();
        String compCode = this.compCodeText.getText().toString();
        // Holds the yyyy-MM-dd text written by DateSetListener when a date was picked, otherwise
        // whatever the field held, and may be empty.
        String planRepair = this.planRepairText.getText().toString();
        // Limited to digits and commas by the field's key listener, so a value like 1,5 is sent
        // with the comma.
        String durasi = this.durasiText.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", unitDialog.pid);
        map.put("comp_code", compCode);
        map.put("plan_repair", planRepair);
        map.put("durasi", durasi);
        map.put("trouble", trouble);
        ProgressDialog progressDialog = new ProgressDialog(unitDialog.getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiClient.getGalraniaService().updateBacklogProb(unitDialog.sharedPrefs.getString("token", ""), map).enqueue(new ProblemUpdateCallback(unitDialog, progressDialog));
    }
}
