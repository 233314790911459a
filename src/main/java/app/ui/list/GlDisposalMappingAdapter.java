/*
 * Lists GL disposal mapping records as RecyclerView rows and can narrow them with
 * GlDisposalFilter. shownList feeds the rows and fullList holds all records; both start as the
 * same list, and the filter swaps shownList. Each row shows GL NRP, name and shift, the area and
 * fleet, and who set the mapping and when if both are recorded. Each row gets two click listeners:
 * one on the whole row view and one on its master layout.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.List;

public class GlDisposalMappingAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public List<ClsMapingGLDisposal> shownList;
    public List<ClsMapingGLDisposal> fullList;
    public GlDisposalClickListener listener;
    /**
     * Points to the most recently inflated row view.
     */
    public View lastView;
    public GlDisposalMappingAdapter(Context context, List<ClsMapingGLDisposal> items, ArrayAdapter<String> mSpinnerFilter, GlDisposalClickListener listener) {

        ViewUtils.createDatesF();
        this.context = context;
        this.shownList = items;
        this.fullList = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new GlDisposalFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts shownList, so filtered-out records make no rows.
        return shownList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlDisposalViewHolder viewHolder = (GlDisposalViewHolder) holder;
        // Plain concatenation, so a null field shows as the text null.
        String nama = shownList.get(position).getGlnrp() + " - " + shownList.get(position).getGlnama() + " - " + shownList.get(position).getShift();
        String disposal = shownList.get(position).getAreaname() + " - " + shownList.get(position).getFleet();

        viewHolder.nameText.setText(nama);
        viewHolder.disposalText.setText(disposal);

        // The updater line needs both the setter and the time; otherwise it is set to empty text,
        // which also clears text left over in a recycled holder.
        if (shownList.get(position).getSettingat() != null && shownList.get(position).getSettingby() != null) {
            viewHolder.updaterText.setText(ViewUtils.newBuilder("Disetting oleh: ").append(shownList.get(position).getSettingby()).append(" ( ").append(shownList.get(position).getSettingat()).append(" )").toString());
        } else {
            viewHolder.updaterText.setText("");
        }
        ClsMapingGLDisposal item = shownList.get(position);
        GlDisposalClickListener l = listener;
        // The click listener goes on this holder's own view.
        viewHolder.itemView.setOnClickListener(new GlDisposalViewClickListener(this, l, item));

        // masterLayout has its own listener, so a click it receives goes to MappingClickListener
        // with this position and does not reach the item view's listener.
        viewHolder.masterLayout.setOnClickListener(new MappingClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int layout = R.layout.rv_mapping_gl_disposal2;
        // The inflated view is remembered in lastView.
        View view = lastView = ViewUtils.inflateLayout(parent, layout, parent, false);
        return new GlDisposalViewHolder(view);
    }

    /**
     * Inner class so its constructor can read the adapter's context field.
     */
    public class GlDisposalViewHolder extends RecyclerView.ViewHolder {
         public LinearLayout masterLayout;
         public TextView nameText, disposalText, updaterText;

        public GlDisposalViewHolder(@NonNull View v) {
            super(v);

            Context ctx = itemView.getContext();
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

            masterLayout = v.findViewById(R.id.lnr_master);
            nameText = v.findViewById(R.id.txt_nama);
            disposalText = v.findViewById(R.id.txt_disposal);
            updaterText = v.findViewById(R.id.txt_updater);
        }
    }

    /**
     * Leaves listener null, so rows pass null into GlDisposalViewClickListener.
     */
    public GlDisposalMappingAdapter(Context context, List<ClsMapingGLDisposal> items) {
        ViewUtils.createDatesF();
        this.context = context;
        this.shownList = items;
        this.fullList = items;
    }

    /**
     * Declares no methods.
     */
    public interface GlDisposalClickListener {
    }
}
