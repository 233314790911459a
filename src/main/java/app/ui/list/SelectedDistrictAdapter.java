package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * AddMember's row of chosen districts: one chip a district, whose tap removes it (RemoveMemberClickListener).
 */
public class SelectedDistrictAdapter extends RecyclerView.Adapter<SelectedDistrictAdapter.DistrictViewHolder> {
    public List<String> districts;

    public SelectedDistrictAdapter(Context context, List<String> districts) {
        this.districts = districts;
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistrictViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_selected_district, parent, false));
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, int position) {
        holder.nameText.setText(districts.get(position));
        holder.itemView.setOnClickListener(new RemoveMemberClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    public static class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_distrik);
        }
    }
}
