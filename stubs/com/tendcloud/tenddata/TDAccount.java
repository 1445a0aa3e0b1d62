// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): account kinds named in
// TCAgent.onLogin/onRegister.
package com.tendcloud.tenddata;

public final class TDAccount {
    private TDAccount() {
    }

    public enum AccountType {
        REGISTERED, QQ
    }
}
