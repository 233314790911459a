/*
 * Callback for reporting an action on a list item, given a mode, position, id and data string.
 */
package app.blasting.ui;

public interface ItemActionListener {

    void onItemAction(int mode, int position, String id, String data);

}
