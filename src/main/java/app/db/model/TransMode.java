package app.db.model;

/**
 * Holds one transport mode: a value that is stored or sent, and the text that lists show.
 */
public class TransMode {

    private int id;
    private String value;
    private String transmode;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTransmode() {
        return transmode;
    }

    public void setTransmode(String transmode) {
        this.transmode = transmode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the text, so adapters using toString list them by text.
     */
    @Override
    public String toString() {
        return transmode;
    }
}
