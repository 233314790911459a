package common.app.ui.jiep.aboutme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The about-me rows of AboutYou: each employee field's name beside its value.
 */
public class AboutMeAdapter extends RecyclerView.Adapter<AboutMeAdapter.AboutMeHolder> {
    public List<ClsAboutMe> items;

    public AboutMeAdapter(Context context, List<ClsAboutMe> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AboutMeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new AboutMeHolder(v);
    }

    @Override
    public void onBindViewHolder(AboutMeHolder holder, int position) {
        holder.fieldView.setText(items.get(position).getField_name());
        holder.valueView.setText(items.get(position).getField_value());
    }

    public static class AboutMeHolder extends RecyclerView.ViewHolder {
        public TextView fieldView, valueView;

        public AboutMeHolder(View v) {
            super(v);
            fieldView = v.findViewById(R.id.txt_field);
            valueView = v.findViewById(R.id.txt_value);
        }
    }
}
