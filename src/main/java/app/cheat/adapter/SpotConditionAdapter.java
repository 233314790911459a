/*
 * Shows each inspected spot with its condition value, colored by band, and under it a horizontal
 * nested list of that spot's sides rendered by CrackSideAdapter. Each bind builds a fresh layout
 * manager and side adapter for the row's nested RecyclerView, and every nested list is given the
 * same view pool, so side rows can be reused across spots.
 */
package app.cheat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SpotConditionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsSpotInspected> spots;
    public DecimalFormat conditionFormat = new DecimalFormat("0.00");
    /**
     * One pool shared by every nested side list this adapter binds.
     */
    public final RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();

    public SpotConditionAdapter(Context context, List<ClsSpotInspected> spots) {
        this.context = context;
        this.spots = spots;
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpotConditionHolder adapterHolder = (SpotConditionHolder) holder;
        ClsSpotInspected model = spots.get(position);

        adapterHolder.equipText.setText(model.getSpot());

        double spotCond = model.getSpot_condition();
        // Same three bands as the chassis summary: 85 up to but not including 100, exactly 100,
        // and everything else. For example 90 takes the first branch and 60 the last.
        if (spotCond >= 85 && spotCond < 100) {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        } else if (spotCond == 100) {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        } else {
            adapterHolder.conditionText.setTextColor(Color.parseColor(""));
        }

        StringBuilder builder = new StringBuilder();

        // The condition text comes from ViewUtils.appendDecimal, given the two-decimal format, the
        // value and a fresh builder.
        String condText = ViewUtils.appendDecimal(conditionFormat, spotCond, builder, "");

        adapterHolder.conditionText.setText(condText);
        // The inner horizontal list does not take part in nested scrolling with its parent.
        adapterHolder.sideList.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(
                adapterHolder.sideList, true, LinearLayoutManager.HORIZONTAL, false);
        // The prefetch count equals the number of sides, so the whole side row can be prefetched
        // when the nested list comes into view.
        manager.setInitialPrefetchItemCount(model.getSide_list().size());
        adapterHolder.sideList.setLayoutManager(manager);

        try {
            List<ClsCrackItem> sides = model.getSide_list();
            // A new CrackSideAdapter is built on every bind, so a reused row always shows the
            // current spot's sides.
            CrackSideAdapter adapter = new CrackSideAdapter(context, sides);
            adapterHolder.sideList.setAdapter(adapter);
            adapterHolder.sideList.setRecycledViewPool(sharedPool);
        } catch (Exception e) {
            // Exceptions thrown while setting the adapter or pool are shown as a long toast
            // instead of propagating.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_spot_data, viewGroup,
                false);
        return new SpotConditionHolder(view);
    }

    /**
     * Static holder that looks up the spot label, condition text and nested side list once per
     * inflated row.
     */
    public static class SpotConditionHolder extends RecyclerView.ViewHolder {
        public TextView equipText;
        public TextView conditionText;
        public RecyclerView sideList;

        public SpotConditionHolder(View view) {
            super(view);
            equipText = view.findViewById(R.id.tv_equip_no);
            conditionText = view.findViewById(R.id.tv_spot_cond);
            sideList = view.findViewById(R.id.rv_side_data);
        }
    }
}
