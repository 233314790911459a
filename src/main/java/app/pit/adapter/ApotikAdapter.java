/*
 * A RecyclerView adapter that lists tbl_r_fp_object rows in a popup and writes the chosen object
 * name into one of two activities, through their static instance fields. The field items holds the
 * full list and filtered holds the rows on screen. Both start as the same list, and ApotikFilter
 * replaces filtered on each query. The field mode picks the target: 1 fills P2hLerengPit.frontEdit
 * and dismisses userPopup, while 2 fills P2HLerengDisp.disposalEdit and dismisses popupWindow.
 */
package app.pit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.p2h.activity.P2HLerengDisp;
import com.calnovik.general.mtbu.p2h.activity.P2hLerengPit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_r_fp_object;

import java.util.List;

public class ApotikAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * getItemCount and onBindViewHolder read filtered, while items stays the source that every
     * query filters.
     */
    public List<tbl_r_fp_object> items, filtered;
    /**
     * Any mode other than 1 or 2 binds name and type only, and sets no lonlat text and no click
     * listeners.
     */
    public int mode;

    public ApotikAdapter(List<tbl_r_fp_object> items, Context context, int mode) {
        this.items = items;
        this.filtered = items;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made per call. Each filter reads the adapter's current items.
        return new ApotikFilter(this);
    }

    /**
     * Holds the three labels of rv_haydoc_pop_apotik plus two tap targets, the pilih button and
     * the lnr_header row, which act the same way.
     */
    public class ApotikViewHolder extends RecyclerView.ViewHolder {
        public TextView nama_apotik, alamat, lonlat;
        public View headerLayout;
        public View btn;

        public ApotikViewHolder(final View itemView) {
            super(itemView);
            nama_apotik = itemView.findViewById(R.id.nama_apotik);
            alamat = itemView.findViewById(R.id.alamat);
            lonlat = itemView.findViewById(R.id.lonlat);


            btn = itemView.findViewById(R.id.pilih);
            headerLayout = itemView.findViewById(R.id.lnr_header);
        }
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ApotikViewHolder vh = (ApotikViewHolder) holder;
        // position indexes filtered, not items, so after a query position 0 is the first match.
        final tbl_r_fp_object item = filtered.get(position);
        vh.nama_apotik.setText(item.getObject_name());
        // The alamat label shows the object type.
        vh.alamat.setText(item.getObject_type());
        if(mode==1) {
            vh.lonlat.setText("Front");
            // Listeners are set on every bind, replacing those from the holder's previous row. A
            // recycled holder therefore always picks its current item.
            vh.btn.setOnClickListener(view -> {
                P2hLerengPit.instance.frontEdit.setText(item.getObject_name());
                P2hLerengPit.instance.userPopup.dismiss();
            });
            vh.headerLayout.setOnClickListener(view -> {
                P2hLerengPit.instance.frontEdit.setText(item.getObject_name());
                P2hLerengPit.instance.userPopup.dismiss();
            });
        } else if(mode==2) {
            vh.lonlat.setText("Disposal");
            vh.btn.setOnClickListener(view -> {
                P2HLerengDisp.instance.disposalEdit.setText(item.getObject_name());
                P2HLerengDisp.instance.popupWindow.dismiss();
            });
            vh.headerLayout.setOnClickListener(view -> {
                P2HLerengDisp.instance.disposalEdit.setText(item.getObject_name());
                P2HLerengDisp.instance.popupWindow.dismiss();
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = ViewUtils.inflateLayout(parent, R.layout.rv_haydoc_pop_apotik, parent, false);
        return new ApotikViewHolder(view);
    }

}
