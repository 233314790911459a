package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter {
    public List<ClsGarlefen.ClsActivity> activities;

    public ActivityListAdapter(Context context, List<ClsGarlefen.ClsActivity> activities) {
        this.activities = activities;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder vh = (ActivityViewHolder) holder;

        vh.numberText.setText(String.valueOf(position + 1));
        vh.descText.setText(activities.get(position).getACTIVITY_DESC());
        String date = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss",
                "dd/MM/yyyy", activities.get(position).getCREATED_DATE());
        vh.dateText.setText(date);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View noteList = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_garlefen_activity, parent, false);
        return new ActivityViewHolder(noteList);
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText,
        descText,
        dateText;

        public ActivityViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.col_1);
            descText = view.findViewById(R.id.col_2);
            dateText = view.findViewById(R.id.col_3);
        }
    }
}
