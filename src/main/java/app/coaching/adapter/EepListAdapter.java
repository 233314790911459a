/*
 * Lists ClsPengisianEEP.Datum records as read-only cards showing name, identifiers, division,
 * district, training description, cost and speaker. Each card's select button opens the fill-in
 * form through OpenEepFormClickListener, which casts context to ListPengisianEppActivity, so the
 * adapter must be built by that activity.
 */
package app.coaching.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class EepListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Starts empty and the constructor takes no list, so the owner fills or replaces items itself;
     * until then getItemCount returns 0 and no cards are drawn.
     */
    public List<ClsPengisianEEP.Datum> items = new ArrayList<>();

    public EepListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates EepListAdapter.ViewHolder.
        EepListAdapter.ViewHolder viewHolder = (EepListAdapter.ViewHolder) holder;
        // Each text comes straight from the datum's getter at this position; the only conversion
        // is String.valueOf for the cost.
        viewHolder.nameText.setText(items.get(position).getnAME());
        viewHolder.nrpText.setText(items.get(position).getnRP());
        viewHolder.contractText.setText(items.get(position).getnO_DOCUMENT());
        viewHolder.divisionText.setText(items.get(position).getdIV_CODE());
        viewHolder.districtText.setText(items.get(position).getdSTRCT_CODE());
        viewHolder.trainerNameText.setText(items.get(position).gettRAINING_ATMP_DESC());
        viewHolder.costText.setText(String.valueOf(items.get(position).getbIAYA()));
        viewHolder.speakerText.setText(items.get(position).getnARASUMBER());

        // A new listener per bind keeps the holder, so the tapped card's datum is looked up by its
        // position at click time.
        viewHolder.selectButton.setOnClickListener(new OpenEepFormClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_pengisian_eep, parent, false);
        return new EepListAdapter.ViewHolder(view);
    }

    /**
     * Holds the eight text views and the select button, found once per inflated card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView trainerNameText;
        public TextView nameText;
        public TextView divisionText;
        public TextView speakerText;
        public TextView nrpText;
        public TextView districtText;
        public TextView costText;
        public TextView contractText;
        public Button selectButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            trainerNameText = itemView.findViewById(R.id.tv_nama_pelatih);
            speakerText = itemView.findViewById(R.id.tv_narasumber);
            selectButton = itemView.findViewById(R.id.btn_select);
            nrpText = itemView.findViewById(R.id.tv_nrp);
            nameText = itemView.findViewById(R.id.tv_nama);
            divisionText = itemView.findViewById(R.id.tv_divisi);
            districtText = itemView.findViewById(R.id.tv_distrik);
            costText = itemView.findViewById(R.id.tv_biaya_pelatihan);
            contractText = itemView.findViewById(R.id.tv_contract);
        }
    }
}
