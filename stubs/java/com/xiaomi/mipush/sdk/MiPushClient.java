// Stand-in for the Xiaomi push SDK (not served by any registry). The real client registers an
// alias with Xiaomi's push service, a service that can't be had here: this one only keeps the alias
// per app, so the app's login goes on as it does on a phone.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MiPushClient {

    private static final Map<String, String> aliases = new HashMap<String, String>();

    public static void setAlias(Context context, String alias, String category) {
        aliases.put(context.getPackageName(), alias);
    }
}
