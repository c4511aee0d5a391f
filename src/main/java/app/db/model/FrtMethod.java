package app.db.model;

/**
 * Holds one freight method: a value that is stored or sent, and the text that lists show.
 */
public class FrtMethod {

    private int id;
    private String value;
    private String frtMethod;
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

    public String getFrtMethod() {
        return frtMethod;
    }

    public void setFrtMethod(String frtMethod) {
        this.frtMethod = frtMethod;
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
        return frtMethod;
    }
}
