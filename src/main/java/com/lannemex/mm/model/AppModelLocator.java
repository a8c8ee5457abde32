/*
 * Shared, process-wide holder for the user, the user's and pre-made video lists, and a cookie
 * store. getInstance is synchronized, so the first call creates the instance once even across
 * threads. The constructor leaves persistentCookieStore null.
 */
package com.lannemex.mm.model;

import com.loopj.android.http.PersistentCookieStore;

import java.util.ArrayList;
import java.util.List;

//Singleton
public class AppModelLocator {
    private static AppModelLocator _instance;
    public User user;
    public List<Video> userVideoList;
    public List<Video> preMadeVideoList;
    public PersistentCookieStore persistentCookieStore;

    private AppModelLocator(){
        user = new User();
        userVideoList = new ArrayList<>();
        preMadeVideoList = new ArrayList<>();
    }

    public synchronized static AppModelLocator getInstance() {
        if (_instance == null)
            _instance = new AppModelLocator();

        return _instance;
    }
}
