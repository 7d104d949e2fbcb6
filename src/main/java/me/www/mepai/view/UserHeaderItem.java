/*
 * Shows one avatar with an optional identity badge for several kinds of user bean. Each fillData
 * overload loads the bean's avatar through Glide into ivHeader, using the image host and a fixed
 * size suffix, and falls back to a default head on error. It then passes the bean's identity type
 * and flag to showUserIndentify, which hides the badge or picks its icon. Overloads whose is_ident
 * is a string parse it first.
 */
package me.www.mepai.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.joooonho.SelectableRoundedImageView;

import me.www.mepai.R;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class UserHeaderItem extends LinearLayout {

    public RelativeLayout rlHeader;
    public SelectableRoundedImageView ivHeader;
    public SelectableRoundedImageView ivLevel;

    /**
     * Inflation and view lookup run inside a try block with an empty catch, so a failure leaves
     * the view fields null.
     */
    public UserHeaderItem(Context context) {
        super(context);
        try {
            inflate(context, R.layout.user_header_item, this);
            rlHeader = findViewById(R.id.rl_header);
            ivHeader = findViewById(R.id.user_header);
            ivLevel = findViewById(R.id.user_level);
        } catch (Exception e) {

        }
    }

    public void fillData(TagInfoBean.UsersBean user) {
        // When avatar is null, no request is made and ivHeader keeps whatever the layout supplies.
        if (Tools.NotNull(user.avatar)) {
            GlideApp.with(getContext())
                    .load("https://images.photoapp.example" + user.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(ivHeader);
        }

        // is_ident must be a numeric string here. Integer.parseInt throws NumberFormatException on
        // anything else, and the exception reaches the caller because it is thrown before
        // showUserIndentify's try.
        showUserIndentify(user.ident_type, Integer.parseInt(user.is_ident));
    }

    /**
     * An isIdent of 0 or less hides the badge. For example, (2, 1) shows the blue icon and (2, 0)
     * hides it.
     */
    public void showUserIndentify(int identType, int isIdent) {
        try {
            if (isIdent <= 0) {
                ivLevel.setVisibility(View.GONE);
            } else {
                ivLevel.setVisibility(View.VISIBLE);
                if (identType == 1) {
                    //黄金
                    ivLevel.setImageResource(R.mipmap.icon_golden);
                } else if (identType == 2) {
                    //蓝V
                    ivLevel.setImageResource(R.mipmap.icon_blue);
                } else if (identType == 3) {
                    //黑金
                    ivLevel.setImageResource(R.mipmap.icon_balck);
                } else {
                    // Any type other than 1, 2 or 3 still shows the golden icon, so (7, 1) shows
                    // golden.
                    ivLevel.setImageResource(R.mipmap.icon_golden);
                }
            }
        } catch (Exception e) {
            // Any exception while setting the badge leaves it hidden instead of showing a partly
            // set state.
            ivLevel.setVisibility(View.GONE);
        }
    }

    public void fillData(TagInfoBean.MastersBean users) {
        if (Tools.NotNull(users.avatar)) {
            GlideApp.with(getContext())
                    .load("https://images.photoapp.example" + users.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(ivHeader);
        }

        // MastersBean and Event.UserBean carry is_ident as an int, so those overloads pass it on
        // without parsing.
        showUserIndentify(users.ident_type, users.is_ident);
    }

    public void fillData(TagInfoBean.DakaBean users) {
        if (Tools.NotNull(users.avatar)) {
            GlideApp.with(getContext())
                    .load("https://images.photoapp.example" + users.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(ivHeader);
        }

        showUserIndentify(users.ident_type, Integer.parseInt(users.is_ident));
    }

    public void fillData(Event.UserBean users) {
        if (Tools.NotNull(users.avatar)) {
            GlideApp.with(getContext())
                    .load("https://images.photoapp.example" + users.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(ivHeader);
        }

        showUserIndentify(users.ident_type, users.is_ident);
    }

    public void fillData(ClassDetailBean.PublisherBean users) {
        if (Tools.NotNull(users.avatar)) {
            GlideApp.with(getContext())
                    .load("https://images.photoapp.example" + users.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(ivHeader);
        }

        showUserIndentify(users.ident_type, Integer.parseInt(users.is_ident));
    }

}
