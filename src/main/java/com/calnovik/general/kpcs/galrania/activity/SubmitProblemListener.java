/*
 * Runs when OK is pressed in the add-problem dialog. An empty trouble entry is rejected with an
 * info message. Otherwise the four field texts and the backlog pid are gathered into a request
 * map, a spinner is shown, and the map is sent with the stored token. Handling the response and
 * the spinner is left to ProblemSubmitCallback, which receives the activity and the progress
 * dialog.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.galrania.form.ProblemSubmitCallback;
import app.data.remote.api.ApiClient;

import java.util.HashMap;

public class SubmitProblemListener implements DialogInterface.OnClickListener {

    /**
     * Used only to reach the activity. The four fields belong to the dialog built by
     * InputClickListener.
     */
    public final InputClickListener inputListener;
    public final EditText troubleField;
    public final EditText compCodeField;
    public final EditText planRepairField;
    public final EditText durationField;
    public SubmitProblemListener(InputClickListener inputListener,
                          EditText troubleField,
                          EditText compCodeField,
                          EditText planRepairField,
                          EditText durationField){
        super();
        this.inputListener = inputListener;
        this.troubleField = troubleField;
        this.compCodeField = compCodeField;
        this.planRepairField = planRepairField;
        this.durationField = durationField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only trouble is required; comp code, plan repair and duration may be sent as empty
        // strings.
        if (troubleField.getText().toString().isEmpty()){
            inputListener.activity.showDialogIfo("Please enter trouble");
        }else{
            Galrania2BcklogProb activity = inputListener.activity;
            String trouble = troubleField.getText().toString();
            String compCode = compCodeField.getText().toString();
            String planRepair = planRepairField.getText().toString();
            String duration = durationField.getText().toString();
            HashMap<String, String> map = new HashMap<>();
            // pid links the new problem to the backlog shown on the screen.
            map.put("pid_trans", activity.pid);
            map.put("comp_code", compCode);
            map.put("plan_repair", planRepair);
            // Duration stays text as typed, so a comma decimal such as 1,5 is sent unchanged.
            map.put("durasi", duration);
            map.put("trouble", trouble);
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            // Unlike the loading dialogs, this one is not made non-cancelable.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            ApiClient.getGalraniaService().saveBacklogProb(activity.preferences.getString("token", ""), map)
                    .enqueue(new ProblemSubmitCallback(activity, progressDialog));
        }
    }
}
