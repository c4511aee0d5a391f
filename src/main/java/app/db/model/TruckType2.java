package app.db.model;

/**
 * Holds one truck type: a value that is stored or sent, and the text that lists show.
 */
public class TruckType2 {

    private int id;
    private String value;
    private String trucktype;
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

    public String getTrucktype() {
        return trucktype;
    }

    public void setTrucktype(String trucktype) {
        this.trucktype = trucktype;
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
        return trucktype;
    }
}
