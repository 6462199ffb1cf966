/*
 * Holds the server base address, endpoint addresses built by appending paths to it, and a helper
 * that turns HTML into plain text.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.os.Build;
import android.text.Html;

public class URLs {

    /**
     * Every endpoint appends a path starting with "api/", so this value must end with a slash, as
     * in BASE_ADDRESS + "api/userlogin".
     */
    public static final String BASE_ADDRESS ="https://learning-portal.example/new/";
    public static final String BASE_LOGIN =BASE_ADDRESS+"api/userlogin";
    public static final String BASE_EDIT_PROFILE =BASE_ADDRESS+"api/edit_profile";
    public static final String BASE_FORGET =BASE_ADDRESS+"api/forget_password";
    public static final String BASE_CHANGE_PASSWORD =BASE_ADDRESS+"api/change_password";
    public static final String BASE_REGISTER =BASE_ADDRESS+"api/Register";
    public static final String BASE_OTP=BASE_ADDRESS+"api/otp_check";
    public static final String BASE_ACCOUNT_DELETE=BASE_ADDRESS+"api/account_delete";
    public static final String BASE_GET_PROFILE =BASE_ADDRESS+"api/Get_profile";
    public static final String BASE_LATEST_NEWS =BASE_ADDRESS+"api/latest_news";
    public static final String BASE_COURSES =BASE_ADDRESS+"api/courses";
    public static final String BASE_COURSE_CATEGORY =BASE_ADDRESS+"api/cource_category";
    public static final String BASE_RESET =BASE_ADDRESS+"api/reset_password";
    /**
     * On API 24 and up, this uses the FROM_HTML_MODE_LEGACY flag; older releases use the
     * single-argument form. toString drops the styling, so "<b>Hi</b> &amp; bye" becomes "Hi &
     * bye".
     */
    public static String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(html).toString();
    }

}
