/*
 * Gson type token capturing ClientReq<List<TagCategoryBean>>, keeping both generic levels for
 * parsing a list response, with a stored activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagCategoryBean;
import me.www.mepai.net.ClientReq;

class CreateTagClassifyListToken extends TypeToken<ClientReq<List<TagCategoryBean>>> {
    final CreateTagActivity activity;
    CreateTagClassifyListToken(CreateTagActivity activity) {
        super();
        this.activity = activity;
    }
}
