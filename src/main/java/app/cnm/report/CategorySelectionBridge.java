/*
 * Lets DetailClickListener reach the parent CategoryAdapter by casting a nested adapter's listener
 * to this type.
 */
package app.cnm.report;

public class CategorySelectionBridge implements DetailAdapter.DetailSelectionListener {

    public final CategoryAdapter categoryAdapter;

    public CategorySelectionBridge(CategoryAdapter categoryAdapter) {
        this.categoryAdapter = categoryAdapter;
    }

}
