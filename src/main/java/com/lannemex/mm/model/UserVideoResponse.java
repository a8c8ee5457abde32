/*
 * Video list reply with status fields, two video groups and rendering options.
 */
package com.lannemex.mm.model;

public class UserVideoResponse {
    public int success;
    public String action;

    public UserVideoData creation_kit;
    public UserVideoData white_label;

    public VideoRenderingStatus options;
}
