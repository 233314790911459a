/*
 * Lists SIM menu entries by title and opens the module behind an entry when its row is tapped.
 * Each row shows the title of a ClsSim.ClsMenu item. On click, that item's title and link are
 * passed to a new ModuleLauncher, and any exception is caught and logged so the list stays usable.
 */
package app.sim.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim;

import app.text.ViewUtils;
import app.auth.account.ModuleLauncher;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The caller's list, held by reference; it is read both when a row is bound and when a row is
     * clicked.
     */
    public List<ClsSim.ClsMenu> menus;
    
    public MenuAdapter(Context context, List<ClsSim.ClsMenu> menus) {
        this.context   = context;
        this.menus     = menus;
    }
    
    @Override
    public int getItemCount() {
        return menus.size();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MenuViewHolder viewHolder   = (MenuViewHolder) holder;
        
        viewHolder.menuText.setText(menus.get(position).getMenu());
        // The listener replaces any earlier one on the recycled row. Only constructing
        // ModuleLauncher is needed here; the new object is not stored anywhere.
        viewHolder.menuLayout.setOnClickListener(v -> {
            try{
                new ModuleLauncher(context, menus.get(position).getMenu(), menus.get(position).getLink(), null);
            } catch (Exception e) {
                // Log.d rejects a null message, so the message is passed through String.valueOf
                // to keep an exception with no message from throwing again inside this catch.
                Log.d("sim-menu", String.valueOf(e.getMessage()));
            }

        });
       
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sim_menu, parent, false);
        return new MenuViewHolder(view);
    }
    
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        
        public TextView menuText;
        public LinearLayout menuLayout;
        
        public MenuViewHolder(View view) {
            super(view);
            menuLayout      = view.findViewById(R.id.lnr_menu);
            menuText        = view.findViewById(R.id.txt_menu);
        }
    }
}
