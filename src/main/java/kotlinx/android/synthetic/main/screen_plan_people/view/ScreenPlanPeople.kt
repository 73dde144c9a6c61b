// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/screen_plan_people.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.screen_plan_people.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.vina.R
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.RecyclerListView

val View.plan_people_photos: HorizontalRecyclerListView
    get() = findViewById(R.id.plan_people_photos)

val View.plan_people_matches: TextView
    get() = findViewById(R.id.plan_people_matches)

val View.plan_people_vinas: TextView
    get() = findViewById(R.id.plan_people_vinas)

val View.plan_people_list: RecyclerListView
    get() = findViewById(R.id.plan_people_list)

val View.plan_people_save: Button
    get() = findViewById(R.id.plan_people_save)
