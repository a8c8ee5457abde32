/*
 * Serializable wrapper around a Video list; list starts null until set.
 */
package com.lannemex.mm.model;

import java.io.Serializable;
import java.util.List;

public class UserVideoData implements Serializable{
    public List<Video> list;
}
