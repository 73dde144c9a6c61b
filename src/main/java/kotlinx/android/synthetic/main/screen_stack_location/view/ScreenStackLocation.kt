// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/screen_stack_location.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.screen_stack_location.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.vina.R

val View.stack_location_title: TextView
    get() = findViewById(R.id.stack_location_title)

val View.stack_location_request: Button
    get() = findViewById(R.id.stack_location_request)

val View.stack_location_never: Button
    get() = findViewById(R.id.stack_location_never)
