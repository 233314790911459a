/*
 * Builds the edit form shown when the update area of the bottom sheet is tapped. The sheet's
 * action text picks between a problem form and a part form, each a vertical list of EditTexts
 * prefilled from the sheet's fields. OK hands those fields to ProblemUpdateListener or
 * PartUpdateListener, which validate and send them, and Cancel just closes the form.
 */
package app.galrania.form;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class UpdateListener implements View.OnClickListener {
    public final UnitActionDialog unitDialog;

    public UpdateListener(UnitActionDialog unitDialog2) {
        this.unitDialog = unitDialog2;
    }

    public void onClick(View v) {
        // Any action containing the substring problem takes this branch, and every other value
        // builds the part form below.
        if (this.unitDialog.action.contains("problem")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.unitDialog.getContext());
            alertDialog.setTitle("Update trouble unit");
            LinearLayout ll = new LinearLayout(this.unitDialog.getContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            EditText troubleText = new EditText(this.unitDialog.getContext());
            troubleText.setHint("Trouble");
            // A null field from the sheet shows as an empty box, since setText treats null as
            // empty text.
            troubleText.setText(this.unitDialog.trouble);
            ll.addView(troubleText);
            EditText compCodeText = new EditText(this.unitDialog.getContext());
            compCodeText.setHint("Comp Code");
            compCodeText.setText(this.unitDialog.compCode);
            ll.addView(compCodeText);
            EditText planRepairText = new EditText(this.unitDialog.getContext());
            // The hint asks for a double tap because the first tap on an unfocused EditText
            // usually only gives it focus, and the click listener fires on the next one.
            planRepairText.setHint("Plan Repair, Klik di sini 2x !");
            planRepairText.setText(this.unitDialog.planRepair);
            // Passing this listener gives the date picker access to the sheet's shared calendar.
            // The field stays typeable, so it may also hold hand-typed text.
            planRepairText.setOnClickListener(new DatePickerClickListener(this, planRepairText));
            ll.addView(planRepairText);
            EditText durasiText = new EditText(this.unitDialog.getContext());
            durasiText.setHint("Estimasi Durasi (dalam jam)");
            durasiText.setText(this.unitDialog.durasi);
            // Accepts only digits and a comma, so an estimate like 1,5 hours can be typed but a
            // period cannot.
            durasiText.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
            ll.addView(durasiText);
            alertDialog.setView(ll);
            // Argument order must match the ProblemUpdateListener constructor: trouble, comp code,
            // plan repair, duration.
            alertDialog.setPositiveButton("OK", new ProblemUpdateListener(this, troubleText, compCodeText, planRepairText, durasiText));
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
            // Returning stops the part form from also being built and shown.
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.unitDialog.getContext());
        alertDialog.setTitle("Update part unit");
        LinearLayout ll2 = new LinearLayout(this.unitDialog.getContext());
        ll2.setOrientation(LinearLayout.VERTICAL);
        EditText partNameEditText = new EditText(this.unitDialog.getContext());
        partNameEditText.setHint("Part Number");
        partNameEditText.setText(this.unitDialog.partName);
        ll2.addView(partNameEditText);
        EditText deskripsiText = new EditText(this.unitDialog.getContext());
        deskripsiText.setHint("Deskripsi");
        deskripsiText.setText(this.unitDialog.deskripsi);
        ll2.addView(deskripsiText);
        EditText noFigureText = new EditText(this.unitDialog.getContext());
        noFigureText.setHint("No.Figure");
        noFigureText.setText(this.unitDialog.noFigure);
        ll2.addView(noFigureText);
        EditText noIndexText = new EditText(this.unitDialog.getContext());
        noIndexText.setHint("No.Index");
        noIndexText.setText(this.unitDialog.noIndex);
        ll2.addView(noIndexText);
        EditText qtyText = new EditText(this.unitDialog.getContext());
        qtyText.setHint("Jumlah");
        qtyText.setText(this.unitDialog.qty);
        ll2.addView(qtyText);
        alertDialog.setView(ll2);
        // The constructor takes part name, qty, figure, index and then description, which is not
        // the order the fields appear on screen.
        alertDialog.setPositiveButton("OK", new PartUpdateListener(this, partNameEditText, qtyText, noFigureText, noIndexText, deskripsiText));
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
