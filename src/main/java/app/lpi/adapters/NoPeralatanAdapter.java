/*
 * Lists the equipment entries of an incident, with each row showing the equipment number and
 * class. Each row also has a delete text view that gets a DeleteAlatClickListener built from this
 * adapter and the row index. The delete view is hidden only for a read-only list whose flag is 0.
 */
package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;

import app.text.ViewUtils;

import java.util.List;

public class NoPeralatanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsCreateLPI.ClsInsidenAlat> equipments;
    public String mode;
    /**
     * Works together with mode: the delete control is hidden only when mode is "readonly" and flag
     * is 0.
     */
    public int flag;

    public NoPeralatanAdapter(Context context, List<ClsCreateLPI.ClsInsidenAlat> items, String mode, int flag) {
        this.context = context;
        this.equipments = items;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return this.equipments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NoPeralatanAdapter.EquipmentViewHolder eh = (NoPeralatanAdapter.EquipmentViewHolder) holder;
        eh.tvNo.setText(this.equipments.get(position).getEquip_no());
        eh.tvKelas.setText(this.equipments.get(position).getEquip_class());
        // The listener is replaced on each bind, which keeps it tied to the row's current index.
        eh.tvDelete.setOnClickListener(new DeleteAlatClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_no_peralatan, parent, false);
        return new NoPeralatanAdapter.EquipmentViewHolder(itemLayoutView);
    }

    public class EquipmentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNo, tvKelas, tvDelete;
        public EquipmentViewHolder(View itemView) {
            super(itemView);

            this.tvNo = itemView.findViewById(R.id.tv_no);
            this.tvKelas = itemView.findViewById(R.id.tv_kelas);
            this.tvDelete = itemView.findViewById(R.id.tv_delete);

            // For example, "readonly" with flag 0 hides delete, while "readonly" with flag 1, or
            // any other mode with flag 0, keeps it visible. mode must be non-null.
            if(mode.equals("readonly") && flag == 0){
                this.tvDelete.setVisibility(View.GONE);
            }
        }
    }
}
