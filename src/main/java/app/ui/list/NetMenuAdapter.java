/*
 * Lists network menu entries in a RecyclerView, each row showing the menu CIDR text, the numeric
 * id and a description. onCreateViewHolder inflates the row layout, and the holder finds its four
 * views once. onBindViewHolder fills those views and attaches a TermoMenuClickListener that
 * carries the bound record.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsTermoNetMenu;
import com.calnovik.onepama.general.R;

import java.util.List;

public class NetMenuAdapter extends RecyclerView.Adapter<NetMenuAdapter.NetMenuViewHolder> {
    public List<ClsTermoNetMenu> menus;
    public Context context;

    public NetMenuAdapter(Context context1, List<ClsTermoNetMenu> cls) {
        menus = cls;
        this.context = context1;
    }

    @Override public int getItemCount() {
        return menus.size();
    }

    @Override public void onBindViewHolder(NetMenuViewHolder holder, int position) {
        ClsTermoNetMenu item = menus.get(position);

        holder.ipText.setText(item.getMenucidr());
        // The id is turned into text first, because TextView.setText with an int argument looks up
        // a string resource instead of showing the number.
        holder.idText.setText(String.valueOf(item.getNetmenuid()));
        holder.descText.setText(item.getNetcidrdescription());

        // The listener receives the record itself rather than its position, so it stays tied to
        // this entry even if the list changes before the tap.
        holder.container.setOnClickListener(new TermoMenuClickListener(this, item));
    }

    @Override public NetMenuViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View v = ViewUtils.inflateLayout(parent, R.layout.rv_netmenu, parent, false);

        return new NetMenuViewHolder(v);
    }

    /**
     * Class ViewHolder yang digunakan untuk menampilkan data
     */
    public class NetMenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView ipText, idText;
        public TextView descText;

        public NetMenuViewHolder(View view) {
            super(view);
            ipText   = view.findViewById(R.id.txt_ip);
            descText = view.findViewById(R.id.txt_desc);
            idText   = view.findViewById(R.id.txt_id);
            container   = view.findViewById(R.id.lnr_menu);
        }
    }
}
