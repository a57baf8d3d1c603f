/*
 * Holds the login session that the activity's screens share: it logs in with a password or a
 * token, keeps the resulting API context and tracks the scope picked for per-scope screens. The
 * context lives only in loginResponse; apiContext, scopes and the loaders that need a login read
 * it from there, and those loaders return without effect while no login has succeeded. A password
 * login can also create a token, posted with the login in loginToken, so an account can be stored
 * and later used with loginAccount. The overview, system notifications and their settings are
 * loaded with the same context.
 */
package de.ralvalix.openww.android.viewmodel

import android.accounts.Account
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.feature.overview.Overview
import de.ralvalix.openww.android.repository.UserRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The login session, shared by the activity's screens.
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _loginResponse = MutableLiveData<Response<IApiContext>>()

    /**
     * The outcome of the last login.
     */
    val loginResponse: LiveData<Response<IApiContext>> = _loginResponse

    private val _loginToken = MutableLiveData<Response<Pair<String, String>>>()

    /**
     * The login and token of a login that is to be stored as an account.
     */
    val loginToken: LiveData<Response<Pair<String, String>>> = _loginToken

    private val _overview = MutableLiveData<Response<Overview>>()
    val overview: LiveData<Response<Overview>> = _overview

    /**
     * Null until a login succeeds, and null again once a later login fails, because that failure
     * replaces the success.
     */
    val apiContext: IApiContext?
        get() = (loginResponse.value as? Response.Success)?.value

    private val _currentScope = MutableLiveData<IOperatingScope>()

    /**
     * The scope that screens working per scope show, picked in the toolbar's spinner.
     */
    val currentScope: LiveData<IOperatingScope> = _currentScope

    /**
     * The user and the user's groups.
     */
    val scopes: List<IOperatingScope>
        get() = apiContext?.let { listOf(it.user) + it.groups } ?: emptyList()

    /**
     * Searches scopes, which puts the user first and then the groups fetched at login; null while
     * logged out or when no scope has this login.
     */
    fun findScope(login: String): IOperatingScope? = scopes.find { it.login == login }

    fun selectScope(scope: IOperatingScope) {
        // Skips an equal scope, so choosing the same one again does not trigger the observers.
        if (_currentScope.value != scope) _currentScope.value = scope
    }

    fun loginPassword(login: String, password: String) {
        viewModelScope.launch { answer(userRepository.loginPassword(login, password)) }
    }

    private fun answer(response: Response<IApiContext>) {
        // The user becomes the current scope before loginResponse changes, so observers of the
        // login already find a scope.
        if (response is Response.Success) _currentScope.value = response.value.user
        _loginResponse.value = response
    }

    /**
     * Logs in with the password and creates a token, so the account can be stored without it.
     */
    fun loginPasswordCreateToken(login: String, password: String) {
        viewModelScope.launch {
            val response = userRepository.loginPassword(login, password)
            // A token is asked for only after the login worked; a failed login leaves loginToken
            // unchanged and reaches only loginResponse.
            if (response is Response.Success) {
                val user = response.value.user.login
                // The login is taken from the server's user, not the typed one; a token failure is
                // passed on as it is, while the login itself still counts as a success.
                _loginToken.value = when (val token = userRepository.createToken(response.value, TOKEN_NAME)) {
                    is Response.Success -> Response.Success(user to token.value)
                    is Response.Failure -> token
                }
            }
            answer(response)
        }
    }

    fun loginToken(login: String, token: String) {
        viewModelScope.launch {
            val response = userRepository.loginToken(login, token)
            if (response is Response.Success) {
                // No token is created here: the given token is stored with the server's login once
                // logging in with it has worked.
                _loginToken.value = Response.Success(response.value.user.login to token)
            }
            answer(response)
        }
    }

    /**
     * Logs in with a stored account, whose password is its token.
     */
    fun loginAccount(account: Account, token: String?) {
        // A missing token is sent as an empty one instead of skipping the login, so the outcome
        // still reaches loginResponse.
        viewModelScope.launch { answer(userRepository.loginToken(account.name, token ?: "")) }
    }

    fun refreshOverview() {
        val context = apiContext ?: return
        viewModelScope.launch { _overview.value = userRepository.getOverview(context) }
    }

    private val _systemNotifications = MutableLiveData<Response<List<ISystemNotification>>>()
    val systemNotifications: LiveData<Response<List<ISystemNotification>>> = _systemNotifications

    private val _systemNotification = MutableLiveData<Response<ISystemNotification>>()

    /** The notification last read. */
    val systemNotification: LiveData<Response<ISystemNotification>> = _systemNotification

    private val _deletedSystemNotification = MutableLiveData<Response<ISystemNotification>>()
    val deletedSystemNotification: LiveData<Response<ISystemNotification>> = _deletedSystemNotification

    private val _notificationSettings = MutableLiveData<Response<List<INotificationSetting>>>()
    val notificationSettings: LiveData<Response<List<INotificationSetting>>> = _notificationSettings

    private val _savedNotificationSetting = MutableLiveData<Response<INotificationSetting>>()
    val savedNotificationSetting: LiveData<Response<INotificationSetting>> = _savedNotificationSetting

    fun loadSystemNotifications() {
        val context = apiContext ?: return
        viewModelScope.launch { _systemNotifications.value = userRepository.getSystemNotifications(context) }
    }

    /** Reads the notification [id], which marks it read, and reloads the list. */
    fun readSystemNotification(id: String) {
        val context = apiContext ?: return
        viewModelScope.launch {
            _systemNotification.value = userRepository.readSystemNotification(id, context)
            // The list is reloaded even when the read failed, so it shows the server's state
            // either way.
            loadSystemNotifications()
        }
    }

    fun deleteSystemNotification(notification: ISystemNotification) {
        val context = apiContext ?: return
        viewModelScope.launch {
            _deletedSystemNotification.value = userRepository.deleteSystemNotification(notification, context)
            // As with reading, the list is reloaded even when the delete failed.
            loadSystemNotifications()
        }
    }

    fun loadNotificationSettings() {
        val context = apiContext ?: return
        viewModelScope.launch { _notificationSettings.value = userRepository.getNotificationSettings(context) }
    }

    /**
     * A setting is identified by type and obj together; returns null before the settings are
     * loaded or after a failed load.
     */
    fun findNotificationSetting(type: Int, obj: String): INotificationSetting? =
        (notificationSettings.value as? Response.Success)?.value?.find { it.type == type && it.obj == obj }

    /** Saves which facilities of [setting] are [enabled], the others disabled, and reloads the settings. */
    fun saveNotificationSetting(setting: INotificationSetting, enabled: List<NotificationFacility>) {
        val context = apiContext ?: return
        viewModelScope.launch {
            _savedNotificationSetting.value = userRepository.setFacilities(setting, enabled, context)
            // The settings are reloaded even when saving failed.
            loadNotificationSettings()
        }
    }

    companion object {
        /**
         * The name the server is given for each token this app creates.
         */
        const val TOKEN_NAME = "Android app"
    }
}
