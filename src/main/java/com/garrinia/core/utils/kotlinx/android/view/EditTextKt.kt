/*
 * Extensions on EditText for reacting to text edits and the IME done action. Both
 * addAfterTextChangedListener and onTextChange attach a TextWatcher that forwards the whole text
 * after each change. The first keeps its watcher for the view's lifetime, while the second ties it
 * to an RxJava subscription through bindTextWatcher and unbindTextWatcher.
 */
package com.garrinia.core.utils.kotlinx.android.view

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.CheckResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

@CheckResult
fun EditText.onTextChange(): Observable<String> {
    // Each subscriber gets its own watcher. Nothing is emitted until the text next changes.
    return Observable.create { emitter -> bindTextWatcher(emitter) }
}

private fun EditText.bindTextWatcher(emitter: ObservableEmitter<String>) {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (!emitter.isDisposed) {
                emitter.onNext(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
    addTextChangedListener(watcher)
    // Disposing the subscription removes the watcher from the view.
    emitter.setCancellable { unbindTextWatcher(watcher) }
}

private fun EditText.unbindTextWatcher(watcher: TextWatcher) {
    removeTextChangedListener(watcher)
}

fun EditText.setOnDoneAction(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action.invoke()
            // Returning true marks the done action as handled; other actions return false and keep
            // their default handling.
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}
