/*
 * Lists employees with their final results. Each row shows the name, an info line "nrp | position
 * | district", and an HTML-styled line with score and grade. Tapping a row opens the detail
 * screen. Clicks go to IppaListClickListener, which reads this adapter's context and items fields
 * at click time using the position captured when the row was bound.
 */
package app.lantato.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.nilai_ippa.model.ClsListNilaiIppa;
import com.calnovik.onepama.general.R;

import java.util.List;

public class IppaListAdapter extends RecyclerView.Adapter<IppaListAdapter.IppaListHolder> {

    /**
     * Used by IppaListClickListener to build and start the detail intent, so it must be able to
     * start activities.
     */
    public Context context;
    public List<ClsListNilaiIppa> items;

    public IppaListAdapter(Context context, List<ClsListNilaiIppa> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(IppaListHolder holder, int i) {
        holder.name.setText(items.get(i).getEmp_name());
        // Joins three fields with " | ". For example, 123, Staff and Site give "123 | Staff |
        // Site".
        holder.info.setText(items.get(i).getNrp() + " | " +
                items.get(i).getPosition_desc() +
                " | " + items.get(i).getDistrict());
        // Html.fromHtml renders both values in the darker #333333 color, while the labels keep the
        // view's own text color.
        holder.score.setText(Html.fromHtml(new StringBuilder("Score Akhir : <font color=#333333>")
           .append(items.get(i).getScore_akhir()).append("</font> --> Predikat Akhir <font color=#333333>")
           .append(items.get(i).getPredikat_akhir()).append("</font>")
           .toString()));

        // A new listener is attached on every bind, so a recycled row always opens the record it
        // currently shows.
        holder.container.setOnClickListener(new IppaListClickListener(this, i));
    }

    @Override
    public IppaListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_ippa,viewGroup,false);
        return new IppaListHolder(v);
    }

    public class IppaListHolder extends RecyclerView.ViewHolder {

        public TextView name, info, score;
        public RelativeLayout container;

        public IppaListHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            name = itemView.findViewById(R.id.nama);
            info = itemView.findViewById(R.id.info);
            score = itemView.findViewById(R.id.nilai);
            container = itemView.findViewById(R.id.rlt_master);
        }

    }

}
