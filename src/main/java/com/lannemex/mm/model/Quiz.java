/*
 * Data holder pairing an int id with the string qus.
 */
package com.lannemex.mm.model;

public class Quiz {
    public int id;
    public String qus;
}
