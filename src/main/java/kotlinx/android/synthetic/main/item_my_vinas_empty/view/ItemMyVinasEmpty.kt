// Stands in for the accessors that the kotlinx.android.synthetic compiler plugin generated for
// layout/item_my_vinas_empty.xml: each id of the layout that the code reads, looked up on the View.
package kotlinx.android.synthetic.main.item_my_vinas_empty.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.vina.R

val View.my_vinas_empty_icon: ImageView
    get() = findViewById(R.id.my_vinas_empty_icon)

val View.my_vinas_empty_content: TextView
    get() = findViewById(R.id.my_vinas_empty_content)

val View.my_vinas_empty_button: Button
    get() = findViewById(R.id.my_vinas_empty_button)
