/*
 * Shows the app's upgrade dialogs and drives the in-app download of a new package. updateApk opens
 * a dialog that sends the user to an app market. setUpdateManager sets up UpdateManager: its
 * verifier accepts a downloaded file by name, and its checker builds UpdateInfo from the
 * UpgradeModel. Its result then goes to onPrompt. There, one button first starts a background
 * download, reported through CustomProgressDownloadListener, and installs once the button reaches
 * state 3. Button state is shared: 0 is idle, 1 is downloading and 3 is finished, and the dismiss
 * listener reads it to decide whether to destroy the agent.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toFilename
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogUpdatePromptLayoutBinding
import com.welmenia.media.style.databinding.DialogUpgradeGoMarketLayoutBinding
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.update.DownloadListener
import com.welmenia.media.update.UpdateAgent
import com.welmenia.media.update.UpdateInfo
import com.welmenia.media.update.UpdateManager
import com.welmenia.media.utils.AppMarketUtils
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.DownloadProgressButton
import java.lang.ref.WeakReference

object UpgradeCompat {

    fun updateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        // Nothing is shown when the model reports no update, so calling this unconditionally is
        // harmless.
        if (upgradeInfo.isHasUpdate) {
            //下载新版本
            DialogEngine<DialogUpgradeGoMarketLayoutBinding>(activity)
                .setPopupType(PopupType.CENTER)
                .setViewBinding { inflater -> DialogUpgradeGoMarketLayoutBinding.inflate(inflater) }
                .setOnCreateListener { binding, dialog ->
                    binding.upgradeTitle.text =
                        "${toText(R.string.txt_new_vision)}V${upgradeInfo.version}"
                    binding.upgradeContent.apply {
                        movementMethod = ScrollingMovementMethod()
                        isVerticalScrollBarEnabled = true
                        text = upgradeInfo.content
                    }

                    binding.upgradeCommit.apply {
                        drawablePressed()
                        throttleClick {
                            AppMarketUtils.updateApk(activity)
                        }
                    }

                    binding.upgradeCancel.apply {
                        // When the upgrade is forced, hiding cancel leaves no way to close the
                        // dialog, since touch-outside and back dismissal are disabled below.
                        visibility = if (upgradeInfo.isForcedUpgrade) View.GONE else View.VISIBLE
                        throttleClick {
                            dialog.dismiss(0)
                        }
                    }
                }
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .show()
        }
    }

    private class CustomProgressDownloadListener(progressBar: DownloadProgressButton) :
        DownloadListener {
        /**
         * A weak reference, so the listener does not keep the button alive; once it is collected,
         * every callback does nothing.
         */
        private val vProgress = WeakReference(progressBar)
        override fun onStart() {
            vProgress.get()?.apply {
                // post queues the update on the button's message queue, so the view is changed on
                // the UI thread.
                post {
                    state = 0
                    currentText = toText(R.string.txt_update_now)
                    onProgress(0F)
                }
            }
        }

        override fun onProgress(progress: Float) {
            vProgress.get()?.apply {
                post {
                    // Clamps overshoot: 120f becomes 100f, while 42.5f passes through unchanged.
                    val pro = if (progress >= 100f) 100f else progress
                    state = 1
                    setProgressText(toText(R.string.str_downloading), pro)
                    setProgress(pro)
                }
            }
        }

        override fun onFinish() {
            vProgress.get()?.apply {
                post {
                    // State 3 is what the click handler in onPrompt checks to switch from
                    // downloading to installing.
                    state = 3
                    currentText = toText(R.string.txt_go_install)
                }
            }
        }

    }

    private fun setUpdateManager(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        val apkPath = PathUtils.absolutePath(upgradeInfo.apkUrl)
        UpdateManager
            .setVerifier { file, hash ->
                val fileHash = file.name.removeSuffix(".apk")
                Log.i("OoO.update", "hash=$hash, fileHash=$fileHash")
                hash == fileHash
            }
            .setChecker {
                UpdateInfo(
                    hasUpdate = upgradeInfo.isHasUpdate,
                    isAutoInstall = upgradeInfo.isForcedUpgrade,
                    isIgnorable = false,
                    isBackgroundDownload = false,
                    updateContent = upgradeInfo.content ?: "",
                    Url = apkPath,
                    versionCode = apkPath.toFilename()?.substringBeforeLast(".") ?: "",
                )
            }
            .check(activity, { agent ->
                if (!activity.isFinishing) {
                    onPrompt(activity, agent, upgradeInfo.version ?: "")
                }
            })
    }

    internal fun onPrompt(context: Context, agent: UpdateAgent, version: String) {
        DialogEngine<DialogUpdatePromptLayoutBinding>(context)
            .setPopupType(PopupType.CENTER)
            .setViewBinding { inflater -> DialogUpdatePromptLayoutBinding.inflate(inflater) }
            .setOnCreateListener { binding, dialog ->
                binding.dialogTitle.text = "${toText(R.string.txt_new_vision)}.$version"
                binding.dialogUpdate.apply {
                    drawablePressed()
                    throttleClick {
                        // state 3 means the download has finished
                        if ((this as DownloadProgressButton).state == 3) {
                            agent.install()
                        } else {
                            // Each click before completion passes a fresh listener bound to this
                            // button.
                            agent.background(CustomProgressDownloadListener(this))
                        }
                    }
                }
                dialog.setOnDismissListener {
                    // States 0 and 1 mean no finished download, so the agent is destroyed; at
                    // state 3 it is kept.
                    if (binding.dialogUpdate.state < 2) {
                        agent.destroy()
                    }
                }
            }
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .show()
    }


}
