/*
 * Asks the server how many works the current user has in each category of an activity, then
 * decides whether the chosen category can take another submission. A caller first sets infoBean,
 * workEventBean or acBean and selectCategory or wCategoryBean, then calls
 * getActivityPostWorkCount. onSucceed receives the reply into listItems and passes the list to the
 * callback. It then runs activityInfoBeanFilter, which checks the activity-wide limit on how many
 * categories a user may enter, and workCountFilter, which checks the per-category submission
 * limit. Results go through selectCategoryError, where an empty string means the selection passed.
 */
package me.www.mepai.view.activityview.Service;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;

/**
 * MPActivityCategorySelectService 负责 活动分类选择错误的接管
 **/
public class MPActivityCategorySelectService implements OnResponseListener{
    // 用来判断 选择的分类是否 有投稿限制

    //活动的分类详细内容 Bean
    public ActivityInfoBean infoBean;
    /**
     * One of three activity sources; selectActivityCategoryCount reads the limit from the first
     * non-null of infoBean, workEventBean and acBean, in that order.
     */
    public ActivityBean acBean;
    public WorkEventBean workEventBean;


    //选择的分类
    public ActivityInfoBean.CategoryBean selectCategory;
    /**
     * Used only while selectCategory is null, because selectCategoryID and selectCategoryCount
     * check selectCategory first.
     */
    public WorkEventBean.categoryBean wCategoryBean;

    // 获取参与活动的每个分类的作品数量
    private List<MPActivityPostWorkCountBean> listItems;

    /**
     * Non-null only while a request is in flight; dissProgressDialog clears it.
     */
    private ProgressDialog dialog;
    private Context context;// 上下文
    private MPActivityCategorySelectInterface callBack;

    //callBackDelegate
    public interface MPActivityCategorySelectInterface{
        // 活动视图选择分类时候的错误提示框
        void showPopCategoryError(List<MPActivityCategoryErrorBean> mlists);
        /**
         * Receives the message to show, or an empty string when the selected category is allowed.
         */
        void selectCategoryError(String errorMsg);
        //获取到的已参与作品count
        void getActivityCategoryPostWorkCount(List<MPActivityPostWorkCountBean> listItems);
    }

    public MPActivityCategorySelectService(Context ctx, MPActivityCategorySelectInterface cl){
        this.context = ctx;
        this.callBack = cl;
    }


    //NetServer Request

    /**
     * 查询当前用户在该活动参与的作品数量
     * @param activity_id
     */
    public void getActivityPostWorkCount(String activity_id){
        showProgressDialog();
        ClientRes clientRes = new ClientRes();
        clientRes.activity_id = activity_id;
        // The request code 160090 is matched in onSucceed's switch, and this object receives the
        // response.
        PostServer.getInstance(context).netGet(160090, clientRes, "/v5/activity/category/user-works-count", this);
    }




    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response response) {
        // The dialog is dismissed before parsing, so it closes even when parsing throws and the
        // catch below swallows the error.
        dissProgressDialog();
        switch (what){
            case 160090:
                try{
                    // The reply is parsed once untyped just to read code. Only code "100001" is
                    // parsed again with the typed list; any other code ends here with no callback.
                    ClientReq clientReq =  (ClientReq)GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>(){}.getType());
                    if (clientReq.code.equals("100001")){

                        clientReq = (ClientReq)GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<MPActivityPostWorkCountBean>>>(){}.getType());
                        // listItems is rebuilt on each reply, so when data is null it stays an
                        // empty list rather than keeping the old counts.
                        listItems = new ArrayList<>();
                        if (Tools.NotNull((List) clientReq.data)){
                            listItems.addAll((List<MPActivityPostWorkCountBean>)clientReq.data);
                        }

                        if (Tools.NotNull(callBack)) {
                            callBack.getActivityCategoryPostWorkCount(listItems);
                        }

                        // 处理错误判断
                        if ((Tools.NotNull(selectCategory)||Tools.NotNull(wCategoryBean)) && Tools.NotNull(listItems)) {

                            // The category-count check runs when any source has a non-zero
                            // category_limit. The limit it compares against comes from the
                            // priority order in selectActivityCategoryCount.
                            if ((Tools.NotNull(infoBean)&&infoBean.category_limit!=0) || //判断是否需要参赛作品分类数限制
                                    (Tools.NotNull(workEventBean)&&workEventBean.category_limit!=0) ||
                                    (Tools.NotNull(acBean)&&acBean.category_limit!=0)){
                                //参赛数量大于分类数量限制
                                if (activityInfoBeanFilter()){
                                    return;
                                }
                            }
                        }else{
                            callBack.selectCategoryError("");
                            return;
                        }

                        // workCountFilter returns true once it has reported on the selected
                        // category. When no count item matches that category, the next line
                        // reports a pass.
                        if (workCountFilter()) return;
                        callBack.selectCategoryError("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default :
                break;

        }
    }

    @Override
    public void onFailed(int what, Response response) {
        dissProgressDialog();
        // Only a toast is shown here; the callback hears nothing on failure.
        ToastUtil.showToast(context, "获取活动已投作品数量失败");
    }

    @Override
    public void onFinish(int what) {

    }

    /**
     * Counts the categories where the user already has works (total > 0) and notes whether the
     * selected category is one of them. It collects those categories' names from every non-null
     * source and also writes each name into the item's category_name. It returns true after
     * reporting an error only when the user has reached the limit and the selection would add a
     * new category. Example: limit 2 and totals {A:1, B:3, C:0}. Selecting C gives counts 2 ≥ 2
     * and no existing works, so the message lists <A>、<B>. Selecting A returns false.
     */
    private boolean activityInfoBeanFilter(){
        List<MPActivityPostWorkCountBean> okListItems = new ArrayList<>();

        if (!Tools.NotNull(listItems)){
            return false;
        }
        int counts = 0;
        boolean selectCategoryIsError = false;
        for (MPActivityPostWorkCountBean mtempitem:listItems) {
            if (mtempitem.total>0){
                counts ++;
                okListItems.add(mtempitem);
            }

            // Choosing a category that already has works adds no new category, so the limit cannot
            // be exceeded by it.
            if (mtempitem.category_id.equals(selectCategoryID()) && mtempitem.total>0){
                selectCategoryIsError = true;
            }
        }
        String errorstr = "";
        if (Tools.NotNull(infoBean) && Tools.NotNull(infoBean.category)){
            for (ActivityInfoBean.CategoryBean tempCategoryBean : infoBean.category){
                for (MPActivityPostWorkCountBean mtempItem: listItems) {
                    if (mtempItem.category_id.equals(tempCategoryBean.id) && mtempItem.total>0){
                        mtempItem.category_name = tempCategoryBean.name;

                        errorstr+="<"+tempCategoryBean.name+">、";
                        // Stops at the first matching count item, so each category's name is added
                        // once per source loop.
                        break;
                    }
                }
            }
        }

        if (Tools.NotNull(acBean) && Tools.NotNull(acBean.category)){
            for (ActivityInfoBean.CategoryBean tempCategoryBean : acBean.category){
                for (MPActivityPostWorkCountBean mtempItem: listItems) {
                    if (mtempItem.category_id.equals(tempCategoryBean.id) && mtempItem.total>0){
                        mtempItem.category_name = tempCategoryBean.name;
                        errorstr+="<"+tempCategoryBean.name+">、";
                        break;
                    }
                }
            }
        }

        if (Tools.NotNull(workEventBean) && Tools.NotNull(workEventBean.category)){
            for (WorkEventBean.categoryBean tempCategoryBean : workEventBean.category){
                for (MPActivityPostWorkCountBean mtempItem: listItems) {
                    if (mtempItem.category_id.equals(tempCategoryBean.id) && mtempItem.total>0){
                        mtempItem.category_name = tempCategoryBean.name;
                        errorstr+="<"+tempCategoryBean.name+">、";
                        break;
                    }
                }
            }
        }
        // Errors only when used categories already meet or exceed the limit and the selected
        // category is a new one.
        if (okListItems.size()>=selectActivityCategoryCount() && !selectCategoryIsError){
            // Drops the trailing separator left by the last appended name.
            if (errorstr.endsWith("、")){
                int last = errorstr.length() - 1;
                errorstr = errorstr.substring(0, last);
            }
            // When the callback is null, nothing is reported and the method returns false.
            if (Tools.NotNull(callBack)){
                errorstr = "该活动最多允许参与"+selectActivityCategoryCount()+"个分类，您已参与"+counts+"个分类："+errorstr;
                callBack.selectCategoryError(errorstr);
                return true;
            }
        }
        return false;
    }


    /**
     * 该活动作品参与分类数量
     * @return
     */
    private int selectActivityCategoryCount(){
        // Returns 0 when no activity source is set.
        if (Tools.NotNull(infoBean)){
            return infoBean.category_limit;
        }else if (Tools.NotNull(workEventBean)){
            return workEventBean.category_limit;
        }else if (Tools.NotNull(acBean)){
            return acBean.category_limit;
        }
        return 0;
    }

    /**
     * 选择的分类的投稿数量限制
     * @return
     */
    private int selectCategoryCount(){
        // 0 means the selected category has no per-category limit; workCountFilter treats it as
        // unlimited.
        if (Tools.NotNull(selectCategory)){
            return selectCategory.works_restrict;
        }else if (Tools.NotNull(wCategoryBean)){
            return wCategoryBean.works_restrict;
        }
        return 0;
    }

    /**
     * 选择的分类 id
     * @return
     */
    private String selectCategoryID(){
        if (Tools.NotNull(selectCategory)){
            return selectCategory.id;
        }else if (Tools.NotNull(wCategoryBean)){
            return wCategoryBean.id;
        }
        // An empty id is returned when neither selection field is set.
        return "";
    }

    /**
     * Finds the count item for the selected category and compares its total with works_restrict.
     * It passes when the limit is 0 or still above the total. Example: a limit of 3 with total 2
     * passes, while total 3 reports that only 3 groups are allowed and 3 have been posted. It
     * returns false only when no item matches the selected category.
     */
    private boolean workCountFilter(){
        // 分类参赛数量超出...
        for (MPActivityPostWorkCountBean tempItem:listItems) {
            // Items without a category id, or a selection without an id, cannot be matched and are
            // skipped.
            if (!Tools.NotNull(tempItem.category_id) || !Tools.NotNull(selectCategoryID()) ){
                continue;
            }
            if (!tempItem.category_id.equals(selectCategoryID())){
                continue;
            }
            if (selectCategoryCount() == 0 || (selectCategoryCount() > tempItem.total)){//参赛数量没有超过该分类限制
                callBack.selectCategoryError("");
                return true;
            }else{
                // 参赛数量大于分类限制
                String errorStr = "该分类下仅允许投稿"+selectCategoryCount()+"组作品，您已投稿"+tempItem.total+"组，不能继续投稿";
                if (Tools.NotNull(callBack)){
                    callBack.selectCategoryError(errorStr);
                    return true;
                }
            }
        }

        return false;
    }
    private void showProgressDialog() {
        // The dialog has an empty message; Tools.showCustomProgressDialogColor then applies the
        // app's styling to it.
        dialog = ProgressDialog.show(context, null, "");
        Tools.showCustomProgressDialogColor(context, dialog);
    }
    private void dissProgressDialog() {
        // The null check and the reset make a repeated dismiss, for example from onSucceed and
        // then onFailed, do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
