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

    public String getOuId() {
        return ouId;
    }

    public void setOuId(String ouId) {
        this.ouId = ouId;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the name, so adapters using toString list units by name.
     */
    @Override
    public String toString() {
        return ouName;
    }
}
