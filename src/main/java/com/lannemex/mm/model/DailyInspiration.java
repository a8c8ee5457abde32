/*
 * Data holder for an inspiration's text, optional link fields and int align.
 */
package com.lannemex.mm.model;

public class DailyInspiration {
    public String name;
    public String has_link;
    public String link;
    public String link_title;
    public String description;
    public int align;
}
