/*
 * Lists non-technical IDP entries, one row per item, showing year, name, position and expertise
 * group, each behind a fixed label. Tapping a row gives this adapter and the row position to
 * IdpNonTeknikalClickListener, which opens the detail screen. Two list references are kept: items
 * for what is shown and allItems for the full set. Filtering is offered through SubordinatFilter.
 * The context must be an IdpNonTeknikalActivity, because the click listener casts it to that type.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.onepama.general.R;

import java.util.List;

public class IdpNonTeknikalAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsIdpNonTeknikal.Datum> items;
    public List<ClsIdpNonTeknikal.Datum> allItems;
    public Context context;

    /**
     * Both fields start as the same list object. The shown list and the full set stay identical
     * until something assigns a different list to items.
     */
    public IdpNonTeknikalAdapter(Context context, List<ClsIdpNonTeknikal.Datum> items) {
        this.items = items;
        this.allItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new SubordinatFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts items, not allItems, so the row count follows whichever list is currently
        // assigned there.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubordinatViewHolder viewHolder = (SubordinatViewHolder) holder;
        // Each label is joined directly to its value. Only the "IDP " prefix ends in a space; the
        // other labels end in a colon with no space after it.
        viewHolder.tahunView.setText(ViewUtils.newBuilder("IDP ").append(items.get(position).getIDP_YEAR()).toString());
        viewHolder.namaView.setText(ViewUtils.newBuilder("Nama Tenaga Ahli :").append(items.get(position).getNAMA()).toString());
        viewHolder.posisiView.setText(ViewUtils.newBuilder("Posisi :").append(items.get(position).getPOSITION_DESC()).toString());
        viewHolder.statusView.setText(ViewUtils.newBuilder("Kelompok Keahlian :").append(items.get(position).getKELOMPOK_KEAHLIAN()).toString());

        // The whole row is the click target, and its listener is replaced on every bind, so a
        // reused holder never keeps an old position.
        viewHolder.itemView
                .setOnClickListener(new IdpNonTeknikalClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_list_subordinat, parent, false);
        return new SubordinatViewHolder(view);
    }

    public class SubordinatViewHolder extends RecyclerView.ViewHolder {
        public TextView tahunView,
                namaView,
                posisiView,
                statusView;

        public SubordinatViewHolder(View itemView) {
            super(itemView);

            tahunView = itemView.findViewById(R.id.tv_tahun);
            namaView = itemView.findViewById(R.id.tv_nama_tenaga);
            posisiView = itemView.findViewById(R.id.tv_posisi);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }


}
