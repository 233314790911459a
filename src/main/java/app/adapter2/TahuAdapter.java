/*
 * Shows TAHU entries as numbered item_deviasi rows whose input edits each entry's
 * INTERVENSI_MAMPU_EVIDENCE, or one no-data row when the list is empty. getItemCount sets isEmpty
 * as a side effect. onBindViewHolder reads the flag to choose the visible layout and to avoid
 * reading a missing entry. Each bind loads the row's evidence into the input and attaches a
 * TahuEvidenceWatcher for the bound position, which writes edits back and copies the list to the
 * hosting activity.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class TahuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TAHU> tahuList;
    /**
     * Holds the empty state from the latest getItemCount; true means position 0 is the placeholder
     * row.
     */
    public boolean isEmpty = false;

    public TahuAdapter(Context context, List<TAHU> tahuList) {
        this.context = context;
        this.tahuList = tahuList;
    }

    @Override
    public int getItemCount() {

        // Zero entries report one row for the placeholder; five entries report five.
        if (tahuList.size() == 0) {

            isEmpty = true;
            return 1;
        } else {

            isEmpty = false;
            return tahuList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TahuHolder tahuHolder = (TahuHolder) holder;

        if (isEmpty) {
            tahuHolder.noDataLayout.setVisibility(View.VISIBLE);
            tahuHolder.dataLayout.setVisibility(View.GONE);
        } else {
            tahuHolder.noDataLayout.setVisibility(View.GONE);
            tahuHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position, 1, tahuHolder.numberText);
        // The previous watcher on a recycled view is removed, then the row's own evidence is shown
        // before attaching the new watcher.
        if (tahuHolder.evidenceWatcher != null) {
            tahuHolder.evidenceInput.removeTextChangedListener(tahuHolder.evidenceWatcher);
        }
        // The placeholder gets the empty string because tahuList has no entry at position 0 when
        // empty.
        tahuHolder.evidenceInput.setText(isEmpty ? "" : tahuList.get(position).getINTERVENSI_MAMPU_EVIDENCE());
        tahuHolder.evidenceWatcher = new TahuEvidenceWatcher(this, position);
        tahuHolder.evidenceInput.addTextChangedListener(tahuHolder.evidenceWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new TahuHolder(view);
    }

    public class TahuHolder extends RecyclerView.ViewHolder {

        public LinearLayout dataLayout, noDataLayout;
        public TextView numberText;
        public EditText evidenceInput;
        /**
         * Kept on the holder so a later bind of this recycled view can detach it; null before the
         * first bind.
         */
        public TextWatcher evidenceWatcher;

        public TahuHolder(@NonNull View itemView) {
            super(itemView);

            dataLayout = itemView.findViewById(R.id.lData);
            noDataLayout = itemView.findViewById(R.id.lNoData);
            numberText = itemView.findViewById(R.id.tvNumber);
            evidenceInput = itemView.findViewById(R.id.edtDeviasi);

        }
    }
}
