/*
 * Lists operators in a RecyclerView, searches them by name or NRP through OprtFilter, and gives
 * each row an OprtClickListener that copies the chosen operator into the input screen. Here items
 * holds the full list and filteredItems the displayed one, which getItemCount and onBindViewHolder
 * read. OprtFilter searches items, writes filteredItems and then refreshes the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.util.ArrayList;
import java.util.List;

public class OprtAdapter extends RecyclerView.Adapter<OprtAdapter.OprtViewHolder> implements Filterable {
    /**
     * The full operator list that OprtFilter searches.
     */
    public List<ClsOptrackListOprt> items;
    /**
     * Displayed rows; the constructor replaces this initial empty list with the list it is given.
     */
    public List<ClsOptrackListOprt> filteredItems = new ArrayList<>();

    public OprtAdapter(Context context, List<ClsOptrackListOprt> listOprt) {
        this.items = listOprt;
        this.filteredItems = listOprt;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed rows, so after a search only the matches are shown.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(OprtViewHolder holder, int position) {
        // The row is read from the displayed list so that position lines up with what is on
        // screen.
        ClsOptrackListOprt oprt = filteredItems.get(position);

        holder.namaText.setText(oprt.getNAMA());
        holder.nrpText.setText(oprt.getNRP());
        holder.deptText.setText(oprt.getDEPARTEMEN());
        holder.jabatanText.setText(oprt.getJABATAN());

        // A new listener is made on every bind and captures this holder and the operator now at
        // this position, so a recycled holder's click refers to the row it currently shows.
        holder.masterLayout.setOnClickListener(new OprtClickListener(this, holder, oprt));
    }

    @Override
    public OprtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_optrack_listoprt, parent, false);
        return new OprtViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new OprtFilter(this);
    }

    public class OprtViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView namaText;
        public TextView deptText;
        public TextView jabatanText;
        public RelativeLayout masterLayout;
        public LinearLayout backgroundLayout;
        /**
         * Six views are kept as fields: the four text views, the clickable master layout and
         * backgroundLayout, which OprtClickListener recolours.
         */
        public OprtViewHolder(View view) {
            super(view);

            TextView infoText = view.findViewById(R.id.info);
            masterLayout = view.findViewById(R.id.rlt_master);


            View indicatorGreenView = view.findViewById(R.id.v_indicator_hijau);
            View indicatorRedView = view.findViewById(R.id.v_indicator_merah);
            View indicatorAmberView = view.findViewById(R.id.v_indicator_kuning);

            nrpText = view.findViewById(R.id.txt_nrp);
            namaText = view.findViewById(R.id.txt_nama);
            jabatanText = view.findViewById(R.id.txt_jabatan);
            deptText = view.findViewById(R.id.txt_dept);
            backgroundLayout = view.findViewById(R.id.linear_ganti_background);
        }
    }
}
