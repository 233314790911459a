/*
 * Contract for being told which ClsGarlefen.ClsItemAdapter item was selected.
 */
package garlefen.listener;

import com.calnovik.general.model.ClsGarlefen;

public interface ItemAdapterListener {

    void onItemAdapterSelected(ClsGarlefen.ClsItemAdapter item);
}
