package com.bradavan.lazycat.bean;

/**
 * The server's answer to a reward claim; message is shown to the user.
 */
public class Message2 {
    private String message;

    public String getMessage() {
        return message;
    }
}
