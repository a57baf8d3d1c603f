/*
 * Shows one forum post with its comments and lets the user descend into any comment as a post of
 * its own. onCreateView registers an observer on the activity-wide ForumViewModel.post before
 * asking for the post named by the arguments. show draws the post and its comment list once a
 * matching result arrives. A tap on a comment and the context menu's open item both go through
 * open, which pushes another instance of this screen with the ancestry extended by this post.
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
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ForumCommentAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentForumPostBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.ForumViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost

/**
 * One post and its comments; opening a comment shows it the same way, with its replies as comments.
 */
class ForumPostFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val forumViewModel: ForumViewModel by activityViewModels()
    private lateinit var binding: FragmentForumPostBinding
    /**
     * Read from the arguments on every access; the !! throws if the argument is missing.
     */
    private val groupId get() = requireArguments().getString("groupId")!!
    private val postId get() = requireArguments().getString("postId")!!
    /**
     * Null when the id resolves to nothing or to a scope that is not a group; callers then skip
     * loading or drawing.
     */
    private val group get() = userViewModel.findScope(groupId) as? IGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForumPostBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.forumPostCommentList)
        // Every post screen in the activity shares this LiveData, so results are tagged with the
        // post id. A result for any other post, such as one replayed from a screen further back,
        // is dropped.
        forumViewModel.post.observe(viewLifecycleOwner) { (id, response) ->
            if (id != postId) return@observe
            when (response) {
                is Response.Success -> show(response.value.first, response.value.second)
                is Response.Failure -> Reporter.reportException(R.string.error_forum_post, response.exception, requireContext())
            }
        }
        val group = group
        val apiContext = userViewModel.apiContext
        // Without a group or an API context no request is made, and the screen stays empty with no
        // error shown.
        if (group != null && apiContext != null) forumViewModel.loadPost(group, postId, apiContext)
        return binding.root
    }

    private fun show(post: IForumPost, comments: List<IForumPost>) {
        // The formatted text and the comment adapter both need the group, so without it nothing is
        // drawn.
        val group = group ?: return
        binding.forumPostTitle.text = post.title
        binding.forumPostAuthor.text = post.created.member.name
        BindingAdapters.dateText(binding.forumPostDate, post.created.date)
        BindingAdapters.forumPostIcon(binding.forumPostImage, post)
        BindingAdapters.setFormattedText(binding.forumPostText, post.text, group.login, findNavController())
        binding.forumPostCommentList.adapter = ForumCommentAdapter(comments, group, findNavController()) { open(it) }
        binding.forumPostNoComments.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opens a comment one level deeper; this post joins the parents.
     */
    private fun open(comment: IForumPost) {
        // For example, top post p1 opened from the list has no parentPostIds, so opening its
        // comment c1 passes [p1], and a reply under c1 then gets [p1, c1].
        val parents = (requireArguments().getStringArray("parentPostIds") ?: emptyArray()) + postId
        val directions = ForumPostsFragmentDirections.actionForumPostsFragmentToForumPostFragment(groupId, comment.id, comment.title, parents)
        // Only the argument bundle of the generated action is used. Navigation targets the
        // destination id directly, so it starts from this screen rather than from the list screen
        // whose Directions class supplies the action.
        findNavController().navigate(R.id.forumPostFragment, directions.arguments)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_forum_post, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // A menu item from another source carries no recycler position and goes to the default
        // handling. A missing adapter means no comments are shown, so nothing is opened.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        val adapter = binding.forumPostCommentList.adapter as? ForumCommentAdapter ?: return false
        if (item.itemId != R.id.context_open_post) return super.onContextItemSelected(item)
        open(adapter.comments[position])
        return true
    }
}
