package app.auth.account;

import java.text.DecimalFormat;

/**
 * Formats a number given as text with thousands separators and at most two decimals
 * ("12345.678" gives "12,345.68"); text that is not a number is returned as it is.
 */
public class ThousandsFormatter {

    public final String value;

    public ThousandsFormatter(String value) {
        this.value = value;
    }

    public String format() {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }
}
