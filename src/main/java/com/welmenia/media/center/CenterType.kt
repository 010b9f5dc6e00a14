package com.welmenia.media.center

/**
 * Each code is a fixed string key, so comparisons must match exactly; iconMap keys on these
 * values, and INTEGRAL and INFORM have no icon there.
 */
object CenterType {

    const val APPOINTMENT = "PF01"//预约

    const val FAVORITES = "PF02"//收藏

    const val COMMENT = "PF03"//评论

    const val HISTORY = "PF04"//历史记录

    const val APPEAL = "PF05"//我的考核

    const val CODE = "PF06"//邀请码

    const val LIVE = "PF07"//上传

    const val PHONE = "PF08"//手机号

    const val HELP = "PF09"//帮助

    const val FEEDBACK = "PF10"//反馈

    const val SHIELD = "PF11"//屏蔽

    const val FOLLOW = "PF12"//关注

    const val INTEGRAL = "PF13"//积分

    const val INFORM = "PF14"//通知
}
