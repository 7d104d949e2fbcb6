/*
 * Static helpers used across the app: bitmap encoding and thumbnail decoding, regex scans and
 * rewrites of HTML fragments (img tags, line breaks, place-name characters), formatting of
 * numbers, durations and dates, file and storage reads, an HTTP fetch and JSON envelope parsing,
 * network-state checks, and filling an Event's score badge. The class holds no mutable state of
 * its own; its one constant is the pixel cap that extractThumbNail checks before decoding. Several
 * helpers chain together: getHtmlByteArray feeds inputStreamToByte, checkFreeSpace calls
 * getSDFreeSpace, replaceActivityContent wraps replaceNewLineToHtmlBr, and the first-image helper
 * ends by calling replaceImagePathToText.
 */
package me.www.mepai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.c_2;

public class Util {
    /**
     * Upper bound in pixels (4 × 720 × 960 = 2,764,800). extractThumbNail's loop compares
     * outHeight × outWidth / inSampleSize against it before the real decode.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 4*720*960;
    private static final String TAG = "SDK_Sample.Util";

    public Util() {
    }

    /**
     * Encodes as PNG, so the output is lossless and the quality argument 100 has no effect. When
     * needRecycle is true the bitmap is recycled after compress, so the caller must not draw or
     * reuse it afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if(needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns true on the first img tag found. The tag name must be all lower case or all upper
     * case, so '<Img' does not match, and a null htmlCode makes matcher throw.
     */
    public static boolean checkContainImg(String htmlCode) {
         String regexp = "<(img|IMG)(.*?)(/>|></img>|>)";
           Pattern pt = Pattern.compile(regexp);

          Matcher mc = pt.matcher(htmlCode);
            if (mc.find()){
               return true;
              }
            else {
           return false;
           }

    }

    /**日期时间转为日期字符串
     * @param date
     * @param fromFormat
     * @param toFormat
     * @return
     */
    public static String dateStringWithString(String date,String fromFormat,String toFormat){
		try{
			// Trims and parses with fromFormat, then reformats with toFormat. Any failure, such as
			// a null date, a bad pattern or text that does not parse, is caught and yields an
			// empty string rather than null.
			Date data = new SimpleDateFormat(fromFormat).parse(date.trim());
	        String strTime = new SimpleDateFormat(toFormat).format(data);
	        return strTime;
		}catch(Exception e){
			return "";
		}

	}

    /**取绝对值后 1234 转为  1234  或  1.2万  或 1.2亿
     * @param count
     * @return
     */
    public static String decimal(int count){
        // The sign is dropped first. Values below 10,000 come back as plain digits. Larger values
        // are divided by 10,000 (万) or 100,000,000 (亿) and rounded half-up to one decimal, e.g.
        // 12345 → 1.2345 → "1.2万" and 99995 → "10.0万". Math.abs leaves Integer.MIN_VALUE negative,
        // so that value takes the first branch and keeps its sign.
        count = Math.abs(count);
        double tempCount = 0.0d;
        if(count < 10000){
            return count+"";
        }else if(10000 <= count && count < 100000000){
            tempCount =   (new BigDecimal(count).divide(new BigDecimal(10000))).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
            return tempCount + "万";
        }else if(count >= 100000000){
            tempCount =   (new BigDecimal(count).divide(new BigDecimal(100000000))).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
            return tempCount + "亿";
        }
        return "";
    }

    /**
     * @param filePath
     * @return
     */
    public static boolean deleteFiles(String filePath){
        // The result of File.delete is ignored, so true comes back even when nothing was deleted
        // or the path does not exist.
        File file = new File(filePath);
        file.delete();
        return true;
    }

    /** 提供(相对)精确的除法运算。结果保留一位小数，以后的数字四舍五入。
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1,double v2){
        // Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 instead of
        // its binary expansion. The quotient is rounded half-up to one decimal, e.g. 10 / 3 → 3.3
        // and 0.25 / 1 → 0.3. A zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**时长 秒 转化为  00:45:26
     * @param timeStr   时长 秒
     * @return 返回字符串 00:45:26
     */
    public static String durationFormatToString(String timeStr){
        // Empty input returns null rather than "00:00:00". Non-numeric text throws
        // NumberFormatException from Long.valueOf.
        if(Tools.isEmpty(timeStr)){
            return null;
        }
        BigDecimal longTime = BigDecimal.valueOf(Long.valueOf(timeStr));
        BigDecimal performanceFigure = BigDecimal.valueOf(9);
        BigDecimal unit = BigDecimal.valueOf(60);
        // Splits the total seconds into three parts: ss is seconds mod 60, mm is whole minutes mod
        // 60, and hh is whole hours with no cap at 24. For 3725 s: ss = 5, mm = 3720 / 60 = 62 mod
        // 60 = 2, and hh = 3720 / 3600 → 1, giving "01:02:05".
        BigDecimal ss = longTime.divideAndRemainder(unit)[1]; //获取除以60后的余数
        BigDecimal mm = (longTime.subtract(ss)).divide(unit).divideAndRemainder(unit)[1];
        BigDecimal hh = longTime.subtract(ss).divideToIntegralValue(BigDecimal.valueOf(3600));
        StringBuilder currenTime = new StringBuilder();
        // A part above 9 is written as is, and a part from 0 to 9 gets a leading zero. Hours past
        // 99 simply widen the string, e.g. 360000 s → "100:00:00".
        if (hh.compareTo(performanceFigure)>0) {
            currenTime.append(hh.intValue());
            currenTime.append(":");
        }else{
            currenTime.append("0");
            currenTime.append(hh.intValue());
            currenTime.append(":");
        }
        if(mm.compareTo(performanceFigure)>0){
            currenTime.append(mm.intValue());
            currenTime.append(":");
        }else{
            currenTime.append("0");
            currenTime.append(mm.intValue());
            currenTime.append(":");
        }
        if(ss.compareTo(performanceFigure)>0){
            currenTime.append(ss.intValue());
        }else{
            currenTime.append("0");
            currenTime.append(ss.intValue());
        }
        return currenTime.toString();
    }

    /**
     *  用于缩略图显示
     * @param fromFile   需要裁剪图像文件地址
     * @param desImgHeight 需要裁剪的高
     * @param desImgWith   需要裁剪的宽
     * @param crop    是否裁剪
     * @return
     */
    public static Bitmap extractThumbNail(final String fromFile, final int desImgHeight, final int desImgWith, final boolean crop) {
        // Decodes fromFile into a bitmap sized for a desImgWith × desImgHeight box. With crop, the
        // image is scaled to cover the box and its centre is cut out. Without crop, it is scaled
        // to fit inside the box and keeps its aspect ratio. Returns null if the decode fails or
        // memory runs out.
        BitmapFactory.Options options = new BitmapFactory.Options();

        try {
            //1.得到图片原始的高度 宽度
            options.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
            // returns null, so the recycle below normally does not run.
            Bitmap tempBmp = BitmapFactory.decodeFile(fromFile, options);
            if(tempBmp!=null){
                tempBmp.recycle();
            }
            // These hold the source-to-target ratio for each side. Crop uses the smaller ratio so
            // the short side still fills the box; fit uses the larger ratio so the long side fits
            // inside it. Example, a 4000×3000 source into 200×200: height ratio 15, width ratio
            // 20, so crop picks 15 and fit picks 20.
            double sampleSize = 0.0d;
            double sampleSizeWidth  = 0.0d ;
            double trueSampleSize = 0.0d;

            //2.计算出需要缩放的比例
            sampleSize      = ( options.outHeight*1.0 ) / desImgHeight;
            sampleSizeWidth = ( options.outWidth * 1.0) / desImgWith;

            //3.判断是否采用裁剪 缩略图是需要采用裁剪

            if((crop ? (sampleSize > sampleSizeWidth) : (sampleSize < sampleSizeWidth)) ){
                //缩小比例以宽为标准
                trueSampleSize = sampleSizeWidth;
            }else{
                //缩小比例以高为标准
                trueSampleSize = sampleSize;
            }

            //4.inSampleSize 只能缩放2的倍数 最小值为1 缩放比例, 该值表明缩略图大小为原始图片大小的几分之一。若该值为3，则取出的缩略图的宽和高都是原始图片的1/3，图片大小就为原始大小的1/9
            int myOption = (int) trueSampleSize;
            // The truncated ratio becomes inSampleSize, with a floor of 1, and the decoder rounds
            // it down to a power of two. The loop then raises it until outHeight × outWidth /
            // inSampleSize is within MAX_DECODE_PICTURE_SIZE. For the 4000×3000 example,
            // 12,000,000 / 15 = 800,000 already passes.
            options.inSampleSize = myOption;
            if (myOption <= 1) options.inSampleSize = 1;
            while (options.outHeight*options.outWidth/options.inSampleSize > MAX_DECODE_PICTURE_SIZE) {
                options.inSampleSize += 1;
            }

            //5.再次计算最终图片的大小
            if(crop){
                // From here on, sampleSize and sampleSizeWidth hold the target pixel height and
                // width, not ratios. They are computed from the bounds pass's outWidth and
                // outHeight, so this must run before the second decode overwrites those fields.
                // Crop of 4000×3000 into 200×200 takes the else branch: height 200 and width 200 ×
                // 4000 / 3000 = 266.
                if( (sampleSize > sampleSizeWidth) ){
                    //缩小比例以宽为标准
                    trueSampleSize = desImgWith*1.0*options.outHeight;
                    sampleSize = (int)(trueSampleSize/options.outWidth );
                    sampleSizeWidth = desImgWith;
                }else{
                    trueSampleSize = desImgHeight*1.0*options.outWidth;
                    sampleSizeWidth = (int)(trueSampleSize/options.outHeight );
                    sampleSize = desImgHeight;
                }
            }else{
                // Fit sets the side with the larger ratio to the box size and scales the other
                // side to match. For 4000×3000 into 200×200 this takes the else branch: width 200
                // and height 200 × 3000 / 4000 = 150.
                if( !(sampleSize < sampleSizeWidth) ){
                    trueSampleSize = desImgHeight*1.0*options.outWidth;
                    sampleSizeWidth = (int)(trueSampleSize/ options.outHeight);
                    sampleSize = desImgHeight;
                }else{
                    trueSampleSize = desImgWith*1.0*options.outHeight;
                    sampleSize = (int)(trueSampleSize/options.outWidth );
                    sampleSizeWidth = desImgWith;
                }
            }
            // Turning off bounds-only mode makes the next decode allocate pixels at the reduced
            // sample size.
            options.inJustDecodeBounds = false;

            //6.过滤出最终的BitMap
            Bitmap tempShow = BitmapFactory.decodeFile(fromFile, options);
            // A null here means the file could not be decoded at all.
            if (tempShow == null)   return null;
            // Scales the sampled bitmap to the exact target size. createScaledBitmap can return
            // the same object when no scaling is needed, so the source is recycled only when a new
            // bitmap was made.
            Bitmap  tempCut = Bitmap.createScaledBitmap(tempShow,(int)sampleSizeWidth, (int)sampleSize, true);
            if (tempCut != null && tempCut != tempShow) {
                tempShow.recycle();
            }else{
                tempCut = tempShow;
            }

            //7.剪切图片
            if(crop){
                // Cuts the box from the centre, using half the surplus on each side as the offset,
                // e.g. (266 − 200) >> 1 = 33 horizontally and 0 vertically. As before, the scaled
                // bitmap is recycled only when a distinct one came back.
                Bitmap  tempFina = Bitmap.createBitmap(tempCut,
                        (tempCut.getWidth() - desImgWith)  >> 1,
                        (tempCut.getHeight() - desImgHeight ) >> 1,
                        desImgWith,desImgHeight);
                if (tempFina != null && tempFina != tempCut) {
                    tempCut.recycle();
                }else{
                    tempFina = tempCut;
                }
                return  tempFina;
            }else{
                return tempCut;
            }

        } catch (OutOfMemoryError err) {
        }
        // Reached only after an OutOfMemoryError, which is swallowed so callers just see null.
        // Other exceptions propagate.
        return null;
    }




    /**从html中获取指定的img 个数
     * @param htmlCode
     * @return
     */
    public static int fetchHtmlImgTagSrcCount(String htmlCode){
        int count=0;
        // Counts only tags of the exact lazy-load form <img class="lazy" data-original="..."/>,
        // with optional whitespace before '/>'. A different attribute order or an extra attribute
        // stops a match. fetchHtmlImgTagSrcList uses the same pattern, so the two results agree.
        String regexp = "<img class=\"lazy\" data-original=\"(.*?)\"\\s*/>";
        Pattern pt = Pattern.compile(regexp);

        Matcher mc = pt.matcher(htmlCode);
        while (mc.find())
        {
            count ++;
        }
        return count;
    }

    /**从html中获取指定的img  数据源地址
     * @param htmlCode
     * @return
     */
    public static ArrayList<String> fetchHtmlImgTagSrcList(String htmlCode){
        // Collects the data-original value of each lazy-load tag in document order. Duplicates are
        // kept, and an empty list means nothing matched.
        String regexp = "<img class=\"lazy\" data-original=\"(.*?)\"\\s*/>";
        Pattern pt = Pattern.compile(regexp);
        ArrayList<String> listBean = new ArrayList<String>();

        Matcher mc = pt.matcher(htmlCode);
        while (mc.find())
        {
            listBean.add(mc.group(1));
        }
        return listBean;
    }

    /**返回 正在编辑中 图片Uri地址
     * @param htmlCode
     * @return
     */
    public static ArrayList<String> fetchReadingHtmlImgTagSrcList(Context context,String htmlCode){
        // Matches only the exact form <img src="..." /> with one space before '/>'. Sources
        // starting with http are skipped, which also covers https. Each remaining source is parsed
        // as a Uri and reduced to its path, so a file-scheme Uri yields its file-system path.
        String regexp = "<img src=\"(.*?)\" />";
        Pattern pt = Pattern.compile(regexp);
        ArrayList<String> listBean = new ArrayList<String>();

        Matcher mc = pt.matcher(htmlCode);
        while (mc.find())
        {
            String group = mc.group(1);
            if (group.startsWith("https") || group.startsWith("http")) continue;
            Uri parse = Uri.parse(mc.group(1));
            String path = parse.getPath();
            listBean.add(path);
        }
        return listBean;
    }

    /**返回 正在编辑中 图片Uri地址
     * @param htmlCode
     * @return
     */
    public static ArrayList<String> fetchReadingTagSrcList(Context context,String htmlCode){
        // Uses the same match and http filter as fetchReadingHtmlImgTagSrcList, but keeps each
        // remaining source string unchanged instead of extracting the Uri path.
        String regexp = "<img src=\"(.*?)\" />";
        Pattern pt = Pattern.compile(regexp);
        ArrayList<String> listBean = new ArrayList<String>();

        Matcher mc = pt.matcher(htmlCode);
        while (mc.find())
        {
            String group = mc.group(1);
            if (group.startsWith("https") || group.startsWith("http")) continue;
            String path =  mc.group(1);
            listBean.add(path);
        }
        return listBean;
    }

    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        try {
            // Performs a blocking GET with a 20 s read timeout, so it belongs off the main thread.
            // Only status 200 yields a body; any other status, or any exception while connecting,
            // gives null.
            htmlUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) htmlUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(20000);
            int responseCode = connection.getResponseCode();
            if(responseCode == 200){
                inStream = connection.getInputStream();
            }else{
                inStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 存入数据流
        byte[] data = null;
        if(null != inStream){
            data = inputStreamToByte(inStream);
        }
        // 返回字节数组
        return data;
    }


    public static int getResponseCode(String Msg){
        // 1001 is the fallback result when Msg is not a JSON object or has no integer "code".
        // Parse errors are only printed.
        int code = 1001;
        JSONTokener jsonParser = new JSONTokener(Msg);
        try {
            JSONObject person = (JSONObject) jsonParser.nextValue();
            code = person.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getResponseMsg(String Msg){
        String message = "";
        // Returns "" when Msg is not a JSON object or has no "message" string.
        JSONTokener jsonParser = new JSONTokener(Msg);
        try {
            JSONObject person = (JSONObject) jsonParser.nextValue();
            message = person.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return message;
    }


    /**获取sd 卡剩余的容量
     * @return
     */
    public static long getSDFreeSpace(){
        // Returns the free bytes available to the app on primary external storage, computed as
        // available blocks times block size. The Long getters need API 18 or later.
        File sdcardDir = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcardDir.getAbsolutePath());
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getAvailableBlocksLong();
        return blockSize*blockCount ;
    }

    public static float getTextViewContentWidth(TextView tvContent,String text) {
        // Returns 0 when Tools.NotNull rejects the view or the text. Otherwise it measures the
        // tight glyph bounds with the view's own Paint, so the width follows its current text size
        // and typeface and excludes padding.
        if( !Tools.NotNull(tvContent) || !Tools.NotNull(text))
            return 0;

        Rect rect = new Rect();
        tvContent.getPaint().getTextBounds(text, 0, text.length(), rect);

        return rect.width();
    }
    public static boolean hasStoragePermission() {
        // On API 23 and up, the answer comes from c_2.a with the application context and
        // PermissionUtils.STORAGE. Below that, storage permission is granted at install, so this
        // branch initialises the image loader and returns true. The API 23+ branch does not
        // initialise the loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return c_2.a(MPApplication.getInstance().getmContext(), PermissionUtils.STORAGE);
        } else {
            MPApplication.getInstance().initImageLoader();
            return true;
        }
    }

    /**
     * inputStream 转 byte[]
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            // Copies one byte per read call until end of stream. Returns null if reading fails.
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false. Otherwise the result is true only when an active network
        // exists and reports itself available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**判断wifi 网络
     * @param context
     * @return
     */
    public static boolean isWifi(Context context){
        // Unlike isNetworkConnected, there is no null check, so a null context throws. Returns
        // true only when the active network's type is Wi-Fi; no active network gives false.
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo != null){
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                return true;
            }else {
                return false;
            }
        } else {
            return false;
        }
    }
    public static double percentNumberToDouble(String num) {
        try {
            // Accepts a plain number or a fraction a/b: "0.5" → 0.5 and "3/4" → 0.75. Null, empty,
            // more than one slash ("1/2/3") or a part that does not parse all give 0. A zero
            // denominator gives Infinity or NaN through double division.
            if (num == null || num.length() == 0) {
                return 0;
            }
            if (!num.contains("/")) {
                return Double.valueOf(num).doubleValue();
            }
            String[] parts = num.split("/");
            if (parts.length == 2) {
                return Double.valueOf(parts[0]).doubleValue() / Double.valueOf(parts[1]).doubleValue();
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**从本地读取byte[]
     * @param filename
     * @param offset
     * @param length
     * @return
     */
    public static byte[] readFromFile(String filename, int offset, int length){

        // A length of −1 means the whole file. Returns null for a null name, a missing file, a
        // negative offset, a non-positive length or a range past the end, e.g. a 100-byte file
        // with offset 90 and length 20 gives 110 > 100, so null.
        if (filename == null){
            return null;
        }

        File f = new File(filename);
        if (!f.exists()) {
            return null;
        }

        if (length == -1) {
            length = (int)f.length();
        }

        if (offset < 0){
            return null;
        }

        if (length <= 0) {
            return null;
        }

        if (offset + length > (int) f.length()) {
            return null;
        }

        byte[] rv = null;

        try {
            // readFully blocks until all length bytes are read. Read errors are silently ignored.
            RandomAccessFile raf = new RandomAccessFile(filename, "r");
            rv = new byte[length];
            raf.seek(offset);
            raf.readFully(rv);
            raf.close();
        } catch (Exception e) {
        }
        return rv;
    }

    /**
     * 活动详情替换换行等字符
     */
    public static String replaceActivityContent(String content,int fontSize){
        // Converts line breaks to <br/>, then wraps the content in a font tag of the given size,
        // e.g. size 3 and "a\nb" → <font size="3">a<br/>b</font>.
        return  String.format("<font size=\"%d\">",fontSize)+Util.replaceNewLineToHtmlBr(content, "<br/>")+"</font>";
    }

    public static String replaceCityName(String content,String replacement,String regex){
        // Null or empty content gives "". The default pattern is a character class, so it replaces
        // each listed character on its own, including '|', rather than whole words. With an empty
        // replacement, a name ending in 省 or 市 loses just that character.
        if(Tools.isEmpty(content)){
            return "";
        }
        if(Tools.isEmpty(regex)){
            regex = "[省|市|区|县|直辖市|直辖]";
        }
        content = content.replaceAll(regex, replacement);
        return content;
    }

    public static  String replaceImagePathToEmptyString(final String url) {
        String temp = url;
        // Deletes every img tag, in all lower or all upper case, matching lazily up to its first
        // closing form. It then removes tabs, carriage returns, line feeds, and any literal
        // backslash followed by zero or more 's' characters.
        String regexp = "<(img|IMG)(.*?)(/>|></img>|>|></IMG>)";
        temp = temp.replaceAll(regexp, "");
        temp = temp.replaceAll("\\\\s*|\\t|\\r|\\n", "");
        return temp;
    }

    public static  List<String> replaceImagePathToTextAndReturFirstImagePath(final String url) {
        String temp = url;
        String firstUrl = "";
        // Finds data-original values quoted with ' or ". The loop keeps the first value that
        // Tools.isEmpty accepts as non-empty and adds "!720w.jpg" when it has no '!', e.g. a.jpg →
        // a.jpg!720w.jpg. With no such value, the second list element is the last value tested, or
        // "" when nothing matched.
        String regexp = "data-original\\s*=\\s*[\\'\\\"]?([^\\'\\\"]*)[\\'\\\"]";
        Pattern pt = Pattern.compile(regexp);
        Matcher mc = pt.matcher(temp);

        while (mc.find())
        {
            firstUrl = mc.group(1);

            if (Tools.isEmpty(firstUrl)) {
                continue;
            }
            // 没有 "!" 尺寸后缀时补上默认后缀
            if (!firstUrl.contains("!")){
                firstUrl += "!720w.jpg";
            }
            break;
        }
        temp = replaceImagePathToText(temp);
        List<String> retList = new ArrayList<String>();
        retList.add(temp);
        retList.add(firstUrl);
        return retList;
    }

    public static  String replaceImagePathToText(final String url) {
        String temp = url;
        // Replaces each img tag with the text [图片], using the same tag pattern as
        // replaceImagePathToEmptyString.
        String regexp = "<(img|IMG)(.*?)(/>|></img>|>|></IMG>)";
        temp = temp.replaceAll(regexp, "[图片]");
        return temp;
    }

    /**
     * @函数名称: replaceNewLineToHtmlBr
     * @功能描述: 利用正则表达式替换换行等字符
     * @参数与返回说明:
     * @param url
     * @param changeStr
     * @return
     */
    public static  String replaceNewLineToHtmlBr(final String url,String changeStr) {
        String temp = url;
        // Replaces each tab, CR and LF with changeStr, so a CRLF pair becomes two copies. The
        // first alternative matches a literal backslash plus any 's' characters, not whitespace.
        temp = temp.replaceAll("\\\\s*|\\t|\\r|\\n", changeStr);
        return temp;
    }

    /**
     * 按指定格式把字符串转为日期
     *
     * @param dateStr 日期字符串
     * @param dateFormat 日期格式
     * @return 解析失败时返回 null
     */
    public static Date stringToDate(String dateStr, String dateFormat) {
        try {
            // Returns null on any failure, including a null dateStr or an invalid pattern, so
            // callers must check the result before use.
            Date convertDate = new SimpleDateFormat(dateFormat).parse(dateStr.trim());
            return convertDate;
        } catch (Exception e) {
            return null;
        }

    }

    /**更新分数
     * @param event
     * @param linearLayout
     * @param textView
     */
    public static void updateScore(Event event, RelativeLayout linearLayout, TextView textView,Context ctx){

        // A null event exits without touching the views.
        if(!Tools.NotNull(event)) return ;
        User user =  MPApplication.getInstance().getUser_2();
        // The owner check compares the logged-in user's id with event.uid parsed as an int. A
        // non-numeric uid throws NumberFormatException, which is not caught here.
        boolean isSelf = Tools.NotNull(user) && ( user.id == Integer.parseInt(event.uid) );
        // Set back to 10 on every call, because only the unscored branches switch to 13 and the
        // same views may be bound again.
        textView.setTextSize(10);

        // For the owner, the badge shows only when score_count is positive, as "N人已评" in grey with
        // no icon; otherwise it is hidden.
        if(isSelf){
            if(Tools.NotNull(event.score_count) && Integer.parseInt(event.score_count) >0) {
                linearLayout.setVisibility(View.VISIBLE);
                // Clears any icon left over from the unscored state.
                textView.setCompoundDrawables(null, null, null, null);
                textView.setText(Tools.formatNum(event.score_count)+"人已评");
                textView.setTextColor(Color.parseColor("#333333"));
                linearLayout.setBackground(ctx.getDrawable(R.drawable.bg_is_score));
            }else{
                linearLayout.setVisibility(View.GONE);
            }
        }else{
            // Other users always see the badge. A positive is_score shows "我的评分:x/N人已评" with no
            // icon. Otherwise a score icon and yellow text show "评分", or "评分/N人已评" when the count
            // is positive and Tools.formatNum returns a value; the short label uses size 13.
            linearLayout.setVisibility(View.VISIBLE);
            if(Tools.NotNull(event.is_score) &&  event.is_score > 0 ){
                textView.setCompoundDrawables(null, null, null, null);
                linearLayout.setBackground(ctx.getDrawable(R.drawable.bg_is_score));
                String toSocreStr = "我的评分:"+ (event.my_scored) +"/"+Tools.formatNum(event.score_count)+"人已评";
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(toSocreStr);
            }else{
                Drawable  drawable =  ctx.getDrawable(R.mipmap.home_icon_score);
                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // are set to its minimum size first.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
                textView.setTextColor(Color.parseColor("#f8c950"));
                String toSocreStr = "评分";
                if(Tools.NotNull(event.score_count) && Integer.parseInt(event.score_count) >0){
                    String formatNum = Tools.formatNum(event.score_count);
                    if(Tools.NotNull(formatNum)){
                        toSocreStr = "评分/"+formatNum+"人已评";
                    }else{
                        textView.setTextSize(13);
                    }
                }else{
                    textView.setTextSize(13);
                }
                textView.setText(toSocreStr);
                linearLayout.setBackground(ctx.getDrawable(R.drawable.bg_is_scored_btn));
            }
        }
    }


    /**
     * 判断 外部存储剩余 空间是否 >100M
     * 是返回 true，否则返回 false
     */
    public static boolean checkFreeSpace() {
        long freeSize = getSDFreeSpace() ;

        // The threshold is 100 MiB = 104,857,600 bytes. Exactly that amount free still returns
        // false.
        if (freeSize <= (100 * 1024 * 1024) )
            return false;
        return true;
    }





    /**最大公约数
     * @param a
     * @param b
     * @return
     */
    public  static long gcd(long a, long b){
		// Euclid's algorithm by recursion: gcd(12, 18) → gcd(18, 12) → gcd(12, 6) → gcd(6, 0) = 6.
		// gcd(a, 0) = a, and with negative inputs the sign of the result follows Java's remainder
		// rule.
		return b==0?a:gcd(b, a%b);
	}



}
