/*
 * Handles the add-problem button. If the current nrp matches the backlog's creator, it builds a
 * four-field dialog whose plan-repair field opens a date picker and whose OK button submits the
 * entries; otherwise it shows a refusal message.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputClickListener implements View.OnClickListener {
    /**
     * Supplies nrp, insertBy and the unit label; the picker and submit listeners reach the
     * activity through this field.
     */
    public final Galrania2BcklogProb activity;
    public InputClickListener(Galrania2BcklogProb activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An exact match: only an nrp equal to insertBy passes. An empty insertBy, or a null one
        // before loadBacklog answers, admits nobody.
        if (activity.insertBy == null || activity.insertBy.isEmpty() || !activity.insertBy.equals(activity.nrp)){
            activity.showDialogIfo("Maaf, hanya pembuat backlog yang dapat menambahkan problem");
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The title ends with the unit text that loadBacklog put in unitView, or whatever that
            // view holds if the backlog has not loaded.
            builder.setTitle(new StringBuilder("Silahkan mengisi isian trouble unit ")
                    .append(activity.unitView.getText())
                    .toString());

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            final EditText troubleField = new EditText(activity);
            troubleField.setHint("Trouble");
            layout.addView(troubleField);
            final EditText compCodeField = new EditText(activity);
            compCodeField.setHint("Comp Code");
            layout.addView(compCodeField);
            final EditText planRepairField = new EditText(activity);
            planRepairField.setHint("Plan Repair, Klik di sini 2x !");
            // Clicks open a date picker whose chosen date is written back into this field as text.
            planRepairField.setOnClickListener(new PlanRepairClickListener(this, planRepairField));
            layout.addView(planRepairField);
            final EditText durationField = new EditText(activity);
            durationField.setHint("Estimasi Durasi (dalam jam)");
            // Accepts only digits and commas, such as "1,5"; the text is later sent exactly as
            // typed.
            durationField.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
            layout.addView(durationField);

            builder.setView(layout);

            // OK hands the four fields to SubmitProblemListener, which requires only that trouble
            // is non-empty.
            builder.setPositiveButton("OK", new SubmitProblemListener(this, troubleField, compCodeField, planRepairField, durationField));
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

            builder.show();
        }
    }
}
