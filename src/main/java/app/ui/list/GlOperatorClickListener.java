/*
 * When a subcont row is tapped, copies just the NRP and name of that row's
 * ClsFTWMappingGLFatigueCheckSubcont into a new object. It passes the copy to the static
 * FormListMappingGLFatigueCheckSubcont.instance through setGlOpr, then paints the row's layout
 * cyan.
 */
package app.ui.list;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.general.mtbu.ftw.activity.FormListMappingGLFatigueCheckSubcont;

public class GlOperatorClickListener implements View.OnClickListener {

    public final ClsFTWMappingGLFatigueCheckSubcont subcont;
    public final FatigueSubcontAdapter.SubcontViewHolder holder;

    public GlOperatorClickListener(final FatigueSubcontAdapter adapter, final ClsFTWMappingGLFatigueCheckSubcont subcont, final FatigueSubcontAdapter.SubcontViewHolder holder)
    {
        this.subcont = subcont;
        this.holder = holder;

    }
    @Override
    public void onClick(View v)
    {
        // A fresh object means the form holds a copy carrying only these two fields, not the row's
        // own record.
        ClsFTWMappingGLFatigueCheckSubcont subcontTemp = new ClsFTWMappingGLFatigueCheckSubcont();

        subcontTemp.setNrp(subcont.getNrp());
        subcontTemp.setName(subcont.getName());

        // FormListMappingGLFatigueCheckSubcont.instance must be non-null when a row is tapped, or
        // this call throws NullPointerException.
        FormListMappingGLFatigueCheckSubcont.instance.setGlOpr(subcontTemp);
        holder.masterLayout.setBackgroundColor(Color.CYAN);

    }
}
