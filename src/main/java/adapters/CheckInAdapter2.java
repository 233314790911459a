/*
 * Binds ClsIzin records into RecyclerView rows showing a status badge, destination, purpose, name,
 * out/in times and elapsed duration, and filters them by text found in their check-in or check-out
 * timestamps. allData holds the full list and filteredData the shown one; both start as the same
 * reference, and CheckInFilter swaps filteredData and then refreshes the adapter. Each bind
 * derives the status from which of cek_in and cek_out are null, reformats the timestamps for
 * display, and attaches a row listener carrying that row's record.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckInAdapter2 extends RecyclerView.Adapter implements Filterable {
    public View view;

    /**
     * getItemCount and onBindViewHolder read only filteredData; allData stays the filter's source.
     */
    public List<ClsIzin> allData,filteredData;
    public ItemListener mListener;

    /**
     * The given list is stored as is in both fields, so they alias it until a filter publishes a
     * new result.
     */
    public CheckInAdapter2(Context context, List<ClsIzin> data, String roleUser, ItemListener itemListener) {
        this.allData = data;
        filteredData = data;
        this.mListener = itemListener;
    }

    @Override
    public Filter getFilter() {
        return new CheckInFilter(this);
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return filteredData != null ? filteredData.size() : 0;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CheckInViewHolder h = (CheckInViewHolder) holder;
        try {
            // Three cases are set: both times null gives red "Belum Berangkat", only cek_out set
            // gives red "Sedang Di Luar", both set gives green "Sudah Kembali"; a row with only
            // cek_in set matches none of them.
            if (filteredData.get(position).getCek_in() == null && filteredData.get(position).getCek_out() == null) {
                h.llStatusGreen.setVisibility(View.GONE);
                h.llStatusRed.setVisibility(View.VISIBLE);
                h.vIndicatorHijau.setVisibility(View.GONE);
                h.vIndicatorMerah.setVisibility(View.VISIBLE);
                h.txtStatusRed.setText("Belum Berangkat");
            } else if (filteredData.get(position).getCek_in() == null && filteredData.get(position).getCek_out() != null) {
                h.llStatusGreen.setVisibility(View.GONE);
                h.llStatusRed.setVisibility(View.VISIBLE);
                h.vIndicatorHijau.setVisibility(View.GONE);
                h.vIndicatorMerah.setVisibility(View.VISIBLE);
                h.txtStatusRed.setText("Sedang Di Luar");
            } else if (filteredData.get(position).getCek_in() != null && filteredData.get(position).getCek_out() != null) {
                h.llStatusGreen.setVisibility(View.VISIBLE);
                h.llStatusRed.setVisibility(View.GONE);
                h.vIndicatorHijau.setVisibility(View.VISIBLE);
                h.vIndicatorMerah.setVisibility(View.GONE);
                h.txtStatusGreen.setText("Sudah Kembali");
            }
        }catch (Exception e){}

        h.txtArea.setText(filteredData.get(position).getTujuan());
        h.txtKeperluan.setText(filteredData.get(position).getKeperluan());
        h.txtNama.setText(filteredData.get(position).getNrp() + " - " + filteredData.get(position).getNama());
        // A missing time shows as "-"; a present one goes through ApiContainer.reformatDate with
        // the source pattern yyyy-MM-dd'T'HH:mm:ss and the display pattern dd MM yyyy HH:mm:ss.
        String cek_out = "";
        String cek_in = "";
        if(filteredData.get(position).getCek_out()==null){
            cek_out = "-";
        }else{
            cek_out = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MM yyyy HH:mm:ss",filteredData.get(position).getCek_out());
        }
        if(filteredData.get(position).getCek_in()==null){
            cek_in = "-";
        }else{
            cek_in = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MM yyyy HH:mm:ss",filteredData.get(position).getCek_in());
        }
        try {
            // Both times share this one view, out first then in, so a row with neither shows "- /
            // -".
            h.txtJamCheckIn.setText(cek_out + " / " + cek_in);
        }catch (Exception e){}
        try {
            // Cleared on every bind so a recycled row keeps none of its old text.
            h.txtJamCheckOut.setText("");
        }catch (Exception e){}

        // Any parse failure, including a null time on either side, is swallowed and leaves
        // txtDurasi empty, as the layout has it.
        h.txtDurasi.setText("");
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(filteredData.get(position).getCek_in());
            Date date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(filteredData.get(position).getCek_out());
            // diff is in minus out in milliseconds. Example: out at 08:00:00 and in at 09:30:00
            // give 5400000, so hari 0, jam 1, menit 30 and the text "1 jam 30 menit"; leftover
            // seconds are dropped, so a 45-second gap shows "0 menit".
            long diff = date1.getTime() - date2.getTime();

            // Days divide by 86400000; hours and minutes take the remainder within a day and
            // within an hour through % 24 and % 60.
            int hari = (int) (diff / 86400000);
            int jam = (int) (diff / 3600000 % 24);
            int menit = (int) (diff / 60000 % 60);
            if (hari != 0) {
                h.txtDurasi.setText(hari + " " + "hari " + jam + " " + "jam " + menit + " " + "menit");
            }else if (jam!=0){
                h.txtDurasi.setText(jam + " " + "jam " + menit + " " + "menit");
            }else if (menit!=0){
                h.txtDurasi.setText(menit + " " + "menit");
            }else {
                h.txtDurasi.setText(0 + " " + "menit");
            }
        }catch (Exception e){}


        h.rvMaster.setOnClickListener(new NoOpClickListener(this));

        // The record itself, not the position, goes to the row listener.
        final ClsIzin cl = filteredData.get(position);
        holder.itemView.setOnClickListener(new PosisiActionClickListener(this, mListener, cl));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The public view field is overwritten with each newly inflated row.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_mess_ex_check_in, parent, false);
        return new CheckInViewHolder(view);
    }


    /**
     * Looks up every child view once per inflated row, so binds only set text and visibility.
     */
    public class CheckInViewHolder extends RecyclerView.ViewHolder {




        public View vIndicatorMerah;
        public View vIndicatorHijau;
        public TextView txtStatusGreen;
        public TextView txtStatusRed;
        public LinearLayout llStatusGreen;
        public LinearLayout llStatusRed;
        public TextView txtArea;
        public TextView txtKeperluan;
        public TextView txtJamCheckIn;
        public TextView txtJamCheckOut;
        public TextView txtDurasi;
        public TextView txtNama;
        public LinearLayout rvMaster;

        public CheckInViewHolder(View itemView) {
            super(itemView);


            vIndicatorMerah = itemView.findViewById(R.id.v_indicatormerah);
            vIndicatorHijau = itemView.findViewById(R.id.v_indicatorhijau);
            txtStatusGreen = itemView.findViewById(R.id.txt_status_green);
            txtStatusRed = itemView.findViewById(R.id.txt_status_red);
            llStatusGreen = itemView.findViewById(R.id.lnr_status_green);
            llStatusRed = itemView.findViewById(R.id.lnr_status_red);
            txtArea = itemView.findViewById(R.id.txt_area);
            txtKeperluan = itemView.findViewById(R.id.txt_keperluan);
            txtJamCheckIn = itemView.findViewById(R.id.txt_jam_check_in);
            txtJamCheckOut = itemView.findViewById(R.id.txt_jam_check_out);
            txtDurasi = itemView.findViewById(R.id.txt_durasi);
            txtNama = itemView.findViewById(R.id.txt_nama);
            rvMaster = itemView.findViewById(R.id.rv_master);


        }
    }

    public interface ItemListener {

    }


    /**
     * Runs performFiltering on a Filter worker thread and publishResults on the main thread, as
     * android.widget.Filter does.
     */
    public class CheckInFilter extends Filter {
        public final CheckInAdapter2 adapter;

        public CheckInFilter(CheckInAdapter2 adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null; an empty string returns the allData reference itself
            // rather than a copy.
            String charString = constraint.toString();
            List<ClsIzin> result;
            if (charString.isEmpty()) {
                result = adapter.allData;
            } else {
                List<ClsIzin> filteredList = new ArrayList<>();
                // A row matches when the lower-cased query is a substring of cek_in (if non-empty)
                // or of cek_out (if non-null); for example "08:15" matches a cek_out ending in
                // "T08:15:00".
                for (ClsIzin row : adapter.allData) {
                    if(!  TextUtils.isEmpty(row.getCek_in())){
                        if (row.getCek_in().toString().toLowerCase().contains(charString.toLowerCase()) || (row.getCek_out() != null && row.getCek_out().toString().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }
                    else{
                        if (row.getCek_out() != null && row.getCek_out().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // As an inner class this sets the enclosing adapter's filteredData, then notifies the
            // stored adapter; getFilter passes this adapter, so both are the same object.
            filteredData = (ArrayList<ClsIzin>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
