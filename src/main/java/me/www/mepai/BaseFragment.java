/*
 * Provides a base fragment that inflates a subclass-supplied layout, restores a saved login into
 * the application object before the subclass builds its view, and forwards analytics lifecycle
 * calls. Four permission groups (camera, storage, location, and storage plus phone plus location)
 * follow the same path: check the grant, then either report success or ask through c_2.h under a
 * fixed request code. Denial callbacks use the same request codes and permission arrays to pick a
 * toast or a settings dialog. The optional PermissionsCallback field is shared by all four groups.
 * When that field is null, a granted permission goes to the initHasPermissionData hook instead.
 */
package me.www.mepai;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Arrays;
import java.util.List;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.User;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.util.PermissionUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.a_2;
import pub.devrel.easypermissions.c_2;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, OnResponseListener, c_2.a_2, c_2.b_2 {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Both receiver fields are created lazily by registerLoginSuccessBroadCoast and are
     * unregistered in onDestroy only when both are non-null.
     */
    private LocalBroadcastManager loginSuccessBroadcostManager;
    private MPLoginSuccessReceiver loginSuccessReceiver;
    /**
     * Called from onViewCreated after the saved login has been restored, so subclasses can read
     * MPApplication's user while they bind views.
     */
    public abstract void initFragmentView(View view);
    public void refreshData(){

    }

    public static final String FEED_RECOMMEND_SELECTED = "feed_recommend_selected";
    public static final String FEED_NEW_SELECTED = "feed_new_selected";
    public static final String FEED_INTEREST_SELECTED = "feed_interest_selected";
    public static final String FEED_FOLLOW_SELECTED = "feed_follow_selected";
    /**
     * Set by the one-argument permission overloads and never cleared, so a later no-argument call,
     * or a rationale denial, still reports to the last callback supplied.
     */
    protected PermissionsCallback permissionsCallback;
    public abstract int getLayoutResId();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself; container is used only for layout params.
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void openActivity(Class<?> clas){
        // getActivity() is null once the fragment is detached, so this must be called while
        // attached or it throws.
        getActivity().startActivity(new Intent(getActivity(), clas));
    }

    public void openActivity(Class<?> clas, Bundle data){
        Intent intent = new Intent(getActivity(), clas);
        // The whole Bundle goes in as a single extra under the key "data", so the target activity
        // reads it with getBundleExtra("data").
        intent.putExtra("data", data);
        getActivity().startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PushAgent.getInstance(getContext()).onAppStart();
        // Runs before initFragmentView so a user saved in preferences is already in MPApplication
        // when the subclass builds its UI.
        initUserLoginInfoData();
        initFragmentView(view);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause so each visible period is reported as one
        // session.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // The exception is swallowed so a receiver that was never registered, or was already
            // unregistered, cannot break teardown.
            if(Tools.NotNull(loginSuccessBroadcostManager) && Tools.NotNull(loginSuccessReceiver)){
                loginSuccessBroadcostManager.unregisterReceiver(loginSuccessReceiver);
            }
        }catch (Exception e){}
    }
    @Override
    public void onStart(int what) {

    }
    @Override
    public void onSucceed(int what, Response response) {

    }
    @Override
    public void onFailed(int what, Response response) {
        // Every failed request from a subclass that does not override this shows the same generic
        // connection toast; the other three listener methods are empty defaults.
        ToastUtil.showToast(getContext(), "无法链接到服务器，请稍后再试!");
    }
    @Override
    public void onFinish(int what) {

    }




    /**
     * The request code in the annotation matches the code passed to c_2.h below and the case in
     * onRationaleDenied, so all three must change together.
     */
    @a_2(22345)
    public void cameraPermissionTask(){
        if (hasCameraPermission()) {
            if(permissionsCallback == null){
                initHasPermissionData();
            }else{
                permissionsCallback.onPermissionGranted();
            }
        } else {
            // With the permission missing, this only starts a request; the outcome arrives later
            // through onPermissionsDenied or onRationaleDenied, not as a return value.
            c_2.h(this, getString(R.string.title_rationale_camera), 22345, PermissionUtils.CAMERA);
        }
    }

    @a_2(22347)
    public void storagePermissionTask(){
        if (hasStoragePermission()) {
            if(permissionsCallback == null){
                initHasPermissionData();
            }else{
                permissionsCallback.onPermissionGranted();
            }
        } else {
            c_2.h(this, getString(R.string.title_rationale_storage), 22347, PermissionUtils.STORAGE);
        }
    }

    @a_2(22348)
    public void storageAndPhoneAndLocationPermissionsTask(){
        if (hasStorageAndPhoneAndLocationPermissions()) {
            if(permissionsCallback == null){
                initHasPermissionData();
            }else{
                permissionsCallback.onPermissionGranted();
            }
        } else {
            c_2.h(this, getString(R.string.title_rationale_storage_phone_location), 22348, PermissionUtils.STORAGE_PHONE_LOCATION);
        }
    }

    @a_2(22346)
    public void locationPermissionTask(){
        if (hasLocationPermissions()) {
            if(permissionsCallback == null){
                initHasPermissionData();
            }else{
                permissionsCallback.onPermissionGranted();
            }
        } else {
            // Once a location denial has been saved by onPermissionsDenied, no further request is
            // made and nothing is reported, so neither the callback nor initHasPermissionData
            // runs.
            if(!PermissionUtils.hasRejectLocationPermission()){
                c_2.h(this, getString(R.string.title_rationale_location), 22346, PermissionUtils.LOCATION);
            }
        }
    }


    /**
     * Stores the callback first, so the no-argument task below and the later denial handlers
     * report to it; passing null routes a grant to initHasPermissionData.
     */
    public void storagePermissionTask(PermissionsCallback permissionsCallback){
        this.permissionsCallback = permissionsCallback;
        if (hasStoragePermission()) {
            if(this.permissionsCallback == null){
                initHasPermissionData();
            }else{
                this.permissionsCallback.onPermissionGranted();
            }
        } else {
            // Delegates to the no-argument version, which rechecks the grant and issues the
            // request with the stored callback.
            storagePermissionTask();
        }
    }

    public void cameraPermissionTask(PermissionsCallback permissionsCallback){
        this.permissionsCallback = permissionsCallback;
        if (hasCameraPermission()) {
            if(this.permissionsCallback == null){
                initHasPermissionData();
            }else{
                this.permissionsCallback.onPermissionGranted();
            }
        } else {
            cameraPermissionTask();
        }
    }

    public void storageAndPhoneAndLocationPermissionsTask(PermissionsCallback permissionsCallback){
        this.permissionsCallback = permissionsCallback;
        if (hasStorageAndPhoneAndLocationPermissions()) {
            if(this.permissionsCallback == null){
                initHasPermissionData();
            }else{
                this.permissionsCallback.onPermissionGranted();
            }
        } else {
            storageAndPhoneAndLocationPermissionsTask();
        }
    }

    public void locationPermissionTask(PermissionsCallback permissionsCallback){
        this.permissionsCallback = permissionsCallback;
        if (hasLocationPermissions()) {
            if(this.permissionsCallback == null){
                initHasPermissionData();
            }else{
                this.permissionsCallback.onPermissionGranted();
            }
        } else {
            locationPermissionTask();
        }
    }

    /**
     * Empty by default; subclasses override it to act on a granted permission when no
     * PermissionsCallback was supplied.
     */
    protected void initHasPermissionData(){

    }

    private boolean hasCameraPermission() {
        // Below API 23, permissions are granted at install time, so each check returns true
        // without asking.
        if(Build.VERSION.SDK_INT >= 23){
            return c_2.a(getContext(), PermissionUtils.CAMERA);
        }
        return true;
    }

    private boolean hasStoragePermission() {
        if(Build.VERSION.SDK_INT >= 23){
            return c_2.a(getContext(), PermissionUtils.STORAGE);
        }else{
            // Creating the image cache folder here means storage work is ready on older devices,
            // which never pass through a runtime grant.
            MPApplication.getInstance().initImageLoader();
            return true;
        }
    }

    private boolean hasStorageAndPhoneAndLocationPermissions() {
        if(Build.VERSION.SDK_INT >= 23){
            return c_2.a(getContext(), PermissionUtils.STORAGE_PHONE_LOCATION);
        }else{
            MPApplication.getInstance().initImageLoader();
            return true;
        }
    }
    private boolean hasLocationPermissions() {
        if(Build.VERSION.SDK_INT >= 23){
            return c_2.a(getContext(), PermissionUtils.LOCATION);
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        c_2.d(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each branch needs an exact match: Arrays.equals compares order and length, so if only
        // one of two storage permissions was denied, perms equals no group and no dialog is shown.
        if (c_2.n(this, perms)) {
            if(Arrays.equals(PermissionUtils.LOCATION, perms.toArray())){
                new AppSettingsDialog.b_2(this).k(R.string.rationale_necessary_title).g(R.string.rationale_location).a().d();
            }else if(Arrays.equals(PermissionUtils.STORAGE, perms.toArray())){
                new AppSettingsDialog.b_2(this).k(R.string.rationale_necessary_title).g(R.string.rationale_storage).a().d();
            }else if(Arrays.equals(PermissionUtils.CAMERA, perms.toArray())){
                new AppSettingsDialog.b_2(this).k(R.string.rationale_necessary_title).g(R.string.rationale_camera).a().d();
            }else if(Arrays.equals(PermissionUtils.STORAGE_PHONE_LOCATION, perms.toArray())){
                new AppSettingsDialog.b_2(this).k(R.string.rationale_necessary_title).g(R.string.rationale_storage_phone_location).a().d();
            }
        }
        // Any denied location permission is saved, even in a mixed group, and from then on
        // locationPermissionTask stops asking.
        if(Tools.NotNull(perms) && (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) || perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION))){
            PermissionUtils.saveUserRejectLocationPermission();
        }
    }
    @Override
    public void onRationaleAccepted(int requestCode) {
    }
    @Override
    public void onRationaleDenied(int requestCode) {
        // Codes match the annotation values on the four task methods; any other code shows no
        // toast but still reaches the callback.
        switch (requestCode) {
            case 22345:
                ToastUtil.showToast(getContext(), getString(R.string.tips_camera));
                break;
            case 22346:
                ToastUtil.showToast(getContext(), getString(R.string.tips_location));
                break;
            case 22347:
                ToastUtil.showToast(getContext(), getString(R.string.tips_storage));
                break;
            case 22348:
                ToastUtil.showToast(getContext(), getString(R.string.tips_storage_phone_location));
                break;

        }
        // Uses the callback left by the most recent one-argument overload, which may belong to a
        // different permission group than requestCode.
        if(permissionsCallback != null){
            permissionsCallback.onPermissionsDenied();
        }
    }


    public void registerLoginSuccessBroadCoast(MPLoginSuccessReceiver.MPLoginSuccessInterface mplsi){
        try{
            // Manager and receiver are created once; on a later call the receiver keeps the first
            // mplsi, and the new argument is ignored.
            if(loginSuccessBroadcostManager == null){
                loginSuccessBroadcostManager = LocalBroadcastManager.getInstance(getContext());
            }
            if(loginSuccessReceiver == null){
                loginSuccessReceiver = new MPLoginSuccessReceiver(mplsi);
            }
            IntentFilter filter = new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver");
            // Registers again on every call, with the same action string the login broadcast must
            // use.
            loginSuccessBroadcostManager.registerReceiver(loginSuccessReceiver, filter);
        }catch (Exception e){
        }
    }


    private void initUserLoginInfoData() {
        try{
            User user = MPApplication.getInstance().getUser_2();
            // Only a missing in-memory user triggers a restore, so a user already set is never
            // replaced from preferences.
            if(user == null){
                String userInfo = SharedSaveUtils.getInstance(getContext()).getString("user_login_info","");
                if(Tools.NotNull(userInfo)){
                    user = GsonHelp.getJsonData(userInfo, new TypeToken<User>(){}.getType());
                    // A restored user is stored only if it has a non-empty access token; an
                    // exception here, including one from a null parse result, is printed and
                    // leaves the user unset.
                    if(Tools.NotNull(user.access_token)){
                        MPApplication.getInstance().setUser(user);
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }








}
