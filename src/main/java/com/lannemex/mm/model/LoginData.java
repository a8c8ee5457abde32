/*
 * Serializable login payload: one creation_kit user plus white-label users and their ids.
 */
package com.lannemex.mm.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginData implements Serializable {
    public User creation_kit;
    public ArrayList<User> white_label;
    public ArrayList<String> white_label_ids;
}
