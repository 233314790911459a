package app.ui.common.feature.mediacenter.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.media_center.model.ClsMcDetail;
import com.calnovik.general.jiep.media_center.model.ClsMcInfo;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The media-center entries of MediaCenter: each entry's title and text, with its detail entries
 * (title and text) listed below it.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoHolder> {
    public final Context context;
    public List<ClsMcInfo> items;

    public InfoAdapter(Context context, List<ClsMcInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public InfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_mc_info, parent, false);
        return new InfoHolder(v);
    }

    @Override
    public void onBindViewHolder(InfoHolder holder, int position) {
        ClsMcInfo info = items.get(position);
        holder.titleView.setText(info.getJudul());
        holder.textView.setText(Html.fromHtml(info.getIsi() == null ? "" : info.getIsi()));
        holder.detailLayout.removeAllViews();
        if (info.getList_detail() != null) {
            for (ClsMcDetail detail : info.getList_detail()) {
                TextView row = new TextView(context);
                row.setText(Html.fromHtml("<b>" + detail.getJudul() + "</b><br>" + (detail.getIsi() == null ? "" : detail.getIsi())));
                row.setPadding(0, 8, 0, 8);
                holder.detailLayout.addView(row);
            }
        }
    }

    public static class InfoHolder extends RecyclerView.ViewHolder {
        public TextView titleView, textView;
        public LinearLayout detailLayout;

        public InfoHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_mc_judul);
            textView = v.findViewById(R.id.txt_mc_isi);
            detailLayout = v.findViewById(R.id.lnr_mc_detail);
        }
    }
}
