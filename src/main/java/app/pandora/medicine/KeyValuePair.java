/*
 * Plain mutable holder pairing a string key with a string value.
 */
package app.pandora.medicine;

public class KeyValuePair {
    public String value;
    public String key;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value){
        this.value = value;
        this.key = key;
    }
}
