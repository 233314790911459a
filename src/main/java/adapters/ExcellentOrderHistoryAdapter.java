/*
 * Lists past mess orders and, per row, decides from the order's yyyyMMdd tanggal whether a delete
 * control, a confirm-receipt control or a received banner shows. The filter and the
 * allData/filteredData pair work as in ExcellentOrderAdapter: filtering by name replaces
 * filteredData and refreshes. Each bind wires DeleteOrderClickListener and
 * AcceptOrderClickListener with the row position; they read this adapter's filteredData and
 * sourceMode when tapped, so both fields must stay in step with what is shown.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExcellentOrderHistoryAdapter extends RecyclerView.Adapter implements Filterable {
    public View view;

    public List<ClsMess> allData,filteredData;
    /**
     * Read by both click listeners to pick the target activity; only the three-argument
     * constructor sets it, and the Context constructor leaves it null.
     */
    public String sourceMode;

    public ExcellentOrderHistoryAdapter(Context context, List<ClsMess> data) {
        allData = data;
        filteredData = data;
    }


    public ExcellentOrderHistoryAdapter(List<ClsMess> data, String mode , ItemListener itemListener) {
        this.filteredData = data;
        this.allData = data;
        sourceMode = mode;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ClsMess> result;
                // An empty query republishes the allData reference; otherwise only rows whose name
                // holds the query, ignoring case, are kept.
                if (charString.isEmpty()) {
                    result = allData;
                } else {
                    List<ClsMess> filteredList = new ArrayList<>();

                    for (ClsMess row : allData) {
                        if( !  TextUtils.isEmpty(row.getNama())){
                            // name match condition
                            if (row.getNama().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        else{
                            // This branch runs for a null or empty name.
                            if (row.getNama() != null && row.getNama().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast needs the list given to the constructor to be an ArrayList whenever an
                // empty query returns allData.
                filteredData = (ArrayList<ClsMess>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public int getItemCount() {
        return filteredData.size();
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ExcellentOrderHistoryViewHolder h = (ExcellentOrderHistoryViewHolder) holder;

        //Kondisi : Apabila bisa hapus
        try{
            Date today = new Date();
            // The date parses to local midnight, so after(now) is true only for tomorrow onward;
            // an order dated today is already past its midnight and gets no delete control.
            Date csvDate = new SimpleDateFormat("yyyyMMdd").parse(filteredData.get(position).getTanggal());
            //If date bigger than today, can be deleted
            if(csvDate.after(today)){
                h.lnrHapus.setVisibility(View.VISIBLE);

            }else{
                h.lnrHapus.setVisibility(View.GONE);

            }
        }catch (ParseException pe){
            h.lnrHapus.setVisibility(View.GONE);

            pe.printStackTrace();
        }
        //Kondisi : Apabila bisa konfirmasi orderan
        try{
            // Today is formatted as yyyyMMdd and compared as text, so a tanggal like "20240105"
            // must match exactly, with no separators.
            String nowDate = DateFormatter.format(new Date(),"yyyyMMdd");
            //If YYYYMMDD same, can be accepted
            if(nowDate.equals(filteredData.get(position).getTanggal())){
                //If TorriTia already received, then can't be accepted
                if(filteredData.get(position).getStatus_torritia()==2){
                    h.lnrOrderanDiterima.setVisibility(View.VISIBLE);
                    h.lnrKonfirmasiOrderan.setVisibility(View.GONE);
                }else{
                    h.lnrKonfirmasiOrderan.setVisibility(View.VISIBLE);
                    h.lnrOrderanDiterima.setVisibility(View.GONE);
                }
            }else{
                // Both controls are hidden for an order not dated today.
                h.lnrKonfirmasiOrderan.setVisibility(View.GONE);
                h.lnrOrderanDiterima.setVisibility(View.GONE);
            }
        }catch (Exception pe){
            h.lnrKonfirmasiOrderan.setVisibility(View.GONE);

            pe.printStackTrace();
        }
        //Text
        h.txtKonfirmasiOrderan.setText("Konfirmasi orderan sesi "+ filteredData.get(position).getSesi() +" tanggal "+ApiContainer.reformatDate2("yyyyMMdd","dd-MMM-yyyy",filteredData.get(position).getTanggal())+" sudah di terima ->");
        h.txtHapus.setText("Klik Tombol di samping untuk hapus orderan sesi "+ filteredData.get(position).getSesi() +" tanggal "+ApiContainer.reformatDate2("yyyyMMdd","dd-MMM-yyyy",filteredData.get(position).getTanggal())+" ->");
        //Data Text
        h.txtTanggal.setText("Tanggal : " + ApiContainer.reformatDate2("yyyyMMdd","dd-MMM-yyyy",filteredData.get(position).getTanggal()));
        h.txtGedung.setText(filteredData.get(position).getGedung());
        h.txtSesi2.setText(filteredData.get(position).getSesi());
        h.txtLantai.setText(filteredData.get(position).getLantai());
        h.txtKamar.setText(filteredData.get(position).getKamar());
        h.txtNama.setText(filteredData.get(position).getNrp() + " - " + filteredData.get(position).getNama());
        h.txtJabatan.setText(filteredData.get(position).getJabatan());
        h.txtSesi.setText(filteredData.get(position).getSesi());
        h.txtMenu.setText(filteredData.get(position).getMenu());

        //Action Set
        h.rvHapus.setOnClickListener(new DeleteOrderClickListener(this , position));
        h.rvKonfirmasiOrderan.setOnClickListener(new AcceptOrderClickListener(this , position));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The public view field ends up holding whichever row was inflated last.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_mess_excellent_order_history, parent, false);
        return new ExcellentOrderHistoryViewHolder(view);

    }


    /**
     * Holds the row's child views, including the two RelativeLayout controls that receive the
     * delete and confirm listeners.
     */
    public class ExcellentOrderHistoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnrHapus;
        public RelativeLayout rvHapus;
        public LinearLayout lnrOrderanDiterima;
        public LinearLayout lnrKonfirmasiOrderan;
        public RelativeLayout rvKonfirmasiOrderan;
        public TextView txtHapus;
        public TextView txtKonfirmasiOrderan;
        public TextView txtTanggal;
        public TextView txtGedung;
        public TextView txtLantai;
        public TextView txtKamar;
        public TextView txtNama;
        public TextView txtJabatan;
        public TextView txtSesi;
        public TextView txtSesi2;
        public TextView txtMenu;

        public ExcellentOrderHistoryViewHolder(View itemView) {
            super(itemView);
            Context ctx = itemView.getContext();
            lnrHapus = itemView.findViewById(R.id.lnr_hapus);
            rvHapus = itemView.findViewById(R.id.rv_hapus);
            lnrOrderanDiterima = itemView.findViewById(R.id.lnr_orderan_diterima);
            lnrKonfirmasiOrderan = itemView.findViewById(R.id.lnr_konfirmasi_orderan);
            rvKonfirmasiOrderan = itemView.findViewById(R.id.rv_konfirmasi_orderan);
            txtHapus = itemView.findViewById(R.id.txt_hapus);
            txtKonfirmasiOrderan = itemView.findViewById(R.id.txt_konfirmasi_orderan);
            txtTanggal = itemView.findViewById(R.id.txt_tanggal);
            txtGedung = itemView.findViewById(R.id.txt_gedung);
            txtLantai = itemView.findViewById(R.id.txt_lantai);
            txtKamar = itemView.findViewById(R.id.txt_kamar);
            txtNama = itemView.findViewById(R.id.txt_nama);
            txtJabatan = itemView.findViewById(R.id.txt_jabatan);
            txtSesi = itemView.findViewById(R.id.txt_sesi);
            txtSesi2 = itemView.findViewById(R.id.txt_sesi2);
            txtMenu = itemView.findViewById(R.id.txt_menu);
        }
    }

    public interface ItemListener {

    }
}
