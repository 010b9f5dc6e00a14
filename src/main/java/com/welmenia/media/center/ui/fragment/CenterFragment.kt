package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.CenterType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.showDebugDialog
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.center.utils.getPersonalModelByTag
import com.welmenia.media.center.utils.operation
import com.welmenia.media.center.utils.setItemVisible
import com.welmenia.media.center.viewmodels.viewmodel.CenterViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.provider.center.startCenterBlock
import com.welmenia.media.provider.center.startCenterHelp
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startCenterMyFocus
import com.welmenia.media.provider.center.startCenterSettings
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startMyApplyReport

/**
 * 个人中心
 */
@PageTypeWhitelist
@ColumnWhitelist
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {

    private val binding: CenterFragmentMainBinding by viewBinding()
    private val viewModel: CenterViewModel by viewModels()

    private var isHavInform: Boolean = false //是否有消息

    private val returnType: Int by lazy {
        arguments?.getInt("center_open_type") ?: 1
    }
    var mAdapter: MainListAdapter? = null

    override fun init() {
        binding.toolbar.setSystemPadding()

        binding.stateLayout.onRefresh {
            viewModel.getMinePage()
            updateUserInfo()
        }.showLoading()

        showIntroInfo()
        showUserInfo()
        initClicks()
        immersive()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMinePage()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        if (!UserSaved.isLogin()) {
            binding.tvUserName.text = R.string.center_login_register_hint.toText()
            binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
            binding.titleView.text = R.string.center_login_register_hint.toText()
            binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            binding.tvCurrentIntegral.isVisible = false
            binding.tvAttribution.isVisible = false
            isHavInform = false
            tintTopIcon()
        } else {
            viewModel.getUserInfo()
            viewModel.getMessageUnreadCount()
            viewModel.updateMyIntegral()
        }
    }

    //展示用户信息
    private fun showUserInfo() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            binding.tvUserName.text = UserSaved.getNickName()
            binding.titleView.setText(UserSaved.getNickName())
            if (UserSaved.getAvatarOrNull().isNullOrEmpty()) {
                binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
                binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            } else {
                binding.ivAvatar.loadImage(
                    url = UserSaved.getAvatar(),
                    defaultImage = R.mipmap.pic_login_avatar_def,
                    errorImage = R.mipmap.pic_login_avatar_def
                )
                binding.titleBarHeader.loadImage(
                    url = UserSaved.getAvatar(),
                    defaultImage = R.mipmap.pic_login_avatar_def,
                    errorImage = R.mipmap.pic_login_avatar_def
                )
            }
            binding.tvAttribution.isVisible = true
            binding.tvAttribution.text = StringBuilder().apply {
                if (MMKVTenantOwner.isIntegralMall()) {
                    append("· ")
                }
                append("IP")
                append(UserSaved.getAttribution())
            }.toString()
        }

        viewModel.myIntegralLiveData.observe(viewLifecycleOwner) {
            binding.tvCurrentIntegral.isVisible = MMKVTenantOwner.isIntegralMall()
            binding.tvCurrentIntegral.text = R.string.center_current_score.toText() + it + " "
        }

        viewModel.messageCountLiveData.observe(viewLifecycleOwner) {
            isHavInform = it > 0
            tintTopIcon()
        }
    }

    //展示功能简介
    private fun showIntroInfo() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.introLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter = MainListAdapter(it.phone)
            binding.recycleView.adapter = mAdapter
            binding.recycleView.divider {
                setDrawable(R.drawable.divider_line_bg)
                // 设置分割线两侧Margin
                setMargin(8, 8)
            }
            binding.recycleView.background = DrawableCreator.Builder().apply {
                setSolidColor(Color.WHITE)
                setCornersRadius(6f.dp2px().toFloat())
            }.build()
            it.personalFunctionList.setItemVisible(CenterType.APPOINTMENT, binding.tvAppointment)
            it.personalFunctionList.setItemVisible(CenterType.FAVORITES, binding.tvFavorites)
            it.personalFunctionList.setItemVisible(CenterType.COMMENT, binding.tvComment)
            it.personalFunctionList.setItemVisible(CenterType.HISTORY, binding.tvHistory)
            it.personalFunctionList.setItemVisible(CenterType.INFORM, binding.ivInform, true)
            it.personalFunctionList.setItemVisible(CenterType.INTEGRAL, binding.btnIntegral)

            mAdapter?.setList(it.personalFunctionList.operation())
            initAdapterClicks()
        }
    }

    private fun initAdapterClicks() {
        binding.tvAppointment.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().appointmentAction())
        }
        binding.tvFavorites.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().favoritesAction())
        }
        binding.tvComment.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().commentAction())
        }
        binding.tvHistory.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().historyAction())
        }
        binding.ivInform.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().informAction())
        }
        binding.btnIntegral.throttleClick {
            withLogin(requireActivity(), getPersonalModelByTag().integralAction())
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItemOrNull(position) as PersonalCenterModel?).let {
                when (it?.code) {
                    CenterType.APPEAL -> {
                        withLogin(requireActivity()) {
                            startMyApplyReport {
                                withString("jumpId", it?.id)
                                withString("jumpTitle", it?.introName)
                            }
                        }

                    }
                    CenterType.CODE -> {
                        withLogin(requireActivity()) {
                            startCenterInvitationCode {
                                withString("jumpId", it?.id)
                                withString("jumpTitle", it?.introName)
                            }
                        }
                    }
                    CenterType.PHONE -> {
                        if (!mAdapter?.telephone.isNullOrEmpty()) {
                            DialogManager.showBottomDialog(
                                requireActivity(),
                                arrayOf(mAdapter?.telephone ?: ""),
                                SkinTheme.colorPrimary()
                            ) { text, _ ->
                                PhoneUtils.dial(text)
                            }
                            TrackerManager.getInstance().trackerStartPageVisitEvent(
                                it?.id, it?.introName
                            )
                        }

                    }
                    CenterType.HELP -> {
                        startCenterHelp {
                            withString("jumpId", it?.id)
                            withString("jumpTitle", it?.introName)
                        }
                    }
                    CenterType.FEEDBACK -> {
                        withLogin(requireActivity()) {
                            startCenterUserFeedBack {
                                withString("jumpId", it?.id)
                                withString("jumpTitle", it?.introName)
                            }
                        }
                    }
                    CenterType.SHIELD -> {
                        withLogin(requireActivity()) {
                            startCenterBlock {
                                withString("jumpId", it?.id)
                                withString("jumpTitle", it?.introName)
                            }
                        }
                    }
                    CenterType.FOLLOW -> {
                        withLogin(requireActivity()) {
                            startCenterMyFocus {
                                withString("jumpId", it?.id)
                                withString("jumpTitle", it?.introName)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initClicks() {
        binding.loginRoot.throttleClick {
            if (!UserSaved.isLogin()) {
                withLogin(requireActivity())
            }
        }
        binding.ivSettings.throttleClick { startCenterSettings() }
        binding.btnAdb.isVisible = AppUtils.isAppDebug()
        binding.btnAdb.throttleClick { requireActivity().showDebugDialog() }
        binding.ivBack.isVisible = returnType == 2
        binding.ivBack.throttleClick {
            requireActivity().finish()
        }
    }

    private fun immersive() {
        SkinTheme.setCenterTopBackground(binding.ivHeader)
        binding.tvUserName.setTextColor(SkinTheme.centerFontColor())
        binding.tvCurrentIntegral.setTextColor(SkinTheme.centerFontColor())
        binding.tvAttribution.setTextColor(SkinTheme.centerFontColor())
        binding.btnIntegral.setTextColor(SkinTheme.centerFontColor())
        tintTopIcon()

        //伸缩拉伸
        RefreshLayoutMediator(
            refreshLayout = binding.refreshLayout,
            nestedScrollView = binding.scrollView,
            anchorView = binding.ivHeader,
            toolBarView = binding.toolbar,
            toolBarBackGroundView = binding.titleRoot,
            toolbarBackGroundColor = ContextCompat.getColor(requireContext(), R.color.white)
        ).stretching { isStretching ->
            if (isStretching) {
                if (returnType == 2) showTitleBarTransparentCompat(null)
                tintTopIcon()
            } else {
                if (returnType == 2) showTitleBarTransparentCompat(null, true)
                tintTopIcon(isDark = true)
            }
        }
        binding.titleRoot.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun tintTopIcon(isDark: Boolean = false) {
        if (isDark) {
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site_black)
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.btnAdb.imageTintListCompat(R.color.color_line_black.toColorInt())
            return
        }
        if (SkinTheme.isCenterBackgroundDarkMode()) {
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site_black)
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.btnAdb.imageTintListCompat(R.color.color_line_black.toColorInt())
        } else {
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site)
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_have else R.mipmap.icon_mine_inform_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
            binding.btnAdb.imageTintListCompat(R.color.white.toColorInt())
        }
    }
}
