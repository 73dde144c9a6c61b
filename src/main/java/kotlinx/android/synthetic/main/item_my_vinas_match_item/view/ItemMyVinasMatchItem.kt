// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/item_my_vinas_match_item.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.item_my_vinas_match_item.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.vina.R

val View.my_vinas_matched_photo: ImageView
    get() = findViewById(R.id.my_vinas_matched_photo)

val View.my_vinas_matched_name: TextView
    get() = findViewById(R.id.my_vinas_matched_name)

val View.my_vinas_matched_add: Button
    get() = findViewById(R.id.my_vinas_matched_add)
