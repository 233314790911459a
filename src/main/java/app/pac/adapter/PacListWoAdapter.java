package app.pac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.pac.model.ClsPACListWo;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The PAC work-order list's rows (PacListWoCallback): the WO number and status, the unit, category and
 * location, the problem with its detail, the PIC and when it was raised.
 */
public class PacListWoAdapter extends RecyclerView.Adapter<PacListWoAdapter.ViewHolder> {

    /** What the list's caller hands in with the rows. */
    public interface ItemClickListener {
    }

    public final List<ClsPACListWo> items;
    public final ItemClickListener listener;

    public PacListWoAdapter(List<ClsPACListWo> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pac_list_wo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsPACListWo item = items.get(position);
        holder.noWoText.setText(item.getNowo());
        holder.statusText.setText(item.getStatus());
        holder.unitText.setText(item.getNounit() + " | " + item.getCategory() + " | " + item.getLokasi());
        holder.problemText.setText(item.getProblem() + ": " + item.getDetailproblem());
        holder.picText.setText("PIC: " + item.getPic() + " | " + item.getCreatedat());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView noWoText, statusText, unitText, problemText, picText;

        public ViewHolder(View itemView) {
            super(itemView);
            noWoText = itemView.findViewById(R.id.tv_pac_nowo);
            statusText = itemView.findViewById(R.id.tv_pac_status);
            unitText = itemView.findViewById(R.id.tv_pac_unit);
            problemText = itemView.findViewById(R.id.tv_pac_problem);
            picText = itemView.findViewById(R.id.tv_pac_pic);
        }
    }
}
