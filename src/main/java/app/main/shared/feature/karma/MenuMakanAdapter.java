package app.main.shared.feature.karma;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.karma.model.ClsMenuMakan;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The canteen menu of one day in Karma: each meal (breakfast, lunch, dinner ...) with its dishes.
 */
public class MenuMakanAdapter extends RecyclerView.Adapter<MenuMakanAdapter.MenuHolder> {
    public List<ClsMenuMakan> items;

    public MenuMakanAdapter(Context context, List<ClsMenuMakan> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_menu_makan, parent, false);
        return new MenuHolder(v);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.mealView.setText(items.get(position).getWaktu_makan());
        holder.menuView.setText(items.get(position).getMenu());
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        public TextView mealView, menuView;

        public MenuHolder(View v) {
            super(v);
            mealView = v.findViewById(R.id.txt_waktu_makan);
            menuView = v.findViewById(R.id.txt_menu);
        }
    }
}
