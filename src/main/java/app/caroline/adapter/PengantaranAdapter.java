/*
 * Shows ClsPengantaran records in a RecyclerView using the rv_mcmt_list_mt row layout. Each row
 * gives supplier with shift, then type, location, date and remarks. A PengantaranFilter replaces
 * the public filteredList, while pengantaranList keeps every record.
 */
package app.caroline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import java.util.List;

import app.text.ViewUtils;

public class PengantaranAdapter extends RecyclerView.Adapter<PengantaranAdapter.PengantaranViewHolder> implements Filterable {

	public List<ClsPengantaran> pengantaranList;
	public List<ClsPengantaran> filteredList;

	/**
	 * The context is accepted but not kept. filteredList begins as the same list object as
	 * pengantaranList.
	 */
	public PengantaranAdapter(Context context, List<ClsPengantaran> pengantaranList) {
		this.pengantaranList = pengantaranList;
		this.filteredList = pengantaranList;
	}

	@Override
	public Filter getFilter() {
		return new PengantaranFilter(this);
	}

	@Override
	public int getItemCount() {
		if (filteredList != null) {
			return filteredList.size();
		}
		return 0;
	}

	//mengiterasi masing masing komponen untuk mengambil data berdasarkan posisinya
	@Override
	public void onBindViewHolder(PengantaranViewHolder holder, int position) {
		// Each field is read by position from filteredList. A null supplier or shift shows as the
		// text "null" in this line.
		holder.deviceText.setText(filteredList.get(position).getSupplier() +" - "+filteredList.get(position).getShift());
		holder.typeText.setText(filteredList.get(position).getJenis());
		holder.lokasiText.setText(filteredList.get(position).getLocation());
		holder.tglText.setText(filteredList.get(position).getTanggal_());
		holder.remarksText.setText(filteredList.get(position).getRemarks());

		// The v_body view is hidden only on the final row. Both branches are needed because a
		// recycled holder keeps the visibility it had for another position. Example: with 3 rows,
		// position 2 hides it and positions 0 and 1 show it. After a filter shrinks the list to 2,
		// notifyDataSetChanged rebinds, so position 1 now hides it.
		if (position == filteredList.size() - 1) {
			holder.bodyView.setVisibility(View.GONE);
		} else {
			holder.bodyView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public PengantaranViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = ViewUtils.inflateLayout(parent, R.layout.rv_mcmt_list_mt, parent, false);
		return new PengantaranViewHolder(v);
	}

	public class PengantaranViewHolder extends RecyclerView.ViewHolder {

		public TextView deviceText;
		public TextView tglText;
		public TextView typeText;
		public TextView lokasiText;
		public TextView remarksText;
		public View bodyView;

		public PengantaranViewHolder(View itemView) {
			super(itemView);

			LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
			deviceText = itemView.findViewById(R.id.tv_device);
			tglText = itemView.findViewById(R.id.tv_tgl);
			typeText = itemView.findViewById(R.id.tv_type);
			lokasiText = itemView.findViewById(R.id.tv_lokasi);
			remarksText = itemView.findViewById(R.id.tv_remarks);
			bodyView = itemView.findViewById(R.id.v_body);
		}
	}
}
