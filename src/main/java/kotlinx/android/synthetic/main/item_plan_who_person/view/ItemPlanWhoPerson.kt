// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/item_plan_who_person.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.item_plan_who_person.view

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R

val View.plan_who_photo: CircleImageView
    get() = findViewById(R.id.plan_who_photo)

val View.plan_who_firstname: TextView
    get() = findViewById(R.id.plan_who_firstname)
