/*
 * Shows ClsMess orders in RecyclerView rows with building, floor, room, NRP and name, position,
 * session and menu, plus a marker for manual orders, and filters rows by name. allData keeps the
 * full list and filteredData the visible one; both begin as the same list, and the filter replaces
 * filteredData and then calls notifyDataSetChanged. Binding reads only filteredData, so the item
 * count and every position index follow the latest published filter result.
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

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ExcellentOrderAdapter extends RecyclerView.Adapter implements Filterable {
    public View view;

    /**
     * Both fields hold the caller's list reference; nothing here copies or edits its contents.
     */
    public List<ClsMess> allData,filteredData;

    public ExcellentOrderAdapter(Context context, List<ClsMess> data) {
        allData = data;
        filteredData = data;
    }


    /**
     * This constructor sets the same two fields as the first one.
     */
    public ExcellentOrderAdapter(List<ClsMess> data, ItemListener itemListener) {
        this.filteredData = data;
        this.allData = data;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads allData and writes filteredData of this
        // adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint throws here; an empty one restores allData by reference.
                String charString = constraint.toString();
                List<ClsMess> result;
                if (charString.isEmpty()) {
                    result = allData;
                } else {
                    List<ClsMess> filteredList = new ArrayList<>();

                    for (ClsMess row : allData) {
                        // The match is a case-insensitive substring test on the name, so "adi"
                        // keeps a row named "Hadi".
                        if( !  TextUtils.isEmpty(row.getNama())){
                            // name match condition
                            if (row.getNama().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        else{
                            // This branch runs for a null or empty name; neither matches a
                            // non-empty query.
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
                // Results are cast back to ArrayList; an empty query hands back allData, which
                // must then also be an ArrayList.
                filteredData = (ArrayList<ClsMess>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public int getItemCount() {
        // filteredData must be non-null here, unlike the null check in CheckInAdapter2.
        return filteredData.size();
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ExcellentOrderViewHolder h = (ExcellentOrderViewHolder) holder;
        //Manual Check
        if(filteredData.get(position).getIsmanual() != null){
            if(filteredData.get(position).getIsmanual()){
                h.lnrManual.setVisibility(View.VISIBLE);
            }else{
                h.lnrManual.setVisibility(View.GONE);
            }
        }else{
            h.lnrManual.setVisibility(View.GONE);
        }
        //Data
        h.txtGedung.setText(filteredData.get(position).getGedung());
        h.txtLantai.setText(filteredData.get(position).getLantai());
        h.txtKamar.setText(filteredData.get(position).getKamar());
        // Name line format is "NRP - name", for example "123 - Budi".
        h.txtNama.setText(filteredData.get(position).getNrp() + " - " + filteredData.get(position).getNama());
        h.txtJabatan.setText(filteredData.get(position).getJabatan());
        h.txtSesi.setText(filteredData.get(position).getSesi());
        h.txtMenu.setText(filteredData.get(position).getMenu());



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation also replaces the public view field.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_mess_excellent_order, parent, false);
        return new ExcellentOrderViewHolder(view);

    }


    /**
     * Caches the child views of one row, found once when the row is created.
     */
    public class ExcellentOrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnrManual;
        public TextView txtGedung;
        public TextView txtLantai;
        public TextView txtKamar;
        public TextView txtNama;
        public TextView txtJabatan;
        public TextView txtSesi;
        public TextView txtMenu;

        public ExcellentOrderViewHolder(View itemView) {
            super(itemView);
            Context ctx = itemView.getContext();
            lnrManual = itemView.findViewById(R.id.lnr_manual);
            txtGedung = itemView.findViewById(R.id.txt_gedung);
            txtLantai = itemView.findViewById(R.id.txt_lantai);
            txtKamar = itemView.findViewById(R.id.txt_kamar);
            txtNama = itemView.findViewById(R.id.txt_nama);
            txtJabatan = itemView.findViewById(R.id.txt_jabatan);
            txtSesi = itemView.findViewById(R.id.txt_sesi);
            txtMenu = itemView.findViewById(R.id.txt_menu);
        }
    }

    public interface ItemListener {

    }
}
