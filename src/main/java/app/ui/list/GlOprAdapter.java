/*
 * Lists tbl_gl_opr rows, with the name on one line and the NRP plus position title on the other.
 * Tapping a row hands the adapter and that row's item to GantiGlClickListener. GlOprFilter
 * searches items and assigns its result to displayItems, which drives both getItemCount and
 * binding.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.List;

public class GlOprAdapter extends RecyclerView.Adapter implements Filterable {

	/**
	 * Both fields start as the same list. Only displayItems is replaced by filtering, so items
	 * keeps the full set for later searches.
	 */
	public List<tbl_gl_opr> items;
    public List<tbl_gl_opr> displayItems;

	public GlOprAdapter(Context context, List<tbl_gl_opr> rv_items) {
	    this.items = rv_items;
		displayItems = rv_items;
	}

	@Override
	public Filter getFilter() {
		return new GlOprFilter(this);
	}

	@Override
	public int getItemCount() {
		return displayItems.size();
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		GlOprHolder holder = (GlOprHolder) viewHolder;
        tbl_gl_opr item = displayItems.get(position);

		holder.nameView.setText(item.getNAME());
        holder.infoView.setText(item.getNRP() + " - " + item.getPOS_TITLE());
        // The item is read once per bind, so the listener keeps the row shown now even if
        // displayItems is swapped later.
        holder.rowLayout.setOnClickListener(new GantiGlClickListener(this, item));
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_gl_opr_gantigl, viewGroup, false);
		return new GlOprHolder(rootView);
	}

	public class GlOprHolder extends RecyclerView.ViewHolder{

		public TextView nameView;
		public TextView infoView;
		public RelativeLayout rowLayout;

        GlOprHolder(View parent){
            super(parent);
			nameView = parent.findViewById(R.id.nama_gl);
			infoView = parent.findViewById(butterknife.R.id.info);
            rowLayout = parent.findViewById(R.id.rlt_master);
			final RelativeLayout checked = parent.findViewById(R.id.checked);
		}
	}

}
