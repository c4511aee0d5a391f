/*
 * A plain holder for one ship-to row with no logic: each setter stores its argument unchanged and
 * each getter returns it. Unlike OperatingUnit or SupplyPoint, it does not override toString, so
 * an adapter relying on toString shows the default class-name-and-hash text.
 */
package app.db.model;

/**
 * Holds one ship-to row of a customer. The address is the text shown beside the ship id.
 */
public class ShipId {

    private int id;
    private String addr1;
    private String addr2;
    private String addr3;
    private String city;
    private String custNo;
    /**
     * custNoShipId is stored as given; the class does not derive it from custNo and shipId.
     */
    private String custNoShipId;
    private String shipId;
    /**
     * address is set on its own; nothing in this class builds it from addr1, addr2, addr3 and
     * city, so the two can differ.
     */
    private String address;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr1() {
        return addr1;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public String getAddr3() {
        return addr3;
    }

    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getCustNoShipId() {
        return custNoShipId;
    }

    public void setCustNoShipId(String custNoShipId) {
        this.custNoShipId = custNoShipId;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
