package h.x.i.q6.t.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsInsertPart;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The parts already ordered (RIMOrderPart, ServiceRim/ListPart): part name, serial number, remark, who ordered it and when.
 */
public class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.ViewHolder> {

    /** What a tap on a part row does; RIMOrderPart's rows do nothing. */
    public interface PartClickListener {
    }

    public final List<ClsInsertPart> items;
    public final PartClickListener listener;

    public PartListAdapter(List<ClsInsertPart> items, PartClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_rim_part, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsInsertPart part = items.get(position);
        holder.partText.setText(part.getNamapart());
        holder.snText.setText(part.getNosn());
        holder.remarkText.setText(part.getRemark());
        holder.byText.setText(part.getUpdateby() + ", " + part.getCreateat());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView partText, snText, remarkText, byText;

        public ViewHolder(View itemView) {
            super(itemView);
            partText = itemView.findViewById(R.id.txt_rim_part);
            snText = itemView.findViewById(R.id.txt_rim_part_sn);
            remarkText = itemView.findViewById(R.id.txt_rim_part_remark);
            byText = itemView.findViewById(R.id.txt_rim_part_by);
        }
    }
}
