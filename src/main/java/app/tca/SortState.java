package app.tca;

/**
 * The open backlog list's sort: the column (Kode Unit or Prioritas; empty for none) and its order (ASC or
 * DESC), kept while the app runs so that a new search or page keeps it.
 */
public class SortState {
    public static String sortBy = "";
    public static String sortOrder = "ASC";
}
