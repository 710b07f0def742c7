/*
 * Finds the fragment host container under a view by id, or returns null.
 */
package app.topic.views

import android.view.View

import androidx.fragment.app.FragmentContainerView

import com.velnono.topic.R

fun View.findFragmentContent(): FragmentContainerView?{
    return findViewById(R.id.fragmentContent)
}
