/*
 * Serializable pair of an int tag and a page title.
 */
package com.lannemex.mm.model;

import java.io.Serializable;

public class Page implements Serializable{
    public int tag;
    public String pageTitle;
}
