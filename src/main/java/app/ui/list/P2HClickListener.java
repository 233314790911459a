package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.model.ClsP2HSaranaInput;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaDetail;

/**
 * A tap on a vehicle of the P2H Sarana list (P2hSaranaAdapter): opens that vehicle's check of the
 * day (P2HSaranaDetail) with the extras it reads.
 */
public class P2HClickListener implements View.OnClickListener {
    public final P2hSaranaAdapter adapter;
    public final P2hSaranaAdapter.P2hSaranaClickListener listener;
    public final ClsP2HSaranaInput item;

    public P2HClickListener(P2hSaranaAdapter adapter, P2hSaranaAdapter.P2hSaranaClickListener listener, ClsP2HSaranaInput item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), P2HSaranaDetail.class);
        intent.putExtra("header", "P2H Sarana " + item.getNolambung());
        intent.putExtra("nolambung", item.getNolambung());
        intent.putExtra("shift", item.getShift());
        intent.putExtra("nrp", item.getNrpdriver());
        intent.putExtra("district", item.getDistrict());
        intent.putExtra("piditem", item.getPiditem());
        view.getContext().startActivity(intent);
    }
}
