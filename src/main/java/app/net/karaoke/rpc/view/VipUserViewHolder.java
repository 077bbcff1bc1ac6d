/*
 * Keeps a User together with the Android views held in icVip, lnLessUser, lnMoreUser, lessLevel
 * and moreLevel. The constructor copies its six arguments into these public fields in order,
 * without null checks, and any field can be reassigned afterwards.
 */
package app.net.karaoke.rpc.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.User;

import java.io.Serializable;

public class VipUserViewHolder implements Serializable {
    public VipUserViewHolder(User user, ImageView imgIcVip, LinearLayout imgLnLessUser, LinearLayout imgLnMoreUser, TextView txtLessLevel, TextView txtMoreLevel) {
        this.user = user;
        this.icVip = imgIcVip;
        this.lnLessUser = imgLnLessUser;
        this.lnMoreUser = imgLnMoreUser;
        this.lessLevel = txtLessLevel;
        this.moreLevel = txtMoreLevel;
    }

    public User user;
    public ImageView icVip;
    public LinearLayout lnLessUser;
    public LinearLayout lnMoreUser;
    public TextView lessLevel;
    public TextView moreLevel;
}
