/*
 * Helpers that drive personal-center views from PersonalCenterModel entries keyed by code.
 * setItemVisible stores the matched model in a view's tag, which getPersonalModelByTag reads back.
 * operation selects and orders the remaining enabled entries, and getCenterItemTitle maps a code
 * to its localized title.
 */
package com.welmenia.media.center.utils

import android.view.View
import android.widget.TextView
import com.welmenia.media.center.CenterType
import com.welmenia.media.center.R
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toText

fun List<PersonalCenterModel>.setItemVisible(code: String, view: View, def: Boolean=false): List<PersonalCenterModel> {
    val item = find {
        it.code == code
    }
    // No entry has this code, so def decides visibility and the tag and text are left unchanged.
    if (item==null) {
        view.visibility = if (def) View.VISIBLE else View.GONE
    } else {
        view.visibility = if (item.isEnable) View.VISIBLE else View.GONE
        view.tag = item
        if (view is TextView) {
            view.text = item.introName
        }
    }
    // Returns the receiver so several views can be set from one list in a chain.
    return this
}

fun View.getPersonalModelByTag(): PersonalCenterModel?{
    // Null when setItemVisible never set the tag or the tag holds another type.
    return tag as? PersonalCenterModel
}

fun List<PersonalCenterModel>.operation():List<PersonalCenterModel>{
    return filter {
        it.code.let { code->
           code!= CenterType.APPOINTMENT &&
                   code!= CenterType.FAVORITES &&
                   code!= CenterType.COMMENT &&
                   code!= CenterType.HISTORY &&
                   code!= CenterType.LIVE &&
                   code!= CenterType.INFORM &&
                   code!= CenterType.INTEGRAL
        }&&it.isEnable
    }.sortedBy {
        // FOLLOW sorts first with key 0; every other kept code must parse as an Int after its
        // first two characters, or toInt throws.
        if (it.code==CenterType.FOLLOW)0 else it.code.substring(2).toInt()
    }
}

fun String.getCenterItemTitle() = when(this){
    CenterType.APPOINTMENT-> R.string.center_my_subscribe.toText()

    CenterType.FAVORITES-> R.string.center_my_favorites.toText()

    CenterType.COMMENT-> R.string.center_my_comment.toText()

    CenterType.HISTORY-> R.string.center_my_history.toText()

    CenterType.APPEAL-> R.string.center_my_appeal.toText()

    CenterType.CODE-> R.string.center_code_home.toText()

    CenterType.LIVE-> R.string.center_live_home.toText()

    CenterType.PHONE-> R.string.center_phone_home.toText()

    CenterType.HELP-> R.string.center_help_home.toText()

    CenterType.FEEDBACK-> R.string.center_complains.toText()

    CenterType.FOLLOW-> R.string.center_my_focus.toText()

    CenterType.INTEGRAL-> R.string.center_integral_home.toText()

    CenterType.INFORM-> R.string.center_message_center.toText()

    else->""
}
