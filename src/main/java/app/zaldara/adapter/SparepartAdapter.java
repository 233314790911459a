package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.onepama.general.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.text.ViewUtils;

/**
 * Rows of requested spareparts (ClsZaldaraGetRequestedSparepart): name, the quantity asked with the most that may
 * be asked, and the photo.
 */
public class SparepartAdapter extends RecyclerView.Adapter<SparepartAdapter.SparepartViewHolder> {
    public final Context context;
    public final List<ClsZaldaraGetRequestedSparepart> spareparts;

    public SparepartAdapter(Context context, List<ClsZaldaraGetRequestedSparepart> spareparts) {
        this.context = context;
        this.spareparts = spareparts;
    }

    @Override
    public int getItemCount() {
        return spareparts.size();
    }

    @Override
    public SparepartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SparepartViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_sparepart_validated, parent, false));
    }

    @Override
    public void onBindViewHolder(SparepartViewHolder holder, int position) {
        ClsZaldaraGetRequestedSparepart part = spareparts.get(position);
        holder.nameView.setText(part.getSparepart_name());
        holder.quantityView.setText(part.getQuantity() + " / maks " + part.getMax_request());
        Picasso.with(context).load(part.getPhoto_path()).placeholder(R.drawable.ic_zaldara_sparepart)
                .error(R.drawable.ic_zaldara_sparepart).into(holder.photoView, null);
    }

    public static class SparepartViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, quantityView;
        public final ImageView photoView;

        public SparepartViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_part);
            quantityView = itemView.findViewById(R.id.tv_quantity);
            photoView = itemView.findViewById(R.id.iv_image_sparepart);
        }
    }
}
