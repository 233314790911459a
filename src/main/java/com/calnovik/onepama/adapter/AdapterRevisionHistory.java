/*
 * Shows release notes, one row per ClsRevisionHistory: a localized version label, a reformatted
 * release date and the feature text rendered from HTML. Each field passes through
 * ApiContainer.valueOrNotAvailable before display. Every text view is set on each bind, so a
 * recycled row never keeps text from an earlier one.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsRevisionHistory;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterRevisionHistory extends RecyclerView.Adapter<AdapterRevisionHistory.ViewHolder> {

    public Context context;
    public List<ClsRevisionHistory> list;

    public AdapterRevisionHistory(Context _context, List<ClsRevisionHistory> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterRevisionHistory.ViewHolder holder, int position) {
        // A null version shows as "N/A" after the localized prefix.
        holder.tv_header.setText(context.getResources().getString(R.string.version) + ApiContainer.valueOrNotAvailable(list.get(position).getApkversion(), ""));
        // The raw release date is passed to reformatDate with a source pattern and the target
        // pattern dd MMMM yyyy. That target gives a two-digit day, the full month name and a
        // four-digit year. The result then goes through valueOrNotAvailable before being shown.
        holder.tv_date.setText(ApiContainer.valueOrNotAvailable(
                ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", list.get(position).getRelease_date()), ""));
        // The feature notes are read as HTML, so tags in them format the text; null shows as
        // "N/A".
        holder.tv_body.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(list.get(position).getNew_features(), "")));

    }

    @Override
    public AdapterRevisionHistory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_revision_history, parent, false);
        return new AdapterRevisionHistory.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_master;
        public TextView tv_header;
        public TextView tv_date;
        public TextView tv_body;

        public ViewHolder(View itemView) {
            super(itemView);

            lnr_master = itemView.findViewById(R.id.lnr_master);
            tv_header = itemView.findViewById(R.id.tv_header);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_body = itemView.findViewById(R.id.tv_body);
        }
    }

}
