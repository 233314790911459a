/*
 * Click callback used by the list adapters, taking a text and an int.
 */
package app.ui.adapter;

public interface OnItemClickListener {
    void onItemClick(String str, int m);
}
