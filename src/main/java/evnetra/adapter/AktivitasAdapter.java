/*
 * Shows a list of activity rows and writes the user's input straight back into the list items.
 * Each row has a question, a numbered activity line, an editable note, a PDCA label and two check
 * boxes. On each bind the row position is stored in both check box tags, and a new OkClickListener
 * and a new TeknisClickListener are attached; each reads that tag to flip the item's flags and the
 * box label. The note field's TextWatcher copies each edit into the item at the holder's current
 * adapter position. The constructor also puts the list in the static sharedItems field, so the
 * edited items stay reachable through the class itself.
 */
package evnetra.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listaktivitas;

import java.util.List;

public class AktivitasAdapter extends RecyclerView.Adapter {

    // Most recently supplied list, shared across adapter instances
    public static List<tbl_t_evnetra_listaktivitas> sharedItems;
    /**
     * Backing list for binding and for both click listeners; the listeners and the note watcher
     * change its items in place.
     */
    public List<tbl_t_evnetra_listaktivitas> items;

    /**
     * The context argument is accepted but not stored.
     */
    public AktivitasAdapter(Context context, List<tbl_t_evnetra_listaktivitas> items) {
        this.items = items;
        this.sharedItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_evnetra_list_aktivitas, parent, false);
        return new ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder activityHolder = (ActivityViewHolder) holder;

        activityHolder.questionText.setText(items.get(position).getPERTANYAAN());
        activityHolder.activityText.setText(
                String.valueOf(items.get(position).getNOURUT()) + ". " + items.get(position).getAKTIVITAS()
        );
        // Setting the note text triggers the holder's TextWatcher, which writes the same text back
        // into the item at getAdapterPosition().
        activityHolder.noteEdit.setText(items.get(position).getKETERANGAN());
        activityHolder.pdcaText.setText(items.get(position).getPDCA());

        activityHolder.okCheck.setChecked(items.get(position).getSelected());
        // The tag is rewritten on every bind, so when a reused holder is clicked, OkClickListener
        // reads the position of the row it now shows rather than an older one.
        activityHolder.okCheck.setTag(position);
        // A new listener is made on every bind; it holds the holder, not the position.
        activityHolder.okCheck.setOnClickListener(new OkClickListener(this, activityHolder));

        // The label is empty when the item is selected and "NOT OK" otherwise, which matches what
        // OkClickListener sets when it toggles.
        if (items.get(position).getSelected()) {
            activityHolder.okCheck.setText("");
        } else {
            activityHolder.okCheck.setText("NOT OK");
        }

        // Here the label is set before the checked state, the reverse of the OK box; both orders
        // end in the same visible state.
        if (items.get(position).getSelectedTeknis()) {
            activityHolder.teknisCheck.setText("TEKNIS");
        } else {
            activityHolder.teknisCheck.setText("NON TEKNIS");
        }

        activityHolder.teknisCheck.setChecked(items.get(position).getSelectedTeknis());
        activityHolder.teknisCheck.setTag(position);
        activityHolder.teknisCheck.setOnClickListener(new TeknisClickListener(this, activityHolder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, activityText, pdcaText;
        public EditText noteEdit;
        public CheckBox okCheck, teknisCheck;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            okCheck = itemView.findViewById(R.id.ok);
            questionText = itemView.findViewById(R.id.tv_pertanyaan);
            activityText = itemView.findViewById(R.id.tv_aktivitas);
            noteEdit = itemView.findViewById(R.id.edt_keterangan);
            teknisCheck = itemView.findViewById(R.id.teknis);
            pdcaText = itemView.findViewById(R.id.tv_pdca);

            // Keep the item's note in sync with the edit field
            noteEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Writes to whichever item the holder is bound to when the text changes; the
                    // index comes from getAdapterPosition(), not from the bind call.
                    items.get(getAdapterPosition()).setKETERANGAN(noteEdit.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

}
