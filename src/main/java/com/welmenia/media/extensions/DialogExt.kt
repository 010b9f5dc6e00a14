/*
 * Builder shortcuts: showAlertDialog applies the block, then shows and returns the dialog;
 * listItems sets the strings as items and passes the dialog and the tapped index to action.
 */
package com.welmenia.media.extensions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showAlertDialog(block: AlertDialog.Builder.() -> Unit): AlertDialog =
    AlertDialog.Builder(this).apply(block).show()

fun AlertDialog.Builder.listItems(items: List<String>, action: (DialogInterface, Int) -> Unit): AlertDialog.Builder =
    setItems(items.toTypedArray()) { dialog, index -> action(dialog, index) }
