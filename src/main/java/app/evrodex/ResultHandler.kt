package app.evrodex

import android.app.Activity
import app.bridge.DispatchAdapter
import app.bridge.ListenerAdapter
import com.google.android.play.core.review.ReviewManager

/**
 * The in-app review flow's success step: given the review info the store found, launches the
 * review; ListenerAdapter logs how it ended (kind 9 logs a failed request, others a failed flow).
 */
class ResultHandler(@JvmField val activity: Activity, @JvmField val manager: ReviewManager) {
    fun invoke(reviewInfo: Any?) {
        manager.launchReviewFlow(activity, reviewInfo)
            .addOnCompleteListener(ListenerAdapter(10))
            .addOnFailureListener(ListenerAdapter(10))
    }

    companion object {
        /** Asks the store for a review flow and launches it when one is available. */
        @JvmStatic
        fun requestReview(activity: Activity, manager: ReviewManager) {
            manager.requestReviewFlow()
                .addOnSuccessListener(DispatchAdapter(24, ResultHandler(activity, manager)))
                .addOnFailureListener(ListenerAdapter(9))
        }
    }
}
