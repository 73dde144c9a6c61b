// Stands in for CardStackView's com.yuyakaido.android.cardstackview.SwipeDirection (library not served
// here): the ways a card leaves the stack.
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left,
    Right
}
