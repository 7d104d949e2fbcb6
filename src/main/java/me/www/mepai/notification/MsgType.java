package me.www.mepai.notification;

import java.lang.reflect.Field;

/**
 * message 消息类型
 */
public enum MsgType {
  /**
   * These values are the "t" codes sent with a push. They have gaps and are not in order (55 comes
   * after 50), so look them up by value(), never by ordinal().
   */
  MsgTypeDefault(-1), // -1 默认
  MsgTypeComment(0), // 0 点赞
  MsgTypeAt(1), // 1 at,评论
  MsgTypePrivateMsg(2), // 2 私信
  MsgTypeFollow(3), // 3 关注
  MsgTypePayTip(4), // 4 赏
  MsgTypeGrade(5), // 5 升级
  MsgTypeWeekTopList(6), // 6 周榜
  MsgTypeMonthTopList(7), // 7 月榜
  MsgTypeTyrantTopList(8), // 8 土豪榜
  MsgTypeNicePeopleTopList(9), // 9 好人榜
  MsgTypeApprovalActivity(10), // 10 通过创建榜单
  MsgTypeRejectActivity(11), // 11 拒绝创建榜单
  MsgTypeActivityAwards(12), // 12 升级群发消息
  MsgTypeWinAwards(13), // 13 获奖群发消息
  MsgTypeActivityUsers(14), // 14 参加榜单的用户
  MsgTypeAllUsers(15), // 15 所有用户
  MsgTypeRecommendUsers(16), // 16 系统推荐作品的用户
  MsgTypeWorksContentAt(17), // 17 作品描述或评论区的at消息
  MsgTypeIdentUser(18), // 18 用户申请认证成功
  MsgTypeActivityDetail(19), // 19 活动榜单详情 MsgParam = activity_id
  MsgTypeActivityList(20), // 20 活动榜单列表
  MsgTypeDayTopList(21), // 21 当日榜单
  MsgTypeTagDetail(22), // 22 话题详情 MsgParam = tag_id
  MsgTypeUserDetail(23), // 23 用户首页 MsgParam = uid
  MsgTypeReadingDetail(24), // 24 文章详情 MsgParam = article_id
  MsgTypeHomeRecommentdWork(25), // 25 跳转首页推荐的作品列表
  MsgTypeHomeNewWork(26), // 26 跳转首页最新的作品列表
  MsgTypeOpenCLass(27), // 27 开课啦
  MsgTypeKuaiPaiPage(28), // 28 跳转到快拍界面
  MsgTypeQuestionPage(29), // 29 跳转到问答界面
  MsgTypeQuestionAt(30), // 30 问题中有人@自己，消息通知问题创建者
  MsgTypeAnswer(31), // 31 问题有新回答时，消息通知问题创建者
  MsgTypeAnswerAt(32), // 32 回答中有人@自己，消息通知回答创建者
  MsgTypeAnswerComment(33), // 33 回答有评论时，消息通知回答创建者
  MsgTypeAnswerCommentAt(34), // 34 评论中有人@自己，消息通知评论创建者
  MsgTypeQuestionFollowAnswer(35), // 35 回答给之前回答过的用户发推送
  MsgTypeAnswerLike(36), // 36 拍吧答问点赞通知
  MsgTypeAnswerCommentOfComment(37), // 37 拍吧答问评论的评论通知
  MsgTypeQuestionFollow(38), // 38 拍吧问题点击喜欢
  MsgTypeWorkUp(39), // 39 作品被加精
  MsgTypeQuestionDetail(40), // 40 问题详情
  MsgTypeWorksRecommend(41), // 41 外部地址分享生成的作品(比如抖音等),系统后台会进行识别编辑推荐，被推荐上了首页，就会向这个快拍的作者(手机号注册的)，推送一条消息
  MsgTypeAnswerRecommend(42), // 42 问题的回答被选为优质回答之后，需要自动通知提问者
  MsgTypeLabelCompereAudit(43), // 43 主持人标签申请审核结果
  MsgTypeLabelFeedActiveCheck(44), // 44 话题动态审核
  MsgTypeLabelFeedHighlight(45), // 45 话题动态加精
  MsgTypeLabelUserMaster(46), // 46 成为圈主
  MsgTypeQuestionInvite(47), // 47 邀请用户回答问题推送
  MsgTypeLessonBuy(48), // 48 课程购买通知
  MsgTypeLessonCommentAt(49), // 49 课程评论@推送
  MsgTypeLessonAuditStatus(50), // 50 课程上架下架通知
  MsgTypeLessonAuditStatusReject(55), // 55 课程上架下架通知 - 审核未通过
  MsgTypeTutorRecommend(51), // 51 课程推荐导师
  MsgTypeLessonComment(52), // 52 课程评论
  MsgTypeLessonCommentReply(53), // 53 课程评论回复
  MsgTypeLessonTop(54), // 54 课程置顶通知
  MsgTypeLessonDetail(56), // 56 课程详情
  MsgTypeTagActivityAuditPass(57), // 57 话题活动审核通过
  MsgTypeTagActivityAuditReject(58), // 58 话题活动审核失败
  MsgTypeTagActivityStartTime(59), // 59 话题活动开始提醒
  MsgTypeTagActivityContributeToEnd(60), // 60 话题活动投稿即将结束提醒
  MsgTypeTagActivityResultAnnouncement(61), // 61 话题活动结果公示提醒
  MsgTypeUserWorkInList(62), // 62 用户作品人气榜
  MsgTypeQuestionRecommend(64), // 64 待解答的问题被官方推荐通知
  MsgTypeTagArticleCompereDigest(65), // 65 话题文章加精
  MsgTypeTagCourseCompereDigest(66), // 66 话题课程加精
  MsgTypeTagForumCompereDigest(67), // 67 话题问答加精
  MsgTypeArticleEditorRecommend(68), // 68 文章编辑推荐
  MsgTypeAuthorArticleProjectEarnings(69), // 69 文章合作计划版权收益
  MsgTypeAuthorArticleProjectPublish(70), // 70 作者文章合作收益
  MsgTypeAuthorArticleComment(71), // 71 作者文章评论
  MsgTypeAuthorArticleCommentReply(72), // 72 作者文章评论回复
  MsgTypeAuthorArticleCommentAt(73), // 73 作者文章评论@
  MsgTypeAuthorArticleContentAt(74), // 74 文章正文@
  MsgTypeAuthorArticleLike(75), // 75 文章点赞
  MsgTypeInviteTheHostToRecommend(77), // 77 邀请主持人推荐
  MsgTypeAdvertisingToRemind(78), // 78 广告位开始提醒的推送
  MsgTypeWalletInfo(83), // 83 钱包信息
  MsgTypeWalletWithdrawFailure(84), // 84 提现失败
  MsgTypeWalletWithdrawSuccess(85), // 85 提现成功
  MsgTypeWebURL(98), // 98 web页面
  MsgTypeWorkDetail(99), // 99 作品详情
  MsgTypeNoMoreData(1008611) //消息无数据
  ;

  /**
   * getMsgTypeEnum reads this field by the name "value" through reflection. Renaming it makes
   * every lookup return the default.
   */
  private int value;

  MsgType(int value) {
    this.value = value;
  }

  /**
   * 枚举类反射成员的参考，根据某个成员的值查找枚举对象
   *
   * @param cls 枚举类.class
   * @param msgType 需要查找的枚举类成员的值
   * @param <T> （若枚举类没有，则返回 MsgTypeDefault）
   */
  public static <T extends Enum<T>> T getMsgTypeEnum(final Class<T> cls, int msgType) {
    // cls must declare a constant named MsgTypeDefault, or Enum.valueOf throws
    // IllegalArgumentException before any search. For example, 55 gives
    // MsgTypeLessonAuditStatusReject and 63 gives MsgTypeDefault.
    return getMsgTypeEnum(cls, msgType, Enum.valueOf(cls, "MsgTypeDefault"));
  }

  public static <T extends Enum<T>> T getMsgTypeEnum(final Class<T> cls, int msgType, T defaultObj){
    try {
      // This is a linear scan, and the first constant whose value matches wins. An enum without a
      // field named "value" ends in NoSuchFieldException and returns defaultObj. A null cls ends
      // in NullPointerException and also returns defaultObj.
      Enum[] exs = cls.getEnumConstants();
      Field oneVauleField = cls.getDeclaredField("value");
      if (exs != null && exs.length > 0) {
        int length = exs.length;
        for (int i = 0; i < length; i++) {
          try {
            Enum enu = exs[i];
            // The field is private. A read that fails for one constant is skipped and the scan
            // goes on, so an enum whose field cannot be read returns defaultObj.
            int value = oneVauleField.getInt(enu);
            if (msgType == value) {
              return (T) enu;
            }
          } catch (IllegalArgumentException e) {

          } catch (IllegalAccessException e) {

          }
        }
      }
    } catch (NoSuchFieldException e) {

    } catch (NullPointerException e) {

    }
    return defaultObj;
  }

  public int value() {
    return value;
  }

}
