/*
 * Lists ClsWoi rows so the user can pick an EGI, a unit, or a person shown as NRP and name,
 * depending on kategori, and narrows them with a text filter. The full list sits in glList and the
 * shown rows in glListFilter. Both start as the same list, getFilter replaces glListFilter, and
 * binding and item count read only glListFilter. A tap sends the picked value to the static
 * WoiActionDataActivity.instance, so that activity must be set before any row is tapped. When
 * ismulti names neither "general" nor "maintenance", egi and unit rows act as toggles, with
 * status_loader ("0" or "1") on each row object driving the row colour.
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

import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPilihEgiUnitGL extends RecyclerView.Adapter<AdapterPilihEgiUnitGL.ViewHolder>
        implements Filterable
{
    public Context context;
    /**
     * Full source list; every filter pass scans this list, not glListFilter, so a new key is
     * matched against all rows rather than against the previous result.
     */
    public List<ClsWoi> glList;
    /**
     * Rows currently shown. It starts as the very same list object as glList and is replaced, not
     * edited, by publishResults.
     */
    public List<ClsWoi> glListFilter;
    /**
     * Compared with "egi", "unit", "gl" and "gl_over" both in filtering and in binding.
     */
    public String kategori;
    /**
     * Only tested, in lower case, for the substrings "general" or "maintenance", which turn on
     * single-pick mode.
     */
    public String ismulti;

    public int flag;

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint)
            {
                String Key = constraint.toString();
                List<ClsWoi> result;
                // An empty key returns glList itself, so clearing the search shows every row
                // again.
                if (Key.isEmpty()) result = glList;
                else
                {
                    List<ClsWoi> lstFiltered = new ArrayList<>();
                    for (ClsWoi row : glList)
                    {
                        // A row whose compared field is null throws inside this try and is left
                        // out, and the loop goes on with the next row.
                        try {
                            // Matching is a case-insensitive substring test; for example, key "ab"
                            // matches egi "XAB1".
                            if (kategori.equals("egi")) {
                                if (row.getEgi().toLowerCase().contains(Key.toLowerCase()))
                                    lstFiltered.add(row);
                            } else if (kategori.equals("unit")) {
                                if (row.getUnitEqNum().toLowerCase().contains(Key.toLowerCase()))
                                    lstFiltered.add(row);
                            } else if (kategori.equals("gl") || kategori.equals("gl_over")
                            ) {
                                // For "gl" and "gl_over" a row matches on either NRP or name. Any
                                // other kategori matches nothing, so a non-empty key then yields
                                // an empty list.
                                if (row.getNrp().toLowerCase().contains(Key.toLowerCase()) || row.getName().toLowerCase().contains(Key.toLowerCase()))
                                    lstFiltered.add(row);
                            }
                        }catch (Exception e){

                        }
                    }

                    result = lstFiltered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results)
            {
                // Runs on the main thread after filtering. It swaps in the new shown list and
                // redraws all rows.
                glListFilter = (ArrayList<ClsWoi>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return glListFilter.size();
    }

    public AdapterPilihEgiUnitGL(Context context, List<ClsWoi> glList, String kategori, String ismulti)
    {
        this.glList = glList;
        this.glListFilter = glList;
        this.context = context;
        this.kategori = kategori;
        this.ismulti = ismulti;
    }

    @Override
    public void onBindViewHolder(AdapterPilihEgiUnitGL.ViewHolder holder, final int position) {
        // Position indexes the filtered list, so after a search it does not point into glList.
        final ClsWoi item = glListFilter.get(position);
        if (kategori.equals("egi"))
        {
            holder.pick.setText(item.getEgi());
        }
        else if (kategori.equals("unit"))
        {
            // Shows the unit number followed by " | Plan WH: " and the plan value; a null plan
            // value prints as "null".
            holder.pick.setText(item.getUnitEqNum() +" | Plan WH: " +String.valueOf(item.getPlanwh()));
        }
        else
        {
            // Every kategori other than "egi" and "unit", including "gl" and "gl_over", shows "NRP
            // - name".
            holder.pick.setText(item.getNrp()  + " - " + item.getName());
        }
        // A null status is written back onto the shared row object as "0". It therefore persists
        // across rebinds and filters, and the equals calls below never meet null.
        if (item.getStatus_loader()==null){
            item.setStatus_loader("0");
        }
        // "0" means not picked (white); any other value is drawn as picked (cyan).
        if (item.getStatus_loader().equals("0")) {
            holder.rlt_master.setBackgroundColor(Color.WHITE);
        }else{
            holder.rlt_master.setBackgroundColor(Color.CYAN);
        }
        holder.rlt_master.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Single-pick mode: for example, ismulti "General WO" lowers to "general wo",
                // which contains "general", so the value is handed over at once and no toggle
                // state changes.
                if (ismulti.toLowerCase().contains("general")||ismulti.toLowerCase().contains("maintenance")) {
                    if (kategori.equals("egi")){

                        WoiActionDataActivity.instance.setData(item.getEgi() ,  "egi");

                    }
                    else if (kategori.equals("unit")){

                        WoiActionDataActivity.instance.setData(item.getUnitEqNum() , "unit");

                    }
                    else{
                        // The name is passed with a trailing "-" appended, and kategori is passed
                        // along unchanged.
                        WoiActionDataActivity.instance.setDatagl(item.getNrp(), item.getName()+"-" , kategori);

                    }
                }
                else{
                    // contains("gl") covers both "gl" and "gl_over".
                    if (kategori.contains("gl")){
                        WoiActionDataActivity.instance.setDatagl(item.getNrp(), item.getName()+"-" , kategori);
                    }
                    else{
                        // Toggle: the colour is set on the holder right away rather than through a
                        // rebind, and the state is kept on the row object so later binds draw it
                        // the same way.
                        if (item.getStatus_loader().equals("0")){
                            ClsWoi clsWoi =  new ClsWoi();
                            if (kategori.equals("egi")){

                                clsWoi.setEgi(item.getEgi());

                            }
                            else if (kategori.equals("unit")){

                                clsWoi.setUnitEqNum(item.getUnitEqNum());

                            }
                            holder.rlt_master.setBackgroundColor(Color.CYAN);
                            // The activity gets the original row object, not a copy, and the row's
                            // status becomes "1" only after setData2 returns.
                            WoiActionDataActivity.instance.setData2(item,kategori);
                            item.setStatus_loader("1");
                        }
                        else{
                            ClsWoi clsWoi =  new ClsWoi();
                            if (kategori.equals("egi")){

                                clsWoi.setEgi(item.getEgi());

                            }
                            else if (kategori.equals("unit")){

                                clsWoi.setUnitEqNum(item.getUnitEqNum());

                            }
                            holder.rlt_master.setBackgroundColor(Color.WHITE);
                            // Mirror of the select branch: the row goes back to white and "0"
                            // after delData2 receives the same row object.
                            WoiActionDataActivity.instance.delData2(item,kategori);
                            item.setStatus_loader("0");
                        }
                    }
                }
            }
        });
    }


    @Override
    public AdapterPilihEgiUnitGL.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each row of rv_times_pick must contain the pick and rlt_master views that the holder
        // looks up.
        View view = ViewUtils
                .inflateLayout(parent, R.layout.rv_times_pick, parent, false);
        return new AdapterPilihEgiUnitGL.ViewHolder(view);
    }

    //This is used to cache every view contained in each row
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView pick;
        public RelativeLayout rlt_master;
        public ViewHolder(View view)
        {
            super(view);
            pick = view.findViewById(R.id.pick);
            rlt_master = view.findViewById(R.id.rlt_master);

        }
    }
}
