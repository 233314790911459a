/*
 * Lists risalah training records for selection, one card per ClsRisalahResource.DataRisalah. Each
 * bind formats six values for display and gives the select button a RisalahItemClickListener,
 * which opens the form with that record. The list starts empty and is filled through the public
 * items field.
 */
package app.coaching.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.model.ClsRisalahResource;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RisalahListAdapter extends RecyclerView.Adapter<RisalahListAdapter.RisalahListViewHolder> {

    public Context context;
    /**
     * Starts empty, so getItemCount is 0 until items is filled or replaced. After a change,
     * RecyclerView needs a notify call before it shows the new rows.
     */
    public List<ClsRisalahResource.DataRisalah> items = new ArrayList<>();

    public RisalahListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RisalahListViewHolder holder, int position) {
        holder.contractText.setText(ApiContainer.emptyToBlank(items.get(position).getnO_DOCUMENT()));
        // Code and description are joined with a hyphen. For example, code A1 and description
        // Basic give A1-Basic.
        holder.trainerNameText.setText(ApiContainer.emptyToBlank(items.get(position).gettRAINING_ATMP_CODE() + "-" + items.get(position).gettRAINING_ATMP_DESC()));
        holder.speakerText.setText(ApiContainer.emptyToBlank(items.get(position).getnARASUMBER()));
        // Start and end dates arrive in the yyyy-MM-dd'T'hh:mm:ss pattern and are shown as day,
        // full month name and year.
        holder.endDateText.setText(ApiContainer.emptyToBlank(DateFormatter.formatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", items.get(position).getsELESAI_TRAINING())));
        holder.startDateText.setText(ApiContainer.emptyToBlank(DateFormatter.formatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", items.get(position).getmULAI_TRAINING())));
        // String.valueOf turns the cost into text as it is, with no number formatting.
        holder.costText.setText(ApiContainer.emptyToBlank(String.valueOf(items.get(position).getbIAYA())));

        // The listener looks the record up through the holder when clicked, so recycled cards
        // select their current row.
        holder.selectButton.setOnClickListener(new RisalahItemClickListener(this, holder));
    }

    @NonNull
    @Override
    public RisalahListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_risalah_action, parent, false);
        return new RisalahListViewHolder(view);
    }

    /**
     * Static holder that caches the card's text views and its select button once per inflated row.
     */
    public static class RisalahListViewHolder extends RecyclerView.ViewHolder {
        public TextView contractText, trainerNameText, startDateText, endDateText, costText, speakerText;
        public Button selectButton;

        public RisalahListViewHolder(@NonNull View itemView) {
            super(itemView);

            contractText = itemView.findViewById(R.id.tv_contract);
            trainerNameText = itemView.findViewById(R.id.tv_nama_pelatih);
            startDateText = itemView.findViewById(R.id.tv_tgl_awal);
            endDateText = itemView.findViewById(R.id.tv_tgl_akhir);
            costText = itemView.findViewById(R.id.tv_biaya);
            speakerText = itemView.findViewById(R.id.tv_narasumber);
            selectButton = itemView.findViewById(R.id.btn_select);
        }
    }
}
