package app.galrania.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.activity.GalraniaFormDetail;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemForm;

import java.util.List;

/**
 * The mechanic's form page rows (FORM A/B/C): the rows of ItemFormAdapter with their check button shown;
 * the button opens GalraniaFormDetail for the row's item of the checksheet's transaction, with the extras
 * that screen reads.
 */
public class GalraniaItemFormAdapter extends ItemFormAdapter {
    public final Activity activity;
    public final String transId;

    public GalraniaItemFormAdapter(Activity activity, List<ClsGalraniaItemForm> items, String transId) {
        super(activity, items, transId);
        this.activity = activity;
        this.transId = transId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ClsGalraniaItemForm item = items.get(position);
        ItemFormViewHolder vh = (ItemFormViewHolder) holder;
        vh.checkButton.setVisibility(View.VISIBLE);
        vh.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GalraniaFormDetail.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("id_trans", transId);
                intent.putExtra("item", item.getItem());
                intent.putExtra("value", item.getValue());
                intent.putExtra("standart", item.getStd());
                intent.putExtra("is_isian", item.getIs_isian());
                activity.startActivity(intent);
            }
        });
    }
}
