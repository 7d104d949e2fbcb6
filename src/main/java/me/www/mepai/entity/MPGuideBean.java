/*
 * Builds in-app guide prompts and records in local storage whether each has been shown. Factory
 * methods make a prompt with its type, text and dismiss rule. The static helpers store, clear and
 * read a value under one of the Guide* string keys through SharedSaveUtils, and
 * guideViewShouldShowForTypeString decides from that value whether the prompt should appear.
 */
package me.www.mepai.entity;

import android.content.Context;

import java.util.Date;

import me.www.mepai.util.DateUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;

public class MPGuideBean {
    /**
     * Storage keys for each guide's stored value; the same string is passed as guideType to the
     * static helpers.
     */
    public static String GuideFirstSuccessPost="GuideFirstSuccessPost";
    public static String GuideTagFollow="GuideTagFollow";
    public static String GuideWorkUp="GuideWorkUp";
    public static String GuideArticleUp="GuideArticleUp";
    public static String GuideArticleComment="GuideArticleComment";
    public static String GuideLessonComment="GuideLessonComment";
    public static String GuideAnswerComment="GuideAnswerComment";
    public static String GuidePunchCard="GuidePunchCard";
    enum MPGuideType{
        MPGuideTypeFirstSuccessPost,
        MPGuideTypePunchCard,
        MPGuideTypeTagFollow,
        MPGuideTypeWorkUp,
        MPGuideTypeArticleUp,
        MPGuideTypeLessonComment,
        MPGuideTypeAnswerComment,
    }
    public MPGuideType type;
    public String showStr;
    public boolean shouldAutoDissmiss;
    /**
     * Only the factories that set shouldAutoDissmiss set this, to 10; the other two leave it at 0.
     */
    public int timeForShow;//（s）

    public static MPGuideBean firstSuccessPostBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeFirstSuccessPost;
        bean.shouldAutoDissmiss=false;
        bean.showStr="你发布的内容，会立即推送给粉丝，快去结交好友吧。";
        return bean;
    }

    public static MPGuideBean punchCardBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypePunchCard;
        bean.shouldAutoDissmiss=false;
        bean.showStr="今天你摄影打卡了吗？";
        return bean;
    }

    public static MPGuideBean tagFollowBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeTagFollow;
        bean.shouldAutoDissmiss=true;
        bean.timeForShow=10;
        bean.showStr="喜欢本标签内容吗？欢迎订阅一波呀。订阅后，APP首页可及时看到本标签的优质内容";
        return bean;
    }

    public static  MPGuideBean workUpBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeWorkUp;
        bean.shouldAutoDissmiss=true;
        bean.timeForShow=10;
        bean.showStr="喜欢我的作品吗？点赞支持一下吧。";
        return bean;
    }

    public static MPGuideBean articleUpBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeArticleUp;
        bean.shouldAutoDissmiss=true;
        bean.timeForShow=10;
        bean.showStr="如果我的文章对你有帮助，点赞支持一下吧";
        return bean;
    }

    public static MPGuideBean lessonCommentBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeLessonComment;
        bean.shouldAutoDissmiss=true;
        bean.timeForShow=10;
        bean.showStr="看了视频有什么想法或疑问，可以留言哦";
        return bean;
    }

    public static MPGuideBean articleCommentBean(){
        MPGuideBean bean=new MPGuideBean();
        bean.type=MPGuideType.MPGuideTypeAnswerComment;
        bean.shouldAutoDissmiss=true;
        bean.timeForShow=10;
        bean.showStr="非常期待听到你的观点";
        return bean;
    }

    /**
     * Deletes seven keys; GuidePunchCard is not among them, so its stored date is kept.
     */
    public static void resetAllGuideValue(Context context){
        SharedSaveUtils.getInstance(context).delete(GuideFirstSuccessPost,GuideTagFollow,GuideWorkUp
                ,GuideArticleUp,GuideArticleComment,GuideLessonComment,GuideAnswerComment);
    }
    /**
     * For GuidePunchCard the value must use the yyyy-MM-dd form, because that is the pattern the
     * show check parses it with.
     */
    public static void setGuideValueByTypeString(Context context, String guideType,String date){
        SharedSaveUtils.getInstance(context).setString(guideType,date);
    }
    public static void resetGuideValueByTypeString(Context context, String guideType){
        SharedSaveUtils.getInstance(context).delete(guideType);
    }
    /**
     * No stored value means show. For any key other than GuidePunchCard, a stored value means the
     * guide was already shown, so it returns false. For GuidePunchCard the value is read as a day,
     * and it returns true once at least one whole day has passed since that day's start: 30 hours
     * later gives days 1 and true, while 20 hours later gives days 0 and false.
     */
    public static boolean guideViewShouldShowForTypeString(Context context,String guideType){
        String storedValue=SharedSaveUtils.getInstance(context).getString(guideType,"");
        if (Tools.NotNull(storedValue)){
            if (guideType.equals(GuidePunchCard)){
                long currentTime=new Date().getTime();
                long dateTime=DateUtils.dateToLong(storedValue,"yyyy-MM-dd");
                // If dateToLong yields zero or less, the guide stays hidden.
                if (currentTime>0&&dateTime>0){
                    if (currentTime>dateTime){
                        int days=(int) ((currentTime-dateTime)/1000/3600/24);
                        if (days>0){
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else{
            return true;
        }
    }
}
