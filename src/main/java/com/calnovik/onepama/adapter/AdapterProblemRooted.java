/*
 * Shows a two-level list. Each ClsProblemRoot row displays its header and an inner RecyclerView of
 * its problem roots, which AdapterProblemDetailRooted renders. The inner list's layout manager and
 * scrolling settings are set once, when a holder is created. A fresh inner adapter is made on
 * every bind, so a recycled holder always shows the current group's entries. A group with a null
 * or empty list hides the inner view.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsProblemRoot;

import app.text.ViewUtils;

import java.util.List;

public class AdapterProblemRooted extends RecyclerView.Adapter<AdapterProblemRooted.ViewHolder> {

    public Context context;
    public List<ClsProblemRoot> list;

    public AdapterProblemRooted(Context _context, List<ClsProblemRoot> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterProblemRooted.ViewHolder holder, int position) {
        holder.tv_header.setText(list.get(position).getHeader());

        // A null list hides the inner view and leaves any earlier inner adapter attached. A
        // non-null list always gets a new adapter, even when it is empty and the view is hidden.
        if (list.get(position).getProblemRoots() != null) {
            if (list.get(position).getProblemRoots().size() <= 0) {
                holder.rv_problem.setVisibility(View.GONE);
            } else {
                holder.rv_problem.setVisibility(View.VISIBLE);
            }
            // The holder keeps the inner adapter in its own field, replacing the one from any
            // earlier bind of that holder.
            holder.adapterProblemDetailRooted = new AdapterProblemDetailRooted(context, list.get(position).getProblemRoots());
            holder.rv_problem.setAdapter(holder.adapterProblemDetailRooted);
            holder.adapterProblemDetailRooted.notifyDataSetChanged();
        } else {
            holder.rv_problem.setVisibility(View.GONE);
        }
    }

    @Override
    public AdapterProblemRooted.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_problem_root, parent, false);
        return new AdapterProblemRooted.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_header;
        public RecyclerView rv_problem;

        public AdapterProblemDetailRooted adapterProblemDetailRooted;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_header = itemView.findViewById(R.id.tv_header);
            rv_problem = itemView.findViewById(R.id.rv_problem);
            // With nested scrolling off, the inner list does not scroll on its own and moves with
            // the outer list instead.
            rv_problem.setNestedScrollingEnabled(false);
            // setHasFixedSize(true) tells RecyclerView that changes to adapter contents do not
            // change the inner view's size, so it can skip re-measuring on item changes.
            rv_problem.setHasFixedSize(true);

            // ViewHolder is an inner class, so it reads the enclosing adapter's context. The
            // adapter constructor sets context before any holder can be created.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rv_problem.setLayoutManager(mLayoutManager);
        }
    }

}
