/*
 * Shows tyre pressure records as read-only rows: each bind writes one Tbl_m_tyre_pressure record's
 * serial number, position, hours, distance, pressure and the two luka values into text views, and
 * mirrors seven boolean flags onto checkboxes. PressureHeaderAdapter creates one instance per
 * header row over the records it queried. The context field is assigned only from each view
 * holder's item view.
 */
package app.tca.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.tca.R;

import java.util.List;

public class TyrePressureAdapter extends RecyclerView.Adapter {
    /**
     * Set in the view holder constructor, not by the adapter constructor; onBindViewHolder does
     * not read it.
     */
    public Context context;
    public List<Tbl_m_tyre_pressure> pressures;

    public TyrePressureAdapter(Context context, List<Tbl_m_tyre_pressure> pressures) {
        this.pressures = pressures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.fragment_pressure_tyre_checking_row, parent, false);
        RecyclerView.ViewHolder viewHolder = new TyrePressureViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TyrePressureViewHolder pressureHolder = (TyrePressureViewHolder)holder;
        // Binding reads the record at the same position in pressures, so that list must not shrink
        // without the adapter being notified.
        Tbl_m_tyre_pressure pressure =  pressures.get(position);
        // serial_number and pressure are read as fields directly and the rest through getters;
        // numeric values become text through String.valueOf.
        pressureHolder.serialText.setText(pressure.serial_number);
        pressureHolder.positionText.setText(pressure.getPosition());
        pressureHolder.hoursText.setText(String.valueOf(pressure.getCurrent_left_hours()));
        pressureHolder.distanceText.setText(String.valueOf(pressure.getCurrent_life_distance()));
        // The component label is the fixed text TYRE for every row.
        pressureHolder.componentText.setText("TYRE");
        // Every checkbox is set explicitly to true or false, so a recycled holder never keeps the
        // ticks of the record it showed before.
        if(pressure.isRim()){
            pressureHolder.rimBox.setChecked(true);
        }else{
            pressureHolder.rimBox.setChecked(false);
        }
        if(pressure.isTambah_angin()){
            pressureHolder.inflateBox.setChecked(true);
        }else{
            pressureHolder.inflateBox.setChecked(false);
        }
        if(pressure.isLock_driver()){
            pressureHolder.driverLockBox.setChecked(true);
        }else{
            pressureHolder.driverLockBox.setChecked(false);
        }
        if(pressure.isLock_geser()){
            pressureHolder.slideLockBox.setChecked(true);
        }else{
            pressureHolder.slideLockBox.setChecked(false);
        }
        if(pressure.isValve_cap()){
            pressureHolder.valveCapBox.setChecked(true);
        }else{
            pressureHolder.valveCapBox.setChecked(false);
        }
        if(pressure.isValve_protector()){
            pressureHolder.valveProtectorBox.setChecked(true);
        }else{
            pressureHolder.valveProtectorBox.setChecked(false);
        }
        if(pressure.isStud_nut()){
            pressureHolder.studNutBox.setChecked(true);
        }else{
            pressureHolder.studNutBox.setChecked(false);
        }
        // Making the boxes non-clickable stops taps from toggling them, so the ticks always match
        // the stored flags rather than user input.
        pressureHolder.rimBox.setClickable(false);
        pressureHolder.inflateBox.setClickable(false);
        pressureHolder.driverLockBox.setClickable(false);
        pressureHolder.slideLockBox.setClickable(false);
        pressureHolder.valveCapBox.setClickable(false);
        pressureHolder.valveProtectorBox.setClickable(false);
        pressureHolder.studNutBox.setClickable(false);
        pressureHolder.pressureText.setText(String.valueOf(pressure.pressure));
        pressureHolder.lukaXText.setText(String.valueOf(pressure.getLuka_x()));
        pressureHolder.lukaXXText.setText(String.valueOf(pressure.getLuka_xx()));
    }

    @Override
    public int getItemCount() {
        return pressures.size();
    }

    public class TyrePressureViewHolder extends RecyclerView.ViewHolder{
        /**
         * The seven flags map in order to filter_status_1 through filter_status_7: rim,
         * tambah_angin, lock_driver, lock_geser, valve cap, valve protector and stud nut.
         */
        public CheckBox rimBox, inflateBox, driverLockBox, slideLockBox, valveCapBox, valveProtectorBox, studNutBox;
        public TextView serialText, positionText, hoursText, distanceText, componentText;
        /**
         * The pressure and luka views are held as TextView, so only setText is used on them here.
         */
        public TextView pressureText, lukaXText, lukaXXText;
        public TyrePressureViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rimBox = itemView.findViewById(R.id.filter_status_1);
            inflateBox = itemView.findViewById(R.id.filter_status_2);
            driverLockBox = itemView.findViewById(R.id.filter_status_3);
            slideLockBox = itemView.findViewById(R.id.filter_status_4);
            valveCapBox = itemView.findViewById(R.id.filter_status_5);
            valveProtectorBox = itemView.findViewById(R.id.filter_status_6);
            studNutBox = itemView.findViewById(R.id.filter_status_7);
            serialText = itemView.findViewById(R.id.row_title_bck);
            positionText = itemView.findViewById(R.id.tv_position);
            hoursText = itemView.findViewById(R.id.tv_tyre_life_hours);
            distanceText = itemView.findViewById(R.id.tv_tyre_life_distance);
            componentText = itemView.findViewById(R.id.tv_komponen);
            pressureText = itemView.findViewById(R.id.etPressure);
            lukaXText = itemView.findViewById(R.id.etLukaX);
            lukaXXText = itemView.findViewById(R.id.etLukaXX);
        }
    }
}
