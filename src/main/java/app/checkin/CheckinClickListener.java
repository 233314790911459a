package app.checkin;

import android.content.Intent;
import android.view.View;

import com.calnovik.karvid.activity.KarvidCheckoutDetail;
import com.calnovik.karvid.model.ClsInsertKarantina;

/** A quarantined employee's row: opens the checkout screen with that check-in's data. */
public class CheckinClickListener implements View.OnClickListener {
    private final CheckinAdapter adapter;
    private final int position;

    public CheckinClickListener(CheckinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsInsertKarantina c = adapter.checkins.get(position);
        Intent detail = new Intent(adapter.context, KarvidCheckoutDetail.class);
        detail.putExtra("header", "Checkout Karantina");
        detail.putExtra("pid", c.getPid());
        detail.putExtra("nrp", c.getNrp());
        detail.putExtra("nama", c.getNama());
        detail.putExtra("phone", c.getPhone());
        detail.putExtra("company", c.getCompany());
        detail.putExtra("distrik", c.getDistrik());
        detail.putExtra("departemen", c.getDepartemen());
        detail.putExtra("jabatan", c.getJabatan());
        detail.putExtra("no_kamar", c.getNo_kamar());
        detail.putExtra("pid_lokasi", c.getPid_lokasi());
        detail.putExtra("kategori_rapid", c.getKategori_rapid());
        detail.putExtra("checkin_date", c.getCheckin_date());
        detail.putExtra("keterangan", c.getKeterangan());
        adapter.context.startActivity(detail);
    }
}
