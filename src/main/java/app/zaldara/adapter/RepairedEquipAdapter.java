package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * The parts the server holds as replaced on the repair's job, in the rows of the replaced-parts
 * list (damage, sparepart, quantity); they are no longer cancelled from the phone.
 */
public class RepairedEquipAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsZaldaraRepairDetail> repairs;

    public RepairedEquipAdapter(Context context, List<ClsZaldaraRepairDetail> repairs) {
        this.context = context;
        this.repairs = repairs;
    }

    public class RepairedViewHolder extends RecyclerView.ViewHolder {
        public TextView damageTypeText, damageDetailText, sparepartText, quantityText;
        public ImageView cancelButton;

        public RepairedViewHolder(View itemView) {
            super(itemView);
            damageTypeText = itemView.findViewById(R.id.tv_jenis_kerusakan);
            damageDetailText = itemView.findViewById(R.id.tv_detail_kerusakan);
            sparepartText = itemView.findViewById(R.id.tv_sparepart_diganti);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
        }
    }

    @Override
    public int getItemCount() {
        return repairs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepairedViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_list_perbaikan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepairedViewHolder vh = (RepairedViewHolder) holder;
        ClsZaldaraRepairDetail repair = repairs.get(position);
        vh.damageTypeText.setText(repair.jenis_kerusakan);
        vh.damageDetailText.setText(repair.damage_desc);
        vh.sparepartText.setText(repair.sparepart_name);
        vh.quantityText.setText(repair.getQty() + "");
        vh.cancelButton.setVisibility(View.GONE);
    }
}
