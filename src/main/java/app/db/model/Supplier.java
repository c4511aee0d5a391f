/*
 * Holds one supplier record: a serial, contact and address text, status fields and an int count.
 * Each getter and setter reads or writes its own field, with no validation or formatting. Phone
 * and email are plain strings, so their format is left to the callers. The class has no toString
 * override, so it gives Object's default text wherever it is shown as a string.
 */
package app.db.model;

public class Supplier {

    /**
     * An int id. It defaults to 0 until it is set.
     */
    private int serial;
    private String name;
    private String contact;
    private String code;
    /**
     * Kept as a String, so leading zeros and symbols such as "+" are preserved.
     */
    private String phone;
    private String type;
    private String email;
    /**
     * The address parts (address, region and city) are separate fields and are never joined by
     * this class.
     */
    private String address;
    private String region;
    private String city;
    private String notes;
    private String unit;
    private String status;
    private String reference;
    /**
     * An int counter with no bounds check.
     */
    private int count;

    public String getContact() { return contact; }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setContact(String contact) { this.contact = contact; }

    public String getPhone() {
        return phone;
    }

    /**
     * A negative count is accepted.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCode() {
        return code;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns null if setAddress was never called.
     */
    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) { this.notes = notes; }

    /**
     * Returns 0 when no serial has been set.
     */
    public int getSerial() { return serial; }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getCount() {
        return count;
    }

    public String getEmail() {
        return email;
    }
}
