/*
 * Wraps a single shared location client that takes one high-accuracy fix and hands the result to a
 * caller's Handler. getLocationUtil lazily builds the singleton and the static client.
 * startLocation then registers this object as the listener, applies the options, starts the
 * request and records the Handler and message code. Each onLocationChanged callback posts one
 * Message with that code, whose obj is a LocationBean that is filled on success and left empty on
 * failure, so the receiver always gets a reply.
 */
package me.www.mepai.util;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import me.www.mepai.MPApplication;
import me.www.mepai.entity.LocationBean;

/*
 * 定位类
 */
public class LocationUtil implements AMapLocationListener
{
    private static LocationUtil locationUtil = null;

    /**
     * Static, so it is shared by the singleton; start, stop and destroy all act on this one
     * client.
     */
    public static AMapLocationClient mLocationClient = null;
    private Handler handler = null;
    private int currentWhat = 0;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Synchronized, so concurrent first calls create only one instance. If the client constructor
     * throws, the instance is reset to null before rethrowing, so a later call retries instead of
     * returning an object whose client is null.
     */
    public static synchronized LocationUtil getLocationUtil() throws Exception
    {
        if (locationUtil == null)
        {

            locationUtil = new LocationUtil();
            try
            {
                mLocationClient = new AMapLocationClient(MPApplication.getInstance().getmContext());
            }
            catch (Exception e)
            {
                locationUtil = null;
                throw e;
            }
        }
        return locationUtil;
    }

    /**
     * Copies the coordinates and address fields of a successful fix into a new LocationBean and
     * posts it under currentWhat.
     */
    private void CurrentLocationInfo(AMapLocation aMapLocation)
    {

        LocationBean bean = new LocationBean();
        bean.latitude = aMapLocation.getLatitude();// 获取纬度
        bean.longitude = aMapLocation.getLongitude();// 获取经度
        bean.address = aMapLocation.getAddress();
        bean.country = aMapLocation.getCountry();
        bean.province = aMapLocation.getProvince();
        bean.city = aMapLocation.getCity();
        bean.district = aMapLocation.getDistrict();
        bean.street = aMapLocation.getStreet();
        bean.streetNum = aMapLocation.getStreetNum();
        bean.cityCode = aMapLocation.getCityCode();
        bean.adCode = aMapLocation.getAdCode();
        Message message = new Message();
        message.what = currentWhat;
        message.obj = bean;
        this.handler.sendMessage(message);
    }

    public void startLocation(Handler mhandler, int mcurrentWhat)
    {
        mLocationClient.setLocationListener(this);
        setmLocationOption();   // 初始化定位参数
        mLocationClient.startLocation();    // 启动定位
        // The Handler and code are stored only after the request starts; onLocationChanged
        // delivers the result through them.
        this.handler = mhandler;
        this.currentWhat = mcurrentWhat;
    }

    public void destroyLocation()
    {
        mLocationClient.onDestroy();
    }

    /**
     * Configures a one-shot, high-accuracy request with the location cache disabled, so each start
     * asks for a fresh single fix.
     */
    private void setmLocationOption()
    {
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    public void stopLocation()
    {
        mLocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        if (aMapLocation != null)
        {
            // An error code of 0 means a valid fix. Any other code, like a null location, yields
            // an empty LocationBean under the same what value, so the receiver must recognise
            // failure by the bean's unset fields.
            if (aMapLocation.getErrorCode() == 0)
            {
                //可在其中解析amapLocation获取相应内容。
                CurrentLocationInfo(aMapLocation);
            }
            else
            {
                Message message = new Message();
                message.what = currentWhat;
                LocationBean bean = new LocationBean();
                message.obj = bean;
                LocationUtil.this.handler.sendMessage(message);
            }
        }
        else
        {
            Message message = new Message();
            message.what = currentWhat;
            LocationBean bean = new LocationBean();
            message.obj = bean;
            LocationUtil.this.handler.sendMessage(message);
        }
    }
}
