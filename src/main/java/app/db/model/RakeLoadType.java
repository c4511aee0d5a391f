package app.db.model;

/**
 * Holds one rake load type. Its text is what lists show.
 */
public class RakeLoadType {

    private int id;
    private String text;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the text, so adapters using toString list rake load types by text.
     */
    @Override
    public String toString() {
        return text;
    }
}
