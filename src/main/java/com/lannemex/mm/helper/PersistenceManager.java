package com.lannemex.mm.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistenceManager {

    public static final String EMAIl_KEY = "has_email";
    public static final String PASS_KEY = "has_pass";

    //Returns SharedPref Obj from a given
    //file storage
    public static SharedPreferences getSharedPref(Context ctx, String file){
        // MODE_PRIVATE restricts the file to this app.
        return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    //Saves key/Val data pair (String) into
    //given shared Preference file
    public static boolean saveDataWithKeyFromSharePreference(String file, Context ctx, String data, String key){

        SharedPreferences sp = getSharedPref(ctx, file);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(key, data);
        // commit blocks until the data is written and reports success, unlike apply.
        return editor.commit();
    }

    // Returns value(String) for given key
    public static String getDataByKeyFromSharePreference(String file, Context ctx, String key){

        SharedPreferences sp = getSharedPref(ctx, file);
        // Returns "" when the key is absent, so a missing value and a stored empty string look the
        // same.
        return sp.getString(key, "");
    }


}
