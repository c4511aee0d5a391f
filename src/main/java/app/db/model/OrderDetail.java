/*
 * Holds the details of one order line: a numeric request id and priority, float amount, volume and
 * weight, and text fields for places, item, customer, status and reference. Every accessor reads
 * or writes its field directly, without checks or conversion. The class has no toString override
 * and ties no field to any other, so a caller must set each value it needs.
 */
package app.db.model;

public class OrderDetail {

    /**
     * An int id. It defaults to 0 until it is set.
     */
    private int requestId;
    /**
     * An int with no range check. Any value, negative ones included, is stored.
     */
    private int priority;
    private String remarks;
    /**
     * Float fields keep float precision only. For example, 0.1f is stored as the nearest float
     * value, not as exactly one tenth.
     */
    private float amount;
    private String unit;
    private float volume;
    /**
     * Origin, destination and plant are plain strings and are not checked against each other.
     */
    private String origin;
    private String destination;
    private String plant;
    private float weight;
    private String variant;
    /**
     * Item, customer and variant are kept as text values, not as references to model objects.
     */
    private String itemName;
    private String customerCode;
    private String category;
    /**
     * Status is a free string. No set of allowed values is enforced here.
     */
    private String status;
    private String reference;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The weight is stored as given, and zero or negative values are accepted.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public float getWeight() {
        return weight;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVariant() {
        return variant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public float getVolume() {
        return volume;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCategory() {
        return category;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPlant() {
        return plant;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Returns 0 when setRequestId was never called.
     */
    public int getRequestId() {
        return requestId;
    }

    public int getPriority() {
        return priority;
    }

    public String getRemarks() {
        return remarks;
    }

}
