@file:JvmName("PlanKt")

package io.vina.model
