/*
 * Turns a file into a Uri that another app can open: a content Uri from the app's FileProvider on
 * API 24 and later, and a plain file Uri below that. On API 24 and later it also grants read
 * access, plus write if asked, to each activity the intent resolves to when the grant runs.
 */
package me.www.mepai.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

import me.www.mepai.util.Tools;

public class MepaiFileProviderHelper {
  public static Uri getPermissionsUriForFile(Context context, Intent intent, File file, boolean write) {
    Uri uri = getUriForFile(context,file);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      grantPermissions(context,intent,uri,write);
    return uri;
  }

  public static Uri getUriForFile(Context context, File file) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getUriForFile24(context, file) : Uri.fromFile(file);
  }

  public static Uri getUriForFile24(Context context, File file) {
    // The authority is the package name plus .mepai.fileprovider, and it must match the provider's
    // manifest entry.
    return FileProvider.getUriForFile(context,context.getPackageName()+".mepai.fileprovider",file);
  }

  public static void grantPermissions(Context context, Intent intent, Uri uri, boolean write) {
    int flafs = Intent.FLAG_GRANT_READ_URI_PERMISSION;
    // With write set to true, both the read and the write flags are added to the intent and
    // granted.
    if(write)
      flafs |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    intent.addFlags(flafs);

    List<ResolveInfo> resInfoList = context.getPackageManager()
        .queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : resInfoList) {
      context.grantUriPermission(resolveInfo.activityInfo.packageName,uri,flafs);
    }
  }

  public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean write) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri uri = getUriForFile(context, file);
      // On API 24 and later an empty type leaves the intent's data unset, while below 24 the data
      // and type are always set.
      if(!Tools.isEmpty(type))
        intent.setDataAndType(uri, type);
      grantPermissions(context, intent, uri, write);
    } else {
      intent.setDataAndType(Uri.fromFile(file), type);
    }
  }
}
