package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the picture upload (SjSecUserCenter.uploadImg): the stored attachment of each picture.
 */
public class ResUpPic extends ResBase implements Serializable {
    public List<Data> data;

    public static class Data implements Serializable {
        public int attach_id;
        public String name;
        public String url;
    }
}
