/*
 * RecyclerView adapter for the unit picker. Each row shows a unit's name and EGI and gets its own
 * UnitLocClickListener. allUnits keeps the complete list and filteredUnits the one on screen. The
 * constructor sets both to the same list, and UnitLocFilter later replaces only filteredUnits.
 * Item count and binding both read filteredUnits, so positions always refer to the filtered list.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class WosUnitLocAdapter extends RecyclerView.Adapter<WosUnitLocAdapter.UnitLocHolder> implements Filterable {

    public List<ClsWosUnitActLoc> allUnits;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    public List<ClsWosUnitActLoc> filteredUnits = new ArrayList<>();

    @Override
    public void onBindViewHolder(WosUnitLocAdapter.UnitLocHolder myViewHolder, int index) {
        // The index is into filteredUnits, so the click listener gets the unit that is actually on
        // screen.
        ClsWosUnitActLoc item = filteredUnits.get(index);

        myViewHolder.unitText.setText(item.getUnit());
        myViewHolder.egiText.setText(item.getEgi());

        // The listener receives the holder so that it can tint this row's background when tapped.
        myViewHolder.masterLayout.setOnClickListener(new UnitLocClickListener(this, myViewHolder, item));
    }

    @Override
    public WosUnitLocAdapter.UnitLocHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_wosapprv_list_unit, parent, false);
        return new UnitLocHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    /**
     * Both fields hold the caller's list itself, so changes the caller makes to that list appear
     * here after a refresh.
     */
    public WosUnitLocAdapter(Context context, List<ClsWosUnitActLoc> units) {
        this.allUnits = units;
        this.filteredUnits = units;
    }

    public class UnitLocHolder extends RecyclerView.ViewHolder {

        public RelativeLayout masterLayout;
        public LinearLayout backgroundLayout;
        public TextView egiText;
        public TextView unitText;

        public UnitLocHolder(View view) {
            super(view);
            TextView namaGL = view.findViewById(R.id.nama_gl);
            TextView egi = view.findViewById(butterknife.R.id.info);
            masterLayout = view.findViewById(R.id.rlt_master);
            View indicator_hijau = view.findViewById(R.id.v_indicator_hijau);
            View indicator_merah = view.findViewById(R.id.v_indicator_merah);
            View indicator_kuning = view.findViewById(R.id.v_indicator_kuning);
            // The unit name is shown in the txt_status view of the row layout.
            unitText = view.findViewById(R.id.txt_status);
            egiText = view.findViewById(R.id.txt_egi);
            backgroundLayout = view.findViewById(R.id.linear_ganti_background);
        }
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call, holding only this adapter.
        return new UnitLocFilter(this);
    }
}
