/*
 * ZSGameSDK.pay builds the order from a ZSPayInfo and passes it to onPay.
 */
package com.selrenix.zssuper.protocol.model.icallback;

import com.selrenix.zssuper.protocol.response.ZSCreateOrder;

public interface IZSPay {
    void onPay(ZSCreateOrder zsCreateOrder);
}
