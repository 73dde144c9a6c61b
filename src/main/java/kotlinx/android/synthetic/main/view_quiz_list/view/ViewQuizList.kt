// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/view_quiz_list.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.view_quiz_list.view

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import io.vina.R

val View.quizListLoader: FrameLayout
    get() = findViewById(R.id.quizListLoader)

val View.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
