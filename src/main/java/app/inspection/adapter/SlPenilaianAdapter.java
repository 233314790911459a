/*
 * Shows ClsPdshSlPenilaian grading rows as a description with OK and Not OK radio buttons,
 * inflating the same rv_sl_penilaian layout as OjcItemAdapter. Binding reads each row's value to
 * set the buttons. It then attaches SlOkClickListener and SlNotOkClickListener, which write back
 * into items, refresh the list and have the SlShForm context recompute scores.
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

import com.calnovik.general.jiep.pdsh.model.ClsPdshSlPenilaian;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SlPenilaianAdapter extends RecyclerView.Adapter {

    /**
     * Must be an SlShForm, because both click listeners cast it to call recalculateScores.
     */
    public Context context;
    /**
     * Shared with the click listeners, which change row values in place.
     */
    public List<ClsPdshSlPenilaian> items;

    public SlPenilaianAdapter(Context pContext, List<ClsPdshSlPenilaian> pItems) {
        context = pContext;
        items = pItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_sl_penilaian, parent, false);
        return new SlPenilaianViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SlPenilaianViewHolder holder = (SlPenilaianViewHolder) viewHolder;
        // An empty or null description is shown as the literal text "null".
        holder.descText.setText(TextUtils.isEmpty(items.get(position).getDesc()) ? "null" : items.get(position).getDesc());

        // The match is case-insensitive: "Not OK", "NOT OK" and "not ok" all check only the Not OK
        // button, while any other non-empty value, or none, leaves both unchecked.
        if (!TextUtils.isEmpty(items.get(position).getValue())) {

            if (items.get(position).getValue().toLowerCase().equals("")) {
                holder.okButton.setChecked(true);
                holder.notOkButton.setChecked(false);
            } else if (items.get(position).getValue().toLowerCase().equals("not ok")) {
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

        // Listeners are rebuilt on each bind, so the position they hold is the one this recycled
        // holder currently shows.
        holder.okButton.setOnClickListener(new SlOkClickListener(this, holder, position));
        holder.notOkButton.setOnClickListener(new SlNotOkClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SlPenilaianViewHolder extends RecyclerView.ViewHolder {
        public TextView descText;
        public RadioButton okButton;
        public RadioButton notOkButton;

        public SlPenilaianViewHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.tv_desc);
            RadioGroup radioGroup = view.findViewById(R.id.rg_level);
            okButton = view.findViewById(R.id.rb_ok);
            notOkButton = view.findViewById(R.id.rb_not_ok);
        }
    }

}
