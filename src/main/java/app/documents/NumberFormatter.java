/*
 * Strips commas and a trailing .0 or .00, then groups the integer digits in threes from the right
 * and appends any fraction after a comma.
 */
package app.documents;

import app.text.ViewUtils;

import java.util.StringTokenizer;

// Formats a number string with "." as thousands separator and "," as decimal separator.
public class NumberFormatter {
	public String value;

	public NumberFormatter(String value) {
		this.value = value;
	}

	public String formatThousands() {
		// Example: "1234567.00" loses ".00" and formats as "1.234.567"; "1234.5" becomes "1234,5",
		// which splits into "1234" and "5" and gives "1.234,5".
		value = value.replace(",", "");
		String[] temp = value.split("\\.");
		if( temp.length > 1){
			if(temp[temp.length-1].equals("0")){
				value = value.replace(".0", "");
			}
			else if(temp[temp.length-1].equals("00")){
				value = value.replace(".00", "");
			}
		}
		String commaValue = value.replace(".", ",");

		StringTokenizer stringTokenizer = new StringTokenizer(commaValue, ",");
		String textValue = commaValue, pointer="";

		if (stringTokenizer.countTokens() > 1) {
			textValue = stringTokenizer.nextToken();
			pointer = stringTokenizer.nextToken();
		}

		String formatted = "";
		int j = 0;
		int len = textValue.length() - 1;
		// An empty input makes len -1, so this charAt throws StringIndexOutOfBoundsException.
		if (textValue.charAt(len) == ',') {
			formatted = ",";
			len -= 1;
		}
		for (int i = len; i >= 0; i--) {
			// No dot is placed before a leading minus, so "-123456" gives "-123.456".
			if (j == 3 && textValue.charAt(i) != '-') {
				formatted = ViewUtils.concatTwo(".", formatted);
				j = 0;
			}

			char ch = textValue.charAt(i);
			formatted = ch + formatted;
			++j;
			if(i == 0){
				break;
			}
		}

		if (pointer.length() > 0) {
			formatted = ViewUtils.concatThree(formatted, ",", pointer);
		}
		return formatted;
	}
}
