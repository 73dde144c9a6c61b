// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/view_vinas.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.view_vinas.view

import android.view.View
import android.widget.FrameLayout
import io.vina.R

val View.my_vinas_loading: FrameLayout
    get() = findViewById(R.id.my_vinas_loading)
