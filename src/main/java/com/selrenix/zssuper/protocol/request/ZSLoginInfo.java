package com.selrenix.zssuper.protocol.request;

/**
 * The channel's account after a login: its user id and access token.
 */
public class ZSLoginInfo {
    private String channel_user_id;
    private String access_token;

    public String getChannel_user_id() {
        return channel_user_id;
    }

    public void setChannel_user_id(String channel_user_id) {
        this.channel_user_id = channel_user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
