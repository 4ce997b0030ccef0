/*
 * Passes an alias and a tag set to JPush as two separately numbered requests.
 */
package com.sl.animalquarantine.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers the user with the push service: the alias is the user's object ID, the tags its
 * login name, regions and user type.
 */
public class PushTagHelper {

    private static int sequence;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        // The pre-increment gives each request its own number: the first call uses 1 and 2, and
        // the next call uses 3 and 4.
        JPushInterface.setAlias(context, ++sequence, alias);
        JPushInterface.setTags(context, ++sequence, tags);
    }
}
