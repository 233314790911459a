/*
 * Lists fleet units as ClsWoi rows with their plan WH value and lets the user narrow them by unit
 * number. Each tapped row toggles in or out of a selection kept by the static
 * WoiCreateWOActivity.instance. The full list is glList and the shown subset is glListFilter; both
 * start as the same object, and binding reads only the subset. Selection state lives in
 * status_loader on each row object and sets the row colour, so it survives filtering and
 * rebinding. Each toggle passes the activity a new ClsWoi holding only the unit number and plan
 * WH.
 */
package com.calnovik.general.mtbu.woi.adapter;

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

import com.calnovik.general.mtbu.woi.activity.WoiCreateWOActivity;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterWoiFleet extends RecyclerView.Adapter<AdapterWoiFleet.ViewHolder>
        implements Filterable {
    public Context context;
    public List<ClsWoi> glList;
    /**
     * Rows currently shown; replaced by publishResults and read by getItemCount and
     * onBindViewHolder.
     */
    public List<ClsWoi> glListFilter;

    public int flag;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String Key = constraint.toString();
                List<ClsWoi> result;
                // An empty key returns the full list object itself, restoring every row.
                if (Key.isEmpty())
                    result = glList;
                else {
                    List<ClsWoi> lstFiltered = new ArrayList<>();
                    for (ClsWoi row : glList) {
                        // Case-insensitive substring test on the unit number; for example, key
                        // "x1" keeps unit "EX12".
                        if (row.getUnitEqNum().toLowerCase().contains(Key.toLowerCase()) || row.getUnitEqNum().toLowerCase().contains(Key.toLowerCase())) {
                            lstFiltered.add(row);
                        }
                    }

                    result = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread with the filter result, then redraws every row.
                glListFilter = (ArrayList<ClsWoi>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return glListFilter.size();
    }


    public AdapterWoiFleet(Context context, List<ClsWoi> glList) {
        this.glList = glList;
        this.glListFilter = glList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AdapterWoiFleet.ViewHolder holder, final int position) {
        // Position indexes the filtered list, not glList.
        final ClsWoi item = glListFilter.get(position);
        holder.nama_gl.setText(item.getUnitEqNum());
        // The plan value is turned into text with String.valueOf, so a null shows as "null".
        holder.info.setText(String.valueOf(item.getPlanwh()));

        // A row with no state yet starts as not selected; the colour follows the stored state.
        if (item.getStatus_loader() == null)
            item.setStatus_loader("0");
        holder.rlt_master.setBackgroundColor("1".equals(item.getStatus_loader()) ? Color.CYAN : Color.WHITE);
        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is never null here, because binding has already turned null into "0".
                if (item.getStatus_loader().equals("0")){
                    // The activity receives this new object, never the row itself; it carries only
                    // the unit number and plan WH.
                    ClsWoi clsWoi =  new ClsWoi();
                    clsWoi.setUnitEqNum(item.getUnitEqNum());
                    clsWoi.setPlanwh(item.getPlanwh());
                    holder.rlt_master.setBackgroundColor(Color.CYAN);
                    // The row state flips to "1" before setGlOpr is called, and the colour is
                    // changed at once on the holder.
                    item.setStatus_loader("1");
                    WoiCreateWOActivity.instance.setGlOpr(clsWoi);
                }
                else{
                    ClsWoi clsWoi =  new ClsWoi();
                    clsWoi.setUnitEqNum(item.getUnitEqNum());
                    clsWoi.setPlanwh(item.getPlanwh());
                    // Deselect mirrors select: white background, status "0", then delGlOpr with a
                    // fresh copy.
                    holder.rlt_master.setBackgroundColor(Color.WHITE);
                    item.setStatus_loader("0");
                    WoiCreateWOActivity.instance.delGlOpr(clsWoi);
                }

            }
        });
    }


    @Override
    public AdapterWoiFleet.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The rv_gl_disposal layout must contain the nama_gl, info and rlt_master views looked up
        // by the holder.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_disposal, parent, false);
        return new AdapterWoiFleet.ViewHolder(view);
    }

    //This is used to cache every view contained in each row
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nama_gl, info;
        public RelativeLayout rlt_master;

        public ViewHolder(View view) {
            super(view);
            nama_gl = view.findViewById(R.id.nama_gl);
            info = view.findViewById(butterknife.R.id.info);
            rlt_master = view.findViewById(R.id.rlt_master);

        }
    }
}
