/*
 * Request body of user/subUser (create or update a sub-account); no caller fills it yet.
 */
package com.sdk.game.bean;

public class TrumpetRequestParam {
}
