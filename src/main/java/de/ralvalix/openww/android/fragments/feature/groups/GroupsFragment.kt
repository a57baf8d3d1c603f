/*
 * Lists the signed-in user's groups and opens the member list of a chosen group. load shows the
 * refresh spinner and asks GroupViewModel for the groups using the API context. The groups
 * observer hides the spinner and either installs a ScopeAdapter or reports the failure. A tap on a
 * group and the context menu's members item both go through openMembers.
 */
package de.ralvalix.openww.android.fragments.feature.groups

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ScopeAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentGroupsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.GroupViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IScope

/**
 * The user's groups; a group leads to its members.
 */
class GroupsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val groupViewModel: GroupViewModel by activityViewModels()
    private lateinit var binding: FragmentGroupsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupsBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.groupList)
        binding.groupsSwipeRefresh.setOnRefreshListener { load() }
        // Unlike on the forum screens, results are not keyed, so any value of groups updates this
        // list, including one replayed when the observer is registered.
        groupViewModel.groups.observe(viewLifecycleOwner) { response ->
            binding.groupsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    binding.groupList.adapter = ScopeAdapter(response.value) { openMembers(it) }
                    binding.groupsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_groups, response.exception, requireContext())
            }
        }
        // Called after the observer is registered; without an API context nothing is loaded and
        // the list stays empty.
        load()
        return binding.root
    }

    private fun load() {
        val apiContext = userViewModel.apiContext ?: return
        binding.groupsSwipeRefresh.isRefreshing = true
        groupViewModel.loadGroups(apiContext)
    }

    private fun openMembers(group: IScope) {
        // The member screen reads its group login from the bundle built by
        // MembersFragment.arguments, so the key names stay defined in one place.
        findNavController().navigate(R.id.membersFragment, MembersFragment.arguments(group))
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_group, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Positions come from the recycler's own context menu info; any other menu info falls
        // through to the default handling.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        val adapter = binding.groupList.adapter as? ScopeAdapter ?: return false
        // Any other item is left to the default handling.
        if (item.itemId != R.id.context_group_members) return super.onContextItemSelected(item)
        openMembers(adapter.scopes[position])
        return true
    }
}
