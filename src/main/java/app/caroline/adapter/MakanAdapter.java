/*
 * Lists meal records in a RecyclerView, each row showing nrp with name, sesi with syvoro, and the
 * time. A MakanFilter narrows the rows by name by replacing the public filteredList, while
 * makanList keeps the full data. Rows have no click handling.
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
import com.calnovik.onepama.indo.caroline.model.ClsListMakan;

import java.util.List;

import app.text.ViewUtils;

public class MakanAdapter extends RecyclerView.Adapter<MakanAdapter.MakanViewHolder> implements Filterable {

	public List<ClsListMakan> makanList;
	public List<ClsListMakan> filteredList;

	/**
	 * The context argument is not stored, and both lists start as the very object passed in, with
	 * no copy.
	 */
	public MakanAdapter(Context context, List<ClsListMakan> makanList) {
		this.makanList = makanList;
		this.filteredList = makanList;
	}

	@Override
	public Filter getFilter() {
		return new MakanFilter(this);
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so onBindViewHolder is never called for it.
		if (filteredList != null) {
			return filteredList.size();
		}
		return 0;
	}

	//mengiterasi masing masing komponen untuk mengambil data berdasarkan posisinya
	@Override
	public void onBindViewHolder(MakanViewHolder holder, int position) {
		ClsListMakan makan = filteredList.get(position);
		// String concatenation turns a null field into the text "null". For example, nrp "123"
		// with a null name shows "123 - null".
		holder.nrpText.setText(makan.getNrp() + " - " + makan.getNama());
		holder.namaText.setText(makan.getSesi() + " - " + makan.getSyvoro());
		holder.jamText.setText(makan.getJam());
	}

	@Override
	public MakanViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = ViewUtils.inflateLayout(parent, R.layout.rv_caroline_list_makan, parent, false);
		return new MakanViewHolder(v);
	}

	public class MakanViewHolder extends RecyclerView.ViewHolder {

		public TextView nrpText;
		public TextView namaText;
		public TextView jamText;

		public MakanViewHolder(View itemView) {
			super(itemView);

			LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
			LinearLayout statusLayout = itemView.findViewById(R.id.lnr_status);
			nrpText = itemView.findViewById(R.id.tv_nrp);
			namaText = itemView.findViewById(R.id.tv_nama);
			jamText = itemView.findViewById(R.id.tv_jam);
		}
	}
}
