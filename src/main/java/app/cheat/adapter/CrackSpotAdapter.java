/*
 * Lists crack spots as text rows: spot, side, the crack length as a plain number and the crack
 * percentage with two decimals. Rows are read from the given list by position, with no filtering
 * or clicks.
 */
package app.cheat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CrackSpotAdapter extends RecyclerView.Adapter {
    public List<ClsCrackItem> crackItems;
    public DecimalFormat percentFormat = new DecimalFormat("0.00");

    public CrackSpotAdapter(Context context, List<ClsCrackItem> crackItems) {
        this.crackItems = crackItems;
    }

    @Override
    public int getItemCount() {
        return crackItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrackSpotHolder adapterHolder = (CrackSpotHolder) holder;

        adapterHolder.spotText.setText(crackItems.get(position).getSpot());
        adapterHolder.sideText.setText(crackItems.get(position).getSide());

        // The length is shown as its plain string value, with no unit or formatting.
        String crackActual = String.valueOf(crackItems.get(position).getCrack_length());
        adapterHolder.crackActualText.setText(crackActual);

        // Two fixed decimals with no "%" sign, e.g. 12.5 shows as "12.50".
        String crackPercent = String.valueOf(percentFormat.format(crackItems.get(position)
                .getCrack_percent()));
        adapterHolder.crackPercentText.setText(crackPercent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_spot, viewGroup, false);
        return new CrackSpotHolder(view);
    }

    /**
     * Static holder that looks up the row's four text views once per inflated row.
     */
    public static class CrackSpotHolder extends RecyclerView.ViewHolder {
        public TextView spotText;
        public TextView sideText;
        public TextView crackActualText;
        public TextView crackPercentText;

        public CrackSpotHolder(View view) {
            super(view);
            spotText = view.findViewById(R.id.tv_cht_spot);
            sideText = view.findViewById(R.id.tv_cht_side);
            crackActualText = view.findViewById(R.id.tv_cht_crack_actual);
            crackPercentText = view.findViewById(R.id.tv_cht_crack_percent);
        }
    }
}
