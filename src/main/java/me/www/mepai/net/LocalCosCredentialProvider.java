/*
 * Supplies the Tencent COS SDK with temporary session credentials that are copied once from a
 * server-issued sign bean rather than fetched by this class.
 */
package me.www.mepai.net;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import me.www.mepai.entity.Authorization;

public class LocalCosCredentialProvider extends BasicLifecycleCredentialProvider {

    private String tempSecretId;
    private String tempSecretKey;
    private String sessionToken;
    private long startTime;
    private long expiredTime;

    public LocalCosCredentialProvider(Authorization.AuthorizationBean.SignBean signBean){

        tempSecretId = signBean.credentials.tmpSecretId;
        tempSecretKey = signBean.credentials.tmpSecretKey;
        sessionToken = signBean.credentials.sessionToken;
        expiredTime = signBean.expiredTime;
        // A start_time of 0 or less falls back to the current time in whole seconds since the
        // epoch.
        if (signBean.start_time>0){
            startTime = signBean.start_time;
        }else{
            startTime = System.currentTimeMillis()/1000;
        }
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials()
            throws IllegalArgumentException {
        // Every call builds credentials from the same stored fields; nothing here obtains newer
        // values from the server.
        return new SessionQCloudCredentials(tempSecretId, tempSecretKey, sessionToken,
                startTime, expiredTime);
    }
}
