/*
 * Click listener that reports the wind entry bound at construction to the holder's onItemClick, so
 * each row passes its own item when tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsWind;

public class WindClickListener implements View.OnClickListener {
    public final WindListAdapter.WindItemClickListener holder;
    public final ClsWind wind;

    public WindClickListener(WindListAdapter adapter, WindListAdapter.WindItemClickListener holder, ClsWind wind) {
        super();
        this.holder = holder;
        this.wind = wind;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(wind);
    }
}
