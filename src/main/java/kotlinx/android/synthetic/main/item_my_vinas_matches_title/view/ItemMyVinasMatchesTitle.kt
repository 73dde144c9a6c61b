// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/item_my_vinas_matches_title.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.item_my_vinas_matches_title.view

import android.view.View
import android.widget.TextView
import io.vina.R

val View.my_vinas_empty_header: TextView
    get() = findViewById(R.id.my_vinas_empty_header)
