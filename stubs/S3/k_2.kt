// Stands for SwipeRefreshLayout.OnRefreshListener under its minified name: i() is onRefresh(), so
// an implementation can be set with setOnRefreshListener.
package S3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface k_2 : SwipeRefreshLayout.OnRefreshListener {
    fun i()

    override fun onRefresh() = i()
}
