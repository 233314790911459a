/*
 * Shows one subject's detail entries as rows. Each row gets the entry's title, an indicator view
 * and a file icon. A tap on the row's content area hands the row position to DetailClickListener,
 * which reads the entry back through this adapter's public fields.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {

    /**
     * Public so that DetailClickListener can cast it to the hosting screen and show the detail
     * fragment there.
     */
    public Context context;
    /**
     * Held by reference to the caller's list. DetailClickListener also indexes into it at tap
     * time.
     */
    public List<ClsGarlefen.ClsDetailSubject> items;

    public DetailAdapter(Context context,List<ClsGarlefen.ClsDetailSubject> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.rv_garlefen_subject_detail, parent, false);
        return new DetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;

        viewHolder.txtTitle.setText(items.get(position).getTITLE());

        if (items.get(position).getLEVEL_OF_KNOWLEDGE().equals("Explicit to Explicit")) {
            viewHolder.indicator.setBackgroundColor(Color.parseColor(""));
        } else {
            viewHolder.indicator.setBackgroundColor(Color.parseColor(""));
        }

        // The type is lower-cased before the comparison, so "PDF" and "Pdf" both get the PDF icon.
        // Every other value gets the PPT icon, for example "docx".
        if (items.get(position).getTYPE_OF_CONTENT().toLowerCase().equals("pdf")) {
            viewHolder.imgFile.setImageResource(R.drawable.ic_pdf_file);
        } else {
            viewHolder.imgFile.setImageResource(R.drawable.ic_ppt_file);
        }

        // The listener keeps the position as it was at bind time. The entry itself is looked up
        // only when the row is tapped.
        viewHolder.content.setOnClickListener(new DetailClickListener(this,position));
    }

    /**
     * Resolves the four row views once per inflated layout, so binding only has to set values.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public View indicator;
        public LinearLayout content;
        public ImageView imgFile;

        public DetailViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txt_title);
            indicator = itemView.findViewById(R.id.v_indicator);
            content = itemView.findViewById(R.id.lnr_content);
            imgFile = itemView.findViewById(R.id.img_file);
        }
    }
}
