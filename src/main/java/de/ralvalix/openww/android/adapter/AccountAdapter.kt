/*
 * An ArrayAdapter over Account objects. Each row binds the account name and a subtitle: the
 * logged-in mark when the UserViewModel's current login equals the account name, otherwise the
 * host of the configured server.
 */
package de.ralvalix.openww.android.adapter

import android.accounts.Account
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.ListItemAccountBinding
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.WebWeaverClient
import java.net.URL

/**
 * Rows of stored accounts: the login, and the server, or a mark on the account logged in now.
 */
class AccountAdapter(context: Context, accounts: List<Account>, private val userViewModel: UserViewModel) :
    ArrayAdapter<Account>(context, R.layout.list_item_account, accounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused by binding to it; only when there is none is a new row
        // inflated.
        val binding = convertView?.let { ListItemAccountBinding.bind(it) }
            ?: ListItemAccountBinding.inflate(LayoutInflater.from(context), parent, false)
        val account = getItem(position)!!
        binding.accountName.text = account.name
        binding.accountProvider.text = if (userViewModel.apiContext?.user?.login == account.name) {
            context.getString(R.string.account_logged_in)
        } else {
            // Every other row shows the same host, parsed from WebWeaverClient.serverUrl at bind
            // time.
            URL(WebWeaverClient.serverUrl).host
        }
        return binding.root
    }
}
