package com.velnono.tourists.ui.clues.houses

import android.content.Context

/**
 * Sealed, so a when covering all seven states needs no else; only three states carry an id.
 */
sealed class HouseState {
    object Loading : HouseState()

    object Refreshing : HouseState()

    object Failed : HouseState()

    object Dismissed : HouseState()

    object Cleared : HouseState()

    // The context is required by the constructor but not kept.
    class PushTarget(context: Context, val pushId: String) : HouseState()

    class HouseSelected(val houseId: String) : HouseState()

    // The context is required by the constructor but not kept.
    class PushPending(context: Context, val pushId: String) : HouseState()

    class ContactService(context: Context, val pushId: String) : HouseState()
}
