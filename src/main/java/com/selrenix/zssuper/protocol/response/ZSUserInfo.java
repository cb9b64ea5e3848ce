/*
 * ZSGameSDK.setLoginState fills it from a ZSLoginInfo: the channel user id goes into both
 * publish_user_id and publish_username, and the access token goes into cp_user_token.
 */
package com.selrenix.zssuper.protocol.response;

/**
 * The signed-in user as the game sees it.
 */
public class ZSUserInfo {
    /**
     * After a failed login all three fields stay null, because the object is sent without being
     * filled.
     */
    private String publish_user_id;
    private String cp_user_token;
    private String publish_username;

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public void setPublish_user_id(String publish_user_id) {
        this.publish_user_id = publish_user_id;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    public void setCp_user_token(String cp_user_token) {
        this.cp_user_token = cp_user_token;
    }

    public String getPublish_username() {
        return publish_username;
    }

    public void setPublish_username(String publish_username) {
        this.publish_username = publish_username;
    }
}
