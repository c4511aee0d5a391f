package app.db.model;

/**
 * Holds one supply point of an operating unit. Its name is what lists show.
 */
public class SupplyPoint {

    private int id;
    private int ou;
    private String supplyPoint;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOu() {
        return ou;
    }

    public void setOu(int ou) {
        this.ou = ou;
    }

    public String getSupplyPoint() {
        return supplyPoint;
    }

    public void setSupplyPoint(String supplyPoint) {
        this.supplyPoint = supplyPoint;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the name, so adapters using toString list supply points by name.
     */
    @Override
    public String toString() {
        return supplyPoint;
    }
}
