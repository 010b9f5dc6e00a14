// Stand-in for XPopup's PopupType (com.lxj.xpopup): only the centred kind is used here.
package com.lxj.xpopup.kotlin

enum class PopupType {
    CENTER
}
