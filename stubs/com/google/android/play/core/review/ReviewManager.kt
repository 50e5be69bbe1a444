// Stand-in for Play's in-app review (not served): a review flow is always available, and launching
// it only records the activity it was launched for.
package com.google.android.play.core.review

import android.app.Activity

class ReviewManager {
    @JvmField val launchedFor = ArrayList<Activity>()

    fun requestReviewFlow(): l6.h_2 = l6.h_2(ReviewInfo(), null)

    fun launchReviewFlow(activity: Activity, reviewInfo: Any?): l6.h_2 {
        launchedFor.add(activity)
        return l6.h_2(null, null)
    }
}

class ReviewInfo
