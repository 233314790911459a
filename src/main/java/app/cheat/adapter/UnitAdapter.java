/*
 * Lists selectable units. When one is tapped, it writes the unit's equipment number, site and egi
 * into the form held by CheatInputConditionActivity.instance, builds a unit code, enables that
 * form's submit button and closes the current screen. As in the inspection list, UnitFilter
 * searches originalItems and swaps its result into items, which binding and the count read.
 */
package app.cheat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.baya.cheat.activity.CheatInputConditionActivity;
import com.calnovik.general.baya.cheat.model.ClsUnit;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> implements Filterable {

    public List<ClsUnit> items, originalItems;
    public Context context;

    public UnitAdapter(Context context, List<ClsUnit> items) {
        this.items = items;
        this.originalItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new UnitFilter(this);
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_cheat_unit, parent, false);

        return new UnitViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, final int position) {
        holder.headerText.setText(items.get(position).getEquip_no());
        // Visibility is set on every bind, so a recycled row always shows the sub-header.
        holder.subHeaderText.setVisibility(View.VISIBLE);
        holder.subHeaderText.setText(items.get(position).getEgi());

        holder.layout.setOnClickListener(view -> {
            // The static instance must point to a live form activity when a row is tapped, because
            // its views are written to directly.
            CheatInputConditionActivity.instance.equipNoText.setText(items.get(position).getEquip_no());
            CheatInputConditionActivity.instance.siteText.setText(items.get(position).getSite());
            CheatInputConditionActivity.instance.egiText.setText(items.get(position).getEgi());

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String now = ViewUtils.formatCurrentDate(format);
            // The unit code is the site, a hyphen, then the current time as a 14-digit stamp from
            // year down to second, built with the pattern above.
            CheatInputConditionActivity.instance.unitCode = items.get(position).getSite() + "-" + now;

            // The form can only submit after a unit has been picked here. The context is then cast
            // to an Activity and finished, which returns to the form, so the adapter must be
            // created with an Activity.
            CheatInputConditionActivity.instance.submitButton.setEnabled(true);

            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from items, so the number of rows follows the last filter result.
        return items.size();
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView headerText, subHeaderText;

        public UnitViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.cl_master);
            headerText = itemView.findViewById(R.id.tv_header);
            subHeaderText = itemView.findViewById(R.id.tv_sub_header);
        }
    }
}
