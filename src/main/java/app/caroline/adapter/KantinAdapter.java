/*
 * Shows canteen records in a RecyclerView, each row giving the canteen name and the supplier name.
 * A KantinFilter narrows the rows by supplier name by replacing the public filteredList, while
 * kantinList keeps the full data. Tapping a row starts CarolineKantinActivity through a
 * KantinClickListener that reads kode from this adapter.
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
import com.calnovik.onepama.indo.caroline.model.ClsListKantin;

import java.util.List;

import app.text.ViewUtils;

public class KantinAdapter extends RecyclerView.Adapter<KantinAdapter.KantinViewHolder> implements Filterable {

	public Context context;
	public List<ClsListKantin> kantinList;
	public List<ClsListKantin> filteredList;
	/**
	 * Prefix joined before the canteen codes in the extras built by KantinClickListener. It is
	 * read at click time, so a later change applies to rows already bound.
	 */
	public String kode ;

	public KantinAdapter(Context context, List<ClsListKantin> kantinList, String kode) {
		this.context = context;
		this.kantinList = kantinList;
		// Both lists start as the same object, so the unfiltered view shows the caller's list
		// itself rather than a copy.
		this.filteredList = kantinList;
		this.kode = kode;
	}

	@Override
	public Filter getFilter() {
		return new KantinFilter(this);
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
	public void onBindViewHolder(KantinViewHolder holder, final int position) {
		final ClsListKantin kantin = filteredList.get(position);
		holder.kantinText.setText(kantin.getNama_kantin());
		holder.supplierText.setText(kantin.getNama_supplier());
		// A new listener is made on every bind, so a recycled row opens the canteen it now shows
		// and not the one it showed before.
		holder.layoutMaster.setOnClickListener(new KantinClickListener(this, kantin));
	}

	@Override
	public KantinViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = ViewUtils.inflateLayout(parent, R.layout.rv_caroline_list_kantin, parent, false);
		return new KantinViewHolder(v);
	}

	public class KantinViewHolder extends RecyclerView.ViewHolder {

		public TextView kantinText;
		public TextView supplierText;
		public LinearLayout layoutMaster;

		public KantinViewHolder(View itemView) {
			super(itemView);

			layoutMaster = itemView.findViewById(R.id.lnr_master);
			LinearLayout statusLayout = itemView.findViewById(R.id.lnr_status);
			kantinText = itemView.findViewById(R.id.tv_kantin);
			supplierText = itemView.findViewById(R.id.tv_supplier);
		}
	}
}
