package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

public class NewDayClickListener implements View.OnClickListener {

    public final OperatorAdapter adapter;
    public final int position;

    public NewDayClickListener(OperatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TimesInputDataHeaderNewDay.class);

        i.putExtra("pid", adapter.items.get(position).getPid());
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("unit", adapter.items.get(position).getUnit());
        i.putExtra("hm_awal", adapter.items.get(position).getHm_awal().toString());
        i.putExtra("hm_akhir", adapter.items.get(position).getHm_akhir().toString());
        i.putExtra("lokasi", adapter.items.get(position).getLokasi());

        try{
            i.putExtra("ritasi", adapter.items.get(position).getRitasi().toString());
        }catch (Exception e){

        }



        i.putExtra("eqclass", adapter.items.get(position).getEqclass());
        i.putExtra("", adapter.items.get(position).getEgi());
        i.putExtra("produksikode", adapter.items.get(position).getProduksiKode());

        adapter.context.startActivity(i);
    }
}
