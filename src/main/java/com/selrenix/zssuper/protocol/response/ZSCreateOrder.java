/*
 * Built by ZSGameSDK.pay, which fills every field here from one ZSPayInfo and then passes the
 * order to the channel's ZSPay.onPay.
 */
package com.selrenix.zssuper.protocol.response;

import com.selrenix.zssuper.protocol.request.ZSReportRoleInfo;

/**
 * An order made from a ZSPayInfo, handed to the channel's payment.
 */
public class ZSCreateOrder {
    /**
     * Holds the game's own order number, cp_order_sn in ZSPayInfo; no new number is made here.
     */
    private String order_sn;
    private String product_id;
    private String product_name;
    private float amount;
    /**
     * The paying role: zone, role id, name and level come from ZSPayInfo, vip is "0" and event
     * stays 0.
     */
    private ZSReportRoleInfo roleInfo;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public ZSReportRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(ZSReportRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
