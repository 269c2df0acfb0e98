/*
 * Downloads a document through FileDownloadCache and publishes its progress as LiveData. loadFile
 * sets Loading, then either Success with the fetched File or LoadingError, and the UI reads these
 * through getResult. A blank url and any failure in the fetch become LoadingError states, not
 * thrown exceptions.
 */
package com.dornero.features.misc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.misc.util.FileDownloadCache
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

class DocumentViewModel(private val fileRetriever: FileDownloadCache, schedulers: SchedulersProvider) : SchedulersViewModel(schedulers) {

    /**
     * Only this class writes state; outside code gets the read-only view from getResult.
     */
    private val mutableState = MutableLiveData<State>()
    private val state: LiveData<State> = mutableState

    fun loadFile(url: String?) {
        // A null, empty or whitespace-only url fails at once without starting a fetch.
        if (url.isNullOrBlank()) {
            mutableState.value = State.LoadingError(IllegalStateException("Empty or null url"))
        } else {
            mutableState.value = State.Loading
            val fileName = url.substringAfterLast('/')
            // The fetch runs on the io scheduler and results come back on the main thread, because
            // postState and postError set LiveData.value, which must run there.
            val disposable = fileRetriever.fetchFile(uri = url, targetFileName = fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toSuccess() }
                    .toObservable()
                    .subscribe(::postState, ::postError)
            disposable.addDisposable()
        }
    }

    private fun File.toSuccess() = State.Success(this)

    sealed class State {
        object Loading : State()
        data class Success(val file: File) : State()
        data class LoadingError(val error: Throwable) : State()
    }

    private fun postState(state: State) {
        mutableState.value = state
    }

    private fun postError(error: Throwable) {
        Timber.e(error)
        mutableState.value = State.LoadingError(error)
    }

    fun getResult(): LiveData<State> {
        return state
    }

}
