/*
 * Plain holder for the string fields of an action reply: action type, code, message, order phone,
 * phone, request id, verification order id and verification token. Each field has a getter and
 * setter, and toString renders the whole object as JSON.
 */
package com.sdk.game.bean;

import com.alibaba.fastjson.JSON;

public class ActionResult {

    /**
     * Fields are package-private and keep their underscore names. fastjson takes property names
     * from the getters, so getAction_type becomes the key action_type.
     */
    String action_type;
    String code;
    String msg;
    String order_tel;
    String request_id;
    String tel;
    String verify_order_id;
    String verify_token;

    public String getAction_type() {
        return action_type;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getTel() {
        return tel;
    }

    public String getVerify_order_id() {
        return verify_order_id;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_tel(String order_tel) {
        this.order_tel = order_tel;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVerify_order_id(String verify_order_id) {
        this.verify_order_id = verify_order_id;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters above. With its default settings, null fields
        // are left out, so an empty instance prints as {}.
        return JSON.toJSONString(this);
    }
}
