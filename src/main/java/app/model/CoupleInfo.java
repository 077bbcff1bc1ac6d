/*
 * Serializable record pairing two users as a couple, with level, lovingPoint, iCoin, rank,
 * noDating and a CoupleDecoration.
 */
package app.model;

import java.io.Serializable;

public class CoupleInfo implements Serializable {
    public String _id;
    public User user1;
    public User user2;
    public Integer level;
    public Long lovingPoint;
    public Long iCoin;
    public CoupleDecoration coupleDecoration;
    public Integer rank;
    public Integer noDating;
}
