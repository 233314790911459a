/*
 * RecyclerView adapter for the technical IDP list. Each row shows the year, name, position
 * description and status text of one item in filteredData, and rows are clicked through
 * RekomendasiClickListener. IdpTeknikalFilter rebuilds filteredData from allData and calls
 * notifyDataSetChanged, so getItemCount and binding always follow the latest filter result.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Shows filteredData, while allData keeps the unfiltered source that IdpTeknikalFilter searches.
 */
public class IdpTeknikalAdapter extends RecyclerView.Adapter {

    public List<ClsListIdpTeknikal.Datum> allData;
    public List<ClsListIdpTeknikal.Datum> filteredData;
    public Context context;

    /**
     * Both fields refer to the same list at first, so the row count matches the source until a
     * filter publishes. A non-empty search gives filteredData a new list and leaves allData
     * unchanged.
     */
    public IdpTeknikalAdapter(Context context, List<ClsListIdpTeknikal.Datum> data){
        this.filteredData = data;
        this.allData = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows; for example, 10 items narrowed to 3 by a search gives 3.
        return filteredData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder comes from onCreateViewHolder. The click listener created
        // below stores the adapter and the position as it was at bind time.
        SubordinatViewHolder viewHolder = (SubordinatViewHolder) holder;
        // Labels are joined directly to the values; for example, a year value of 2023 gives "IDP
        // 2023". The following labels end in a colon with no space after it.
        viewHolder.tvYear.setText(
                ViewUtils.newBuilder("IDP ")
                        .append(filteredData.get(position).getiDP_YEAR()).toString()
        );
        viewHolder.tvName.setText(
                ViewUtils.newBuilder("Nama Tenaga Ahli :")
                        .append(filteredData.get(position).getnAMA()).toString()
        );
        viewHolder.tvPosition.setText(
                ViewUtils.newBuilder("Posisi :")
                        .append(filteredData.get(position).getpOSITION_DESC()).toString()
        );
        viewHolder.tvStatus.setText(
                ViewUtils.newBuilder("Status :")
                        .append(filteredData.get(position).getsTATUS_IDP_DESC()).toString()
        );
        /* Action Perform */
        viewHolder.itemView.setOnClickListener(new RekomendasiClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_list_subordinat, parent, false);
        return new SubordinatViewHolder(view);
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to the enclosing
     * adapter. It caches the four TextViews found in the row layout.
     */
    public class SubordinatViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tvYear;
        public TextView tvName;
        public TextView tvPosition;
        public TextView tvStatus;

        public SubordinatViewHolder(View itemView)
        {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_tahun);
            tvName = itemView.findViewById(R.id.tv_nama_tenaga);
            tvPosition = itemView.findViewById(R.id.tv_posisi);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }


}
