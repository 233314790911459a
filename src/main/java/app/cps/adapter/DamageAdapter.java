/*
 * Shows an editable list of damage text entries in a RecyclerView, one row per string in items.
 * Binding writes each string into the row's field and attaches a DamageTextWatcher to each view
 * holder so that edits flow back into the report's list. Only the last row shows the add button,
 * which goes through the shared ReportClickListener; every other row shows a delete button that
 * removes its entry from the report's list and refreshes the report's adapter. Binding the last
 * row sets the report's isKerusakanSet flag, and the watcher checks that flag before writing
 * anything back.
 */
package app.cps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.activity.BreakdownReport;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class DamageAdapter extends RecyclerView.Adapter {

    // vars
    public List<String> items;
    public Context context;

    public DamageAdapter(Context context, List<String> mbaItems) {
        items = mbaItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DamageViewHolder viewHolder = (DamageViewHolder) holder;
        // The flag is raised only when the final row is bound, so watcher write-backs start after
        // the whole list has been shown once.
        if (position == items.size() - 1)
            BreakdownReport.instans.isKerusakanSet = true;

        viewHolder.damageField.setText(items.get(position));
        // A recycled holder keeps its first watcher. Adding a new one on every bind would stack
        // listeners on the same field. The watcher reads the holder's layout position when an edit
        // happens, so the position passed here need not match later binds.
        if (viewHolder.damageWatcher == null) {
            viewHolder.damageWatcher = new DamageTextWatcher(this, position, viewHolder);
            viewHolder.damageField.addTextChangedListener(viewHolder.damageWatcher);
        }

        viewHolder.addLayout.setOnClickListener(ReportClickListener.instance);
        // Removes the entry at this row's bound position from the report's list, then refreshes
        // the report's adapter so every row is rebound and the add and delete buttons move to
        // match.
        viewHolder.deleteLayout.setOnClickListener(v -> {
            final BreakdownReport rpt = BreakdownReport.instans;
            rpt.arrKerusakan.remove(position);
            rpt.kerusakanAdapter.notifyDataSetChanged();
        });

        // With 3 items, position 2 shows add and hides delete, while positions 0 and 1 show delete
        // and hide add.
        if (position + 1 == items.size()) {
            viewHolder.deleteLayout.setVisibility(View.GONE);
            viewHolder.addLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.addLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_kerusakan, parent, false);
        return new DamageViewHolder(view);
    }

    public class DamageViewHolder extends RecyclerView.ViewHolder {

        // vars
        public EditText damageField;
        public RelativeLayout deleteLayout, addLayout;
        public DamageTextWatcher damageWatcher;

        public DamageViewHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's context field with the row view's context each time a
            // holder is created.
            context = itemView.getContext();
            damageField = itemView.findViewById(R.id.edt_kerusakan);
            deleteLayout = itemView.findViewById(R.id.rlt_delete);
            addLayout = itemView.findViewById(R.id.rlt_add);
        }
    }
}
