/*
 * Copies the "jumpId" and "nodeComponentContentId" route parameters into a TikTokActivity's
 * mJumpId and mNodeComponentContentId fields by asking each parser registered with TheRouter in
 * turn.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class TikTokActivity__TheRouter__Autowired {
  public static final String TAG = "Created by devuser, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    // A target of any other type is left untouched.
    if (target instanceof TikTokActivity) {
      TikTokActivity t = (TikTokActivity) target;
      // Every parser is asked for both fields, so a later parser's non-null result overwrites an
      // earlier one, while a null result keeps the current value.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          Object result = parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "mJumpId", true, "No desc."));
          if (result != null) {
            t.mJumpId = (java.lang.String) result;
          }
        } catch (Exception e) {
          // An exception from one parser is swallowed so the other parsers still run, and it is
          // printed only in debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          Object result = parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "nodeComponentContentId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "mNodeComponentContentId", true, "No desc."));
          if (result != null) {
            t.mNodeComponentContentId = (java.lang.String) result;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
