/*
 * Registers one global route interceptor that holds back selected navigations until a
 * network-scoped coroutine finishes its preparatory work. Paths are matched exactly. Each async
 * branch logs the failure message and calls callback in finally, so navigation goes on whether the
 * work succeeded or threw. Every other path passes straight through.
 */
package com.welmenia.media.style.router

import com.drake.net.utils.scopeNet
import com.welmenia.media.extensions.logE
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.music.MusicPlayerManager
import com.therouter.router.setRouterInterceptor
import kotlinx.coroutines.flow.collectLatest

fun setAllRouterInterceptor() {
    setRouterInterceptor { routeItem, callback ->
        when(routeItem.path){
            "/music/play/main"->{
                //记录播放类型
                MMKVTenantOwner.playType = 1
                scopeNet {
                    MusicPlayerManager.startupMusicPlayer()
                }.catch {
                    it.message?.let { message -> logE(message) }
                }.finally {
                    // The player route is forwarded only here, so the screen opens after startup
                    // finishes or fails, never before.
                    callback.invoke(routeItem)
                }
            }
            "/mall/signIn",
            "/mall/goodsDetail",
            "/mall/pay",
            "/mall/earnIntegral",
            "/mall/main"->{
                scopeNet {
                   // The empty collector only drives the flow to completion and discards its
                   // values. The callback waits until collection ends.
                   DefaultApi.myIntegral.collectLatest {  }
                }.catch {
                    it.message?.let { message -> logE(message) }
                }.finally {
                    callback.invoke(routeItem)
                }
            }

            "/news/detail",
            "/video/detail",
            "/platform/apply/detail",
            "/platform/social/detail",
            "/news/headline",
            "/news/graphic_live_detail",
            "/platform/report/detail",
            "/news/atlas",
            "/news/topic",
            "/video/tiktokDetail",
            "/news/live_detail",
            "/news/detailH5",
            "/music/album",
            "/video/ad"->{
                val jumpId = routeItem.extras.getString("jumpId")
                // Missing extras give a null jumpId and a contentType of -1, and both are passed
                // to resolveJumpId unchanged.
                val contentType = routeItem.extras.getInt("contentType", -1)
                scopeNet {
                    resolveJumpId(jumpId, contentType)
                }.catch {
                    it.message?.let { message -> logE(message) }
                }.finally {
                    callback.invoke(routeItem)
                }
            }

            else->{
                callback.invoke(routeItem)
            }
        }
    }
}
