/*
 * Shows a list of ClsBantuanTunjangan entries as name and value rows built from the rv_about_me
 * layout. Each view holder finds its two TextViews once. onBindViewHolder then writes the entry's
 * field name and field value into them for each position.
 */
package app.bantuan.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsBantuanTunjangan;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class BantuanTunjanganAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so later changes to the caller's list appear only after the adapter is
     * notified.
     */
    public List<ClsBantuanTunjangan> items;

    public BantuanTunjanganAdapter(Context context, List<ClsBantuanTunjangan> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView adds the returned row to the list itself, so the row must not already be
        // attached to parent.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new BantuanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BantuanViewHolder viewHolder = (BantuanViewHolder) holder;

        // Both texts are set on every bind, so a recycled row never keeps text from the entry it
        // showed before.
        viewHolder.fieldNameText.setText(items.get(position).getField_name());
        viewHolder.fieldValueText.setText(items.get(position).getField_value());


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BantuanViewHolder extends RecyclerView.ViewHolder {

        public TextView fieldNameText;
        public TextView fieldValueText;

        public BantuanViewHolder(@NonNull final View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            fieldNameText = itemView.findViewById(R.id.txt_field);
            fieldValueText = itemView.findViewById(R.id.txt_value);

        }

    }
}
