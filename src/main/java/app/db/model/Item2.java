package app.db.model;

/**
 * Holds one item of the item master. Its code is what lists show.
 */
public class Item2 {

    private int id;
    private String itemCode;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the item code, so adapters using toString list items by code.
     */
    @Override
    public String toString() {
        return itemCode;
    }
}
