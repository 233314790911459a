/*
 * Shows a list of strings, each underlined and treated as an Android package name. Tapping a row
 * sends an ACTION_DELETE intent with a package: URI for that name, which is the platform's
 * uninstall request. The adapter keeps a reference to the caller's list rather than a copy, so
 * changes to that list appear only after a notify call.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import app.text.ViewUtils;

import java.util.List;

public class AdapterProblemDetailRooted extends RecyclerView.Adapter<AdapterProblemDetailRooted.ViewHolder> {

    public Context context;
    public List<String> list;

    public AdapterProblemDetailRooted(Context _context, List<String> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterProblemDetailRooted.ViewHolder holder, int position) {
        // The name is wrapped in <u> and </u> and then parsed as HTML, so an entry abc shows as
        // underlined abc. Any tags inside the name are parsed as well.
        holder.tv_detail.setText(Html.fromHtml(ViewUtils.newBuilder("<u>").append(list.get(position)).append("</u>").toString()));
        // Only the last row hides its divider; every other row shows it, so a recycled holder
        // does not keep the state set by an earlier bind.
        if (position >= list.size() - 1) {
            holder.v_line2.setVisibility(View.GONE);
        } else {
            holder.v_line2.setVisibility(View.VISIBLE);
        }
        holder.tv_detail.setOnClickListener((v) -> {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            // For an entry x the URI becomes package:x. It is read from the list when the row is
            // tapped, using the position captured at bind time.
            intent.setData(Uri.parse(ViewUtils.newBuilder("package:").append(list.get(position)).toString()));
            context.startActivity(intent);
        });
    }

    @Override
    public AdapterProblemDetailRooted.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_problem_detail_root, parent, false);
        return new AdapterProblemDetailRooted.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_detail;
        public View v_line2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            v_line2 = itemView.findViewById(R.id.v_line2);
        }
    }

}
