// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/screen_plan_place.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.screen_plan_place.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.vina.R

val View.plan_create_place_goal: TextView
    get() = findViewById(R.id.plan_create_place_goal)

val View.plan_create_place_picked_date: TextView
    get() = findViewById(R.id.plan_create_place_picked_date)

val View.plan_create_place_picked_date_end: TextView
    get() = findViewById(R.id.plan_create_place_picked_date_end)

val View.plan_create_place_pick: Button
    get() = findViewById(R.id.plan_create_place_pick)

val View.plan_create_place_picked_place: TextView
    get() = findViewById(R.id.plan_create_place_picked_place)

val View.plan_create_place_save: TextView
    get() = findViewById(R.id.plan_create_place_save)
