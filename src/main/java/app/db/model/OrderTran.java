/*
 * A plain holder for one stock-transfer order and its send state, with no logic: each setter
 * stores its argument as given and each getter returns it. A fresh object has null strings, 0 for
 * id, ouid and retryCount, and 0.0 for qty, so status reads null rather than any of its letters
 * until set.
 */
package app.db.model;

/**
 * Holds one stock-transfer order: depot (OU id), item, variant, quantity, warehouse, carrier,
 * transport and freight details, and its send state: ord_status ("F" not sent, "P" or "A"), the
 * order number or error message the server returned, and the retry count.
 */
public class OrderTran {

    private int id;
    /**
     * ouid is an int, while OperatingUnit keeps its OU id as text, so copying between them needs a
     * parse or a conversion.
     */
    private int ouid;
    private String item;
    private String variant;
    /**
     * qty is a float with about seven significant digits: 16777217 is stored as 16777216, and 0.1
     * is kept only approximately.
     */
    private float qty;
    private String wareHouse;
    private String carrierCode;
    private String frtMethod;
    private String trukType;
    private String transMode;
    private String rakeLoadType;
    private String salePurpose;
    /**
     * status, ordNumber and message are independent fields; nothing here clears message when
     * ordNumber is set, so both can hold values at once.
     */
    private String status;
    private String ordNumber;
    private String message;
    private String favStatus;
    /**
     * retryCount is a plain int with no upper bound here; incrementing it past Integer.MAX_VALUE
     * wraps to a negative number.
     */
    private int retryCount;
    /**
     * crDt is kept as a string, so no date format is enforced and ordering by it depends on the
     * text.
     */
    private String crDt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOuid() {
        return ouid;
    }

    public void setOuid(int ouid) {
        this.ouid = ouid;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public String getWareHouse() {
        return wareHouse;
    }

    public void setWareHouse(String wareHouse) {
        this.wareHouse = wareHouse;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getFrtMethod() {
        return frtMethod;
    }

    public void setFrtMethod(String frtMethod) {
        this.frtMethod = frtMethod;
    }

    public String getTrukType() {
        return trukType;
    }

    public void setTrukType(String trukType) {
        this.trukType = trukType;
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

    public String getSalePurpose() {
        return salePurpose;
    }

    public void setSalePurpose(String salePurpose) {
        this.salePurpose = salePurpose;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrdNumber() {
        return ordNumber;
    }

    public void setOrdNumber(String ordNumber) {
        this.ordNumber = ordNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFavStatus() {
        return favStatus;
    }

    public void setFavStatus(String favStatus) {
        this.favStatus = favStatus;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getCrDt() {
        return crDt;
    }

    public void setCrDt(String crDt) {
        this.crDt = crDt;
    }
}
