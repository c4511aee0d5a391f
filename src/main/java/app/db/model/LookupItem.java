package app.db.model;

/**
 * Holds one spinner entry: a key that is stored or sent, and the text that is shown. The key is
 * read and written as value or code, the text as name or text; toString gives the text, so an
 * ArrayAdapter shows it.
 */
public class LookupItem {

    private String value;
    private String text;

    public LookupItem() {
    }

    /**
     * Keeps the given String objects themselves, so callers may compare them with ==.
     */
    public LookupItem(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return value;
    }

    public void setCode(String code) {
        this.value = code;
    }

    public void setName(String name) {
        this.text = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
