/*
 * Pairs an int versionInReview with a passBilling flag, as public fields with an empty constructor
 * for reflective mapping.
 */
package com.rendatix.geniusbettingtips.firebase;

import androidx.annotation.Keep;

@Keep
public class PassBilling {
    public int versionInReview;
    public boolean passBilling;

    public PassBilling(int versionInReview, boolean passBilling) {
        this.versionInReview = versionInReview;
        this.passBilling = passBilling;
    }

    public PassBilling() {
    }
}
