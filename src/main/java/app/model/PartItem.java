package app.model;

/**
 * data class for part number item
 */

public class PartItem {
    public String partNo;
    public String description;
    public int quantity;

}
