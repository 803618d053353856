/*
 * Holds one tip as six public strings. The empty constructor and public fields let a reflective
 * mapper build instances, and @Keep stops shrinking from removing or renaming them.
 */
package com.rendatix.geniusbettingtips.firebase;

import androidx.annotation.Keep;

@Keep
public class GamesData {
    public String League;
    public String TTime;
    public String Home;
    public String Away;
    public String Prediction;
    public String Odds;

    public GamesData(String league, String ttime, String home, String away, String prediction, String odds) {
        this.League = league;
        this.TTime = ttime;
        this.Home = home;
        this.Away = away;
        this.Prediction = prediction;
        this.Odds = odds;
    }
    public GamesData() {
    }
}
