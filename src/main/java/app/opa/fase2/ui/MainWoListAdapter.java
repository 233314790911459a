/*
 * Shows ClsWO rows in a RecyclerView, each with nrp, nama, shift and kategori texts and a button
 * that goes to a MainWoFollowUpListener. That listener reads this adapter's token, user and
 * context when it builds the follow-up request, and the context must be a MainOPAFase2 for the
 * listener's cast to succeed.
 */
package app.opa.fase2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.opa.R;
import com.calnovik.opa.model.ClsModelOPAFase2;

import java.util.List;

import app.text.ViewUtils;

public class MainWoListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy, so changes show only after a notify call; a
     * null list makes getItemCount throw NullPointerException.
     */
    public List<ClsModelOPAFase2.ClsWO> wos;
    public String token;
    public String user;
    public Context context;

    public MainWoListAdapter(Context context, List<ClsModelOPAFase2.ClsWO> datas, String token, String user)
    {
        this.context = context;
        this.wos = datas;
        this.token = token;
        this.user = user;
    }

    @Override
    public int getItemCount()
    {
        return wos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        MainWoViewHolder holder = (MainWoViewHolder) viewHolder;
        ClsModelOPAFase2.ClsWO data = wos.get(position);
        holder.nrpView.setText(data.getNrp());
        holder.namaView.setText(data.getNama());
        holder.shiftView.setText(data.getShift());
        holder.kategoriView.setText(data.getKategori());

        // A fresh listener is set on every bind because holders are recycled; keeping an old one
        // would send the tap to the row this view showed before.
        holder.buttonView.setOnClickListener(new MainWoFollowUpListener(this, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Uses the same row layout as WoActionListAdapter, but here the fourth column holds
        // kategori rather than a score.
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.rv_opa_wo_fase2, viewGroup, false);
        return new MainWoViewHolder(v);
    }

    public class MainWoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nrpView;
        public TextView namaView;
        public TextView shiftView;
        public TextView kategoriView;

        public TextView buttonView;

        public MainWoViewHolder(View v) {
            super(v);
            // Each field is tied to a fixed column id in that layout; a missing id leaves the
            // field null and binding then throws.
            nrpView = v.findViewById(R.id.tv_col_1);
            namaView = v.findViewById(R.id.tv_col_2);
            shiftView = v.findViewById(R.id.tv_col_3);
            kategoriView = v.findViewById(R.id.tv_col_4);
            buttonView = v.findViewById(R.id.btn_col_5);
        }
    }
}
