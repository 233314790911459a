/*
 * Lists ClsDailyActivity entries by NRP and NAME with a checkbox each, and mirrors checked rows
 * into the selected collection of the hosting SettingDailyActivityDetail. Each item's SELECTED
 * field decides the box state when a row is bound, and DailyActivityCheckListener updates both
 * that field and the collection when the user toggles a box. The Context passed in must therefore
 * be a SettingDailyActivityDetail, because binding casts it.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.fl_she.activity.SettingDailyActivityDetail;
import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DailyDetailAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Shown by position, and the source of each row's SELECTED state on bind.
     */
    public List<ClsDailyActivity> items;

    public DailyDetailAdapter(Context context, List<ClsDailyActivity> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_setting_daily_detail, parent, false);
        return new DailyDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        DailyDetailViewHolder daHolder = (DailyDetailViewHolder) holder;

        ClsDailyActivity item = items.get(position);

        daHolder.nrpText.setText(item.getNRP());
        daHolder.namaText.setText(item.getNAME());

        // The old listener is cleared before the check state is set, and the new one is set after.
        // Otherwise the setChecked call below would fire a listener from the recycled holder.
        daHolder.checkBox.setOnCheckedChangeListener(null);

        // Rows are bound again while scrolling, so the item is added only if not already selected.
        if (item.getSELECTED() == 1)
        {
            daHolder.checkBox.setChecked(true);
            // contains uses the item's equals, so the same item bound again after scrolling is
            // found and not added twice.
            if (!((SettingDailyActivityDetail) context).selected.contains(item))
                ((SettingDailyActivityDetail) context).selected.add(item);
        }
        else
        {
            // An item whose SELECTED is not 1 is only unchecked here. Removal from selected
            // happens in DailyActivityCheckListener when the user unchecks a box.
            daHolder.checkBox.setChecked(false);
        }
        daHolder.checkBox.setOnCheckedChangeListener(new DailyActivityCheckListener(this, item));
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class DailyDetailViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nrpText, namaText;
        public CheckBox checkBox;

        public DailyDetailViewHolder(@NonNull View itemView)
        {
            super(itemView);
            nrpText = itemView.findViewById(R.id.txtNrp);
            namaText = itemView.findViewById(R.id.txtNama);
            checkBox = itemView.findViewById(R.id.chkSelect);
        }
    }
}
