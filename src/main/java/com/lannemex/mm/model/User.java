/*
 * Serializable user record. The constructor sets isUserLogged to false, so a new User counts as
 * not logged in and its strings start null.
 */
package com.lannemex.mm.model;

import java.io.Serializable;

public class User implements Serializable {

    public String user;
    public String email;
    public boolean status;
    public String token;
    public String whiteLabelIDs;
    public String username;
    public boolean isUserLogged;

    public User(){
        isUserLogged = false;
    }
}
