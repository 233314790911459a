package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The inner list of DetailTimeAdapter's rows: one card a mapping, its fleet and the disposal area
 * it goes to, with the group leader and shift it was set for. The newest adapter is kept in
 * instance, whose items OCRPindahArea edits in place before redrawing it.
 */
public class DetailTimeItemAdapter extends RecyclerView.Adapter<DetailTimeItemAdapter.DetailTimeItemViewHolder> {
    public static DetailTimeItemAdapter instance;
    public List<ClsMapingGLDisposal> items;
    public Context context;

    public DetailTimeItemAdapter(Context context, List<ClsMapingGLDisposal> items) {
        this.context = context;
        this.items = items;
        instance = this;
    }

    @NonNull
    @Override
    public DetailTimeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailTimeItemViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_disposal2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailTimeItemViewHolder holder, int position) {
        ClsMapingGLDisposal item = items.get(position);
        holder.nameText.setText(item.getFleet());
        holder.disposalText.setText(item.getAreaname());
        holder.updaterText.setText(item.getGlnama() == null ? "" : item.getGlnama() + " - " + item.getShift());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DetailTimeItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, disposalText, updaterText;

        public DetailTimeItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_nama);
            disposalText = itemView.findViewById(R.id.txt_disposal);
            updaterText = itemView.findViewById(R.id.txt_updater);
        }
    }
}
