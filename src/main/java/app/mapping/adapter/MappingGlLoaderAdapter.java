/*
 * Lists GL loader mappings with a search filter. Two fields share the work: loaders is what the
 * rows show, and allLoaders is the full set that UnitListFilter searches. The constructor points
 * both at the same list, and a finished filter pass replaces loaders and redraws. Each bound row
 * gets its colour and GL line from the record's status, plus a LoaderOpenListener that opens that
 * record's details.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MappingGlLoaderAdapter extends RecyclerView.Adapter<MappingGlLoaderAdapter.LoaderViewHolder> implements Filterable {
    /**
     * Neither this adapter nor UnitListFilter reassigns allLoaders, so clearing the search brings
     * back the full list. loaders is overwritten by each filter result.
     */
    public List<ClsListMappingGlLoader> loaders, allLoaders;
    public Context context;
    public MappingGlLoaderAdapter(Context context, List<ClsListMappingGlLoader> loaders){
        this.context = context;
        this.loaders = loaders;
        this.allLoaders = loaders;
    }

    @Override
    public Filter getFilter() {
        return new UnitListFilter(this);
    }

    @Override
    public int getItemCount() {
        return loaders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LoaderViewHolder holder, int position) {
        holder.unitText.setText(loaders.get(position).getCn_loader()+" - "+loaders.get(position).getShift());
        holder.glText.setText(loaders.get(position).getGl_fleet_nrp()+" - "+loaders.get(position).getGl_fleet_nama());
        // Status 0 gets background17 with the GL line hidden; any other value gets background16
        // with the GL line shown. Both branches set the background and the visibility because
        // holders are reused, so a row last bound with the other status would otherwise keep its
        // old look.
        if (loaders.get(position).getStatus()==0){
            holder.indicator.setBackgroundResource(R.drawable.background17);
            holder.glText.setVisibility(View.GONE);
        } else {
            holder.indicator.setBackgroundResource(R.drawable.background16);
            holder.glText.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind, so the stored position matches the row this holder
        // currently shows.
        holder.container.setOnClickListener(new LoaderOpenListener(this, position));
    }

    @NonNull
    @Override
    public LoaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_loader, parent, false);
        return new LoaderViewHolder(view);
    }

    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView unitText;
        public TextView glText;
        public View indicator;

        public LoaderViewHolder(@NonNull View view) {
            super(view);
            Context context = itemView.getContext();
            this.unitText = view.findViewById(R.id.kode_unit);
            this.glText = view.findViewById(R.id.data_gl);
            this.container = itemView.findViewById(R.id.lnr_master);
            this.indicator = view.findViewById(R.id.v_indicator);
        }
    }
}
