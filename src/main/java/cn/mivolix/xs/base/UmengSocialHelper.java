/*
 * Builds a share service from the social-sharing library, sets its content, and creates six share
 * handlers, each given the same link. Each call replaces the service kept in socialService and
 * returns it.
 */
package cn.mivolix.xs.base;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import javax.inject.Inject;

public class UmengSocialHelper {

    @Inject public UmengSocialHelper() {
    }

    UMSocialService socialService;

    public UMSocialService share(Activity activity,String content,String uri){
        // A null or empty uri becomes "", so the default text and every handler get a non-null
        // link.
        if(TextUtils.isEmpty(uri))uri = "";

        // Empty content becomes a fixed recommendation text with the link appended on a new line.
        if(TextUtils.isEmpty(content)){
            content = "推荐一个不错的小说阅读软件：爱看免费小说\n" + uri;
        }

        socialService = UMServiceFactory.a("com.umeng.share");
        socialService.a(content);

        UMWXHandler wxSessionQq = new UMWXHandler(activity,"","");
        wxSessionQq.f(uri);
        wxSessionQq.e();

        // Set up like the handler above, plus d(true) before the link.
        UMWXHandler wxFriendQq = new UMWXHandler(activity,"","");
        wxFriendQq.d(true);
        wxFriendQq.f(uri);
        wxFriendQq.e();

        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,"","");
        qqSsoHandler.f(uri);
        qqSsoHandler.e();

        QZoneSsoHandler zoneSsoHandler = new QZoneSsoHandler(activity,"","");
        zoneSsoHandler.f(uri);
        zoneSsoHandler.e();

        SmsHandler smsHandler = new SmsHandler();
        smsHandler.f(uri);
        smsHandler.e();

        EmailHandler emailHandler = new EmailHandler();
        emailHandler.f(uri);
        emailHandler.e();

        return socialService;
    }


}
