package app.renvalia.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.brcb.renvalia.model.ClsDataGetListSuper;
import com.calnovik.onepama.R;

import java.util.List;

/**
 * Adapter showing one ClsDataGetListSuper per row; items is used directly, so changes to the list
 * need a notify call.
 */
public class RenvaliaAdapter extends RecyclerView.Adapter<RenvaliaAdapter.RenvaliaViewHolder> {

    // Items to be displayed in the recyclerView.
    public List<ClsDataGetListSuper> items;
    public Context context;

    public RenvaliaAdapter(Context context, List<ClsDataGetListSuper> values) {
        this.context = context;
        this.items = values;
    }

    // Create new View for each item using rv_list_renvalia.xml for the basic layout. This method is called when the LayoutManager tries to create a new View.
    @Override
    public RenvaliaAdapter.RenvaliaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_list_renvalia, parent,false);
        return new RenvaliaViewHolder(v);
    }

    // Replace the contents of a view called automatically. Get element from your dataset at this position and replace the
    // contents of the view with that element.
    @Override
    public void onBindViewHolder(RenvaliaViewHolder holder, int position) {
        holder.namaView.setText(ViewUtils.newBuilder("Nama : ").append(items.get(position).getNama()).toString());
        holder.nrpView.setText(ViewUtils.newBuilder("Nrp : ").append(items.get(position).getNrp()).toString());
        holder.jabatanView.setText(ViewUtils.newBuilder("Jabatan : ").append(items.get(position).getJabatan()).toString());
        holder.kondisiView.setText(ViewUtils.newBuilder("Kondisi : ").append(items.get(position).getKondisi()).toString());
        holder.awalView.setText(ViewUtils.newBuilder("Awal : ").append(items.get(position).getAwal()).toString());
        holder.akhirView.setText(ViewUtils.newBuilder("Akhir : ").append(items.get(position).getAkhir()).toString());
        holder.statusView.setText(ViewUtils.newBuilder("Posisi Document : ").append(items.get(position).getStatus()).toString());

        if(items.get(position).getPersetujuanatasan() ==  1)
        {
            holder.statusView.setBackgroundResource(R.drawable.back_accept);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.hijau, holder.statusView);
        }
        else if(items.get(position).getPersetujuanatasan() == 0)
        {
            holder.statusView.setBackgroundResource(R.drawable.back_reject);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.merah, holder.statusView);
        }else{
            holder.statusView.setBackgroundResource(R.drawable.back_waiting);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.orange, holder.statusView);
        }

        // A new listener is made on every bind; it holds only the adapter reference.
        holder.masterLayout.setOnClickListener(new RowClickListener(this));
    }

    // Return the size of your dataset (invoked by the LayoutManager).
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RenvaliaViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable for any view that will be set as you render a row.
        public TextView namaView,nrpView,jabatanView,kondisiView,awalView,akhirView,statusView;
        public RelativeLayout masterLayout;

        /**
         * View lookups happen once per holder so binding does not repeat findViewById.
         */
        public RenvaliaViewHolder(View v) {
            super(v);
            itemView.getContext();

            namaView = v.findViewById(com.calnovik.onepama.general.R.id.nama);
            nrpView =v.findViewById(com.calnovik.onepama.general.R.id.nrp);
            jabatanView =v.findViewById(com.calnovik.onepama.general.R.id.jabatan);
            kondisiView =v.findViewById(com.calnovik.onepama.general.R.id.kondisi);
            awalView =v.findViewById(com.calnovik.onepama.general.R.id.awal);
            akhirView =v.findViewById(com.calnovik.onepama.general.R.id.akhir);
            statusView =v.findViewById(com.calnovik.onepama.general.R.id.status);
            masterLayout = v.findViewById(com.calnovik.onepama.general.R.id.rlt_master);

        }
    }
}
