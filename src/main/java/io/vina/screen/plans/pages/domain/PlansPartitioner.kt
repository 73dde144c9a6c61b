/*
 * Splits plans into today, this-week, this-month and other-month sections by their selected time
 * in UTC, and flattens them into one list for the UI. A resource title precedes each section that
 * is not empty. partitionPlans builds the sections, and selectItemView chooses each plan's item
 * type from its query and the current user's RSVP.
 */
package io.vina.screen.plans.pages.domain

import io.vina.R
import io.vina.extensions.dayIntervalUTC
import io.vina.extensions.asMillis
import io.vina.extensions.nowUTC
import io.vina.extensions.toDateTime
import io.vina.model.Plan
import io.vina.screen.plans.pages.PlanItem
import io.vina.service.user.UserProvider

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import studio.welvador.lib.dagger.ActivityScope

/**
 * Вспомогательный класс, разбивающий список планов на группы и возвращающий плоский список сообщений,
 * содержащий заголовки разделов и собственно планы для передачи на UI.
 */
@ActivityScope
class PlansPartitioner @Inject constructor(userProvider: UserProvider) {

    /**
     * Evaluated once at construction, so creating this class with no current user throws
     * IllegalStateException.
     */
    val currentUserId =
        (userProvider.currentUser?.id() ?: error("Current userId in PlansPartitioner is null"))

    fun partitionPlans(plans: List<Plan>): List<PlanItem> {
        val now = nowUTC()

        val weekKey = cantorPair(now.year, now.weekOfWeekyear)
        val monthKey = cantorPair(now.year, now.monthOfYear)
        val todayInterval = now.dayIntervalUTC()

        // Sorting first keeps the plans in time order inside each month group. groupBy keeps month
        // keys in first-seen order, so the month groups are also in ascending order.
        val monthPlans = plans
            .sortedBy { it.selectedTime }
            .groupBy { DateTime(it.selectedTime.asMillis, DateTimeZone.UTC).let { time -> cantorPair(time.year, time.monthOfYear) } }

        val todayPlans =
            monthPlans[monthKey]?.filter { todayInterval.contains(it.selectedTime?.toDateTime()) }
                ?: listOf()

        // Only plans in the current month are regrouped by week, and today's plans are removed so
        // that each plan appears in only one section.
        val weekPlans =
            monthPlans[monthKey]?.groupBy { it.selectedTime?.toDateTime()?.let { group -> cantorPair(group.year, group.weekOfWeekyear) } }?.get(weekKey)?.filter { it !in todayPlans }
                ?: listOf()


        // Plans from earlier this month that fall outside this week and before now fit no section
        // and are dropped.
        val thisMonthPlans =
            monthPlans[monthKey]?.filter { it !in weekPlans && it !in todayPlans && it.selectedTime.asMillis >= now.millis}
                ?: listOf()
        // Takes every month key other than the current one, earlier or later, in ascending time
        // order.
        val nextMonthPlans = monthPlans.filterKeys { key -> key != monthKey }.values.flatMap { it }

        return listOf<PlanItem>(
            *((if (todayPlans.isNotEmpty()) listOf(PlanItem.ResourceTitle(R.string.plans_group_today)) else emptyList()) +
            todayPlans.map(::selectItemView) +
            (if (weekPlans.isNotEmpty()) listOf(PlanItem.ResourceTitle(R.string.plans_group_week)) else emptyList()) +
            weekPlans.map(::selectItemView) +
            (if (thisMonthPlans.isNotEmpty()) listOf(PlanItem.ResourceTitle(R.string.plans_group_month)) else emptyList()) +
            thisMonthPlans.map(::selectItemView) +
            (if (nextMonthPlans.isNotEmpty()) listOf(PlanItem.ResourceTitle(R.string.plans_group_month_next)) else emptyList()) +
            nextMonthPlans.map(::selectItemView)).toTypedArray()
        )
    }

    fun selectItemView(plan: Plan) : PlanItem
    {
        // A null query becomes an empty string, so it takes the else branch.
        return when(plan.query ?: "")
        {
            "owned_by" -> PlanItem.RsvpYes(plan)
            "with_rsvp_from" ->
            {
                if(plan.rsvpedNo(currentUserId))
                {
                    PlanItem.RsvpCancel(plan)
                }
                else
                {
                    PlanItem.RsvpYes(plan)
                }
            }
            else ->
            {
                if(plan.rsvped(currentUserId))
                {
                    PlanItem.RsvpYes(plan)
                }
                else
                {
                    PlanItem.RsvpNo(plan)
                }
            }
        }
    }

    private fun cantorPair(k1: Int, k2: Int): Long {
        // Gives a unique key for each pair of non-negative numbers. For example, (1, 2) gives
        // 0.5*3*4+2 = 8.
        return (0.5 * (k1 + k2) * (k1 + k2 + 1) + k2).toLong()
    }
}
