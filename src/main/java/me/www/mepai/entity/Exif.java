/*
 * Camera capture metadata as strings, plus lbs, an untyped map whose values must themselves be
 * Serializable for an Exif to serialize.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.HashMap;

public class Exif implements Serializable {


    public String ISO;
    public String exposureBiasValue;
    public String fNumber;
    public String exposureTime;
    public String lensModel;
    public String focalLength;
    public String make;
    public String model;
    public String create_time;

    public HashMap<String, Object> lbs;


}
