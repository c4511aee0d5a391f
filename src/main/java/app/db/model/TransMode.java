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

    public void setSerial(int serial) {
        this.id = serial;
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

    public void setText(String text) {
        this.transmode = text;
    }

    public String getDescription() {
        return transmode;
    }

    public String getLabel() {
        return transmode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setQuantity(int quantity) {
        this.isDefault = quantity;
    }

    public void setCount(int count) {
        this.isDefault = count;
    }

    /**
     * Returns the text, so adapters using toString list them by text.
     */
    @Override
    public String toString() {
        return transmode;
    }
}
