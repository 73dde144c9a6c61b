// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/profile_bottom_extended.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.profile_bottom_extended.view

import android.view.View
import android.widget.Button
import io.vina.R

val View.skip_button: Button
    get() = findViewById(R.id.skip_button)

val View.hey_button: Button
    get() = findViewById(R.id.hey_button)
