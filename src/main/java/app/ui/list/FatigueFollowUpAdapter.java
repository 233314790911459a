package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The subcontractor GLs of FormListMappingGLFatigueCheckSubcont's list: one row a GL ("nrp - name", his position and,
 * once mapped, the mapping's subject), its delete button handing the row to DeleteGlClickListener. "items" are the rows
 * shown, narrowed by the search (nrp or name) from all the rows given.
 */
public class FatigueFollowUpAdapter extends RecyclerView.Adapter<FatigueFollowUpAdapter.GlViewHolder> implements Filterable {

    /** What the host does with a row tapped. */
    public interface OnItemActionListener {
        void onItemAction(ClsFTWMappingGLFatigueCheckSubcont item);
    }

    public final Context context;
    public final List<ClsFTWMappingGLFatigueCheckSubcont> allItems;
    public List<ClsFTWMappingGLFatigueCheckSubcont> items;
    public final OnItemActionListener listener;
    private final Filter filter = new GlFilter();

    public FatigueFollowUpAdapter(Context context, List<ClsFTWMappingGLFatigueCheckSubcont> items, OnItemActionListener listener) {
        this.context = context;
        this.allItems = items;
        this.items = items;
        this.listener = listener;
    }

    public static class GlViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtNama, txtJabatan;
        public final Button btnHapus;

        public GlViewHolder(View itemView) {
            super(itemView);
            txtNama = itemView.findViewById(R.id.txt_nama_gl);
            txtJabatan = itemView.findViewById(R.id.txt_jabatan_gl);
            btnHapus = itemView.findViewById(R.id.btn_hapus_gl);
        }
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GlViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mapping_gl_fc_subcont, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GlViewHolder holder, int position) {
        final ClsFTWMappingGLFatigueCheckSubcont item = items.get(position);
        holder.txtNama.setText(item.getNrp() + " - " + item.getName());
        holder.txtJabatan.setText(item.getSubject() == null ? item.getJabatan() : item.getJabatan() + " - " + item.getSubject());
        holder.btnHapus.setOnClickListener(new DeleteGlClickListener(this, position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class GlFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence cs) {
            String s = cs.toString().toLowerCase();
            List<ClsFTWMappingGLFatigueCheckSubcont> list = new ArrayList<>();
            for (ClsFTWMappingGLFatigueCheckSubcont gl : allItems) {
                if (s.isEmpty() || gl.getNrp().toLowerCase().contains(s) || gl.getName().toLowerCase().contains(s)) list.add(gl);
            }
            FilterResults results = new FilterResults();
            results.values = list;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence cs, FilterResults results) {
            items = (List<ClsFTWMappingGLFatigueCheckSubcont>) results.values;
            notifyDataSetChanged();
        }
    }
}
