/*
 * Shows a filterable list of passengers, each row giving NRP, name and position, with selected
 * passengers highlighted. Selection is stored on each ClsAlterListPenumpang as a click string,
 * which the constructor resets and PassengerClickListener changes on tap. onBindViewHolder paints
 * the row cyan for "0" and white otherwise. Filtering goes through PassengerFilter, which replaces
 * filteredList, while originalList keeps every passenger for the next query.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsAlterListPenumpang> originalList;
    public List<ClsAlterListPenumpang> filteredList;

    /**
     * The reset is applied to the caller's own objects, so any selection they carried before this
     * adapter was built is cleared.
     */
    public PassengerAdapter(Context context, List<ClsAlterListPenumpang> passengers) {
        this.originalList = passengers;
        this.filteredList = passengers;
        // Each new list (each popup) starts with no passenger chosen: click "1".
        for (ClsAlterListPenumpang passenger : passengers) {
            passenger.setClick("1");
        }
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText, posisiText;
        public RelativeLayout masterLayout;

        public PassengerViewHolder(View viewHolder) {
            super(viewHolder);

            namaText = viewHolder.findViewById(R.id.nama_gl);
            posisiText = viewHolder.findViewById(R.id.info);
            masterLayout = viewHolder.findViewById(R.id.rlt_master);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mView = inflater.inflate(R.layout.rv_alter_penumpang, parent, false);
        return new PassengerViewHolder(mView);
    }

    @SuppressLint ("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
            // Rows are read from filteredList, so positions refer to the current filter result.
            ClsAlterListPenumpang data = filteredList.get(position);
            passengerViewHolder.namaText.setText(data.getNrp() + " - " + data.getNama());
            passengerViewHolder.posisiText.setText(data.getPosisi());

            // The click state set by a tap is kept across rebinds, and the row shows it, so a
            // recycled row keeps no other passenger's colour.
            passengerViewHolder.masterLayout.setBackgroundColor("0".equals(data.getClick()) ? Color.CYAN : Color.WHITE);

            // A fresh listener holding this row's data and holder is attached on every bind,
            // replacing the one left from the row's previous use.
            passengerViewHolder.masterLayout.setOnClickListener(new PassengerClickListener(this, data, passengerViewHolder));
    }

    @Override public Filter getFilter() {
        return new PassengerFilter(this);
    }
}
