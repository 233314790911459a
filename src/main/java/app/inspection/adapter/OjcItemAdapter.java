/*
 * Shows a list of tbl_pdsh_item rows, each with a description and a pair of radio buttons whose
 * checked state comes from the row's item_value_desc. Each bind attaches new click listeners that
 * carry the adapter, the holder and the bound position. A click can then write the chosen value
 * back into the shared items list, rebind the list and ask the hosting form to recompute scores.
 * The Not OK listener casts the context to OjcForm, so the adapter must be built with that
 * activity.
 */
package app.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_item;

import java.util.List;

public class OjcItemAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Backing list shared with the click listeners, which change its rows in place; getItemCount
     * reports its size.
     */
    public List<tbl_pdsh_item> items;

    public OjcItemAdapter(Context pContext, List<tbl_pdsh_item> pItems) {
        context = pContext;
        items = pItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_sl_penilaian, parent, false);
        return new OjcItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OjcItemViewHolder holder = (OjcItemViewHolder) viewHolder;

        // An empty or null description is shown as the literal text "null" rather than left blank.
        holder.descText.setText(TextUtils.isEmpty(items.get(position).getItem_desc())? "null" : items.get(position).getItem_desc());

        // A value of "NOT OK" checks only the Not OK button; any other non-empty text, or no value
        // at all, leaves both buttons unchecked.
        if (!TextUtils.isEmpty(items.get(position).getItem_value_desc())) {

            if (items.get(position).getItem_value_desc().equals("")) {
                holder.okButton.setChecked(true);
                holder.notOkButton.setChecked(false);
            } else if (items.get(position).getItem_value_desc().equals("NOT OK")) {
                holder.okButton.setChecked(false);
                holder.notOkButton.setChecked(true);
            } else {
                holder.okButton.setChecked(false);
                holder.notOkButton.setChecked(false);
            }

        } else {
            holder.okButton.setChecked(false);
            holder.notOkButton.setChecked(false);
        }

        // Listeners are replaced on every bind, so the position they hold matches the row this
        // recycled holder currently shows.
        holder.okButton.setOnClickListener(new OjcValueClickListener(this, holder, position));
        holder.notOkButton.setOnClickListener(new OjcNotOkClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OjcItemViewHolder extends RecyclerView.ViewHolder {
        public TextView descText;
        public RadioButton okButton;
        public RadioButton notOkButton;

        public OjcItemViewHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.tv_desc);
            RadioGroup radioGroup = view.findViewById(R.id.rg_level);
            okButton = view.findViewById(R.id.rb_ok);
            notOkButton = view.findViewById(R.id.rb_not_ok);
        }
    }

}
