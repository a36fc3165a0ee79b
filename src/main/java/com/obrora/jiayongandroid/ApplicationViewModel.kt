package com.obrora.jiayongandroid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.util.AccountUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * App-scoped (MyApp is its ViewModelStoreOwner). polling() fetches the unread counts while a user is
 * logged in and posts them as "UserMessageCount"; cancel() stops it from any instance (logout).
 */
class ApplicationViewModel : ViewModel() {
    companion object {
        const val POLLING_INTERVAL = 30_000L
        private var job: Job? = null
    }

    fun polling() {
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            while (isActive) {
                if (AccountUtils.isLogin()) runCatching { ApiService.getUserMessageCount().data }.getOrNull()?.let {
                    AccountUtils.saveCount(it.all_count)
                    LiveEventBus.get<UserMessageCountBean>("UserMessageCount").post(it)
                }
                delay(POLLING_INTERVAL)
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
