/*
 * RecyclerView adapter that shows work-order detail rows with read-only safety checkboxes and
 * filters them by WO number, unit number or GL NRP. The constructor points allDetails and
 * visibleDetails at the same list. The filter from getFilter searches allDetails, and
 * publishResults swaps visibleDetails, which getItemCount and onBindViewHolder then read.
 * onCreateViewHolder inflates rv_detail_wo into a DetailViewHolder, and onBindViewHolder fills its
 * text fields, checkboxes and click listeners from the row at the given position.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class WoDetailAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Last row view inflated by onCreateViewHolder; each holder keeps its own reference.
     */
    public View rowView;
    /**
     * Search source for the filter; the shown code never reassigns it.
     */
    public List<ClsVwQuarotixWODetail> allDetails;
    /**
     * Rows currently shown, replaced by each publishResults; getItemCount treats a null list as
     * zero rows.
     */
    public List<ClsVwQuarotixWODetail> visibleDetails;

    /**
     * Both lists share the passed instance, so an empty query later restores exactly this list.
     */
    public WoDetailAdapter(Context c, List<ClsVwQuarotixWODetail> virtualwo) {
        this.visibleDetails = virtualwo;
        this.allDetails = virtualwo;
    }

    /**
     * Builds a new Filter on each call. A row matches when its WO number, unit number or GL NRP
     * contains the query, ignoring case. For example, with WO number "WO-001", unit "EX12", GL NRP
     * null and query "ex1", the first test fails on the empty NRP, so the else branch runs and the
     * unit check adds the row.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ClsVwQuarotixWODetail> result;
                // An empty query returns allDetails itself rather than a copy.
                if (charString.isEmpty()) {
                    result = allDetails;
                } else {
                    List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
                    for (ClsVwQuarotixWODetail row : allDetails) {
                        // Both branches run the same test. On the else branch at least one field
                        // is empty, and a null field there is skipped.
                        if (!TextUtils.isEmpty(row.getNrpgl()) && !TextUtils.isEmpty(row.getEquipno()) && !TextUtils.isEmpty(row.getWonumber())) {
                            // On this branch all three fields are non-empty, so calling
                            // toLowerCase on each cannot meet a null.
                            if (row.getWonumber().toLowerCase().contains(charString.toLowerCase()) ||
                                    row.getEquipno().toLowerCase().contains(charString.toLowerCase())
                                    || row.getNrpgl().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }else {
                            // Each field is null-checked before use; an empty string still takes
                            // part, but since the query is non-empty here, "" never contains it
                            // and cannot match alone.
                            if ((row.getWonumber() != null && row.getWonumber().toLowerCase().contains(charString.toLowerCase())) ||
                                    (row.getEquipno() != null && row.getEquipno().toLowerCase().contains(charString.toLowerCase()))
                                    || (row.getNrpgl() != null && row.getNrpgl().toLowerCase().contains(charString.toLowerCase()))) {
                                filteredList.add(row);
                            }
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // The visible list is assigned by publishResults on the UI thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The result replaces visibleDetails wholesale, and notifyDataSetChanged rebinds
                // every visible row.
                visibleDetails = (ArrayList<ClsVwQuarotixWODetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list shows nothing and no bind happens.
        return visibleDetails != null ? visibleDetails.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever makes DetailViewHolder.
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        // Each text field is set straight from the matching getter on the row at this position, so
        // every text view is overwritten on every bind.
        viewHolder.woNumberText.setText(visibleDetails.get(position).getWonumber());
        viewHolder.estText.setText(visibleDetails.get(position).getEstwoat());
        viewHolder.exitText.setText(visibleDetails.get(position).getExitwoat());
        viewHolder.startText.setText(visibleDetails.get(position).getStartwoat());
        viewHolder.loginText.setText(visibleDetails.get(position).getLogeproat());
        viewHolder.locationText.setText(visibleDetails.get(position).getLokasi());
        viewHolder.picText.setText(visibleDetails.get(position).getNrpgl());
        viewHolder.rfuText.setText(visibleDetails.get(position).getRfuat());
        viewHolder.statusText.setText(visibleDetails.get(position).getStatus());
        viewHolder.descText.setText(visibleDetails.get(position).getWodesc());
        viewHolder.unitText.setText(visibleDetails.get(position).getEquipno());

        // Any exception thrown here skips the remaining checkboxes.
        // Those boxes keep the state left over from the last row bound to this recycled holder.
        try {
            // Safety Glass
            if ("Use".equals(visibleDetails.get(position).getSftyglass())) {
                // Only an exact "Use" reaches here; the constant-first equals makes a null field
                // fall to the else branch without throwing, as does "use". Both branches disable
                // the box, so it shows the value but cannot be toggled.
                viewHolder.safetyGlassCheck.setChecked(true);
                viewHolder.safetyGlassCheck.setEnabled(false);
            } else {
                viewHolder.safetyGlassCheck.setChecked(false);
                viewHolder.safetyGlassCheck.setEnabled(false);
            }

            // Danger Tag
            if ("Use".equals(visibleDetails.get(position).getSftydtag())) {
                viewHolder.dangerTagCheck.setChecked(true);
                viewHolder.dangerTagCheck.setEnabled(false);
            } else {
                viewHolder.dangerTagCheck.setChecked(false);
                viewHolder.dangerTagCheck.setEnabled(false);
            }

            // Loto
            if ("Use".equals(visibleDetails.get(position).getSftyloto())) {
                viewHolder.lotoCheck.setChecked(true);
                viewHolder.lotoCheck.setEnabled(false);
            } else {
                viewHolder.lotoCheck.setChecked(false);
                viewHolder.lotoCheck.setEnabled(false);
            }

            // JSA
            if ("Use".equals(visibleDetails.get(position).getSftyjsa())) {
                viewHolder.jsaCheck.setChecked(true);
                viewHolder.jsaCheck.setEnabled(false);
            } else {
                viewHolder.jsaCheck.setChecked(false);
                viewHolder.jsaCheck.setEnabled(false);
            }

            // Glove
            if ("Use".equals(visibleDetails.get(position).getSftyglove())) {
                viewHolder.gloveCheck.setChecked(true);
                viewHolder.gloveCheck.setEnabled(false);
            } else {
                viewHolder.gloveCheck.setChecked(false);
                viewHolder.gloveCheck.setEnabled(false);
            }
        } catch (Exception x) {
        }

        // The listener goes on this holder's own item view; its callback is null, so a click on
        // the row does nothing.
        ClsVwQuarotixWODetail virtaulwo = visibleDetails.get(position);
        viewHolder.itemView.setOnClickListener(new WOSelectClickListener(this, null, virtaulwo));

        virtaulwo = visibleDetails.get(position);
        viewHolder.itemView.setOnClickListener(new WOSelectClickListener(this, null, virtaulwo));

        // A click on the master layout is handled by WoDetailNoOpListener, not by the row listener.
        viewHolder.masterLayout.setOnClickListener(new WoDetailNoOpListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_detail_wo, parent, false);
        return new DetailViewHolder(rowView);
    }

    /**
     * Callback type that receives one detail row when it is clicked.
     */
    public interface OnDetailClickListener {
        void onItemClick(ClsVwQuarotixWODetail virtualwo);
    }

    /**
     * Holds the row's text views, the five safety checkboxes and the master layout, all found once
     * by id so that binding does no lookups.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView woNumberText, unitText, estText, exitText,picText,
                startText, loginText, rfuText, locationText,
                statusText, descText;
        public LinearLayout masterLayout;
        public CheckBox safetyGlassCheck, dangerTagCheck, lotoCheck, jsaCheck, gloveCheck;

        /**
         * Each view is looked up by id once here; a missing id leaves its field null, and
         * onBindViewHolder then throws when setting that field.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            woNumberText = itemView.findViewById(R.id.txtwonumber);
            descText = itemView.findViewById(R.id.txtwodesc);
            unitText = itemView.findViewById(R.id.txtunitno);
            estText = itemView.findViewById(R.id.txtest);
            picText = itemView.findViewById(R.id.txtpic);
            locationText = itemView.findViewById(R.id.txtlocunit);
            statusText = itemView.findViewById(R.id.txtstsunit);
            loginText = itemView.findViewById(R.id.txtlogin);
            startText = itemView.findViewById(R.id.txtstart);
            rfuText = itemView.findViewById(R.id.txtrfu);
            exitText = itemView.findViewById(R.id.txtexit);
            safetyGlassCheck = itemView.findViewById(R.id.checkboxceksafetyglass);
            dangerTagCheck = itemView.findViewById(R.id.checkboxdangertag);
            lotoCheck = itemView.findViewById(R.id.checkboxloto);
            jsaCheck = itemView.findViewById(R.id.checkboxjsa);
            gloveCheck = itemView.findViewById(R.id.checkboxglove);
            masterLayout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
