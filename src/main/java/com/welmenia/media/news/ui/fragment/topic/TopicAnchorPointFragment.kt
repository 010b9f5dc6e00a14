/*
 * Shows a topic page: a header image, a wrap of tag chips for child subjects, and a list of
 * content records. Tapping a chip scrolls the list to the first record with the same subjectId.
 * The page first draws from the TopicPageModel passed in the arguments. After a pull-to-refresh,
 * whatever TopicViewModel.result emits replaces it, and refreshData rebuilds the title, image,
 * chips and list from the new model. onCreate must read the arguments and hand the subjectId to
 * the view model before init wires up the views.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicAnchorPointBinding
import com.welmenia.media.news.databinding.NewsLayoutTopicAnchorPointBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAnchorPointAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.CONTENT_TYPE_TOPIC
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.theme.SkinTheme

/**
 * 专题
 */
class TopicAnchorPointFragment : BaseFragment(R.layout.news_fragment_topic_anchor_point) {
    companion object {
        /**
         * The model is stored under the "model" key that onCreate reads back with getParcelable,
         * so both places must use the same key.
         */
        fun create(model: TopicPageModel): TopicAnchorPointFragment {
            return TopicAnchorPointFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }

    private var topicModel: TopicPageModel? = null
    private var subjectId: String? = null
    private val binding: NewsFragmentTopicAnchorPointBinding by viewBinding()
    private val viewModel by viewModels<TopicViewModel>()

    // 记录是否滑动
    private var isFling = false

    /**
     * Built lazily on first use in init, when requireContext already has an attached context.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * The subjectId is read only once, when init first touches the adapter; later refreshes
     * replace topicModel but not this value.
     */
    private val mAdapter: TopicAnchorPointAdapter by lazy {
        TopicAnchorPointAdapter(
            topicModel?.subjectId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, topicModel stays null and the view model receives a null subjectId.
        topicModel = arguments?.getParcelable("model")
        subjectId = topicModel?.subjectId
        viewModel.setSubjectId(subjectId)
    }

    override fun init() {
        with(binding) {
            showTitleBarLightCompat(titleBar)
            titleBar.setOnBackListener {
                requireActivity().finish()
            }
            titleBar.setOnRightListener {
                share()
            }

            refreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }

            rec.layoutManager = mLayoutManager
            rec.adapter = mAdapter

            rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Dragging and settling both count as moving here; only the idle state clears
                    // the flag.
                    isFling = newState != RecyclerView.SCROLL_STATE_IDLE
                }
            })

            mAdapter.setOnItemClickListener { _, view, position ->
                val data = mAdapter.getItemOrNull(position)

                // Type 0 opens nothing. Type 3 opens a topic with the record's subjectId as both
                // contentId and subjectId. Any other type uses the record's own contentId and
                // contentType. A null item falls into the else branch, where data?.run skips the
                // call.
                when (data?.type) {
                    // 此类型不跳转
                    0 -> {

                    }
                    3 -> {
                        startDetails(
                            requireContext(),
                            sctvChannelId = "2",
                            contentId = data.subjectId,
                            title = data.contentTitle,
                            subjectId = data.subjectId,
                            contentType = CONTENT_TYPE_TOPIC
                        )
                    }
                    else -> {
                        data?.run {
                            startDetails(
                                requireContext(),
                                sctvChannelId = "2",
                                contentId = contentId,
                                title = contentTitle,
                                subjectId = subjectId,
                                contentType = contentType
                            )
                        }
                    }
                }

            }
        }

        // Draws the argument model first; initObserver then swaps in each newer model from the
        // view model.
        refreshData()

        initObserver()
    }

    private fun refreshData() {
        with(binding) {
            titleBar.title = topicModel?.title
            ivTop.loadImage(
                topicModel?.image,
                defaultImage = R.mipmap.pic_placeholder_16_9,
                errorImage = R.mipmap.pic_subject_bg
            )  // 头图占位失败图
            // A null child list yields no chips, and a null content page yields an empty list.
            val childSubjectList = topicModel?.childSubjectList ?: emptyList()
            addFlexboxLayoutChildView(childSubjectList)
            mAdapter.setList(topicModel?.contentPageList?.records ?: emptyList())
        }
    }

    private fun initObserver() {
        viewModel.result.observe(this) {
            // Replacing topicModel also means share() uses the share fields of the latest emitted
            // model.
            topicModel = it
            refreshData()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            // Stops the pull-to-refresh indicator each time the view model signals that a refresh
            // is complete.
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun addFlexboxLayoutChildView(datas: List<TopicPageModel.ChildSubject>) {
        // Clears the chips from the previous refresh so that repeated refreshData calls don't pile
        // up duplicates.
        binding.flexboxLayout.removeAllViews()

        datas.forEach { model ->
            val view = binding.flexboxLayout.layoutInflater(R.layout.news_layout_topic_anchor_point)
            NewsLayoutTopicAnchorPointBinding.bind(view).apply {
                tvTitle.setTextColor(SkinTheme.colorPrimary())
                tvTitle.text = model.title
                // The chip background is the primary colour at 8% alpha, with 4-unit rounded
                // corners, behind text in the full primary colour.
                tvTitle.background = DrawableCreator.Builder()
                    .setCornersRadius(4f)
                    .setSolidColor(
                        SkinTheme.colorPrimary().applyAlpha(
                            0.08f
                        )
                    )
                    .build()
            }

            view.throttleClick {
                // 获取标签下的位置
                val position = getChildSubjectPosition(model)

                if (isFling) {
                    // Halts a running fling first; otherwise the ongoing scroll would keep moving
                    // the list after the jump.
                    binding.rec.stopScroll()
                }

                // An offset of 0 puts the matched record at the top edge of the list.
                mLayoutManager.scrollToPositionWithOffset(position, 0)
            }

            binding.flexboxLayout.addView(view)
        }
    }

    /**
     * Scans the records in order and returns the first index whose subjectId matches. For example,
     * subjectIds [a, b, b] and chip b give 1, and no match gives -1.
     */
    private fun getChildSubjectPosition(item: TopicPageModel.ChildSubject): Int {
        mAdapter.data.forEachIndexed { index, data ->
            if (data.subjectId == item.subjectId) {
                return index
            }
        }
        return -1
    }

    /**
     * 分享
     */
    private fun share() {
        // All share values come from the current topicModel, so each one is null while no model is
        // loaded.
        shareContent(requireContext(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                url = topicModel?.shareUrl,
                title = topicModel?.shareTitle,
                image = topicModel?.shareImageUrl,
                desc = topicModel?.shareDescription
            )
        )
    }

}
