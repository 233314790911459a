/*
 * Asks for a note on one unit, then inverts that unit's approval flag, stores the note and passes
 * the unit with its list position to DetailTaskMba.instance.updateUnit.
 */
package h.x.i.fentevia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.auth.account.AlertHelper;
import app.text.ViewUtils;

import com.calnovik.general.jiep.off_hire.activity.DetailTaskMba;
import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.onepama.general.R;

public class UnitNoteDialog extends Dialog {
    public Context context;
    public ImageView closeIcon;
    public EditText noteInput;
    public Button submitButton;
    public ClsUnitBa unit;
    public int position;

    public UnitNoteDialog(Context context, ClsUnitBa unit, int position) {
        super(context);
        this.context = context;
        this.unit = unit;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_note_no_ba);

        closeIcon = findViewById(R.id.close);
        noteInput = findViewById(R.id.edt_keterangan);
        submitButton = findViewById(R.id.btn_submit);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the typed text and leaves the unit unchanged.
                dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank note changes nothing; an alert is shown and the dialog stays open.
                if(!ViewUtils.isTextEmpty(noteInput)) {
                    // toggle the unit's approval state
                    if(unit.isIs_approve()) {
                        // Example: a unit with is_approve true becomes false; each accepted submit
                        // inverts the flag exactly once.
                        unit.setIs_approve(false);
                    } else {
                        unit.setIs_approve(true);
                    }
                    unit.setNote(noteInput.getText().toString());
                    // position is passed unchanged, so it must be the unit's index in the caller's
                    // list.
                    DetailTaskMba.instance.updateUnit(unit, position);

                    dismiss();
                } else new AlertHelper(context,"Silahkan tambahkan keterangan terlebih dahulu","merah");
            }
        });
    }
}
