/*
 * Builds a lookup table once, when the class initializes, from each MsgType constant's ordinal to
 * a fixed case number from 1 to 83. Code that switches on a message type can then branch on those
 * numbers. The class has only the array and its static block, with no instance state. Nothing has
 * to be called first, because the JVM runs the static block before the array is first read.
 */
package me.www.mepai.activity;

import me.www.mepai.notification.MsgType;

// MsgType 到 switch 分支序号的映射表
class HomeActivity$31 {
    /**
     * Sized from MsgType.values().length, so every ordinal used as an index falls inside the array
     * and no write can run past its end. Slots that are never written keep Java's default 0, which
     * lies outside the 1 to 83 range assigned here.
     */
    static final int[] $SwitchMap$me$www$mepai$notification$MsgType = new int[MsgType.values().length];

    static {
        // Each assignment has its own try block that catches NoSuchFieldError. If a constant named
        // here is missing from the MsgType loaded at run time, only that entry is skipped and the
        // rest of the table still fills in.
        try {
            // The case numbers follow the order of these statements, not the enum order. For
            // example, if MsgTypePrivateMsg had ordinal 5, slot 5 would hold 1, and moving the
            // constant within MsgType changes only which slot receives the 1.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypePrivateMsg.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers run from 1 to 83 in sequence with no repeats, so no two constants share
            // a branch. Giving two constants the same number here would send both to the same
            // case.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeFollow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeDayTopList.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeUserWorkInList.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWeekTopList.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeMonthTopList.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeApprovalActivity.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeRejectActivity.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityAwards.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWinAwards.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityUsers.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityDetail.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityStartTime.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityContributeToEnd.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityResultAnnouncement.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAllUsers.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeIdentUser.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityAuditPass.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityAuditReject.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelCompereAudit.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAdvertisingToRemind.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Withdraw failure gets 22 and withdraw success gets 82 further down, so the two
            // wallet outcomes stay separate even though they sit far apart in this list.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletWithdrawFailure.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeComment.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAt.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorksContentAt.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypePayTip.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeGrade.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorkDetail.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorkUp.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeRecommendUsers.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityList.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagDetail.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeUserDetail.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWebURL.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorksRecommend.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeHomeRecommentdWork.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionPage.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionRecommend.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionDetail.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionAt.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionFollow.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionFollowAnswer.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswer.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerAt.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerComment.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerCommentAt.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerLike.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerCommentOfComment.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelFeedActiveCheck.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelFeedHighlight.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagArticleCompereDigest.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagCourseCompereDigest.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagForumCompereDigest.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeInviteTheHostToRecommend.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelUserMaster.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionInvite.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonBuy.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonCommentAt.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonAuditStatus.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonComment.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonCommentReply.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonTop.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTutorRecommend.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeOpenCLass.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonDetail.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeReadingDetail.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeArticleEditorRecommend.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleComment.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleCommentReply.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleCommentAt.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleContentAt.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleLike.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerRecommend.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeKuaiPaiPage.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonAuditStatusReject.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTyrantTopList.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeNicePeopleTopList.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        // MsgTypeDefault is given a number of its own, 78, like any other constant. A message of
        // that type therefore has its own case number and is not left at the 0 held by unwritten
        // slots.
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeDefault.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleProjectPublish.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleProjectEarnings.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeHomeNewWork.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletWithdrawSuccess.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        // This last entry holds the highest number, 83. A constant later added to MsgType without
        // a matching line here keeps 0 in its slot, and if a statement named the same constant
        // twice, the later value would overwrite the earlier one.
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletInfo.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
    }
}
