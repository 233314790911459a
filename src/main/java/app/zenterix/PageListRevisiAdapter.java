/*
 * Binds a list of ClsPageATRList rows into cards that show their ta_date, trans_in, trans_out and
 * revision note, with a fixed "ON PROGRESS" status. Two list references are kept: allItems is the
 * full set and items is what is displayed. Both start as the same list, and PageListFilter
 * replaces items with either a filtered list or allItems. Row clicks go to two click listener
 * classes, which receive this adapter together with the row's item or position.
 */
package app.zenterix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PageListRevisiAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The list currently displayed; getItemCount and onBindViewHolder read only this list.
     */
    public List<ClsPageATRList> items;
    /**
     * Never reassigned after construction, so each filter pass starts from the full list.
     */
    public List<ClsPageATRList>  allItems;
    /**
     * Null when the two-argument constructor is used, and then passed as null to the row click
     * listener.
     */
    public OnPageClickListener listener;
    public SimpleDateFormat dateFormat;
    /**
     * Holds the most recently inflated row, and each call to onCreateViewHolder overwrites it.
     */
    public View rowView;

    public PageListRevisiAdapter(Context context, List<ClsPageATRList> items) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public PageListRevisiAdapter(Context context, List<ClsPageATRList> items, OnPageClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on every call; it keeps no state of its own apart from this
        // adapter.
        return new PageListFilter(this);
    }

    /**
     * Callback pair for the choose actions on a row; each method receives the adapter and the
     * clicked item.
     */
    public static interface OnPageClickListener {
        void onPrChooseClick(PageListRevisiAdapter adapter, ClsPageATRList item);

        void onPrChooseItem(PageListRevisiAdapter adapter, ClsPageATRList item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_page_list_revisi_absen, parent, false);
        return new PageViewHolder (rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder viewHolder = (PageViewHolder)holder;
        viewHolder.jenisTools.setText(items.get(position).getTa_date());
        viewHolder.snText.setText(items.get(position).getTrans_in());
        viewHolder.posisiText.setText(items.get(position).getTrans_out());
        viewHolder.overdueText.setText("ON PROGRESS");
        // A null note leaves only the label; otherwise the note is appended after the label.
        if(items.get(position).getKeterangan_revisi()==null){
            viewHolder.keteranganText.setText("Keterangan Pengajuan Revisi : ");
        }else{
            viewHolder.keteranganText.setText(ViewUtils.newBuilder("Keterangan Pengajuan Revisi : ")
                    .append(items.get(position).getKeterangan_revisi())
                    .toString());
        }

        // Formats the current instant as dd-MMM-yyyy and parses it back, which gives midnight of
        // today in the default time zone; if a ParseException occurs, date keeps the current
        // instant.
        Date date = new Date();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String dateString = dateFormat.format(date);
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ClsPageATRList cls = items.get(position);
        // Attached to the bound holder's row, so the listener acts on the item at this position.
        holder.itemView.setOnClickListener(new RevisiDiajukanHolderClickListener(this, listener, cls));
        // The listener receives the position as bound now; a later filter change rebinds the rows
        // through notifyDataSetChanged, which replaces this listener.
        viewHolder.masterLayout.setOnClickListener(new RevisiDiajukanClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the number of visible rows shrinks while a filter is
        // active.
        return items.size();
    }
    public class PageViewHolder extends RecyclerView.ViewHolder {

        public TextView jenisTools;
        public TextView snText;
        public TextView keteranganText;
        public TextView posisiText;
        public TextView  overdueText;
        public RelativeLayout masterLayout;

        /**
         * Looks up the row's views once; onBindViewHolder uses only the six fields kept here.
         */
        public PageViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            jenisTools = itemView.findViewById(R.id.txt_jenistools);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            keteranganText = itemView.findViewById(R.id.txt_keteranganabsen);
            snText = itemView.findViewById(R.id.txt_sn);
            posisiText = itemView.findViewById(R.id.txt_posisi);
            masterLayout = itemView.findViewById(R.id.rv_master);
            RelativeLayout indicatorHijau = itemView.findViewById(R.id.v_indicatorhijau);
            RelativeLayout indicatorMerah = itemView.findViewById(R.id.v_indicatormerah);
            RelativeLayout lnr_status = itemView.findViewById(R.id.lnr_status);
            RelativeLayout lnr_status2 = itemView.findViewById(R.id.lnr_status2);
            TextView txt_approved = itemView.findViewById(R.id.txt_approved);
            TextView tv_tgl = itemView.findViewById(R.id.tv_tgl);
            TextView tv_bln = itemView.findViewById(R.id.tv_bln);
            TextView tv_thn = itemView.findViewById(R.id.tv_thn);
            TextView txt_tgl_kalibrasi = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            TextView txt_next_kalibrasi = itemView.findViewById(R.id.txt_next_kalibrasi);
        }
    }
}
