/*
 * Lists attachments, each with a description line and two buttons. View opens the attachment URI
 * with an app for application/pdf, and Download passes the URI to AnswerDialog.download. Both
 * click handlers look up the item by the holder's current adapter position at click time, not by
 * the position it was bound at.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsPamaFix;

import app.auth.account.AnswerDialog;

import java.util.ArrayList;
import java.util.List;

public class AdapterPamaFix extends RecyclerView.Adapter<AdapterPamaFix.ViewHolder> {
    /**
     * The empty list is replaced by the one passed to the constructor, which the adapter keeps and
     * reads directly.
     */
    public List<ClsPamaFix> list = new ArrayList<>();
    public Context context;

    public AdapterPamaFix(Context context, List<ClsPamaFix> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Rebinding a recycled holder replaces both click listeners, so each button always acts on
        // the row now shown.
        holder.tv_deskripsi_1.setText("Description : " + list.get(i).getDescription());
        holder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setDataAndType sets the URI and the PDF type together, so the system offers a
                // viewer that handles PDFs.
                intent.setDataAndType(Uri.parse(list.get(holder.getAdapterPosition()).getAttachment()), "application/pdf");
                context.startActivity(intent);
            }
        });
        holder.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerDialog answerDialog = new AnswerDialog();
                answerDialog.download(context, list.get(holder.getAdapterPosition()).getAttachment());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Every row uses the same layout; the view type is ignored.
        View v = inflater.inflate(R.layout.rv_item_pama_fix, viewGroup, false);
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public Button btn_download,btn_view;
        public TextView tv_deskripsi_1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_download = itemView.findViewById(R.id.btn_download);
            btn_view = itemView.findViewById(R.id.btn_view);
            tv_deskripsi_1 = itemView.findViewById(R.id.tv_deskripsi_1);
        }
    }
}
