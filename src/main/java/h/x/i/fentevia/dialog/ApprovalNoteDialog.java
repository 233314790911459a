/*
 * Collects a note for approving or rejecting the task open in DetailTaskMba, then hands submission
 * to that activity. It reads and writes DetailTaskMba.instance (approve label, summaryNote,
 * approvalStatus), so that instance must exist before the dialog is created. The Context passed in
 * must be a DetailTaskMba, or the cast in the confirm callback fails.
 */
package h.x.i.fentevia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.account.AlertHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.jiep.off_hire.activity.DetailTaskMba;
import com.calnovik.onepama.general.R;

public class ApprovalNoteDialog extends Dialog {
    public Button rejectButton, approveButton;
    /**
     * 1 shows only the approve button; any other value shows only reject.
     */
    public int type;
    public Context context;
    /**
     * Read-only notes shown above the input; null or empty hides that section.
     */
    public String notes;

    public ImageView closeIcon;
    public EditText noteInput;
    public TextView notesText;
    public LinearLayout notesLayout;

    public ApprovalNoteDialog(Context context, int type, String notes) {
        super(context);
        this.context = context;
        this.type = type;
        this.notes = notes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_keterangan);

        closeIcon = findViewById(R.id.close);
        notesLayout = findViewById(R.id.lnr_notes);
        notesText = findViewById(R.id.tv_notes);
        noteInput = findViewById(R.id.edt_keterangan);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
        // Uses the same label as the activity's own approve button.
        approveButton.setText(DetailTaskMba.instance.approveButton.getText().toString());

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if(!TextUtils.isEmpty(notes)) {
            notesText.setText(notes);
            notesLayout.setVisibility(View.VISIBLE);
        } else {
            notesLayout.setVisibility(View.GONE);
        }

        // Prefills a note saved earlier on the instance, so reopening the dialog keeps what was
        // typed.
        if(!TextUtils.isEmpty(DetailTaskMba.instance.summaryNote)) {
            noteInput.setText(DetailTaskMba.instance.summaryNote);
        }

        if(type ==  1) {    // approval
            approveButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.GONE);
        } else {            // rejection
            approveButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.VISIBLE);
        }

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status and note are written before confirmation is asked, so submitData already
                // sees them when the confirm click calls it.
                DetailTaskMba.instance.approvalStatus = 1;
                DetailTaskMba.instance.summaryNote = noteInput.getText().toString();

                ApiContainer.showConfirmDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((DetailTaskMba) context).submitData();
                    }
                });

                // Closes right after the confirmation is requested, without waiting for its
                // outcome.
                dismiss();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a rejection needs a note
                if(!ViewUtils.isTextEmpty(noteInput)) {
                    // Same flow as approve but with status 0. A blank note instead shows an alert
                    // and leaves the dialog open.
                    DetailTaskMba.instance.approvalStatus = 0;
                    DetailTaskMba.instance.summaryNote = noteInput.getText().toString();

                    ApiContainer.showConfirmDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((DetailTaskMba) context).submitData();
                        }
                    });
                    dismiss();
                } else new AlertHelper(context,"Silahkan tambahkan keterangan terlebih dahulu","merah");
            }
        });
    }
}
