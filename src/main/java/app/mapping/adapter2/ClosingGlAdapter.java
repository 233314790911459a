package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.wos.model.ClsClosingGL;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The WOs of a shift with their GL (DashboardClosingGL, filled by ClosingGlCallback): the WO and its unit, the GL,
 * the WO's state with the picked shift, and when the GL closed it.
 */
public class ClosingGlAdapter extends RecyclerView.Adapter<ClosingGlAdapter.ClosingGlViewHolder> {
    public Context context;
    public List<ClsClosingGL> items;
    public Spinner shiftFilter;
    public ClosingGlAdapterListener listener;

    /** What the screen hears from the list; the screen asks for nothing yet. */
    public interface ClosingGlAdapterListener {
    }

    public ClosingGlAdapter(Context context, List<ClsClosingGL> items, Spinner shiftFilter, ClosingGlAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.shiftFilter = shiftFilter;
        this.listener = listener;
    }

    public static class ClosingGlViewHolder extends RecyclerView.ViewHolder {
        public TextView woView, glView, statusView, closedView;

        public ClosingGlViewHolder(View itemView) {
            super(itemView);
            woView = itemView.findViewById(R.id.tv_nowo);
            glView = itemView.findViewById(R.id.tv_gl);
            statusView = itemView.findViewById(R.id.tv_status);
            closedView = itemView.findViewById(R.id.tv_closed);
        }
    }

    @Override
    public ClosingGlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClosingGlViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_closing_gl, parent, false));
    }

    @Override
    public void onBindViewHolder(ClosingGlViewHolder holder, int position) {
        ClsClosingGL row = items.get(position);
        holder.woView.setText(row.getNowo() + " - " + row.getEquipno());
        holder.glView.setText(row.getPlangl() + " - " + row.getNamagl());
        holder.statusView.setText(row.getStatus() + " | " + shiftFilter.getSelectedItem());
        holder.closedView.setText(row.getStopat());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
