/*
 * Helpers for files on external storage: recursive deletion, copying one file to another path
 * through a FileChannel transfer, and checking or creating folders on the mounted card. The delete
 * helpers swallow exceptions, and the copy helpers report any failure as false. copyFileToPath
 * differs from the other two copies by looping until every byte is transferred and then deleting
 * the source.
 */
package me.www.mepai.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * SDCard 辅助类
 */
public class SDCardUtils {
    private static final String TAG = "SDCardUtils";

    /**
     * Deletes every plain file beneath dir depth first but never removes a directory, so the
     * folder tree itself stays in place; a null result from listFiles is skipped.
     */
    public static void DeleteFile(File dir){
        try {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null){
                    for (File file : files) {
                        DeleteFile(file);
                    }
                }

            } else if (dir.isFile()) {
                dir.delete();
            }
        }catch (Exception e){
        }
    }

    /**
     * Copies source to target with a single transferTo call and leaves the source in place. It
     * returns false for empty paths or any exception, e.g. a missing source, or a bare target name
     * whose getParentFile() is null.
     */
    public static boolean copyCheckFileToPath(String source,String target){
        if (Tools.isEmpty(source)){
            return false;
        }
        if (Tools.isEmpty(target)){
            return false;
        }
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out= null;
        try {
            File sourceFile=new File(source);
            fi = new FileInputStream(sourceFile);
            File targetFile=new File(target);
            // Creates missing parent folders first, since FileOutputStream cannot create them.
            if (!targetFile.getParentFile().exists()){
                targetFile.getParentFile().mkdirs();
            }
            // Opening the stream truncates an existing target file.
            fo = new FileOutputStream(targetFile);
            in = fi.getChannel();//得到对应的文件通道
            out = fo.getChannel();//得到对应的文件通道
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
            return true;
        } catch (Exception e) {
            return false;
        }finally {
            // Closes the channels before their streams; close failures are ignored and do not
            // change the value already returned.
            try{
                if (out != null) out.close();
                if (in != null) in.close();
                if (fo != null) fo.close();
                if (fi != null) fi.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Moves a file: it copies all bytes and deletes the source only after the full copy succeeds.
     * If any step fails, the source stays and a partly written target may remain.
     */
    public static boolean copyFileToPath(String source,String target){
        if (Tools.isEmpty(source)){
            return false;
        }
        if (Tools.isEmpty(target)){
            return false;
        }
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out= null;
        File sourceFile=null;
        try {
            sourceFile=new File(source);
            fi = new FileInputStream(sourceFile);
            File targetFile=new File(target);
            if (!targetFile.getParentFile().exists()){
                targetFile.getParentFile().mkdirs();
            }
            fo = new FileOutputStream(targetFile);
            in = fi.getChannel();//得到对应的文件通道
            out = fo.getChannel();//得到对应的文件通道
            long size = in.size();
            long pos = 0;
            // transferTo may move fewer bytes than asked, so the loop resumes from pos; e.g. for a
            // 10 MB file, a first call that moves 8 MB leaves pos at 8 MB and a second call sends
            // the last 2 MB.
            while (pos < size) {
                long n = in.transferTo(pos, size - pos, out);//连接两个通道，并且从in通道读取，然后写入out通道
                // A zero-byte transfer before the end would otherwise loop forever, so it counts
                // as failure.
                if (n <= 0) return false;
                pos += n;
            }
            // The delete result is not checked, so true is returned even if the source remains.
            sourceFile.delete();
            return true;
        } catch (Exception e) {
            e.getLocalizedMessage();
            return false;
        }finally {
            try{
                if (out != null) out.close();
                if (in != null) in.close();
                if (fo != null) fo.close();
                if (fi != null) fi.close();
            } catch (Exception ex) {
                ex.getLocalizedMessage();
            }
        }
    }

    /**
     * Same single-call copy as copyCheckFileToPath, keeping the source file.
     */
    public static boolean copyFileToPathNoDeleteInFile(String source,String target){
        if (Tools.isEmpty(source)){
            return false;
        }
        if (Tools.isEmpty(target)){
            return false;
        }
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out= null;
        try {
            File sourceFile=new File(source);
            fi = new FileInputStream(sourceFile);
            File targetFile=new File(target);
            if (!targetFile.getParentFile().exists()){
                targetFile.getParentFile().mkdirs();
            }
            fo = new FileOutputStream(targetFile);
            in = fi.getChannel();//得到对应的文件通道
            out = fo.getChannel();//得到对应的文件通道
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
            return true;
        } catch (Exception e) {
            return false;
        }finally {
            try{
                if (out != null) out.close();
                if (in != null) in.close();
                if (fo != null) fo.close();
                if (fi != null) fi.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 判断SDCard是否挂载
     * @return boolean成功失败标识位
     */
    public static boolean isSDCardMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建相应的文件夹
     * @param dir文件夹路径
     * @return
     * @throws java.io.IOException
     */
    public static boolean createFolder(String dir)throws IOException{
        // Returns false without touching the disk when the card is not mounted.
        if (!isSDCardMounted()) return false;
        File folder = new File(dir);
        // An existing directory counts as success; if a plain file already sits at dir, mkdirs
        // fails and false is returned.
        if(folder.exists() && !folder.isFile()){
            return true;
        }else{
            return folder.mkdirs();
        }
    }

    /**
     * 删除指定路径的文件
     * @param path该文件路径
     */
    public static void deleteFile(String path){
        try{
            File file = new File(path);
            // Only plain files are deleted; directories and missing paths are ignored.
            if (file.isFile()){
                file.delete();
            }
        }catch(Exception e){
        }
    }

    /**递归删除文件夹中的文件,空文件夹直接删除**/
    public static void deleteAllFile(File dir){
        try{
            // A non-empty folder has its files removed recursively, but the folder and its
            // subfolders remain; only an empty folder is itself deleted.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null&&files.length>0){
                    for (File file : files) {
                        DeleteFile(file);
                    }
                }else{
                    dir.delete();
                }
            } else if (dir.isFile()) {
                dir.delete();
            }
        }catch(Exception e){
        }
    }
}
