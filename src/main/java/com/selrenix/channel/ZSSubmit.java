/*
 * Copies a role reported by the game into a Quick SDK GameRoleInfo and stores it with the SDK user
 * on the stored activity.
 */
package com.selrenix.channel;

import android.app.Activity;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.selrenix.zssuper.protocol.model.icallback.IZSSubmit;
import com.selrenix.zssuper.protocol.request.ZSReportRoleInfo;

import java.util.Date;

/**
 * 提交角色信息实现类
 */

public class ZSSubmit implements IZSSubmit {

    private Activity mActivity;

    public ZSSubmit(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onSubmit(ZSReportRoleInfo zsRoleInfo) {

        /**************  Quick  提交角色数据  *************/
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // Each submit builds a fresh object, so nothing from an earlier report carries over.
        gameRoleInfo.setServerID(zsRoleInfo.getZone_id());
        gameRoleInfo.setServerName(zsRoleInfo.getZone_name());
        gameRoleInfo.setGameRoleName(zsRoleInfo.getRole_name());
        gameRoleInfo.setGameRoleID(zsRoleInfo.getRole_id());
        // Only server, role, balance, VIP and level come from the report; party, gender, power,
        // profession and friend list below are fixed literals.
        gameRoleInfo.setGameBalance(zsRoleInfo.getBalance());
        gameRoleInfo.setVipLevel(zsRoleInfo.getVip());
        gameRoleInfo.setGameUserLevel(zsRoleInfo.getRole_level());
        gameRoleInfo.setPartyName("无敌联盟"); //设置帮派
        // Creation time is the submit moment in Unix seconds, so each report sends a new value.
        gameRoleInfo.setRoleCreateTime(String.valueOf(new Date().getTime() / 1000)); //角色创建时间
        gameRoleInfo.setPartyId("1100");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("38");
        gameRoleInfo.setPartyRoleId("11");
        gameRoleInfo.setPartyRoleName("帮主");
        gameRoleInfo.setProfessionId("38");
        gameRoleInfo.setProfession("法师");
        gameRoleInfo.setFriendlist("无");

        // 保存游戏的Role信息，event 为 2 时作为创建角色上报
        User.getInstance().setGameRoleInfo(mActivity,
                gameRoleInfo, zsRoleInfo.getEvent()==2);
    }
}
