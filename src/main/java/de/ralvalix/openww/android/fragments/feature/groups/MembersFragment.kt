/*
 * Shows the members of one group and reloads them on pull-to-refresh. load resolves the login from
 * the arguments to a group through UserViewModel and asks GroupViewModel for its members. The
 * members observer matches each result to this group by login before drawing it.
 */
package de.ralvalix.openww.android.fragments.feature.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ScopeAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentMembersBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.GroupViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.IScope

/**
 * The members of the group named by the "group" argument, and who of them is online.
 */
class MembersFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val groupViewModel: GroupViewModel by activityViewModels()
    private lateinit var binding: FragmentMembersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMembersBinding.inflate(inflater, container, false)
        // May be null if the argument is absent; load then returns without sending a request.
        val login = requireArguments().getString(ARG_GROUP)
        binding.membersSwipeRefresh.setOnRefreshListener { load(login) }
        groupViewModel.members.observe(viewLifecycleOwner) { (group, response) ->
            if (group.login != login) return@observe
            binding.membersSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    binding.memberList.adapter = ScopeAdapter(response.value)
                    binding.membersEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_members, response.exception, requireContext())
            }
        }
        load(login)
        return binding.root
    }

    private fun load(login: String?) {
        // A null login and a scope that is not a group both end the refresh before the spinner is
        // shown.
        val group = login?.let { userViewModel.findScope(it) } as? IGroup ?: return
        val apiContext = userViewModel.apiContext ?: return
        binding.membersSwipeRefresh.isRefreshing = true
        groupViewModel.loadMembers(group, apiContext)
    }

    companion object {
        private const val ARG_GROUP = "group"

        /**
         * The arguments of this screen for [group], under the names its destination declares.
         */
        fun arguments(group: IScope) = bundleOf(ARG_GROUP to group.login, "name" to group.name)
    }
}
