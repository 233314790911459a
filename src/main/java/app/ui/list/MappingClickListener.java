/*
 * Click listener that sends the GL NRP and name of one row to the OCRListGL screen.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.OCRListGL;

public class MappingClickListener implements View.OnClickListener{
    public final GlDisposalMappingAdapter adapter;
    public final int position;
    public MappingClickListener(GlDisposalMappingAdapter adapter, int position){
        this.adapter=adapter;
        this.position =position;
    }

    @Override
    public void onClick(View view) {
        // Reads shownList at the position captured at construction and calls the static instance,
        // which must be set when the click happens.
        OCRListGL.instance.mapingOpttoGL(
                adapter.shownList.get(position).getGlnrp()
                ,adapter.shownList.get(position).getGlnama()
        );

    }
}
