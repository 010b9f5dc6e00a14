package com.welmenia.media.center.utils

import android.view.View
import android.widget.TextView
import com.welmenia.media.center.R
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toText

fun List<PersonalCenterModel>.setItemVisible(code: String, view: View, def: Boolean=false): List<PersonalCenterModel> {
    val fl = find {
        it.code == code
    }
    // With no item for this code, visibility falls back to def, which hides the view by default.
    if (fl==null) {
        view.visibility = if (def) View.VISIBLE else View.GONE
    } else {
        view.visibility = if (fl.isEnable) View.VISIBLE else View.GONE
        // Stores the matched model so getPersonalModelByTag can read it back from the view later.
        view.tag = fl
        if (view is TextView) {
            view.text = fl.introName
        }
    }
    return this
}

fun View.getPersonalModelByTag(): PersonalCenterModel?{
    return tag as? PersonalCenterModel
}

fun List<PersonalCenterModel>.operation():List<PersonalCenterModel>{
    // Drops the codes listed below and any disabled item, leaving the remaining entries for the
    // operation list.
    return filter {
        it.code.let { code->
           code!= "PF01" &&
                   code!= "PF02" &&
                   code!= "PF03" &&
                   code!= "PF04" &&
                   code!= "PF07" &&
                   code!= "PF14" &&
                   code!= "PF13"
        }&&it.isEnable
    }.sortedBy {
        // PF12 sorts first; every other code sorts by its number after the two-letter prefix, so
        // "PF05" sorts as 5. A kept code whose suffix is not an integer would make toInt throw.
        if (it.code=="PF12")0 else it.code.substring(2).toInt()
    }
}

/**
 * Codes without a title, including PF11, map to an empty string.
 */
fun String.getCenterItemTitle() = when(this){
    "PF01"-> R.string.center_my_subscribe.toText()

    "PF02"-> R.string.center_my_favorites.toText()

    "PF03"-> R.string.center_my_comment.toText()

    "PF04"-> R.string.center_my_history.toText()

    "PF05"-> R.string.center_my_appeal.toText()

    "PF06"-> R.string.center_code_home.toText()

    "PF07"-> R.string.center_live_home.toText()

    "PF08"-> R.string.center_phone_home.toText()

    "PF09"-> R.string.center_help_home.toText()

    "PF10"-> R.string.center_complains.toText()

    "PF12"-> R.string.center_my_focus.toText()

    "PF13"-> R.string.center_integral_home.toText()

    "PF14"-> R.string.center_message_center.toText()

    else->""
}
