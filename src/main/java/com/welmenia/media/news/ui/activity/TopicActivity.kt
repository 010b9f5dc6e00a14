package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welmenia.media.news.ui.fragment.topic.TopicAnchorPointFragment
import com.welmenia.media.news.viewmodels.TopicViewModel

/**
 * 专题 (/news/topic, jumpId): loads the subject, then shows it in TopicAnchorPointFragment.
 */
class TopicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the result outlives a configuration change.
        val viewModel = ViewModelProvider(this)[TopicViewModel::class.java]
        viewModel.result.observe(this) { model ->
            // Only the first result opens the fragment; it refreshes itself afterwards.
            if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
                // commitNow puts the fragment in place at once, so the null check above sees it
                // before the next result arrives.
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, TopicAnchorPointFragment.create(model))
                    .commitNow()
            }
        }
        // Only on a fresh start: after recreation the fragment manager restores the fragment and
        // the result is not loaded again.
        if (savedInstanceState == null) {
            viewModel.setSubjectId(intent.getStringExtra("jumpId"))
            viewModel.refresh()
        }
    }
}
