/*
 * Holds one warehouse: a serial, a name, a capacity and a count, with plain accessors. toString
 * returns the name. Capacity and count are separate ints, and nothing here checks one against the
 * other.
 */
package app.db.model;

public class WareHouse {

    private int serial;
    private String name;
    /**
     * No check ties it to count. A count above capacity is stored as is.
     */
    private int capacity;
    private int count;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getName() {
        return name;
    }

    /**
     * The count is stored as given. It is not checked against capacity or kept from going
     * negative.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Returns the name alone, so two warehouses with the same name look the same as text.
        return name;
    }
}
