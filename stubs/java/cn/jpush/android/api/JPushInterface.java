// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), which is not served here.
// No push service is reachable, so registering does nothing and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /**
     * sequence numbers the request; the push service would answer it later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
