/*
 * Shows ClsImPageIzin entries in rows of six texts filled from getNomor, getStatus, getKeterangan,
 * getAwal, getAkhir and getJml. Each holder looks the six views up once. Each bind writes all six
 * and sets an IzinClickListener carrying the adapter, the listener and the item. A null list is
 * shown as empty, and the listener interface declares no methods here.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsImPageIzin;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter {
    public List<ClsImPageIzin> items;
    public PermissionClickListener listener;
    public View itemView;

    public interface PermissionClickListener {
    }

    public class PermissionViewHolder extends RecyclerView.ViewHolder {
        /**
         * All six are rewritten on every bind, so no text from a recycled row survives.
         */
        public TextView keteranganText, statusText, nomorText, awalText, akhirText, jmlText;

        public PermissionViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            nomorText = itemView.findViewById(R.id.txt_nomor);
            statusText = itemView.findViewById(R.id.txt_status);
            keteranganText = itemView.findViewById(R.id.txt_keterangan);
            awalText = itemView.findViewById(R.id.txt_awal);
            akhirText = itemView.findViewById(R.id.txt_akhir);
            jmlText = itemView.findViewById(R.id.txt_jml);
        }
    }

    public PermissionAdapter(List<ClsImPageIzin> izinses, PermissionClickListener listener) {
        super();
        this.items = izinses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever reading a null items.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently inflated row is kept in itemView.
        this.itemView = app.text.ViewUtils.inflateLayout(parent, R.layout.rv_impage_izin, parent, false);
        return new PermissionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
        permissionViewHolder.nomorText.setText(items.get(position).getNomor());
        permissionViewHolder.statusText.setText(items.get(position).getStatus());
        permissionViewHolder.keteranganText.setText(items.get(position).getKeterangan());
        permissionViewHolder.awalText.setText(items.get(position).getAwal());
        permissionViewHolder.akhirText.setText(items.get(position).getAkhir());
        permissionViewHolder.jmlText.setText(items.get(position).getJml());

        ClsImPageIzin item = items.get(position);
        // The item itself is captured, not the position, so the click refers to this entry even if
        // the list shifts before the next bind.
        holder.itemView.setOnClickListener(new IzinClickListener(this, listener, item));
    }
}
