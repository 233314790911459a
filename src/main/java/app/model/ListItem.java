package app.model;

/**
 * data class for equipment item list
 */
public class ListItem {

}
