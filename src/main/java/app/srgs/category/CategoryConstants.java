/*
 * Mutable static category fields shared process-wide; the ints default to zero.
 */
package app.srgs.category;

public class CategoryConstants {
    public static int categoryCode;
    public static String allCategoryLabel = "AllCategory";

    public static int categoryType;
}
