/*
 * Renders ClsTasklistDefaultItem entries as RecyclerView rows, each showing a subject, a body and
 * a footer parsed as HTML. onCreateViewHolder inflates rv_tasklist_default_item and the ViewHolder
 * looks up its text views once; onBindViewHolder then reads the entry at the bound index and fills
 * them. The constructor keeps the caller's list itself, so the caller must notify the adapter
 * after changing it.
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
import com.calnovik.onepama.model.ClsTasklistDefaultItem;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterTasklistDefaultItem extends RecyclerView.Adapter<AdapterTasklistDefaultItem.ViewHolder> {

    public Context context;
    /**
     * Read directly by getItemCount and every bind, so its size is the row count and an empty list
     * shows no rows.
     */
    public List<ClsTasklistDefaultItem> list;

    public AdapterTasklistDefaultItem(Context context, List<ClsTasklistDefaultItem> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_master;
        public TextView tv_header, tv_body, tv_footer;


        public ViewHolder(View itemView) {
            super(itemView);

            this.lnr_master = itemView.findViewById(R.id.lnr_master);
            this.tv_header = itemView.findViewById(R.id.tv_header);
            this.tv_body = itemView.findViewById(R.id.tv_body);
            this.tv_footer = itemView.findViewById(R.id.tv_footer);
        }
    }

    @Override
    public AdapterTasklistDefaultItem.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist_default_item, parent, false);

        AdapterTasklistDefaultItem.ViewHolder viewHolder = new AdapterTasklistDefaultItem.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterTasklistDefaultItem.ViewHolder holder, final int i) {

        // Subject and footer use the one-argument Html.fromHtml on every API level; only the body
        // below switches on the API level.
        holder.tv_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(list.get(i).getSubject(), "")));

        String bodyText = ApiContainer.valueOrNotAvailable(list.get(i).getBody(), "");

        Spanned result = null;
        // Html.fromHtml(String, int) exists only from API 24 (N), so older releases fall back to
        // the one-argument form; FROM_HTML_MODE_LEGACY keeps the parsing the same on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(bodyText);
        }

        holder.tv_body.setText(result);
        holder.tv_body.setLinkTextColor(context.getResources().getColor(R.color.colorPrimary));
        // Without LinkMovementMethod, links in the parsed body would be drawn in the link color
        // but would not respond to taps.
        holder.tv_body.setMovementMethod(LinkMovementMethod.getInstance());

        holder.tv_footer.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(list.get(i).getFooter(), "")));
    }

}
