/*
 * Shows each crack side as a row: side label, detail value as a one-decimal percentage, crack
 * length over spot length, status, and a fixed "-" weight. The side label's background tint
 * depends only on whether the crack length is zero. SpotConditionAdapter uses it as the adapter of
 * each spot's nested horizontal list.
 */
package app.cheat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CrackSideAdapter extends RecyclerView.Adapter {
    public final List<ClsCrackItem> crackItems;
    /**
     * One decimal, e.g. a detail of 33.27 shows as "33.3%".
     */
    public DecimalFormat percentFormat = new DecimalFormat("0.0");

    public CrackSideAdapter(Context context, List<ClsCrackItem> crackItems) {
        this.crackItems = crackItems;
    }

    @Override
    public int getItemCount() {
        return crackItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrackSideHolder adapterHolder = (CrackSideHolder) holder;
        ClsCrackItem model = crackItems.get(position);

        adapterHolder.sideText.setText(model.getSide());
        // The formatted detail has "%" appended before it is set.
        adapterHolder.detailText.setText(
                String.valueOf(percentFormat.format(model.getDetail()) + "%"));

        Integer crack_length = model.getCrack_length();
        // Crack length and spot length joined with "/", e.g. 5 and 20 give "5/20".
        String crackText = crack_length + "/" + model.getSpot_length();
        adapterHolder.crackText.setText(crackText);
        adapterHolder.statusText.setText(model.getStatus());
        // The weight column always shows "-".
        adapterHolder.weightText.setText("-");

        // A zero crack length selects one tint; every other length selects the other.
        if (crack_length == 0) {
            adapterHolder.sideText.setBackgroundTintList(ColorStateList.valueOf(
                    Color.parseColor("")));
        } else {
            adapterHolder.sideText.setBackgroundTintList(ColorStateList.valueOf(
                    Color.parseColor("")));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_side_item, viewGroup,
                false);
        return new CrackSideHolder(view);
    }

    /**
     * Static holder that looks up the row's five views once per inflated row.
     */
    public static class CrackSideHolder extends RecyclerView.ViewHolder {
        public TextView sideText;
        public TextView detailText;
        public TextView crackText;
        public TextView statusText;
        public TextView weightText;

        public CrackSideHolder(View view) {
            super(view);
            sideText = view.findViewById(R.id.tv_cht_side);
            detailText = view.findViewById(R.id.tv_side_deatil);
            crackText = view.findViewById(R.id.tv_side_crack);
            statusText = view.findViewById(R.id.tv_side_status);
            weightText = view.findViewById(R.id.tv_side_bobot);
        }
    }
}
