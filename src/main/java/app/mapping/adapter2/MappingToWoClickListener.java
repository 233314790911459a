/*
 * Starts WosMappingGLToWo for a tapped GlMappingAdapter row, passing the row's nama and the
 * adapter's shift as extras.
 */
package app.mapping.adapter2;

import android.content.Intent;
import android.view.View;

public class MappingToWoClickListener implements View.OnClickListener{
        public final GlMappingAdapter adapter;
        public final int position;

        public MappingToWoClickListener(GlMappingAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo.class);
                    // The row is taken from visibleItems at click time using the bound position,
                    // so that position must still be in range.
                    intent.putExtra("", adapter.visibleItems.get(position).getNrp());
                    intent.putExtra("nama", adapter.visibleItems.get(position).getNama());
                    intent.putExtra("shift", adapter.shift);
                    adapter.context.startActivity(intent);
    }
}
