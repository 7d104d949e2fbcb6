/*
 * Builds a lookup table that turns a MsgType constant into a small case number for a switch, so
 * the switch does not rely on the enum's ordinal order. The array has one slot per constant,
 * indexed by ordinal(), and the static initializer writes the numbers 1 to 80 in a fixed sequence
 * when this class first loads. A slot that is never written stays 0, which matches no case and
 * sends the switch to its default branch. Each write sits in its own try, so a constant missing
 * from the MsgType class loaded at runtime skips only its own slot.
 */
package me.www.mepai.activity;

import me.www.mepai.notification.MsgType;

// Maps MsgType constants to the case indices used by switch statements.
class NotificationActivity$17 {
    /**
     * Sized by MsgType.values().length at load time, so it grows with the enum; because ordinals
     * run from 0 to length minus 1, every ordinal() index below is in range and no write can
     * overflow the array.
     */
    static final int[] $SwitchMap$me$www$mepai$notification$MsgType = new int[MsgType.values().length];

    static {
        try {
            // Case numbers follow the order of these writes, not the ordinals: whatever ordinal
            // MsgTypeFollow has, that slot gets 1, so a switch on MsgTypeFollow reads 1 and jumps
            // to case 1.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeFollow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // If MsgTypeAllUsers were missing from the MsgType class loaded at runtime, reading it
            // would throw NoSuchFieldError; the empty catch drops it, the slot keeps 0 and the
            // next write still runs.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAllUsers.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypePayTip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeGrade.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Reordering or inserting constants in MsgType moves their ordinals but not these case
            // numbers, because each slot is located through ordinal() when this class loads rather
            // than fixed beforehand.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorkUp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorksContentAt.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeComment.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAt.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWeekTopList.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeMonthTopList.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // Only NoSuchFieldError is caught; any other error thrown here makes class
            // initialization fail with ExceptionInInitializerError, and later uses of this class
            // then fail with NoClassDefFoundError.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTyrantTopList.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeNicePeopleTopList.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityAwards.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWinAwards.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityUsers.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityStartTime.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityContributeToEnd.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityResultAnnouncement.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeRejectActivity.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeApprovalActivity.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeRecommendUsers.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Each number from 1 to 80 is written exactly once, so no two listed constants share a
            // slot value and each reaches its own case.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionPage.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionFollowAnswer.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionFollow.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionDetail.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionRecommend.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionInvite.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswer.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerComment.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerCommentOfComment.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerRecommend.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerLike.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorksRecommend.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // A switch that indexes this table with type.ordinal() throws NullPointerException for
            // a null type before any case is chosen, so a null MsgType never reaches the default
            // branch.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelCompereAudit.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelFeedActiveCheck.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelFeedHighlight.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagArticleCompereDigest.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagCourseCompereDigest.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagForumCompereDigest.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeInviteTheHostToRecommend.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLabelUserMaster.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonBuy.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonCommentAt.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonAuditStatus.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonComment.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonCommentReply.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonTop.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            // The table is filled once, during class initialization; the JVM makes those writes
            // visible to any thread that later uses the class, although the array elements
            // themselves stay writable.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTutorRecommend.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleLike.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeArticleEditorRecommend.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleProjectEarnings.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeUserWorkInList.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeDayTopList.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityAuditReject.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagActivityAuditPass.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityDetail.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeActivityList.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerAt.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAnswerCommentAt.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeHomeNewWork.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeHomeRecommentdWork.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeIdentUser.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            // Every entry up to here has succeeded only if each named constant exists; a constant
            // that is absent at runtime reads as 0 from then on, with no error or log.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeKuaiPaiPage.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonAuditStatusReject.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeLessonDetail.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeOpenCLass.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypePrivateMsg.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeQuestionAt.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeReadingDetail.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeTagDetail.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeUserDetail.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWebURL.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWorkDetail.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAuthorArticleProjectPublish.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeAdvertisingToRemind.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            // MsgTypeDefault gets its own number, 76, so it goes to a case of its own and not to
            // the switch's default branch, which handles only slots left at 0.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeDefault.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletWithdrawFailure.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletWithdrawSuccess.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeWalletInfo.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            // MsgTypeNoMoreData takes 80, the highest number; a MsgType constant with no write
            // here keeps slot value 0 and always falls to the default branch.
            $SwitchMap$me$www$mepai$notification$MsgType[MsgType.MsgTypeNoMoreData.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
    }
}
