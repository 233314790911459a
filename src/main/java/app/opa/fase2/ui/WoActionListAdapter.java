/*
 * Shows ClsWO rows in a RecyclerView with nrp, nama, the shift_settingan_today value and the
 * score, plus a button styled by the row's status. The button's click goes to an
 * ActionWoFollowUpListener. That listener reads this adapter's token, user and context, and the
 * context must be a WOActionFase2 for its cast to succeed.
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

public class WoActionListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so edits to it appear only after a notify call; a
     * null list makes getItemCount throw.
     */
    public List<ClsModelOPAFase2.ClsWO> wos;
    public String token;
    public String user;
    public Context context;

    public WoActionListAdapter(Context context, List<ClsModelOPAFase2.ClsWO> datas, String token, String user)
    {
        this.context = context;
        this.wos = datas;
        this.token = token;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return wos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        WoActionViewHolder holder = (WoActionViewHolder) viewHolder;

        ClsModelOPAFase2.ClsWO data = wos.get(position);

        holder.nrpView.setText(data.getNrp());
        holder.namaView.setText(data.getNama());

        holder.shiftView.setText(data.getShift_settingan_today());
        // setText needs text here; if the score is an int, passing it raw would be read as a
        // string resource id.
        holder.skorView.setText(String.valueOf(data.getSkor()));

        // Both branches set text and background on every bind because holders are recycled;
        // without the else branch, a view that last showed an "OK" row would stay green for a
        // follow-up row. Only rows with a false status react to taps.
        if (data.isStatus()) {
            holder.buttonView.setText("OK");
            holder.buttonView.setBackgroundResource(R.drawable.opa_button_green);
        } else {
            holder.buttonView.setText("Follow Up");
            holder.buttonView.setBackgroundResource(R.drawable.opa_button_blue);
        }
        // The listener is replaced on each bind so a tap always refers to this row's data.
        holder.buttonView.setOnClickListener(new ActionWoFollowUpListener(this, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Same row layout as MainWoListAdapter; here column 4 holds the score instead of kategori.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_opa_wo_fase2, viewGroup, false);
        return new WoActionViewHolder(view);
    }

    public class WoActionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nrpView;
        public TextView namaView;
        public TextView shiftView;
        public TextView skorView;
        public TextView buttonView;

        public WoActionViewHolder(View view)
        {
            super(view);
            nrpView = view.findViewById(R.id.tv_col_1);
            namaView = view.findViewById(R.id.tv_col_2);
            shiftView = view.findViewById(R.id.tv_col_3);
            skorView = view.findViewById(R.id.tv_col_4);
            buttonView = view.findViewById(R.id.btn_col_5);
        }
    }
}
