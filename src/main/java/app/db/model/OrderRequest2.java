/*
 * A plain holder for one order request with no logic of its own: each setter stores its argument
 * unchanged, each getter returns the stored value, and no member checks ranges or nulls. Until a
 * setter runs, the string fields read as null, id reads 0 and reqQty reads 0.0.
 */
package app.db.model;

/**
 * Holds one order request: its number, customer, ship-to, item and quantity, and the booking
 * values (sale purpose, transport, freight, supply point and warehouse) that prefill an order.
 */
public class OrderRequest2 {

    /**
     * id is an int and starts at 0, which cannot be told apart from a stored id of 0.
     */
    private int id;
    private String reqNo;
    private String custCode;
    private String shipId;
    private String salePurpose;
    private String itemCode;
    private String variant;
    /**
     * reqQty is a float, which holds about seven significant digits, so a value like 16777217 is
     * stored as 16777216 and decimals such as 0.1 are kept only approximately.
     */
    private float reqQty;
    private String transMode;
    private String rakeLoadType;
    private String truckType;
    private String freightMethod;
    private String salesChannel;
    /**
     * The three supply fields are separate strings; nothing here ties the warehouse to the supply
     * point or the point to its type, so each must be set on its own.
     */
    private String supplyPointType;
    private String supplyPoint;
    private String supplyWarehouse;
    /**
     * add1 and add2 are free strings with no fixed meaning in this class; they are stored and
     * returned as given.
     */
    private String add1;
    private String add2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getSalePurpose() {
        return salePurpose;
    }

    public void setSalePurpose(String salePurpose) {
        this.salePurpose = salePurpose;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public float getReqQty() {
        return reqQty;
    }

    /**
     * No check is made here, so a negative or zero quantity is stored as passed.
     */
    public void setReqQty(float reqQty) {
        this.reqQty = reqQty;
    }

    public String getTransMode() {
        return transMode;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public String getRakeLoadType() {
        return rakeLoadType;
    }

    public void setRakeLoadType(String rakeLoadType) {
        this.rakeLoadType = rakeLoadType;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getFreightMethod() {
        return freightMethod;
    }

    public void setFreightMethod(String freightMethod) {
        this.freightMethod = freightMethod;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public String getSupplyPointType() {
        return supplyPointType;
    }

    public void setSupplyPointType(String supplyPointType) {
        this.supplyPointType = supplyPointType;
    }

    public String getSupplyPoint() {
        return supplyPoint;
    }

    public void setSupplyPoint(String supplyPoint) {
        this.supplyPoint = supplyPoint;
    }

    public String getSupplyWarehouse() {
        return supplyWarehouse;
    }

    public void setSupplyWarehouse(String supplyWarehouse) {
        this.supplyWarehouse = supplyWarehouse;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }
}
