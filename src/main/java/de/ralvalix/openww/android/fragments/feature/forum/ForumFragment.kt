/*
 * Lists the user's groups that have a forum and opens ForumPostsFragment for the clicked group.
 * Loading runs at view creation and on swipe-to-refresh; the forums observer stops the spinner and
 * then shows the list or reports the failure. It reuses the posts layout, only changing its empty
 * text.
 */
package de.ralvalix.openww.android.fragments.feature.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ForumAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentForumPostsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.ForumViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The user's groups that have a forum, in the layout of a forum's posts.
 */
class ForumFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val forumViewModel: ForumViewModel by activityViewModels()
    private lateinit var binding: FragmentForumPostsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForumPostsBinding.inflate(inflater, container, false)
        // The posts layout's empty text is replaced, since this list holds forums rather than
        // posts.
        binding.forumEmpty.setText(R.string.forums_empty)
        binding.forumSwipeRefresh.setOnRefreshListener { load() }
        forumViewModel.forums.observe(viewLifecycleOwner) { response ->
            binding.forumSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    binding.forumList.adapter = ForumAdapter(response.value) { group ->
                        findNavController().navigate(R.id.forumPostsFragment, bundleOf(ForumPostsFragment.ARG_GROUP to group.login))
                    }
                    // The empty hint shows only for a successful empty result; a failure keeps the
                    // previous list.
                    binding.forumEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_forums, response.exception, requireContext())
            }
        }
        // Runs on every view creation, so coming back to this screen loads again.
        load()
        return binding.root
    }

    private fun load() {
        // Without an API context the spinner is not started and nothing is requested.
        val apiContext = userViewModel.apiContext ?: return
        binding.forumSwipeRefresh.isRefreshing = true
        forumViewModel.loadForums(apiContext)
    }
}
