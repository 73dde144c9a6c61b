/*
 * Wraps one Plan as an account list entry for AccountPlanItemViewType.
 */
package io.vina.screen.account.vt

import io.vina.model.Plan

class AccountPlanItem(val plan: Plan) : AccountItem()
