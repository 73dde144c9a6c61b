/*
 * Hosts a quiz screen. The activity builds its Dagger component from the application graph and
 * starts with a QuizController made from the launch extras. The companion object builds launch
 * intents, one of which carries a Quiz as a Serializable extra.
 */
package io.vina.screen.quizzes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.vina.activity.SingleQuizActivityModule
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.model.Quiz
import io.vina.screen.quizzes.QuizController
import java.io.Serializable

class SingleQuizActivity : VinaActivity<SingleQuizActivityComponent>() {

  /**
   * If the application is not a VinaApp or its graph is null, error() throws an
   * IllegalStateException instead of returning a component.
   */
  override fun createComponent(): SingleQuizActivityComponent =
          (application as? VinaApp)?.graph?.newSingleQuizActivityComponent(SingleQuizActivityModule(this)) ?:
            error("Wrong application class in SingleQuizActivity")


  override fun defaultController(extras: Bundle?): QuizController = QuizController(extras)


  companion object {
    val EXTRA_QUIZZ_NAME = "quizz_name"

    fun newIntent(context: Context) = Intent(context, SingleQuizActivity::class.java)

    fun newIntent(context: Context, quiz: Quiz) : Intent {
      val intent = Intent(context, SingleQuizActivity::class.java)
      // The cast picks the Serializable overload of putExtra. If the Quiz is not Serializable at
      // runtime, the cast throws a ClassCastException.
      intent.putExtra(EXTRA_QUIZZ_NAME, quiz as Serializable)
      return intent
    }
  }


}
