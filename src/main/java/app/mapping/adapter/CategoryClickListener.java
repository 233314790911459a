/*
 * Copies the tapped category into the kategoriAreaEdit field of DetailSettingSectHead.instance,
 * then finishes the activity held as the adapter's context.
 */
package app.mapping.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DetailSettingSectHead.instance.kategoriAreaEdit.setText(adapter.items.get(position).getCategory_area());
        ((Activity) adapter.context).finish();
    }
}
