/*
 * Binds ClsPageATRList records to revision rows in a RecyclerView, with date filtering through
 * RevisiFilter. allItems holds the full source and items the visible list, and both start as the
 * list passed in. RevisiFilter replaces items, and the count and bind methods then follow it. Each
 * bound row gets two click handlers: RevisiHolderClickListener on the whole row view and
 * RevisiJamClickListener on the master layout. RevisiJamClickListener opens PageRevisiJamAbsen for
 * the row's pid.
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

public class RevisiAdapter extends RecyclerView.Adapter
        implements Filterable {
    public Context context;
    /**
     * Rebuilt on every bind with the pattern dd-MMM-yyyy.
     */
    public SimpleDateFormat dateFormat;
    public List<ClsPageATRList> allItems;
    public List<ClsPageATRList> items;
    public View itemLayout;
    /**
     * The row callbacks of the list screen.
     */
    public interface RevisiActionListener {
        void onTsSelectClick(RevisiAdapter adapter, ClsPageATRList item);

        void onTsSelectItem(RevisiAdapter adapter, ClsPageATRList item);

        void onTsLongClick(RevisiAdapter adapter, ClsPageATRList item);

        void onClick(RevisiAdapter adapter, ClsPageATRList item);
    }
    /**
     * Null when the two-argument constructor is used; it is handed to RevisiHolderClickListener as
     * is.
     */
    public RevisiActionListener listener;

    public RevisiAdapter(Context context, List<ClsPageATRList> items2) {
        ViewUtils.createDates();
        this.context = context;
        items = items2;
        allItems = items2;
    }

    /**
     * Same as the other constructor, but it also stores the row callbacks.
     */
    public RevisiAdapter(Context context, List<ClsPageATRList> items2, RevisiActionListener al) {
        ViewUtils.createDates();
        this.context = context;
        items = items2;
        allItems = items2;
        listener = al;
    }

    @Override
    public int getItemCount() {
        // Counts the visible list, so after filtering only matching rows are laid out.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderX, int position) {
        RevisiViewHolder holder = (RevisiViewHolder) holderX;

        holder.taDateText.setText(items.get(position).getTa_date());

        holder.transInText.setText(items.get(position).getTrans_in());

        holder.transOutText.setText(items.get(position).getTrans_out());

        // The status column always shows the fixed text "OPEN", whatever the record holds.
        holder.statusText.setText("OPEN");

        // A null revision note shows the label alone; otherwise the note is appended after the
        // label.
        if (items.get(position).getKeterangan_revisi() == null) {
            holder.keteranganText.setText("Keterangan Pengajuan Revisi : ");
        } else {
            holder.keteranganText.setText(ViewUtils.newBuilder("Keterangan Pengajuan Revisi : ").append(items.get(position).getKeterangan_revisi()).toString());
        }
        // Formatting and then parsing with a day-only pattern drops the time of day, so a moment
        // at 14:30 becomes midnight of the same day.
        Date now = new Date();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String dateString = dateFormat.format(now);
        // If parsing fails, now keeps the full current time and the exception is only printed.
        try {
            now = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ClsPageATRList m = items.get(position);
        // The handler goes on this holder's own row view.
        holder.itemView.setOnClickListener(new RevisiHolderClickListener(this, listener, m));
        // Only the position is passed; the listener looks the record up in items when the view is
        // clicked.
        holder.masterLayout.setOnClickListener(new RevisiJamClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each created holder replaces itemLayout, so it tracks only the latest inflated row.
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.rv_page_list_revisi_absen, parent, false);
        return new RevisiViewHolder(itemLayout);
    }

    @Override
    public Filter getFilter() {
        // A fresh RevisiFilter is created on each call, each bound to this adapter.
        return new RevisiFilter(this);
    }

    public class RevisiViewHolder extends RecyclerView.ViewHolder {
        public TextView taDateText,
                transInText,
                transOutText,
                statusText,
                keteranganText;
        public RelativeLayout masterLayout;

        public RevisiViewHolder(View view) {
            super(view);
            Context c = view.getContext();

            // View ids differ from the field names: the date goes in txt_jenistools, trans-in in
            // txt_sn, trans-out in txt_posisi and the status in txt_overdue.
            taDateText = view.findViewById(R.id.txt_jenistools);

            statusText = view.findViewById(R.id.txt_overdue);

            keteranganText = view.findViewById(R.id.txt_keteranganabsen);

            transInText = view.findViewById(R.id.txt_sn);


            masterLayout = view.findViewById(R.id.rv_master);

            transOutText = view.findViewById(R.id.txt_posisi);
            RelativeLayout validisiLayout = (RelativeLayout) ViewUtils.findViewsChain(view, R.id.v_indicatorhijau, R.id.v_indicatormerah, R.id.lnr_status);
            RelativeLayout lnrvaliditas = view.findViewById(R.id.lnr_status2);
            TextView dueText = view.findViewById(R.id.txt_approved);
            TextView dateText = view.findViewById(R.id.tv_tgl);
            TextView statusApprovedText = view.findViewById(R.id.tv_bln);
            TextView statusAllText = view.findViewById(R.id.tv_thn);
            TextView txtTglKalibrasi = view.findViewById(R.id.txt_tgl_kalibrasi);
            TextView txtkalibrasiBerikutnya = view.findViewById(R.id.txt_next_kalibrasi);
        }
    }

}
