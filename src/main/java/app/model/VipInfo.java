/*
 * Serializable VIP state: level, score with previous and next thresholds, flag, expiration and
 * percentToNextLevel.
 */
package app.model;

import java.io.Serializable;

public class VipInfo implements Serializable {
    public int vipLevel;
    public int score;
    public boolean isVip;
    public int scoreNextLevel;
    public int scorePrevLevel;
    public Long expirationDate;
    public double percentToNextLevel;
}
