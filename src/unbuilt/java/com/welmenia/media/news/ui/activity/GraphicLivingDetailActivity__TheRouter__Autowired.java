/*
 * Copies the routing value stored under the key jumpId into the mJumpId field of a
 * GraphicLivingDetailActivity by asking each parser registered with TheRouter to read it.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class GraphicLivingDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Any other target is ignored without error.
        if (target instanceof GraphicLivingDetailActivity) {
            GraphicLivingDetailActivity thisObj = ((GraphicLivingDetailActivity) target);
            for (AutowiredParser parser : TheRouter.INSTANCE.getParserList()) {
                try {
                    Object value = parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity","mJumpId",false,"No desc."));
                    // Parsers run in list order and each non-null result overwrites the previous
                    // one, so the last parser returning a value wins; null leaves the field
                    // unchanged.
                    if (value != null) thisObj.mJumpId = (String) value;
                } catch (Exception e) {
                    // A failing parser is skipped so the next one still runs; the stack trace is
                    // printed only in debug mode.
                    if (TheRouter.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
