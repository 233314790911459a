/*
 * Sends an edited part to the server when OK is pressed in the part form built by UpdateListener.
 * The input fields are checked first. Their texts are then packed into a string map with the
 * bottom sheet's pid, a spinner is shown, and the request runs asynchronously; PartInsertCallback
 * dismisses the spinner and shows the outcome.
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

public class PartUpdateListener implements DialogInterface.OnClickListener {
    public final EditText deskripsiText;
    public final EditText noFigureText;
    public final EditText noIndexText;
    public final EditText partNameText;
    public final EditText qtyText;
    public final UpdateListener updateListener;

    public PartUpdateListener(UpdateListener updateListener2, EditText partNameText2, EditText qtyText2, EditText noFigureText2, EditText noIndexText2, EditText deskripsiText2) {
        this.updateListener = updateListener2;
        this.partNameText = partNameText2;
        this.qtyText = qtyText2;
        this.noFigureText = noFigureText2;
        this.noIndexText = noIndexText2;
        this.deskripsiText = deskripsiText2;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Checks run in a fixed order and only the first empty field is reported; the description
        // is never checked, so it may be sent as an empty string.
        if (this.partNameText.getText().toString().isEmpty()) {
            this.updateListener.unitDialog.showDialogIfo("Please enter part number");
        } else if (this.qtyText.getText().toString().isEmpty()) {
            this.updateListener.unitDialog.showDialogIfo("Please enter jumlah");
        } else if (this.noFigureText.getText().toString().isEmpty()) {
            this.updateListener.unitDialog.showDialogIfo("Please enter No Figure");
        } else if (this.noIndexText.getText().toString().isEmpty()) {
            this.updateListener.unitDialog.showDialogIfo("Please enter No Index");
        } else {
            UnitActionDialog unitDialog = this.updateListener.unitDialog;
            String partName = this.partNameText.getText().toString();
            String qty = this.qtyText.getText().toString();
            String deskripsi = this.deskripsiText.getText().toString();
            String noFigure = this.noFigureText.getText().toString();
            String noIndex = this.noIndexText.getText().toString();
            // Every value is sent as a string, so qty goes exactly as typed with no numeric check
            // here.
            HashMap<String, String> map = new HashMap<>();
            map.put("pid", unitDialog.pid);
            map.put("name", partName);
            map.put("no_figure", noFigure);
            map.put("no_index", noIndex);
            map.put("deskripsi", deskripsi);
            map.put("qty", qty);
            ProgressDialog progressDialog = new ProgressDialog(unitDialog.getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // The progress bar can only be found after show(), because the dialog builds its views
            // then; the color filter tints the spinner.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // The saved token, or an empty string if none is stored, is the first argument.
            // Enqueue returns at once and the result arrives on the callback.
            ApiClient.getGalraniaService().updateBacklogProbPart(unitDialog.sharedPrefs.getString("token", ""), map).enqueue(new PartInsertCallback(unitDialog, progressDialog));
        }
    }
}
