/*
 * Handles a tap on a member's delete icon by removing the bound position from the hosting
 * activity's anggotaList. It then calls notifyDataSetChanged on that activity's adapter, which
 * rebinds the rows so later rows pick up their shifted positions.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class AnggotaDeleteListener implements View.OnClickListener{

    public final AnggotaCreateAdapter owner;
    public final int position;

    public AnggotaDeleteListener(AnggotaCreateAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The owner's context must be a CreateQrTahap1Activity for role "QR" or a
        // CreateICELLActivity for role "ICELL", or the cast fails.
        if(owner.role.equals("QR")){

            CreateQrTahap1Activity activity = (CreateQrTahap1Activity) owner.context;

            activity.anggotaList.remove(position);
            activity.anggotaAdapter.notifyDataSetChanged();
        }else if(owner.role.equals("ICELL")){

            CreateICELLActivity activity = (CreateICELLActivity) owner.context;

            activity.anggotaList.remove(position);
            activity.anggotaAdapter.notifyDataSetChanged();
        }

    }
}
