/*
 * Lists schedule days, each row a date with its own nested list of participants grouped by scheme.
 * Binding a row builds a new SkemaPesertaAdapter over that day's participant list and a new
 * vertical layout manager for the inner RecyclerView. Every bound day therefore shows its own
 * data.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsJadwal1_Data;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class JadwalAdapter2 extends RecyclerView.Adapter<JadwalAdapter2.JadwalViewHolder> {
    public List<ClsJadwal1_Data> items;
    public Context context;

    public JadwalAdapter2(Context context, List<ClsJadwal1_Data> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull JadwalViewHolder holder, int position) {
        // The background is loaded and tinted with the primary colour; SRC_IN keeps the drawable's
        // shape and replaces its colours.
        Drawable background = context.getResources().getDrawable(R.drawable.background166);
        background.setColorFilter(context.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        holder.container.setBackground(background);

        holder.dateText.setText(items.get(position).getTgl());
        // A recycled row still holds the previous day's adapter, so both the layout manager and
        // the adapter are replaced on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.pesertaList.setLayoutManager(layoutManager);
        // Tells the inner list that its own size does not change with its adapter's content.
        holder.pesertaList.setHasFixedSize(true);
        SkemaPesertaAdapter skemaAdapter = new SkemaPesertaAdapter(context, items.get(position).getPeserta_by_skema());
        holder.pesertaList.setAdapter(skemaAdapter);
    }

    @NonNull
    @Override
    public JadwalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_jadwal1_data, parent, false);
        return new JadwalViewHolder(view);
    }

    public class JadwalViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public RecyclerView pesertaList;
        /**
         * Row container whose background is replaced with the tinted drawable on each bind.
         */
        public LinearLayout container;

        public JadwalViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            pesertaList = itemView.findViewById(R.id.rv_list_skema);
            container = itemView.findViewById(R.id.lnr_jadwal_welneza);
        }
    }
}
