/*
 * Holds one boolean flag with a getter and a setter; it starts false.
 */
package com.bradavan.lazycat.bean;

public class ReceiveBean {
    private boolean receive;

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
