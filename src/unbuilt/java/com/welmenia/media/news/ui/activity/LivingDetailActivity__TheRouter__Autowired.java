/*
 * Fills the mJumpId field of a LivingDetailActivity from the value under the key jumpId, trying
 * every parser that TheRouter holds.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class LivingDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Targets of any other type pass through untouched.
        if (target instanceof LivingDetailActivity) {
            LivingDetailActivity thisObj = ((LivingDetailActivity) target);
            for (AutowiredParser parser : TheRouter.INSTANCE.getParserList()) {
                try {
                    Object value = parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.news.ui.activity.LivingDetailActivity","mJumpId",false,"No desc."));
                    // A later parser's non-null value replaces an earlier one; a null result keeps
                    // whatever the field held.
                    if (value != null) thisObj.mJumpId = (String) value;
                } catch (Exception e) {
                    // Exceptions are swallowed so the loop continues; they are printed only when
                    // TheRouter is in debug mode.
                    if (TheRouter.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
