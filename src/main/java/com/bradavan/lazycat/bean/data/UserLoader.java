/*
 * Keeps the signed-in user's profile and tokens as UserInfo rows in the local LitePal database,
 * reached through one shared instance. Reads use findFirst, so they only ever see the first row,
 * and an empty table stands for being logged out. setUserBean and setRegisterUserBean build a new
 * row from a server response and insert it. updateToken, updateUser and updateMoney change the
 * first row and do nothing when there is none. The three single-field setters write their value
 * into every row, and setDelete empties the table.
 */
package com.bradavan.lazycat.bean.data;

import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.UserInfo;
import com.bradavan.lazycat.bean.user.UserBean;

import org.litepal.LitePal;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoader {

   /**
    * The private constructor leaves INSTANCE as the only object; the class holds no fields of its
    * own, so all state lives in the database.
    */
   private UserLoader() {
   }

   public static final UserLoader INSTANCE = new UserLoader();

   public final void setDelete(){
       // Removes every UserInfo row. Afterwards getLoginStatus returns false, getToken returns an
       // empty string and getUser returns null.
       LitePal.deleteAll(UserInfo.class);
   }

   public final boolean getLoginStatus() {
      // Only the first row is checked. The user counts as logged in when that row exists and its
      // access token is not null, whatever the token holds.
      UserInfo users = LitePal.findFirst(UserInfo.class);
      if (users == null) {
         return false;
      } else {
         return users.getAccess_token() != null;
      }
   }

   public final String getToken(){
      // With no row this returns an empty string, but a row whose token is null yields null, so
      // callers can receive either.
      UserInfo users = LitePal.findFirst(UserInfo.class);
      if (users != null) {
          String access_token=users.getAccess_token();
          return access_token;
      } else {
          return "";
      }
   }
    public final void updateToken(String token,String refreshToken) {
        // A null token or refresh token throws IllegalArgumentException before the database is
        // read.
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(refreshToken, "refreshToken");
        // Changes the tokens on the existing first row only; with an empty table nothing is
        // stored, so this cannot create a login on its own.
        UserInfo user = LitePal.findFirst(UserInfo.class);
        if (user != null) {
            user.setAccess_token(token);
            user.setRefresh_token(refreshToken);
            // save() on a row loaded by findFirst updates that row in place rather than inserting
            // a new one.
            user.save();
        }
    }

    /**
     * Only inserts a row holding the user id and the two tokens when the table is empty. An existing row is left
     * untouched, tokens included.
     */
    public final void updateCompatible(String uid,String token,String refreshToken) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(refreshToken, "refreshToken");
        UserInfo user = LitePal.findFirst(UserInfo.class);
        if (user == null) {
             UserInfo user2 = new UserInfo();
            user2.setUser_id(uid);
            user2.setAccess_token(token);
            user2.setRefresh_token(refreshToken);
            user2.save();
        }
    }

    public final void setUser_Mobile(String mobile) {
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        // A fresh UserInfo with only the mobile set. updateAll with no condition writes that one
        // column into every row and leaves the other columns as they are. The nick and avatar
        // setters below work the same way.
        UserInfo user = new UserInfo();
        user.setUser_mobile(mobile);
        user.updateAll();
    }

    public final void setUser_Nick(String result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        UserInfo user = new UserInfo();
        user.setUser_nick(result);
        user.updateAll();
    }

    public final void setUser_Avatar(String avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        UserInfo user = new UserInfo();
        user.setUser_avatar(avatar);
        user.updateAll();
    }

    public final UserInfo getUser() {
        // Returns the first stored row, or null when the table is empty.
        UserInfo user = LitePal.findFirst(UserInfo.class);
        if (user != null) {
            return user;
        }
        return null;
    }


    public final void setUserBean(UserBean result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Fills a new, unsaved object from the login response. save() at the end inserts it, rows
        // already in the table stay, and the reads above pick whichever row comes first.
        UserInfo user = new UserInfo();

        UserBean.UseraBean useraBean = result.getUser();
        // Each field re-reads result.getUser() and checks it. A null user throws
        // IllegalStateException before save(), so nothing is written.
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_id(useraBean.getUser_id());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_nick(useraBean.getUser_nick());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_mobile(useraBean.getUser_mobile());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_avatar(useraBean.getUser_avatar());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_referer(useraBean.getUser_referer());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_email(useraBean.getUser_email());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_email_verify(useraBean.getUser_email_verify());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_mobile_verify(useraBean.getUser_mobile_verify());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_reg_time(useraBean.getUser_reg_time());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_level(useraBean.getUser_level());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_login_ip(useraBean.getUser_login_ip());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_last_time(useraBean.getUser_last_time());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_last_ip(useraBean.getUser_last_ip());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_vip_level(useraBean.getUser_vip_level());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_vip_time(useraBean.getUser_vip_time());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_vip_expiry(useraBean.getUser_vip_expiry());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_point(useraBean.getUser_point());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_ticket(useraBean.getUser_ticket());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_coin(useraBean.getUser_coin());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_coin_total(useraBean.getUser_coin_total());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        Long user_premium = useraBean.getUser_premium();
        // user_premium arrives as a boxed Long and is checked as well, so a null premium also
        // aborts before anything is stored.
        Intrinsics.checkExpressionValueIsNotNull(user_premium, "result.user.user_premium");
        user.setUser_premium(user_premium);
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_income(useraBean.getUser_income());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_income_total(useraBean.getUser_income_total());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_status(useraBean.getUser_status());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_nick_time(useraBean.getUser_nick_time());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_channel(useraBean.getUser_channel());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_site(useraBean.getUser_site());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_info_complete(useraBean.isUser_info_complete());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setSign_in(useraBean.isSign_in());

        UserBean.AuthorizationBean authorizationBean=result.getAuthorization();
        // The tokens come from the separate authorization object. A null one throws here, again
        // before the insert.
        Intrinsics.checkExpressionValueIsNotNull(authorizationBean, "result.authorization");
        user.setAccess_token(authorizationBean.getAccess_token());
        authorizationBean=result.getAuthorization();
        Intrinsics.checkExpressionValueIsNotNull(authorizationBean, "result.authorization");
        user.setRefresh_token(authorizationBean.getRefresh_token());
        user.save();
    }

    public final void updateUser(UserBean.UseraBean result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Overwrites the profile fields of the first row in place; the access and refresh tokens
        // are not touched. Nothing happens when no row exists.
        UserInfo user = LitePal.findFirst(UserInfo.class);
        if (user != null) {
            user.setUser_id(result.getUser_id());
            user.setUser_nick(result.getUser_nick());
            user.setUser_mobile(result.getUser_mobile());
            user.setUser_avatar(result.getUser_avatar());
            user.setUser_referer(result.getUser_referer());
            user.setUser_email(result.getUser_email());
            user.setUser_email_verify(result.getUser_email_verify());
            user.setUser_mobile_verify(result.getUser_mobile_verify());
            user.setUser_reg_time(result.getUser_reg_time());
            user.setUser_level(result.getUser_level());
            user.setUser_login_ip(result.getUser_login_ip());
            user.setUser_last_time(result.getUser_last_time());
            user.setUser_last_ip(result.getUser_last_ip());
            user.setUser_vip_level(result.getUser_vip_level());
            user.setUser_vip_time(result.getUser_vip_time());
            user.setUser_vip_expiry(result.getUser_vip_expiry());
            user.setUser_point(result.getUser_point());
            user.setUser_ticket(result.getUser_ticket());
            user.setUser_coin(result.getUser_coin());
            user.setUser_coin_total(result.getUser_coin_total());
            Long user_premium = result.getUser_premium();
            // A null premium throws here, after some setters have run but before save(), so the
            // stored row stays unchanged.
            Intrinsics.checkExpressionValueIsNotNull(user_premium, "result.user_premium");
            user.setUser_premium(user_premium);
            user.setUser_income(result.getUser_income());
            user.setUser_income_total(result.getUser_income_total());
            user.setUser_status(result.getUser_status());
            user.setUser_nick_time(result.getUser_nick_time());
            user.setUser_channel(result.getUser_channel());
            user.setUser_site(result.getUser_site());
            user.setUser_info_complete(result.isUser_info_complete());
            user.setSign_in(result.isSign_in());
            user.save();
        }
    }
 
    

    public final void setRegisterUserBean(RegisterBean result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Same insert as setUserBean, but from the registration response, which fills fewer
        // columns. Referer, email and its verify flag, login and last IPs, last time, VIP time,
        // coin total, income, income total, status, nick time, channel and site are left unset on
        // the new row.
        UserInfo user = new UserInfo();
        RegisterBean.UserBean useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_id(useraBean.getUser_id());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_nick(useraBean.getUser_nick());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_mobile(useraBean.getUser_mobile());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_avatar(useraBean.getUser_avatar());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_mobile_verify(useraBean.getUser_mobile_verify());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_reg_time(useraBean.getUser_reg_time());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_level(useraBean.getUser_level());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_vip_level(useraBean.getUser_vip_level());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_vip_expiry(useraBean.getUser_vip_expiry());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_point(useraBean.getUser_point());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_ticket(useraBean.getUser_ticket());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        String user_coin = useraBean.getUser_coin();
        Intrinsics.checkExpressionValueIsNotNull(user_coin, "result.user.user_coin");
        // Coin arrives here as a string and is parsed, so "250" becomes 250L. A non-numeric value
        // throws NumberFormatException and the row is not saved.
        user.setUser_coin(Long.parseLong(user_coin));
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_premium(useraBean.getUser_premium());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setUser_info_complete(useraBean.isUser_info_complete());
        useraBean = result.getUser();
        Intrinsics.checkExpressionValueIsNotNull(useraBean, "result.user");
        user.setSign_in(useraBean.isSign_in());
        RegisterBean.AuthorizationBean authorizationBean=result.getAuthorization();
        Intrinsics.checkExpressionValueIsNotNull(authorizationBean, "result.authorization");
        user.setAccess_token(authorizationBean.getAccess_token());
        authorizationBean=result.getAuthorization();
        Intrinsics.checkExpressionValueIsNotNull(authorizationBean, "result.authorization");
        user.setRefresh_token(authorizationBean.getRefresh_token());
        // save() on this new object inserts a row; as in setUserBean, existing rows are not
        // removed.
        user.save();
    }

    public final void updateMoney(long coin, long premium) {
        // Overwrites only coin and premium on the first row and leaves every other field as
        // stored. With an empty table the call does nothing; both arguments are primitive longs,
        // so no null checks are needed.
        UserInfo users = LitePal.findFirst(UserInfo.class);
        if (users != null) {
            users.setUser_coin(coin);
            users.setUser_premium(premium);
            users.save();
        }
    }
}
