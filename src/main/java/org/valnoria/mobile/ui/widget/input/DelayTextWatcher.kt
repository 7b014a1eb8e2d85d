/*
 * Debounces text edits. Each onTextChanged cancels the pending coroutine and starts a new one on
 * the main dispatcher, which waits delayMs and then posts the text to liveData, so only the last
 * edit in a quick burst is delivered. With postImmediate set, every edit is also posted at once to
 * immediateLiveData. When liveData loses its last active observer, any pending post is cancelled.
 */
package org.valnoria.mobile.ui.widget.input

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class DelayTextWatcher(
    private val delayMs: Long = DEFAULT_DELAY,
    private val postImmediate: Boolean = false
) : TextWatcher {

    private var job: Job? = null

    private val _delayedLiveData = object : MutableLiveData<CharSequence>() {
        // Called when the last active observer goes away; cancelling here drops a post still
        // waiting out its delay.
        override fun onInactive() {
            if (job != null) {
                job!!.cancel()
            }

            super.onInactive()
        }

    }
    public val liveData: LiveData<CharSequence>
        get() = _delayedLiveData

    private val _immediateLiveData = MutableLiveData<CharSequence>()
    public val immediateLiveData: LiveData<CharSequence>
        get() = _immediateLiveData

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Restarts the countdown. With the default 300 ms, edits at 0 ms and 100 ms produce a
        // single post of the second text at about 400 ms.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMs)
            _delayedLiveData.postValue(charSequence)
        }
        // The immediate value is posted on every edit, whether or not a delayed post is pending.
        if (postImmediate) {
            _immediateLiveData.postValue(charSequence)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    @Deprecated(message = "Use liveData property", replaceWith = ReplaceWith("liveData"))
    public fun asLiveData(): LiveData<CharSequence> {
        return liveData
    }

    public companion object {
        public const val DEFAULT_DELAY: Long = 300
    }
}
