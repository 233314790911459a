/*
 * Shows ClsFTWSettinganToday rows in a RecyclerView. onCreateViewHolder inflates a row and wraps
 * it in FtwSettingHolder, and onBindViewHolder fills three text views from displayItems and colors
 * them by unit name and attendance status. allItems keeps the full list and displayItems the
 * visible one, and both start as the same list. FtwSettingFilter builds its results from allItems,
 * swaps them into displayItems and then calls notifyDataSetChanged. Each bind also attaches a
 * click listener that carries the row's item and the listener given to the constructor.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.onepama.general.R;

import java.util.List;

public class FtwSettingAdapter extends RecyclerView.Adapter implements Filterable {
	
	/**
	 * Holds the row view inflated most recently by onCreateViewHolder, and every inflation
	 * overwrites it.
	 */
	public View rootView;
	public List<ClsFTWSettinganToday> allItems;
	public List<ClsFTWSettinganToday> displayItems;
    public FtwSettingListener listener;

    /**
     * The filter reads allItems and replaces displayItems, so both start on one list and an
     * unfiltered adapter shows every item. The listener is handed on to each row's click listener.
     */
    public FtwSettingAdapter(Context context, List<ClsFTWSettinganToday> rv_items, FtwSettingListener listener) {
        displayItems = rv_items;
        allItems = rv_items;
        this.listener = listener;
    }

	@Override
	public Filter getFilter() {
		return new FtwSettingFilter(this);
	}

	@Override
	public int getItemCount() {
		// Counts displayItems, so after a search only the matching rows appear. An empty search
		// puts allItems back.
		return displayItems.size();
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final FtwSettingHolder holder = (FtwSettingHolder)viewHolder;
		
		holder.nameView.setText(displayItems.get(position).getNrp_unit()+" - "+displayItems.get(position).getNama_unit());
		holder.unitView.setText(ViewUtils.newBuilder("PIT ").append(displayItems.get(position).getLocation_desc()).append(" - ").append(displayItems.get(position).getEquip_no()).toString());
		holder.fatigueView.setText(ViewUtils.newBuilder("Lokasi Absen : ").append(displayItems.get(position).getLokasi_absen()).toString());
        ClsFTWSettinganToday item = displayItems.get(position);

        // The click listener goes on this holder's view.
        holder.itemView.setOnClickListener(new SettingTodayClickListener(this,listener, item));
		// Both listeners are set again on every bind, replacing any left on a recycled holder from
		// the item it showed before.
		holder.masterLayout.setOnClickListener(new FtwSettingNoOpListener(this));
		// An item whose unit name contains "operator" in any case gets one fixed color whatever
		// its status. Otherwise statusabsen 0 to 5, 7 and 8 each pick a color, and 6 or any other
		// code falls to gray. Any exception also gives gray, for example a null nama_unit making
		// toLowerCase throw. Example: name "Dump Truck" with statusabsen 2 gives both views the
		// status-2 color.
		try {
			if(displayItems.get(position).getNama_unit().toLowerCase().contains("operator")){
				holder.unitView.setBackgroundColor(Color.parseColor("#008080"));
				holder.nameView.setBackgroundColor(Color.parseColor("#008080"));
			}else if(displayItems.get(position).getStatusabsen() == 0){
				holder.unitView.setBackgroundColor(Color.GRAY);
				holder.nameView.setBackgroundColor(Color.GRAY);
			}else if(displayItems.get(position).getStatusabsen() == 1){
				holder.unitView.setBackgroundColor(Color.GREEN);
				holder.nameView.setBackgroundColor(Color.GREEN);
			}else if(displayItems.get(position).getStatusabsen() == 2){
				holder.unitView.setBackgroundColor(Color.parseColor("#FF0000"));
				holder.nameView.setBackgroundColor(Color.parseColor("#FF0000"));
			}else if(displayItems.get(position).getStatusabsen() == 3){
				holder.unitView.setBackgroundColor(Color.parseColor("#ff93ee"));
				holder.nameView.setBackgroundColor(Color.parseColor("#ff93ee"));
			}else if(displayItems.get(position).getStatusabsen() == 4){
				holder.unitView.setBackgroundColor(Color.parseColor("#ff6100"));
				holder.nameView.setBackgroundColor(Color.parseColor("#ff6100"));
			}else if(displayItems.get(position).getStatusabsen() == 5){
				holder.unitView.setBackgroundColor(Color.parseColor("#001dff"));
				holder.nameView.setBackgroundColor(Color.parseColor("#001dff"));
			}else if(displayItems.get(position).getStatusabsen() == 7){
				holder.unitView.setBackgroundColor(Color.parseColor("#008080"));
				holder.nameView.setBackgroundColor(Color.parseColor("#008080"));
			}else if(displayItems.get(position).getStatusabsen() == 8){
				holder.unitView.setBackgroundColor(Color.parseColor("#d7ef00"));
				holder.nameView.setBackgroundColor(Color.parseColor("#d7ef00"));
			}else{
				holder.unitView.setBackgroundColor(Color.GRAY);
				holder.nameView.setBackgroundColor(Color.GRAY);
			}
		} catch (Exception ignored) {
			holder.unitView.setBackgroundColor(Color.GRAY);
			holder.nameView.setBackgroundColor(Color.GRAY);
		}

		// The fatigue view takes the operator color first. Next it turns green when
		// lokasi_absen_sesuai is 1, then gray when statusabsen is 0, and the fallback color in any
		// other case or on an exception. Example: statusabsen 2 with lokasi_absen_sesuai 1 turns
		// this view green, while the name and unit views keep the status-2 color.
		try {
			if(displayItems.get(position).getNama_unit().toLowerCase().contains("operator")){
				holder.fatigueView.setBackgroundColor(Color.parseColor("#008080"));
			}else if(displayItems.get(position).getLokasi_absen_sesuai() == 1){
				holder.fatigueView.setBackgroundColor(Color.GREEN);
			}else if(displayItems.get(position).getStatusabsen() == 0){
				holder.fatigueView.setBackgroundColor(Color.GRAY);
			}else{
				holder.fatigueView.setBackgroundColor(Color.parseColor("#FFA500"));
			}
		} catch (Exception ignored) {
			holder.fatigueView.setBackgroundColor(Color.parseColor("#FFA500"));
		}
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		rootView = ViewUtils.inflateLayout(viewGroup,R.layout.rv_report_result_ftw_settingan_unit,viewGroup,false);
		return new FtwSettingHolder(rootView);
	}

	/**
	 * Leaves listener null, so rows built through this constructor pass null to
	 * SettingTodayClickListener.
	 */
	public FtwSettingAdapter(Context context, List<ClsFTWSettinganToday> rv_items) {
		allItems = rv_items;
		displayItems = rv_items;
	}

    /**
     * Declares no methods; it only carries a reference through to SettingTodayClickListener.
     */
    public interface FtwSettingListener {}

	public class FtwSettingHolder extends RecyclerView.ViewHolder{

		public TextView nameView;
		public TextView unitView;
		public TextView fatigueView;
		public RelativeLayout masterLayout;
		
		FtwSettingHolder(View parent){
            super(parent);
			itemView.getContext();

			nameView = parent.findViewById(R.id.txt_nama);
			unitView = parent.findViewById(R.id.txt_unit);
			fatigueView = parent.findViewById(R.id.txt_status_fatigue);
			masterLayout = parent.findViewById(R.id.rv_master);
		}
	}

}
