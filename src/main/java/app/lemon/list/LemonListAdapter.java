/*
 * Displays a list of forms, one row per ClsLemonList. Each row shows a running number, the form
 * number, the date as dd/MM/yyyy, the choice, the day count and the position. A "more" icon
 * appears only when getLangkah() is 0. Tapping the icon opens a ListMenuListener popup for that
 * form. The delete action casts the context to LemonHistoryActivity, so the context must be that
 * activity.
 */
package app.lemon.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonList;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.DateFormatter;

public class LemonListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ClsLemonList> items;

    public LemonListAdapter(Context context, List<ClsLemonList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClsLemonList list = items.get(position);

        // Only view type 1 binds anything; getItemViewType always returns 1, so every row takes
        // this case.
        switch (holder.getItemViewType()) {
            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;

                ViewUtils.setSumText(position, 1, viewHolder.no);
                viewHolder.noForm.setText(list.getNo_form());
                viewHolder.tgl.setText(DateFormatter.format(list.getTgl_form(), "dd/MM/yyyy"));
                viewHolder.pilihan.setText(list.getPilihan());
                viewHolder.jml.setText(String.valueOf(list.getJml_hari()));
                viewHolder.posisi.setText(list.getPosisi());
                // GONE rather than INVISIBLE, so rows past step 0 give up the icon's space and
                // offer no menu.
                viewHolder.more.setVisibility(list.getLangkah() == 0 ? View.VISIBLE : View.GONE);
                // A fresh listener on every bind keeps a recycled row's menu tied to the form now
                // shown in it.
                viewHolder.more.setOnClickListener(new ListMenuListener(viewHolder, list));

                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any viewType other than 1. RecyclerView does not accept a null
        // holder, so getItemViewType must keep returning only 1.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
                View view = ViewUtils.inflateLayout(parent, R.layout.rv_cuti_lemon, parent, false);
                holder = new ViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Every position reports type 1, which is the single case handled by onCreateViewHolder and
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * An inner class, so the adapter field below can capture LemonListAdapter.this for
     * ListMenuListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, reached by the item listeners
        public final LemonListAdapter adapter = LemonListAdapter.this;

        public TextView no, noForm, tgl, pilihan, jml, posisi;
        public ImageView more;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout table = itemView.findViewById(R.id.table);
            no = itemView.findViewById(R.id.no);
            noForm = itemView.findViewById(R.id.no_form);
            tgl = itemView.findViewById(R.id.tgl);
            pilihan = itemView.findViewById(R.id.pilihan);
            jml = itemView.findViewById(R.id.jml);
            posisi = itemView.findViewById(R.id.posisi);
            more = itemView.findViewById(R.id.more);
        }
    }
}
