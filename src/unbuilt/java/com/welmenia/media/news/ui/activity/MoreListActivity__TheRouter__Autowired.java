/*
 * Fills the columnId and columnName fields of a MoreListActivity from routing values stored under
 * those same keys, asking each parser registered with TheRouter for both.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MoreListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Targets of any other type are left alone.
        if (target instanceof MoreListActivity) {
            MoreListActivity thisObj = ((MoreListActivity) target);
            // Both keys are tried with one parser before moving to the next, and a later non-null
            // value replaces an earlier one.
            for (AutowiredParser parser : TheRouter.INSTANCE.getParserList()) {
                try {
                    Object value = parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String","columnId",0,"","com.welmenia.media.news.ui.activity.MoreListActivity","columnId",false,"No desc."));
                    // A null result leaves columnId as it was.
                    if (value != null) thisObj.columnId = (String) value;
                } catch (Exception e) {
                    // Errors are printed only in debug mode and otherwise dropped.
                    if (TheRouter.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Its own try block means a failure reading columnId does not stop this parser
                // from reading columnName.
                try {
                    Object value = parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String","columnName",0,"","com.welmenia.media.news.ui.activity.MoreListActivity","columnName",false,"No desc."));
                    if (value != null) thisObj.columnName = (String) value;
                } catch (Exception e) {
                    if (TheRouter.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
