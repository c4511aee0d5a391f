package app.db.model;

/**
 * Holds one service item of an operating unit. The service item code is what lists show.
 */
public class ServiceItem {

    private int id;
    private int ou;
    private String serviceItem;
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

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the service item code, so adapters using toString list it.
     */
    @Override
    public String toString() {
        return serviceItem;
    }
}
