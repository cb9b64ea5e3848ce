/*
 * Turns a game order into the Quick SDK's role and order objects and starts payment on the stored
 * activity; the outcome comes back through the PayNotifier set in ZSInit.
 */
package com.selrenix.channel;

import android.app.Activity;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.selrenix.zssuper.protocol.model.icallback.IZSPay;
import com.selrenix.zssuper.protocol.response.ZSCreateOrder;

import java.util.Date;

public class ZSPay implements IZSPay {

    private Activity mActivity;

    public ZSPay(Activity activity) {
        mActivity = activity;
    }


    @Override
    public void onPay(ZSCreateOrder zsCreateOrder) {
        /**************  Quick  支付  *************/

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(zsCreateOrder.getRoleInfo().getZone_id());
        gameRoleInfo.setServerName(zsCreateOrder.getRoleInfo().getZone_name());
        gameRoleInfo.setGameRoleName(zsCreateOrder.getRoleInfo().getRole_name());
        gameRoleInfo.setGameRoleID(zsCreateOrder.getRoleInfo().getRole_id());
        // Creation time is the current moment in Unix seconds, e.g. 1700000000123 ms becomes
        // "1700000000", not the role's real creation time.
        gameRoleInfo.setRoleCreateTime(String.valueOf(new Date().getTime() / 1000));
        gameRoleInfo.setGameUserLevel(zsCreateOrder.getRoleInfo().getRole_level());
        gameRoleInfo.setVipLevel(zsCreateOrder.getRoleInfo().getVip());
        // Balance and party name are fixed literals rather than taken from the order.
        gameRoleInfo.setGameBalance("5000");
        gameRoleInfo.setPartyName("xx联盟");  //设置帮派

        OrderInfo orderInfo = new OrderInfo();

        orderInfo.setCpOrderID(zsCreateOrder.getOrder_sn()); // CP订单号
        orderInfo.setGoodsName(zsCreateOrder.getProduct_name()); //商品名
        // Count is fixed at 1 and price equals amount, so one unit covers the whole total.
        orderInfo.setCount(1);  //商品数量
        orderInfo.setAmount(zsCreateOrder.getAmount()); //总金额一定要和传入的商品金额对应
        orderInfo.setGoodsID(zsCreateOrder.getProduct_id());//商品ID
        orderInfo.setGoodsDesc(zsCreateOrder.getProduct_name());//商品描述
        orderInfo.setPrice(zsCreateOrder.getAmount()); //商品单价
        // The order number is sent both as CP order id and as pass-through extras, so it comes
        // back in the pay callbacks.
        orderInfo.setExtrasParams(zsCreateOrder.getOrder_sn()); //透传参数

        Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);

    }
}
