/*
 * Shows registration entries for expert staff. Each row shows the person's name from the item plus
 * three status lines. Tapping a row opens the detail screen through PendaftaranItemClickListener.
 * The caller supplies the list, and the adapter keeps it by reference, so the caller's changes
 * appear once the adapter is notified.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListPendaftaran;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class PendaftaranAdapter extends RecyclerView.Adapter {

    /**
     * Read by the click listener, which casts it to ListPendaftaranWelnezaActivity.
     */
    public Context context;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    public List<ClsListPendaftaran.Datum> items;

    public PendaftaranAdapter(Context context, List<ClsListPendaftaran.Datum> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PendaftaranViewHolder viewHolder = (PendaftaranViewHolder) holder;

        // Builds the label "Nama Tenaga Ahli : " followed by the item's name.
        viewHolder.name.setText(ViewUtils.newBuilder("Nama Tenaga Ahli : ").append(items.get(position).getNAMA()).toString());
        // These three status texts are the same on every row; none of them is read from the item.
        viewHolder.prasetiaStatus.setText("Status PRASETIA : Kompeten");
        viewHolder.geStatus.setText("Status GE : Sudah Lulus");
        viewHolder.trainingStatus.setText("Status Training : Sudah Training");

        // A new listener is set on each bind, so a recycled row opens the person it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new PendaftaranItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_pendaftaran_welneza, parent, false);

        return new PendaftaranViewHolder(itemView);
    }

    public class PendaftaranViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView prasetiaStatus;
        public TextView geStatus;
        public TextView trainingStatus;

        public PendaftaranViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_nama);
            // Each status text view is looked up by its own id; the GE status uses tv_status and
            // the PRASETIA status uses tv_prasetya.
            trainingStatus = itemView.findViewById(R.id.tv_status_training);
            geStatus = itemView.findViewById(R.id.tv_status);
            prasetiaStatus = itemView.findViewById(R.id.tv_prasetya);
        }
    }
}
