/*
 * Shows task history entries as a subject, a date and a body, each parsed from HTML. The body is
 * parsed with whichever fromHtml form the running API level offers. It also gets
 * LinkMovementMethod, so links in it are colored with colorPrimary and respond to taps. The
 * subject and date are shown as parsed text without link handling.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsTasklistDefaultHistory;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterTasklistDefaultHistory extends RecyclerView.Adapter<AdapterTasklistDefaultHistory.ViewHolder> {

    public Context context;
    public List<ClsTasklistDefaultHistory> list;

    public AdapterTasklistDefaultHistory(Context _context, List<ClsTasklistDefaultHistory> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterTasklistDefaultHistory.ViewHolder holder, int position) {
        // The subject and date are parsed as HTML too, so tags and entities in them render as
        // formatting rather than raw markup.
        holder.tv_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(list.get(position).getSubject(), "")));
        holder.tv_date.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(list.get(position).getDate_(), "")));

        Spanned spanned;
        String body = ApiContainer.valueOrNotAvailable(list.get(position).getBody(), "");
        // From API 24 the two-argument fromHtml is used with FROM_HTML_MODE_LEGACY, which keeps
        // the older block spacing. Earlier versions have only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(body);
        }

        holder.tv_body.setText(spanned);
        // The link color and movement method are set on every bind, so recycled rows stay
        // consistent.
        holder.tv_body.setLinkTextColor(context.getResources().getColor(R.color.colorPrimary));
        // LinkMovementMethod lets the TextView act on taps over link spans in the body; without
        // it, links would show but not respond.
        holder.tv_body.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public AdapterTasklistDefaultHistory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist_default_history, parent, false);
        return new AdapterTasklistDefaultHistory.ViewHolder(view);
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
