/*
 * Shows a technician's breakdowns as recycled rv_zaldara_maintenance rows and makes each row's
 * card open the matching task screen. onCreateViewHolder inflates a row into a
 * TechnicianBreakdownViewHolder. onBindViewHolder writes the unit, asset number, location,
 * breakdown date and complaint into it and attaches a TechnicianTaskClickListener. The constructor
 * sets listType, which that listener reads back to decide which activity a tap opens.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARATechnicianBreakdownList;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class TechnicianBreakdownAdapter extends RecyclerView.Adapter {

    //..Initialization..//
    public List<ClsZALDARATechnicianBreakdownList> technicianBreakdowns;

    //..Context from Activity..//
    public Context context;

    //..View Objek untuk di populate..//
    public View rowView;

    /**
     * Finds the row's views once at creation so binding only writes text.
     */
    public class TechnicianBreakdownViewHolder extends RecyclerView.ViewHolder
    {

        //..Initialization Objek item view yang menjadi acuan..//
        public TextView unitView;
        public TextView assetsNumberView;
        public TextView locationView;
        public TextView breakdownDateView;
        public TextView complaintView;
        /**
         * Click target for the whole row; each bind replaces its listener with a new one.
         */
        public CardView itemCard;

        public TechnicianBreakdownViewHolder(View itemView) {
            super(itemView);

            unitView = itemView.findViewById(R.id.tv_type_radio);
            assetsNumberView = itemView.findViewById(R.id.tv_noasset);
            locationView = itemView.findViewById(R.id.tv_location);
            breakdownDateView = itemView.findViewById(R.id.tv_tgl_created);
            itemCard = itemView.findViewById(R.id.crv_item);
            ImageView iconView = itemView.findViewById(R.id.imv_image);
            complaintView = itemView.findViewById(R.id.tv_keluhan);
        }
    }

    public TechnicianBreakdownAdapter(Context context, List<ClsZALDARATechnicianBreakdownList> technicianBreakdowns, int listType) {
        this.context = context;
        this.technicianBreakdowns = technicianBreakdowns;
        this.listType = listType;
    }

    /**
     * Read by TechnicianTaskClickListener: 0 routes a tap by the task's departure flag, 1 always
     * opens the maintenance screen, and any other value ignores taps.
     */
    public int listType;

    //..Cari Jumlah Data Yang Dipopulate..//
    @Override
    public int getItemCount()
    {
        // An empty list shows no rows and a null list throws here.
        return technicianBreakdowns.size();
    }

    //..Populate View dengan data change..//
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TechnicianBreakdownViewHolder technicianBreakdownViewHolder = (TechnicianBreakdownViewHolder) holder;

        // Values are written as the record returns them; the breakdown date is shown as given,
        // with no formatting here.
        technicianBreakdownViewHolder.unitView.setText(technicianBreakdowns.get(position).getUnit());
        technicianBreakdownViewHolder.assetsNumberView.setText(technicianBreakdowns.get(position).getAssets_number());
        technicianBreakdownViewHolder.locationView.setText(technicianBreakdowns.get(position).getLocation());
        technicianBreakdownViewHolder.breakdownDateView.setText(technicianBreakdowns.get(position).getBreakdown_date());
        // Example: a complaint of "engine noise" renders as "Keluhan : engine noise".
        technicianBreakdownViewHolder.complaintView.setText(ViewUtils.newBuilder("Keluhan : ").append(technicianBreakdowns.get(position).getKeluhan()).toString());

        // The listener stores the bind-time position and reads technicianBreakdowns at that index
        // when tapped. It matches the row only while the list has not shifted since the last bind.
        technicianBreakdownViewHolder.itemCard.setOnClickListener(new TechnicianTaskClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //..Setting base View..//
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false);
        // rowView is overwritten on each call and points only at the most recently created row.
        TechnicianBreakdownViewHolder cartViewHolder = new TechnicianBreakdownViewHolder(rowView);

        return cartViewHolder;
    }
}
