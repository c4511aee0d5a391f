package app.db.model;

/**
 * Holds one operating unit (depot). The OU id is kept as text; the name is what lists show.
 */
public class OperatingUnit {

    private int id;
    private String ouId;
    private String ouName;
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

    public String getOuId() {
        return ouId;
    }

    public void setOuId(String ouId) {
        this.ouId = ouId;
    }

    public void setCode(String code) {
        this.ouId = code;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    public void setName(String name) {
        this.ouName = name;
    }

    public String getName() {
        return ouName;
    }

    public String getUnit() {
        return ouName;
    }

    public String getUnits() {
        return ouName;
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
     * Returns the name, so adapters using toString list units by name.
     */
    @Override
    public String toString() {
        return ouName;
    }
}
