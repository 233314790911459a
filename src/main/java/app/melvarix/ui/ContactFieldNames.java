/*
 * Holds two public constant arrays of field keys, one for email and one for phone, each ordered
 * primary, secondary, tertiary.
 */
package app.melvarix.ui;

public class ContactFieldNames {

    // Public shortcuts
    public static final String[]
            EMAIL_FIELDS = new String[] {
            "email",
            "secondary_email",
            "tertiary_email"
            },
            PHONE_FIELDS = new String[] {
            "phone",
            "secondary_phone",
            "tertiary_phone"
            }
            ;
}
