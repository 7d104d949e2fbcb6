package me.www.mepai.view.activityview.bean;

//MPActivityCategoryType 活动分类参赛类型 定义 负责范围枚举
public enum MPActivityCategoryType {
    /**
     * Each constant selects one row of MPCategoryErrorNoticePopView.
     */
    MPActivityCategoryWorkType,//参赛作品类型 选择错误。活动限制分类作品为视频 选了图片
    MPActivityCategoryWorkCount,//参赛作品数量限制 选择错误 该分类最多允许参与n个作品，您已参与m个
    MPActivityCategoryPicCount,// 参赛图片数量限制 选择错误 标准照
    MPActivityCategoryCategoryCount// 分类限制
}
