/*
 * RecyclerView adapter that shows ClsBelumFTW records, one row each with unit name, location,
 * loader, equipment number and shift. onCreateViewHolder inflates the row layout and wraps it in
 * BelumFtwViewHolder, which captures the name field's default background and text colours before
 * anything changes them. onBindViewHolder fills the text fields, attaches a FtwClickListener
 * carrying the row's item, and colours the name field by the item's status. When neither status
 * applies it restores the captured defaults, so a recycled row does not keep an earlier row's
 * colour.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsBelumFTW;
import com.calnovik.onepama.general.R;

import java.util.List;

public class BelumFtwAdapter2 extends RecyclerView.Adapter{
    /**
     * Backing list, read on each bind and by getItemCount; the constructor stores the caller's
     * list itself, so changes to it show only after the adapter is notified.
     */
    public List<ClsBelumFTW> items;
    /**
     * Last row view inflated; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    /**
     * Handed to every FtwClickListener created during binding.
     */
    public BelumFtwListener listener;



    /**
     * Declares no methods; it is only the type of the listener passed to the constructor.
     */
    public interface BelumFtwListener {

    }

    public BelumFtwAdapter2(List<ClsBelumFTW> items, BelumFtwListener listener) {
        this.items = items;
        this.listener = listener;

    }



    @Override
    public int getItemCount() {

        // An empty list gives zero rows; a null list throws here.
        return items.size();


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final BelumFtwViewHolder belumFtwHolder = (BelumFtwViewHolder) holder;

        // The name line joins the unit NRP and unit name with " - ", e.g. "12" and "Dozer" give
        // "12 - Dozer"; a null part prints as "null".
        belumFtwHolder.nameText.setText(items.get(position).getNrp_unit()+" - "+items.get(position).getNama_unit());
        belumFtwHolder.pitText.setText(items.get(position).getLocation_desc());
        belumFtwHolder.fleetText.setText(items.get(position).getLoader());
        belumFtwHolder.unitText.setText(items.get(position).getEquip_no());
        belumFtwHolder.shiftText.setText(items.get(position).getShift());

        // The listener is attached to the row being bound.
        belumFtwHolder.itemView.setOnClickListener(new FtwClickListener(this, listener,items.get(position)));

        // The "0" check is tested before "5", so a status containing both gets grey. A null status
        // throws. A status with neither gets the row's default colours.
        if(items.get(position).getStatusabsen().contains("0")){
            belumFtwHolder.nameText.setBackground(new ColorDrawable(Color.parseColor("#A9A9B0")));
            belumFtwHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
        }else if(items.get(position).getStatusabsen().contains("5")){
            belumFtwHolder.nameText.setBackground(new ColorDrawable(Color.parseColor("#00ffff")));
            belumFtwHolder.nameText.setTextColor(Color.parseColor("#000000"));
        }else{
            belumFtwHolder.nameText.setBackground(belumFtwHolder.nameDefaultBackground);
            belumFtwHolder.nameText.setTextColor(belumFtwHolder.nameDefaultTextColors);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching to parent, because RecyclerView attaches the returned row
        // itself.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_operator_belum_ftw, parent, false);
        return new BelumFtwViewHolder(rowView);
    }



    public class BelumFtwViewHolder extends RecyclerView.ViewHolder {

        public TextView  nameText, fatigueText, pitText, fleetText, unitText,shiftText;
        private Drawable nameDefaultBackground;
        private ColorStateList nameDefaultTextColors;

        public BelumFtwViewHolder(@NonNull View itemView) {

            super(itemView);

            Context context = itemView.getContext();

            nameText = itemView.findViewById(R.id.txt_nama);
            // Read once, straight after lookup, so the final else branch in onBindViewHolder can
            // put a recycled row back to the layout's own look.
            nameDefaultBackground = nameText.getBackground();
            nameDefaultTextColors = nameText.getTextColors();
            pitText = itemView.findViewById(R.id.txt_pit);
            fleetText = itemView.findViewById(R.id.txt_fleet);
            unitText = itemView.findViewById(R.id.txt_unit);
            shiftText = itemView.findViewById(R.id.txt_shift);
            fatigueText = itemView.findViewById(R.id.txt_status_fatigue);

        }
    }


}
