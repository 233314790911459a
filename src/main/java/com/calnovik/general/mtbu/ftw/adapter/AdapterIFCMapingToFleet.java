/*
 * Shows a list of ClsFTWIFC rows, each with its IFC and shift text, and narrows them with a
 * case-insensitive IFC search. Two list references work together: item holds the constructor's
 * list and is what every search scans, while items is what getItemCount and onBindViewHolder read
 * and what publishResults swaps out. Each bound row gets two click targets: the row view forwards
 * its ClsFTWIFC to the OnItemClickListener, and lnr_master opens DetailMappingIFCFleetGL with the
 * row's district, IFC and shift as extras. The two dialog helpers show a non-cancelable Info popup
 * in a rejected or approved color.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.ui.list.DetailTimeAdapter;

import com.calnovik.general.mtbu.ftw.activity.DetailMappingIFCFleetGL;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterIFCMapingToFleet extends RecyclerView.Adapter<AdapterIFCMapingToFleet.ViewHolder> implements Filterable {

    public Context context;
    public View view;
    /**
     * List currently on screen; it starts as the constructor's list and is replaced by each
     * published filter result.
     */
    public List<ClsFTWIFC> items;
    /**
     * Full list from the constructor; every search scans this one, so clearing the query brings
     * back every row.
     */
    public List<ClsFTWIFC> item;
    public PopupWindow popupWindow;
    public OnItemClickListener listener;

    public SharedPreferences pref;

    public ArrayAdapter<String> spin2;
    /**
     * Reassigned on every bind, so it refers to whichever adapter bound a row most recently.
     */
    public static AdapterIFCMapingToFleet instance;

    public String star;
    public String stop;

    public SimpleDateFormat dateFormat;
    public Date date_start = new Date();
    public Date date_end = new Date();
    public Date skrg = new Date();

    public DetailTimeAdapter adapterZentaNor;

    public ArrayAdapter<String> spin3;

    /**
     * Sets the click listener on the view field, which onBindViewHolder points at the row being
     * bound.
     */
    public void bind(final ClsFTWIFC ftwifc, final OnItemClickListener clickListener) {

        // Because view is one shared field, onBindViewHolder must assign it before calling this;
        // the listener keeps ftwifc and clickListener from this bind, and a null listener makes
        // the click do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemClick(ftwifc);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ClsFTWIFC item);
    }

    /**
     * Leaves listener null, so the row clicks set up by bind do nothing; items and item start as
     * the same list.
     */
    public AdapterIFCMapingToFleet(Context context, List<ClsFTWIFC> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    /**
     * Stores the listener that bind attaches to every row; items and item again start as the same
     * list.
     */
    public AdapterIFCMapingToFleet(Context context, List<ClsFTWIFC> items, ArrayAdapter<String> spin2, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.spin2 = spin2;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only the matching rows are laid out.
        return items.size();
    }

    /** One filter for every search, so that the searches' results land in the order typed. */
    public Filter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) filter = newFilter();
        return filter;
    }

    public Filter newFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<ClsFTWIFC> result;
                // An empty query returns item itself rather than a copy, e.g. clearing a search
                // for "ab" restores all rows.
                if (charString.isEmpty()) {
                    result = item;
                } else {
                    List<ClsFTWIFC> filteredList = new ArrayList<>();
                    // Case-insensitive substring test: the query "b1" keeps a row with IFC "AB12"
                    // because "ab12" contains "b1".
                    for (ClsFTWIFC row : item) {
                        String data = row.getIfc();

                        // This branch is taken when the IFC is null or empty; a null IFC does not
                        // match.
                        if(TextUtils.isEmpty(data)){
                            if (data != null && data.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }else{
                            if (row.getIfc().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // The displayed list is only replaced in publishResults, right before
                    // notifyDataSetChanged is called.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs this on the UI thread after performFiltering; swapping items and
                // then notifying makes getItemCount and onBindViewHolder read the new result.
                items = (ArrayList<ClsFTWIFC>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Red-topped Info dialog that cannot be dismissed by back or outside touch; its Ok button has
     * no click action of its own.
     */
    public void showDialogIfo(String info) {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(info);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Same dialog in the approved color; the Ok listener is empty, so the button only closes it.
     */
    public void showDialogIfoSuccess(String info) {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(info);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        instance = this;
        // Both texts come from items, the displayed list, so position refers to the filtered rows.
        holder.txt_nama.setText(items.get(position).getIfc());
        holder.txt_disposal.setText(items.get(position).getShift());

        // view must point at this row's itemView before bind runs, because bind attaches its
        // listener to view.
        view = holder.itemView;
        bind(items.get(position), listener);

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at this bind is used at click time to read the row from
                // items, whatever that list holds then.
                Intent intent = new Intent(context, DetailMappingIFCFleetGL.class);
                intent.putExtra("district", items.get(position).getDistrict());
                intent.putExtra("ifc", items.get(position).getIfc());
                intent.putExtra("shift", items.get(position).getShift());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Also stores the inflated row in view; onBindViewHolder overwrites it with the bound row
        // before bind uses it.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_disposal2, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master;
        public TextView  txt_nama, txt_disposal, txt_updater;
        public RelativeLayout hijau, merah;
        /**
         * Field initializers run after super(itemView) returns, so itemView is already set here.
         */
        public Context mcontext=itemView.getContext();

        public ViewHolder(View itemView) {
            super(itemView);
            // Each new holder reassigns the adapter-wide pref field to the app's "opage"
            // preferences.
            pref = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

            lnr_master = itemView.findViewById(R.id.lnr_master);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_disposal = itemView.findViewById(R.id.txt_disposal);
            txt_updater = itemView.findViewById(R.id.txt_updater);
        }
    }

}
