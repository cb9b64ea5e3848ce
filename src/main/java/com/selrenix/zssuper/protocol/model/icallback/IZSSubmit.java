/*
 * ZSGameSDK.submitRoleInfo passes the game's role unchanged to onSubmit on a new ZSSubmit.
 */
package com.selrenix.zssuper.protocol.model.icallback;

import com.selrenix.zssuper.protocol.request.ZSReportRoleInfo;

public interface IZSSubmit {
    void onSubmit(ZSReportRoleInfo zsRoleInfo);
}
