/*
 * Stand-in for TalkingData's TDGAAccount (com.tendcloud.tenddata, vendor jar): records the calls
 * in TalkingDataGA.calls.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.record("setAccount " + accountId);
        return new TDGAAccount();
    }

    public void setLevel(int level) {
        TalkingDataGA.record("setLevel " + level);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.record("setGameServer " + gameServer);
    }
}
