/*
 * Holds one customer record: serial, name, code, type, unit, status and an integer quantity. Every
 * getter and setter reads or writes its field with no checks.
 */
package app.db.model;

public class Customer {

    private int serial;
    private String name;
    private String code;
    private String type;
    private String unit;
    private String status;
    /**
     * An int, so fractional quantities cannot be stored here.
     */
    private int quantity;

    public String getName() {
        return name;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public int getSerial() {
        return serial;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        // Joins code and name with a hyphen. For example, code "C1" and name "North" give
        // "C1-North". A field that was never set appears as "null" in the text.
        return code + "-" + name ;
    }
}
