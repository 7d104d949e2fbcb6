/*
 * Holds a place description and coordinates, built from an AMap location fix by beanFrom. Equality
 * and hashing use only the street field, so beans with matching streets act as the same key.
 */
package me.www.mepai.entity;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;
import java.util.Objects;

import me.www.mepai.util.Tools;

public class LocationBean  implements Serializable{
    public String country;
    public String province;
    public String city;
    public String district;
    public String cityCode;
    public String adCode;
    public String street;
    public String streetNum;
    public String address;
    public double latitude;
    public double longitude;
    public String name;
    public boolean isSelect=false;
    /**
     * Returns null when Tools.NotNull rejects the input or any getter throws; cityCode, adCode,
     * street, streetNum and name are not copied and stay null.
     */
    public static LocationBean beanFrom(AMapLocation amapLocation){
        try {
            if (Tools.NotNull(amapLocation)) {
                LocationBean location=new LocationBean();
                location.city=amapLocation.getCity();
                location.latitude=amapLocation.getLatitude();
                location.longitude=amapLocation.getLongitude();
                location.country=amapLocation.getCountry();
                location.address=amapLocation.getAddress();
                location.province=amapLocation.getProvince();
                location.district=amapLocation.getDistrict();
                return location;
            }
            else{
                return null;
            }
        }
        catch (Exception e){
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LocationBean){
            LocationBean bean=(LocationBean) o;
            // Objects.equals treats two null streets as equal, so any two beans made by beanFrom,
            // which never sets street, compare equal.
            if (Objects.equals(this.street, bean.street)){
                return true;
            }
            else{
                return false;
            }
        }
        else{
            // For any object that is not a LocationBean, null included, this is Object identity
            // and so returns false.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(street);
    }
}
