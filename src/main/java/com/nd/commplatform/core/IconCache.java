/*
 * Stores icon bitmaps as files under ndcommplatform_1/icon/<group> on external storage, named
 * id_dimension_checksum. It serves them back through a process-wide map of weak references keyed
 * by full path. The constructor resolves the storage root and creates the group directory.
 * listIcons turns valid file names into NdIcon descriptors without images, and isCacheValid
 * expires old or empty files. loadIcon refreshes a file's modification time, so icons in use keep
 * resetting their 30-day age.
 */
package com.nd.commplatform.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.nd.commplatform.entry.NdIcon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class IconCache {
	private static final String	ICON_DIR = "ndcommplatform_1/icon";
	/**
	 * The map is shared by all instances and created lazily. Weak references let the garbage
	 * collector reclaim bitmaps nobody else holds, after which the file is decoded again.
	 */
	private static HashMap<String, WeakReference<Bitmap>> bitmapCache = null;
	private String iconGroup;
	private String	    rootDir;

	public IconCache(String iconGroup){
		this.iconGroup = iconGroup;
		initStorage();
	}

	private String buildIconDir(){
        StringBuilder cacheDir = new StringBuilder(100);
        cacheDir.append(rootDir).append(File.separator)
                .append(ICON_DIR)
                .append(File.separator).append(iconGroup)
                .append(File.separator);
        return cacheDir.toString();
	}
 
	private static void evictCache(String path){
		if(bitmapCache==null){
			bitmapCache = new HashMap<String, WeakReference<Bitmap>>();
		}
		bitmapCache.remove(path);
	}

	private static boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	private String buildIconPath(String iconname){
        StringBuilder filePath = new StringBuilder(100);
        filePath.append(rootDir).append(File.separator)
                .append(ICON_DIR)
                .append(File.separator).append(this.iconGroup)
                .append(File.separator).append(iconname);
        return filePath.toString();
	}
	private NdIcon parseIconFile(String fileName){
	    NdIcon icon = null;
		// A name like "7_48_abc" splits into id "7", dimension 48 and checksum "abc"; any other
		// number of parts is rejected.
		String []iconNames = fileName.split("_");

		if (hasIconParts(iconNames) && 
		// 判断文件是否过期
		isCacheValid(fileName)) {
		    icon = new NdIcon();
		    icon.setId(iconNames[0]);
		    // A non-numeric dimension throws NumberFormatException here, which listIcons catches
		    // by discarding its whole result.
		    icon.setDimension(Integer.parseInt(iconNames[1]));
		    icon.setCheckSum(iconNames[2]);
		    icon.setImg(null);
		}
		return icon;
	}
	private static Bitmap loadCachedBitmap(String path) {
		if(bitmapCache==null){
			bitmapCache = new HashMap<String, WeakReference<Bitmap>>();
		}
		WeakReference<Bitmap> ref = bitmapCache.get(path);
		Bitmap icon = null;
		if( ref!= null && ref.get() !=null ){
			icon = ref.get();
		}else{
			// On a miss the file is decoded and remembered. If decodeFile returns null, a
			// reference to null is stored, so the next call decodes again.
			icon = BitmapFactory.decodeFile(path);
			ref = new WeakReference<Bitmap>(icon);
			bitmapCache.put(path, ref);
		}
		return icon;
	}
	boolean isCacheValid(String filename) {
		boolean status = false;
		String path = buildIconPath(filename);
		try {
			File iconFile = new File(path);
			if (iconFile.exists() && !iconFile.isDirectory()) {

				long lastModify = iconFile.lastModified();
				long now = System.currentTimeMillis();
				// Age is counted in whole days by integer division, so a file must be at least 31
				// full days old to expire. For example, 30.9 days gives 30, and the file is kept.
				// A modification time in the future never expires.
				if (now > lastModify && (now - lastModify) / (24*60*60*1000) > 30) {
					deleteIcon(filename);
				} else if (iconFile.length() <= 0) {
					iconFile.delete();
				} else {
					status = true;
				}
			}
		} catch (Exception ex) {
		}

		return status;
	}

	public boolean saveIcon(String fileName,Bitmap icon) {
		if (fileName == null || fileName.length() == 0 || icon == null
				|| !isStorageMounted()) {
			return false;
		}
		boolean status = false;
		String path = buildIconPath(fileName);
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			// The bitmap is always encoded as JPEG at quality 100 whatever the file name says, so
			// any transparency is lost.
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bout);
			File  iconFile = new File(path);
			if (iconFile.exists()) {
				// An existing file is replaced rather than appended to.
				iconFile.delete();
			} 
			iconFile.createNewFile();
			FileOutputStream is = new FileOutputStream(iconFile);
			is.write(bout.toByteArray());
			is.close();
			status = true;
		} catch (Exception ex) {
		}
		return status;
	}
	boolean hasIconParts(String []iconNames) {
		if (iconNames.length != 3)
			return false;
		return true;
	}

	public ArrayList<NdIcon> listIcons(){
		if (!isStorageMounted()) {
			return new ArrayList<NdIcon>();
		}
		File dir = new File(buildIconDir());

		ArrayList<NdIcon> icons = new ArrayList<NdIcon>();
		try {
			// dir.list() returns null when the directory is missing or unreadable. The exception
			// that follows lands in the catch below and yields an empty list.
			String []fileNames = dir.list();
			for(int i = 0; i < fileNames.length; i ++){
				if(parseIconFile(fileNames[i])!=null){
					icons.add(parseIconFile(fileNames[i]));
				}
			}
		}catch(Exception ex){
			// Any failure empties the list rather than returning the icons parsed so far.
			icons.clear();
		}
		return icons;
	}

	public boolean deleteIcon(String fileName){
		if (!isStorageMounted()) {
			return false;
		}
		String path = buildIconPath(fileName);
		boolean status = false;
		try {
			File iconFile = new File(path);
			if (iconFile.exists()) {
				// Evicting the in-memory entry keeps loadIcon from returning a bitmap whose file
				// is gone.
				status=iconFile.delete();
				evictCache(path);
			} else {
				// A missing file counts as already deleted.
				status=true;
			}
		} catch (Exception ex) {
		}
		return status;
	}
	public Bitmap loadIcon(String filename){
		if (!isStorageMounted()) {
			return null;
		}
		Bitmap icon = null;
		String path =buildIconPath(filename);
		try{
			icon = loadCachedBitmap(path);
			File file = new File(path);
			// Touching the file resets its age for the 30-day check in isCacheValid.
			file.setLastModified(System.currentTimeMillis());
		}catch(Exception e){
		}
		return icon;
	}
	public void initStorage(){
		if (!isStorageMounted()) 
			return;

		try{
			rootDir=Environment.getExternalStorageDirectory().getPath();
			// Falls back to /sdcard when the platform reports no path.
			if (rootDir == null || rootDir.equals(""))
				rootDir = "/sdcard";
			File dir = new File(buildIconDir());
			dir.mkdirs();
		}catch(Exception e){
		}
	}
}
