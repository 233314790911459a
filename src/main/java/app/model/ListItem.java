package app.model;

import java.util.List;

/**
 * data class for equipment item list
 */
public class ListItem {

    /** The page's equipment (BacklogHomeFragment reads the answer's data.items). */
    public List<ListItem> items;

}
