/*
 * Lists QR validation records in one of two modes chosen by isIcell. onBindViewHolder first fills
 * six text views from the quick-response fields, then in ICELL mode overwrites them with ICELL
 * fields. Each row gets a QrItemClickListener that reads isIcell and requestCode from this adapter
 * to open the matching detail screen.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

public class ValidasiSheQrAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which is
     * then read at every bind.
     */
    public List<Qr.Data> dataList = new ArrayList<>();

    public boolean isIcell = false;
    /**
     * Handed to startActivityForResult by QrItemClickListener; the host receives this code when a
     * detail screen returns.
     */
    public int requestCode = 14;

    public class QrViewHolder extends RecyclerView.ViewHolder {

        public TextView descText, nomorText, awalText, posisiText, namaText, divisiText;

        public QrViewHolder(View itemView) {
            super(itemView);

            nomorText = itemView.findViewById(R.id.tvNomor);
            descText = itemView.findViewById(R.id.tvDesc);
            divisiText = itemView.findViewById(R.id.tvDivisi);
            posisiText = itemView.findViewById(R.id.tvPosisi);
            namaText = itemView.findViewById(R.id.tvNama);
            awalText = itemView.findViewById(R.id.tvAwal);
        }
    }

    public ValidasiSheQrAdapter(Context context, List<Qr.Data> dataList, boolean isIcell) {
        this.context = context;
        this.dataList = dataList;
        this.isIcell = isIcell;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QrViewHolder vh = (QrViewHolder) holder;

        vh.descText.setText(dataList.get(position).getPROBLEM_INSIDEN());
        vh.nomorText.setText(dataList.get(position).getKODE_DOKUMEN_QUICK_RESPONSE());
        // substring(0, 10) keeps only the first ten characters, the yyyy-MM-dd part matching the
        // input pattern, so any time part after it is dropped. A null value throws
        // NullPointerException, and one shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        vh.awalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd", "dd-MMM-yyyy", dataList.get(position).getTANGGAL_AWAL_PROGRAM().substring(0, 10)));
        vh.namaText.setText(dataList.get(position).getNAMA_AGEN());
        vh.posisiText.setText(dataList.get(position).getKODE_POSISI_OBJEK_PERUBAHAN());
        vh.divisiText.setText(dataList.get(position).getDEPARTEMEN_AGEN());

        //untuk icell
        if (isIcell) {
            // ICELL mode changes the description, document number and position code; the date,
            // name and department are set again from the same getters as above.
            vh.descText.setText(dataList.get(position).getPOTENSI_INSIDEN());
            vh.nomorText.setText(dataList.get(position).getKODE_DOKUMEN_ICELL());
            vh.awalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd", "dd-MMM-yyyy", dataList.get(position).getTANGGAL_AWAL_PROGRAM().substring(0, 10)));
            vh.namaText.setText(dataList.get(position).getNAMA_AGEN());
            vh.posisiText.setText(dataList.get(position).getKODE_POSISI_AGEN());
            vh.divisiText.setText(dataList.get(position).getDEPARTEMEN_AGEN());
        }



        vh.itemView.setOnClickListener(new QrItemClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_item_approve_qr, parent, false);

        return new QrViewHolder(rootView);
    }
}
