package app.db.model;

/**
 * Holds one spinner entry: a code that is stored or sent, and the text that is shown; toString
 * gives the text, so an ArrayAdapter shows it.
 */
public class LookupItem {

    private String code;
    private String text;

    public LookupItem() {
    }

    /**
     * Keeps the given String objects themselves, so callers may compare them with ==.
     */
    public LookupItem(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
