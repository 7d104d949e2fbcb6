/*
 * Carries one advertisement entry and builds its display image address from cover.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class InfoAdsBean  implements Serializable {
    public String cover;
    public String description;
    public String data;
    public int id;
    public int type;
    /**
     * A null cover gives ""; an http cover gets "!720w.jpg" unless it already contains '!'; any
     * other cover is placed on the fixed image host with that suffix.
     */
    public String getImageUrlStr(){
        if (cover != null){
            if (cover.startsWith("http")||cover.startsWith("https")) {
                if (!cover.contains("!"))
                    return cover + "!720w.jpg";
                else
                    return cover;
            }
            else{
                return "https://images.example"+cover+"!720w.jpg";
            }
        }
        return "";
    }
}
