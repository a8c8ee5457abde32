/*
 * Data holder for a general url and an Android-specific url.
 */
package com.lannemex.mm.model;

public class IntroVideo {
    public String url;
    public String android_url;
}
