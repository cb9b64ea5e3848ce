/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;

/** An order; its values show in the stand-in's log. */
public class OrderInfo extends LinkedHashMap<String, Object> {
    public void setCpOrderID(String v) { put("cpOrderID", v); }
    public void setGoodsName(String v) { put("goodsName", v); }
    public void setCount(int v) { put("count", v); }
    public void setAmount(double v) { put("amount", v); }
    public void setGoodsID(String v) { put("goodsID", v); }
    public void setGoodsDesc(String v) { put("goodsDesc", v); }
    public void setPrice(double v) { put("price", v); }
    public void setExtrasParams(String v) { put("extrasParams", v); }
}
