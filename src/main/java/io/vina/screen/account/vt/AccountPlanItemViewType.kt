/*
 * Shows one plan row: the activity text, a short date and start hour formatted by the controller's
 * plansFormatter, and the owner's avatar loaded through the controller's Picasso. Both the
 * formatter and Picasso are read from the AccountController on every bind, so the controller must
 * provide them before rows are bound.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.screen.account.AccountController
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountPlanItemViewType(val controller: AccountController) : ViewType<AccountPlanItem, AccountPlanItemViewType.SectionPlanHolder>() {

    /**
     * Pixel size requested for the owner's avatar URL.
     */
    private val avatarSize = 42.dp

    class SectionPlanHolder(view: View) : Holder(view) {
        val goalView = view.findViewById<TextView>(R.id.vt_account_plan_goal)
        val ownerView = view.findViewById<CircleImageView>(R.id.vt_account_plan_host)
        val dateView = view.findViewById<TextView>(R.id.vt_account_plan_date)
        val timeView = view.findViewById<TextView>(R.id.vt_account_plan_time)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): SectionPlanHolder {
        val row = inflater.inflate(R.layout.vt_account_plan_item, parent, false)
        return SectionPlanHolder(row)
    }

    override fun bindView(context: Context?, holder: SectionPlanHolder, data: AccountPlanItem, payloads: MutableList<Any>?) {
        holder.goalView.text = data.plan.activity
        holder.dateView.text = controller.plansFormatter.formatShortDate(data.plan)
        holder.timeView.text = controller.plansFormatter.formatShortStartHour(data.plan)

        // Cancels any load still pending for this reused avatar view so an image requested by an
        // earlier bind cannot land after the new one.
        controller.picasso.cancelRequest(holder.ownerView)
        // A plan without an owner gives a null URL.
        controller.picasso.load(data.plan.owner?.userPhotoUrl(avatarSize))
                .errorAndPlaceholder()
                .into(holder.ownerView)
    }
}
