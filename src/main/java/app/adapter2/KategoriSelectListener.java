/*
 * Applies a tapped category to the RegistrasiSel screen: stores its VALUE_ as kategoriId, shows
 * its TEXT_ in the category field and hides the category list.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

public class KategoriSelectListener implements View.OnClickListener {
    public final KategoriAdapter adapter;
    public final int position;

    public KategoriSelectListener(KategoriAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a RegistrasiSel, or this cast throws.
        RegistrasiSel act = (RegistrasiSel) adapter.context;
        act.kategoriId = adapter.kategoris.get(position).getVALUE_();
        act.edtKategori.setText(adapter.kategoris.get(position).getTEXT_());

        act.rvKategori.setVisibility(View.GONE);
    }
}
