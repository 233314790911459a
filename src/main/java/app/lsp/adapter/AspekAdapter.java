/*
 * RecyclerView adapter that shows a titled row for each string item, with four spinners per row
 * labelled valid, reliable, flexible and fair. Each title starts with a prefix that
 * ViewUtils.appendSum builds from the row position, followed by the item text. All spinners in all
 * rows are backed by the same two-entry spinnerItems list. Nothing here reads or stores what the
 * user selects.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class AspekAdapter extends RecyclerView.Adapter {
    public List<String> items;
    /**
     * Filled once in the constructor and never changed afterwards. Every ArrayAdapter created in
     * onBindViewHolder wraps this same list.
     */
    public List<String> spinnerItems = new ArrayList<>();
    public Context context;
    /**
     * Replaced on every bind, so it only ever refers to the adapter of the row bound most
     * recently.
     */
    public ArrayAdapter<String> spinnerAdapter;

    public AspekAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;

        // The insertion order fixes the spinner positions: index 0 is "TIDAK" and index 1 is the
        // second entry.
        spinnerItems.add("TIDAK");
        spinnerItems.add("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent,
                com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_aspek_yang_ditinjau, parent, false);
        return new AspekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AspekViewHolder vh = (AspekViewHolder) holder;
        StringBuilder builder = new StringBuilder();
        // The builder receives the position-based prefix first, and the item text is then appended
        // after it to form the title.
        ViewUtils.appendSum(position, 1, builder, "");
        vh.title.setText(builder.append(items.get(position)).toString());

        // Each bind builds a new ArrayAdapter over the shared list, so no row's spinners reuse
        // another row's adapter instance.
        spinnerAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // All four spinners in the row share one adapter, but each spinner keeps its own
        // selection.
        vh.fairSpinner.setAdapter(spinnerAdapter);
        vh.flexibleSpinner.setAdapter(spinnerAdapter);
        vh.reliableSpinner.setAdapter(spinnerAdapter);
        vh.validSpinner.setAdapter(spinnerAdapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AspekViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public Spinner
                validSpinner,
                reliableSpinner,
                flexibleSpinner,
                fairSpinner;

        public AspekViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_title);
            validSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_valid);
            reliableSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_reliable);
            flexibleSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_flexible);
            fairSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_fair);
        }
    }
}
