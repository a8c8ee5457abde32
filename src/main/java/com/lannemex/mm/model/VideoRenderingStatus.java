/*
 * Holds one rendering status value in the string valid.
 */
package com.lannemex.mm.model;

public class VideoRenderingStatus{
    public String valid;
}
