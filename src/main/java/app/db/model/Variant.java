/*
 * Holds one variant: a serial, a code, a name and an int quantity, with plain accessors. toString
 * returns the name alone. The code therefore does not appear wherever a variant is displayed
 * through toString.
 */
package app.db.model;

public class Variant {

    private int serial;
    private String code;
    private String name;
    /**
     * An int, so it defaults to 0 and takes whole numbers only.
     */
    private int quantity;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        // Gives only the name. Two variants with the same name but different codes look the same
        // as text.
        return name;
    }
}
