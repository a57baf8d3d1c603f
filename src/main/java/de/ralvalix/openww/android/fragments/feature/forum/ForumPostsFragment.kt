/*
 * Lists the threads of one group's forum and opens a chosen thread in the post screen. The group
 * comes from ARG_GROUP through UserViewModel.findScope. load turns on the refresh spinner and asks
 * the activity-wide ForumViewModel for the posts. The posts observer turns the spinner off and
 * replaces the adapter when the matching result arrives. A tap and the context menu's open item
 * both navigate through open.
 */
package de.ralvalix.openww.android.fragments.feature.forum

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ForumPostAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentForumPostsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.ForumViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost

/**
 * The threads of the forum of the group whose login is the argument [ARG_GROUP].
 */
class ForumPostsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val forumViewModel: ForumViewModel by activityViewModels()
    private lateinit var binding: FragmentForumPostsBinding
    /**
     * Null if the login does not resolve to a group, in which case load sends nothing.
     */
    private val group get() = userViewModel.findScope(requireArguments().getString(ARG_GROUP)!!) as? IGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForumPostsBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.forumList)
        binding.forumSwipeRefresh.setOnRefreshListener { load() }
        forumViewModel.posts.observe(viewLifecycleOwner) { (login, response) ->
            val group = group?.takeIf { it.login == login } ?: return@observe
            binding.forumSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // Each result builds a fresh adapter, so a pull-to-refresh replaces the whole
                    // list.
                    binding.forumList.adapter = ForumPostAdapter(response.value, group) { open(group, it) }
                    binding.forumEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_forum_posts, response.exception, requireContext())
            }
        }
        load()
        return binding.root
    }

    private fun load() {
        val group = group ?: return
        val apiContext = userViewModel.apiContext ?: return
        // The spinner is switched on only once a request is about to be sent, so an early return
        // never leaves it spinning.
        binding.forumSwipeRefresh.isRefreshing = true
        forumViewModel.loadPosts(group, apiContext)
    }

    /**
     * No parent ids are passed, so the post screen starts with an empty ancestry.
     */
    private fun open(group: IGroup, post: IForumPost) =
        findNavController().navigate(ForumPostsFragmentDirections.actionForumPostsFragmentToForumPostFragment(group.login, post.id, post.title))

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_forum_post, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        // Without an adapter or a group nothing can be opened, and the item counts as not handled.
        val adapter = binding.forumList.adapter as? ForumPostAdapter ?: return false
        val group = group ?: return false
        if (item.itemId != R.id.context_open_post) return super.onContextItemSelected(item)
        open(group, adapter.posts[position])
        return true
    }

    companion object {
        /**
         * The argument holding the group's login.
         */
        const val ARG_GROUP = "group"
    }
}
