package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.R;
import com.calnovik.plan_high_risk.model.ClsLokasiPelaksanaan;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter implements Filterable {

	public List<ClsLokasiPelaksanaan> allItems;
	public List<ClsLokasiPelaksanaan> filteredItems;

	// data is passed into the constructor
	public LocationAdapter(List<ClsLokasiPelaksanaan> data, Context context) {
		this.allItems = data;
		this.filteredItems = data;
	}

	// inflates the rv list layout from xml when needed
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_list,
                parent, false);
		return new LocationViewHolder(view);
	}

	// binds the data to the TextView in each row
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final LocationViewHolder viewHolder = (LocationViewHolder) holder;
		final ClsLokasiPelaksanaan location = filteredItems.get(position);

		viewHolder.nameView.setText(ApiContainer.nullToBlank(location.getPlace()));
		viewHolder.headerView.setOnClickListener(new LocationSelectListener(this, location));
	}

	// total number of rows
	@Override
	public int getItemCount() {
		return filteredItems != null ? filteredItems.size() : 0;
	}


	// filter the items based on query text
	@Override
	public Filter getFilter() {
		return new LocationFilter(this);
	}


	// stores and recycles views as they are scrolled off screen
	public class LocationViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public View headerView;

		public LocationViewHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.text);
			headerView = itemView.findViewById(R.id.lnr_header);
		}

	}

}
