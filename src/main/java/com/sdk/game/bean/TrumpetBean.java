/*
 * A sub-account ("小号") of the user: its id, the owning user id and its name.
 */
package com.sdk.game.bean;

import java.io.Serializable;

public class TrumpetBean implements Serializable {

    private int id;
    private int userId;
    private String nickName;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
