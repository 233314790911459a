/*
 * Lists ClsSlPenilaian assessment items, each with a description and a pair of OK and NOT OK radio
 * buttons. Binding sets the radios from the item's stored value. A tap goes through
 * RadioOkClickListener or RadioNotOkClickListener, which write the new value into items and
 * redraw. The list given to the constructor is kept as is, so values written here change the same
 * item objects the caller holds.
 */
package app.safety.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.flds.model.ClsSlPenilaian;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SlPenilaianAdapter extends RecyclerView.Adapter<SlPenilaianAdapter.PenilaianViewHolder> {

    public List<ClsSlPenilaian> items;

    /**
     * The context argument is not stored; only the list is kept.
     */
    public SlPenilaianAdapter(Context context, List<ClsSlPenilaian> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PenilaianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sl_penilaian, parent, false);
        return new PenilaianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PenilaianViewHolder holder, final int position) {
        // A null or empty description shows the literal text "null".
        holder.tvDesc.setText(TextUtils.isEmpty(items.get(position).getDesc()) ? "null" : items.get(position).getDesc());

        // Null or empty values leave both radios unchecked. A non-empty value checks NOT OK only
        // when it lowercases to "not ok"; any other text leaves both unchecked.
        if (!TextUtils.isEmpty(items.get(position).getValue())) {
            if (items.get(position).getValue().toLowerCase().equals("")) {
                holder.rbOk.setChecked(true);
                holder.rbNotOk.setChecked(false);
            } else if (items.get(position).getValue().toLowerCase().equals("not ok")) {
                holder.rbOk.setChecked(false);
                holder.rbNotOk.setChecked(true);
            } else {
                holder.rbOk.setChecked(false);
                holder.rbNotOk.setChecked(false);
            }
        } else {
            holder.rbOk.setChecked(false);
            holder.rbNotOk.setChecked(false);
        }

        // Both listeners are rebuilt on every bind with this holder and position, so a tap updates
        // the row now shown rather than one from a previous binding.
        holder.rbOk.setOnClickListener(new RadioOkClickListener(this, holder, position));

        holder.rbNotOk.setOnClickListener(new RadioNotOkClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PenilaianViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDesc;
        public RadioButton rbOk;
        public RadioButton rbNotOk;

        public PenilaianViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            RadioGroup rgLevel = itemView.findViewById(R.id.rg_level);
            rbOk = itemView.findViewById(R.id.rb_ok);
            rbNotOk = itemView.findViewById(R.id.rb_not_ok);
        }
    }
}
