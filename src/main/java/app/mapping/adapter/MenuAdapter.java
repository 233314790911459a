/*
 * Shows menu entries of type tbl_mds as tappable rows, each labelled with its field name. Context
 * and menus are public so StringItemClickListener can read them from the adapter when a row is
 * tapped. Each bind attaches a fresh listener carrying that row's position. The list passed in is
 * held by reference, and its size is the row count.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_mds;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public Context context;
    public List<tbl_mds> menus;

    public MenuAdapter(Context context, List<tbl_mds> menus){
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.menuName.setText(menus.get(position).getField_name());
        // Attaching the listener at bind time, rather than in the holder, keeps the position
        // correct when RecyclerView reuses a holder for another row.
        holder.menuLayout.setOnClickListener(new StringItemClickListener(this, position));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mds, parent, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout menuLayout;
        public TextView menuName;

        public MenuViewHolder(@NonNull View view) {
            super(view);
            Context context = itemView.getContext();
            this.menuLayout = view.findViewById(R.id.lnr_menu);
            this.menuName = view.findViewById(R.id.menu_name);
        }
    }
}
