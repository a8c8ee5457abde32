/*
 * Serializable login reply: an int success code and its LoginData payload.
 */
package com.lannemex.mm.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public int success;
    public LoginData data;
}
