/*
 * Shows a bottom sheet offering update and delete actions for one problem or part. Setup reads the
 * caller's arguments into public fields, which the update listeners later read for prefilling and
 * request ids. The action argument decides the branch: text containing "problem" selects the
 * problem path and anything else the part path. Deletes ask for confirmation, then send the pid
 * with the stored token and hand the sheet and a spinner to a delete callback. The two info
 * dialogs at the end are how the update listeners and callbacks report results.
 */
package app.galrania.form;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.data.remote.api.ApiClient;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class UnitActionDialog extends BottomSheetDialogFragment {
    /**
     * Set only in setupDialog from the arguments, and each is null when its key is absent. Action
     * must be present before either layout is tapped, since both clicks call contains on it.
     */
    public String pid, pidTrans,pidTransProb, action;
    public String noFigure;
    public String noIndex;
    public String qty;
    public String trouble;
    public String compCode;
    public String planRepair;
    public String durasi;
    public LinearLayout updateLayout;
    public LinearLayout deleteLayout;
    public String partName, deskripsi;
    public SharedPreferences sharedPrefs;
    /**
     * Shared with the date picker listeners. It starts at the current time and keeps the last
     * picked date for the life of this sheet.
     */
    public Calendar myCalendar;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.activity_galrania2_optional, null);
        dialog.setContentView(view);

        // Every request in this sheet reads its token from this preference file under the key
        // token, with an empty string when missing.
        sharedPrefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        sharedPrefs.getString("token", "");

        // getArguments must be non-null, so the sheet has to be given an arguments bundle before
        // it is shown.
        action=getArguments().getString("action");
        pid=getArguments().getString("pid");
        pidTrans=getArguments().getString("pid_trans");
        pidTransProb=getArguments().getString("pid_trans_prob");

        partName=getArguments().getString("name");
        deskripsi=getArguments().getString("deskripsi");
        noFigure=getArguments().getString("no_figure");
        noIndex=getArguments().getString("no_index");
        qty=getArguments().getString("qty");

        trouble=getArguments().getString("trouble");
        compCode=getArguments().getString("comp_code");
        planRepair=getArguments().getString("plan_repair");
        myCalendar = Calendar.getInstance();
        durasi=getArguments().getString("durasi");

        updateLayout= view.findViewById(R.id.lnr_update);
        deleteLayout= view.findViewById(R.id.lnr_delete);

        // UpdateListener reads this instance's fields when tapped, so they must already be set
        // above.
        updateLayout.setOnClickListener(new UpdateListener(UnitActionDialog.this));

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the same substring test as UpdateListener, so update and delete always act
                // on the same kind of record.
                if (action.contains("problem")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    // The title includes the trouble text so the user sees which problem is meant.
                    alertDialog.setTitle(new StringBuilder().append("Apakah anda yakin akan menghapus problem : ").append(trouble).toString());
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getContext(), "Berhasil", Toast.LENGTH_SHORT).show();
                                    dialog.cancel();

                                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                                    progressDialog.setMessage("Menghapus Data..");
                                    // Made non-cancelable so back presses and outside taps do not
                                    // close it; the dialog is handed to the delete callback along
                                    // with this sheet.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.show();

                                    // Looked up after show(), when the dialog's views exist; the
                                    // filter tints the spinner.
                                    ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                                    Map<String, String> QueryMap = new HashMap<>();

                                    // Only this sheet's pid is sent; pidTrans and pidTransProb are
                                    // not part of the delete request.
                                    QueryMap.put("pid", pid);

                                    // Runs asynchronously with the stored token, and
                                    // ProblemDeleteCallback receives this sheet and the spinner.
                                    ApiClient.getGalraniaService().deleteBacklogProb(sharedPrefs.getString("token", ""), QueryMap).enqueue(new ProblemDeleteCallback(UnitActionDialog.this, progressDialog));
                                }
                            });
                    alertDialog.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();



                }
                else{
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    // Follows the same confirmation flow as the problem branch, titled with the
                    // part name. It sends the pid to the part delete endpoint with
                    // PartDeleteCallback.
                    alertDialog.setTitle(new StringBuilder().append("Apakah anda yakin akan menghapus part : ").append(partName).toString());
                    alertDialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getContext(), "Berhasil", Toast.LENGTH_SHORT).show();
                                    dialog.cancel();

                                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                                    progressDialog.setMessage("Menghapus Data..");
                                    progressDialog.setCancelable(false);
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.show();

                                    ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                                    Map<String, String> QueryMap = new HashMap<>();

                                    QueryMap.put("pid", pid);
                                    ApiClient.getGalraniaService().deleteBacklogProbPart(sharedPrefs.getString("token", ""), QueryMap).enqueue(new PartDeleteCallback(UnitActionDialog.this, progressDialog));
                                }
                            });
                    alertDialog.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();

                }

            }
        });
    }

    /**
     * Shows a success message box. It is non-cancelable, so it stays until Ok is pressed, and it
     * differs from showDialogIfo only in top color and icon.
     */
    public void showApprovedInfo(String remarks) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(getContext(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(remarks);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Shows rejections, validation hints and failure messages with the rejected color and icon,
     * built on this fragment's context.
     */
    public void showDialogIfo(String remarks) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(getContext(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(remarks);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
