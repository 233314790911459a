/*
 * Lists the sections of an approval document, showing each section's numbered title, its HTML body
 * in a WebView and, for active sections only, submit and reject buttons. Either button opens a
 * comment dialog whose send action is an ApprovalCommentListener built with the hosting activity,
 * the section's BA number and an action code.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.DetailApprovalSprotonActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsDetailSproton;

import app.callbacks.ApprovalCommentListener;
import app.auth.account.InputCommentDialog;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterDetailSproton extends RecyclerView.Adapter<AdapterDetailSproton.ViewHolder> {

    /**
     * Replaced by the constructor argument, so the empty list here only matters if null is never
     * passed.
     */
    public List<ClsDetailSproton.Datum> list = new ArrayList<>();
    public Context context;

    public AdapterDetailSproton(Context context, List<ClsDetailSproton.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_detail_sproton, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The number is added before the string concatenation, so position 2 with a splitter of ".
        // Scope" gives "3. Scope".
        holder.tv_tittle.setText(position+1 + "" + list.get(position).gettEXT_SPLITTER());

        // A null base URL means relative links in the body have no base; the body is rendered as
        // UTF-8 HTML.
        holder.tv_deskrips.loadDataWithBaseURL(null, list.get(position).gettEXT_BODY(),
                "text/html", "utf-8", null);

        // Only active sections can be submitted or rejected; inactive ones hide the whole button
        // row.
        if (list.get(position).isiS_ACTIVE()) {
            holder.ll_button.setVisibility(View.VISIBLE);
        } else {
            holder.ll_button.setVisibility(View.GONE);
        }

        holder.btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must be created with a DetailApprovalSprotonActivity as its context,
                // or this cast fails on the first tap.
                DetailApprovalSprotonActivity activity = (DetailApprovalSprotonActivity) context;
                // The position is read at click time, so the BA number matches the row currently
                // shown even after the list shifts.
                String noBa = list.get(holder.getAdapterPosition()).getnO_BA();
                InputCommentDialog dialog = new InputCommentDialog(activity);
                dialog.buttonText = "Send";
                // action code 2: reject
                dialog.onSendListener = new ApprovalCommentListener(activity, noBa, 2);
                dialog.show();
            }
        });

        holder.btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailApprovalSprotonActivity activity = (DetailApprovalSprotonActivity) context;
                String noBa = list.get(holder.getAdapterPosition()).getnO_BA();
                InputCommentDialog dialog = new InputCommentDialog(activity);
                dialog.buttonText = "Send";
                // action code 1: submit
                dialog.onSendListener = new ApprovalCommentListener(activity, noBa, 1);
                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_tittle;
        public WebView tv_deskrips;
        public LinearLayout ll_button;
        public Button btn_submit, btn_reject;

        public ViewHolder(View view) {
            super(view);
            tv_tittle = view.findViewById(R.id.tv_tittle);
            tv_deskrips = view.findViewById(R.id.tv_deskrips);
            ll_button = view.findViewById(R.id.ll_button);
            btn_submit = view.findViewById(R.id.btn_submit);
            btn_reject = view.findViewById(R.id.btn_reject);
        }
    }
}
