/*
 * Holds a settled tip: the same string fields as a game, plus the Outcome text and a Won flag. It
 * exposes public fields and an empty constructor for reflective mapping, and @Keep keeps them
 * intact.
 */
package com.rendatix.geniusbettingtips.firebase;

import androidx.annotation.Keep;

@Keep
public class History {
    public String League;
    public String TTime;
    public String Home;
    public String Away;
    public String Prediction;
    public String Outcome;
    public boolean Won;

    public History(String league, String ttime, String home, String away, String prediction, String outcome, boolean won) {
        this.League = league;
        this.TTime = ttime;
        this.Home = home;
        this.Away = away;
        this.Prediction = prediction;
        this.Outcome = outcome;
        this.Won = won;
    }
    public History() {
    }
}
