/*
 * Shows maintenance records as cards with unit, site, last maintenance date and a status label,
 * each with edit and delete buttons, and supplies SearchFilter for searching. allItems is the full
 * list and displayedItems is the one shown; both start as the same list, and only the filter
 * replaces displayedItems. Edit taps go to CheckListClickListener and delete taps to
 * MaintenanceDeleteListener. Each is given this adapter and the row position and reads its record
 * from displayedItems.
 */
package app.gartavex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class GartaVexMaintenanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsListGartaVexMaintenance> allItems;
    public List<ClsListGartaVexMaintenance> displayedItems;


    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText, statusText, siteText, lastMaintenanceText;
        public Button editButton, deleteButton;
        public MaintenanceViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            CardView masterView = itemView.findViewById(R.id.cv_master);
            unitText = itemView.findViewById(R.id.tv_cn_unit);
            lastMaintenanceText = itemView.findViewById(R.id.tv_insert_date);
            siteText = itemView.findViewById(R.id.tv_dstrct_code);
            statusText = itemView.findViewById(R.id.tv_status);
            LinearLayout statusLayout = itemView.findViewById(R.id.lnr_status);
            LinearLayout moreLayout = itemView.findViewById(R.id.lnr_more);
            ImageView arrowImage = itemView.findViewById(R.id.img_arrow_right);
            RelativeLayout buttonLayout = itemView.findViewById(R.id.rlt_button);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            editButton = itemView.findViewById(R.id.btn_edit);
        }
    }
    /**
     * The list is shared, not copied, so later changes to it show up in both fields.
     */
    public GartaVexMaintenanceAdapter(Context context, List<ClsListGartaVexMaintenance> items) {
        this.context = context;
        displayedItems = items;
        allItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.activity_mon_unit_standby_rv,parent,false);
        return new MaintenanceViewHolder(view);
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MaintenanceViewHolder maintenanceViewHolder = (MaintenanceViewHolder) holder;
        // An is_editable value of 1 gives "Draft"; any other value gives "Selesai".
        String status = displayedItems.get(position).getIs_editable() == 1 ? "Draft" : "Selesai";
        maintenanceViewHolder.unitText.setText(ViewUtils.newBuilder("UNIT ").append(displayedItems.get(position).getCn_unit()).toString());
        maintenanceViewHolder.siteText.setText(ViewUtils.newBuilder("SITE ").append(displayedItems.get(position).getDstrct_code()).toString());
        // A present date is cut to its first ten characters, the date part of a date-time string.
        // A null date shows "-".
        if(displayedItems.get(position).getLast_maintenance() != null){
            maintenanceViewHolder.lastMaintenanceText.setText(ViewUtils.newBuilder("Last Maintenance ").append(displayedItems.get(position).getLast_maintenance().substring(0,10)).toString());
        }else{
            maintenanceViewHolder.lastMaintenanceText.setText("Last Maintenance -");
        }
        ViewUtils.setConcatTextView("STATUS ",status,maintenanceViewHolder.statusText);
        // Both listeners capture the bind-time position. Filtering rebinds every row, so that
        // position keeps pointing at the right record in displayedItems.
        maintenanceViewHolder.editButton.setOnClickListener(new CheckListClickListener(this, position));
        maintenanceViewHolder.deleteButton.setOnClickListener(new MaintenanceDeleteListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return displayedItems == null ? 0 : displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new SearchFilter(this);
    }
}
