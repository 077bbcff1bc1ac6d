/*
 * Serializable room decoration for a couple: castle name and image, soundtrack, sweetheart JSON
 * and image, and a background colour code.
 */
package app.model;

import java.io.Serializable;

/**
 * lưu thông tin mỗi phòng 1 couple
 */
public class CoupleDecoration implements Serializable {
    public Long _id;
    public String castleName;
    public String castleUrl;
    public String soundtrack;
    public String sweetHeartJson;
    public String sweetHeartUrl;
    public String backgroundColorCode;
}
