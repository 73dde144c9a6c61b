package io.vina.views

import android.app.Application
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The views' own R (numbers written in the first commit) must meet the ids that aapt gives the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconViewTest {
  @Test
  fun iconViewTakesTheColorThatItsLayoutSets() {
    val attrs = Robolectric.buildAttributeSet()
        .addAttribute(io.vina.R.attr.iv_color, "#ff0000")
        .build()

    val view = IconView(RuntimeEnvironment.getApplication(), attrs)

    assertEquals(Color.RED, view.color)
    assertEquals(io.vina.R.attr.iv_color, R.attr.iv_color)
  }
}
