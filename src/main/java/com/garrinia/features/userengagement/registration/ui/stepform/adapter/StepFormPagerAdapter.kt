/*
 * Feeds the registration steps to a ViewPager2, one fragment per PageModel. submitSteps queues
 * each new list on a subject, and concatMap handles the lists one at a time. Each diff is computed
 * on a computation thread; then, on the main thread, the list is stored, the diff is dispatched,
 * and the caller's completion callback runs.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrinia.features.userengagement.registration.presentation.model.PageModel
import com.garrinia.features.userengagement.registration.ui.stepform.view.StepFormPageFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

internal class StepFormPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var steps: List<PageModel> = listOf()

    private val stepSubject: PublishSubject<Pair<List<PageModel>, () -> Unit>> = PublishSubject.create()

    /**
     * The main-thread subscriber sets steps before the inner observable's completion is handled,
     * so the next queued diff is computed against the list just applied.
     */
    private val subscription =
        // Allows to handle run new pages submission one by one
        stepSubject
            .concatMap { (newSteps, completionListener) ->
                // Calculate differences between current and new steps
                // Can be called from any thread
                Observable.fromCallable {
                    Triple(
                        newSteps,
                        completionListener,
                        DiffUtil.calculateDiff(DiffUtilCallback(steps, newSteps))
                    )
                }.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe(
                // Switch to main thread to apply diff
                { (newSteps, completionListener, diff) ->
                    // Set new pages steps in adapter
                    // Adapter is not thread safe and must be accessed from the main thread
                    steps = newSteps
                    diff.dispatchUpdatesTo(this)
                    completionListener()
                },
                Timber::e
            )

    /**
     * After disposal, submitSteps is still accepted by the subject but nothing receives it, so its
     * completion callback never runs.
     */
    fun dispose() {
        subscription.dispose()
    }

    fun submitSteps(newSteps: List<PageModel>, completionListener: () -> Unit) =
        stepSubject.onNext(newSteps to completionListener)

    override fun getItemCount() = steps.size

    /**
     * Each page fragment is created from the PageModel at that position in the latest applied
     * list.
     */
    override fun createFragment(position: Int) = StepFormPageFragment.newInstance(steps[position])

    class DiffUtilCallback(
        private val oldList: List<PageModel>,
        private val newList: List<PageModel>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Pages are matched by stepName, so a page keeps its identity when other fields of its
            // PageModel change.
            return oldList[oldItemPosition].stepName == newList[newItemPosition].stepName
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // The payload for a changed page is the new PageModel itself.
            return newList[newItemPosition]
        }
    }
}
